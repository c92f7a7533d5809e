package com.mobile.tdp2psdk;

public final class R {

    private R() {}
}
