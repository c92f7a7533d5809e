package com.ez.network;

/** The parameters of an EZ cloud request: each field of a subclass is sent under its name. */
public class BaseInfo {
}
