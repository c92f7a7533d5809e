package com.mobile.common.po;

import java.io.Serializable;

/**
 * A device date and time. Built from text such as "2024-05-01 13:45:00": the numbers in it are
 * read in the order year, month, day, hour, minute, second.
 */
public class Client_DVR_TIME implements Serializable {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public Client_DVR_TIME() {
    }

    public Client_DVR_TIME(String time) {
        if (time == null) {
            return;
        }
        String[] parts = time.trim().split("\\D+");
        int[] values = new int[6];
        for (int i = 0, n = 0; i < parts.length && n < 6; i++) {
            if (!parts[i].isEmpty()) {
                values[n++] = Integer.parseInt(parts[i]);
            }
        }
        year = values[0];
        month = values[1];
        day = values[2];
        hour = values[3];
        minute = values[4];
        second = values[5];
    }
}
