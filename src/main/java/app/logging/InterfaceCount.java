package app.logging;

import util.StringUtil;

public final class InterfaceCount {

    /**
     * 0 when built with no arguments, 1 when built from a count and a name; toString emits the
     * JSON form for both.
     */
    public final int type;

    public int count;

    public String interfaceName;

    public InterfaceCount() {
        this.type = 0;
    }

    public InterfaceCount(int count, String interfaceName) {
        this.type = 1;
        this.count = count;
        this.interfaceName = interfaceName;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
            case 1:
                return StringUtil.appendToString(new StringBuilder("{\"interfaceName\":\"").append(this.interfaceName).append("\", \"count\":\""), this.count, "\"}");
            default:
                return super.toString();
        }
    }
}
