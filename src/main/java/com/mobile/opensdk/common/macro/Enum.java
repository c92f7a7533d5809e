/*
 * Each constant here holds the matching TDEnumeration constant, and getValue reads through it, so
 * a number changed in TDEnumeration changes here too.
 */
package com.mobile.opensdk.common.macro;

import com.mobile.opensdk.bean.TDEnumeration;

/**
 * The connection and device kinds under the name some callers use; the values are those of
 * TDEnumeration.
 */
public class Enum {

    public enum ConnType {
        DDNS(TDEnumeration.ConnType.DDNS), P2P(TDEnumeration.ConnType.P2P),
        MS(TDEnumeration.ConnType.MS), ALI(TDEnumeration.ConnType.ALI);

        private final TDEnumeration.ConnType type;

        ConnType(TDEnumeration.ConnType type) {
            this.type = type;
        }

        /**
         * Delegates instead of storing a copy: P2P here returns 1 because
         * TDEnumeration.ConnType.P2P does.
         */
        public int getValue() {
            return type.getValue();
        }
    }

    public enum DevType {
        NetVideoServer(TDEnumeration.DevType.NetVideoServer), IpCamera(TDEnumeration.DevType.IpCamera),
        SmartCamera(TDEnumeration.DevType.SmartCamera);

        private final TDEnumeration.DevType type;

        DevType(TDEnumeration.DevType type) {
            this.type = type;
        }

        /**
         * Same delegation: IpCamera gives TDEnumeration's 1.
         */
        public int getValue() {
            return type.getValue();
        }
    }
}
