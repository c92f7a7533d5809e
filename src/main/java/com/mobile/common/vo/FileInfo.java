/*
 * Public-field record of one file: card number, channel, data type, device id, start and end times
 * as Client_DVR_TIME, location, name, type and size.
 */
package com.mobile.common.vo;

import com.mobile.common.po.Client_DVR_TIME;

public class FileInfo {
    public String cardNum;

    public int ch;

    public int dataType;

    public String devId;

    public Client_DVR_TIME endTime;

    public int fileLocation;

    public String fileName;

    public int fileType;

    public int size;

    public Client_DVR_TIME startTime;
}
