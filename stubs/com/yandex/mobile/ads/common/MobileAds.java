/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    static volatile boolean loggingEnabled;
    static volatile Boolean userConsent;

    /** Completes later on the main looper, as the SDK's start would. */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    /**
     * Fixed here; the Yandex SDK returns its version.
     */
    public static String getLibraryVersion() {
        return "stand-in";
    }

    public static void enableLogging(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** Kept for the log; the stand-in's ads are not personalised either way. */
    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
