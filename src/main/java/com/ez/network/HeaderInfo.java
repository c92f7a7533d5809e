package com.ez.network;

/** The headers of an EZ cloud request: each field of a subclass is sent under its name. */
public class HeaderInfo {
}
