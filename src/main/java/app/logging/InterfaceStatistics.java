/*
 * Holds one process-wide record of interface call statistics (a begin time, an end time and a list
 * of calls) and renders it as a JSON event object.
 */
package app.logging;

import java.util.ArrayList;
import java.util.HashMap;

public final class InterfaceStatistics {
    public static volatile InterfaceStatistics instance;
    public String beginTime;
    public String endTime;
    public ArrayList calls;
    public HashMap callMap;

    /**
     * Builds the shared record on first use with double-checked locking; the volatile field lets
     * other threads see it only after setup, with beginTime "0" and endTime still null.
     */
    public static InterfaceStatistics getInstance() {
        if (instance == null) {
            synchronized (InterfaceStatistics.class) {
                if (instance == null) {
                    InterfaceStatistics statistics = new InterfaceStatistics();
                    statistics.beginTime = "0";
                    statistics.calls = new ArrayList();
                    statistics.callMap = new HashMap();
                    instance = statistics;
                }
            }
        }
        return instance;
    }

    @Override
    public final String toString() {
        // The calls list is embedded via ArrayList.toString, so each element's own toString, such
        // as the JSON form of InterfaceCount, appears inside square brackets, separated by commas.
        return "{\"event\":\"interfaceStatistics\", \"beginTime\":\"" + this.beginTime + "\", \"endTime\":\"" + this.endTime + "\", \"calls\":" + this.calls + "}";
    }
}
