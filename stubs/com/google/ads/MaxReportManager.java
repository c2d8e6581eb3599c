/* Stand-in for the mediation host (see README): its reports on MAX ads, here written to the log. */
package com.google.ads;

import android.util.Log;

public class MaxReportManager {
    private static final MaxReportManager instance = new MaxReportManager();

    public static MaxReportManager getInstance() {
        return instance;
    }

    private void report(String event, Object... args) {
        Log.d("MaxReport", event + " " + java.util.Arrays.toString(args));
    }

    public void reportRequestAd(String zoneId, String unitId) {
        report("request", zoneId, unitId);
    }

    public void reportRequestAdScucess(String zoneId, String unitId) {
        report("request success", zoneId, unitId);
    }

    public void reportRequestAdError(String zoneId, int code, String msg, String unitId) {
        report("request error", zoneId, code, msg, unitId);
    }

    public void reportShowAd(String zoneId, String msg, String unitId) {
        report("show", zoneId, msg, unitId);
    }

    public void reportShowAdAdError(String zoneId, int code, String msg, String unitId) {
        report("show error", zoneId, code, msg, unitId);
    }

    public void reportClickAd(String zoneId, String msg, String unitId) {
        report("click", zoneId, msg, unitId);
    }

    public void reportCloseAd(String zoneId, String unitId) {
        report("close", zoneId, unitId);
    }
}
