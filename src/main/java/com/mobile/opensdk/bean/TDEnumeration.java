package com.mobile.opensdk.bean;

/**
 * Numbered kinds the SDK compares with the values a device reports: how a device is connected,
 * what kind of device it is, and where each flag sits in the device's ability string.
 */
public class TDEnumeration {

    /** How a device is reached; TDPlayerInfo counts 0 as DDNS and 1 as P2P. */
    public enum ConnType {
        DDNS(0), P2P(1), MS(2), ALI(3);

        private final int value;

        ConnType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The devTypeId a device reports in its host information. */
    public enum DevType {
        NetVideoServer(0), IpCamera(1), SmartCamera(2);

        private final int value;

        DevType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How a DDNS device is logged on to: directly by address, by domain, or through the relay. */
    public enum SubConnTypeEnum {
        IP(0), DOMAIN(1), MY_VIDEO(2);

        private final int value;

        SubConnTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Position of each flag in the colon-separated ability string. */
    public enum TDAbilityIndex {
        TD_ABILITY_VC_INDEX(0), TD_ABILITY_TALK_INDEX(1), TD_ABILITY_AUTHORITY_INDEX(2),
        TD_ABILITY_TALK_FRONT_INDEX(3), TD_ABILITY_PLAYBACK_ONEHOLE_INDEX(4),
        TD_ABILITY_LOGIN_ECRYPT_INDEX(5), TD_ABILITY_TALK_SAMPLE_INDEX(6),
        TD_ABILITY_NEW_ABILITY_INDEX(7), TD_ABILITY_WIFI_SDCARD_INDEX(8);

        private final int value;

        TDAbilityIndex(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** A channel right that the device denies, or that was never read from it. */
    public enum TDChannelAuthStatus {
        TDChannelNoAuth(0), TDChannelNotSetAuth(-1);

        private final int value;

        TDChannelAuthStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
