/*
 * Serializable holder of four ints, iVideoBrightness, iVideoConrtas, iVideoSaturability and
 * iVideoChroma, each a public field with a plain getter and setter.
 */
package com.mobile.common.po;

import java.io.Serializable;

public class VideoParam implements Serializable {
    /**
     * No range is applied: each setter stores the int it is given, and each field starts at 0.
     */
    public int iVideoBrightness;
    public int iVideoConrtas;
    public int iVideoSaturability;
    public int iVideoChroma;

    public int getiVideoBrightness() {
        return iVideoBrightness;
    }

    public void setiVideoBrightness(int iVideoBrightness) {
        this.iVideoBrightness = iVideoBrightness;
    }

    public int getiVideoConrtas() {
        return iVideoConrtas;
    }

    public void setiVideoConrtas(int iVideoConrtas) {
        this.iVideoConrtas = iVideoConrtas;
    }

    public int getiVideoSaturability() {
        return iVideoSaturability;
    }

    public void setiVideoSaturability(int iVideoSaturability) {
        this.iVideoSaturability = iVideoSaturability;
    }

    public int getiVideoChroma() {
        return iVideoChroma;
    }

    public void setiVideoChroma(int iVideoChroma) {
        this.iVideoChroma = iVideoChroma;
    }
}
