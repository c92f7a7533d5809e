/*
 * Stand-in for the EZVIZ device record (a camera cloud, not served here). The cloud is not
 * reached, so none is ever made; the app only names the type.
 */
package com.videogo.openapi.bean;

public class EZDeviceInfo {
}
