package com.ez.network;

/** One form parameter of an EZ cloud request. */
public interface NameValuePair {
    String getName();

    String getValue();
}
