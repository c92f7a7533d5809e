package com.mobile.tdddnssdk;

public final class R {

    private R() {}
}
