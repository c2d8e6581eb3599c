/*
 * Stand-in for the Yandex Mobile Ads SDK (see README), not part of its surface: the ad network's
 * answer to a load. It comes later on the main looper, as a network reply would: a unit id that
 * starts with "demo-" fills, any other gets no fill.
 */
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public final class AdNetwork {
    public static final int NO_FILL = 4;

    private AdNetwork() {
    }

    public static void load(String unitId, Consumer<String> onFill, Consumer<AdRequestError> onNoFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean fills = unitId != null && unitId.startsWith("demo-");
            if (MobileAds.loggingEnabled) {
                Log.d("YandexAds", "load " + unitId + (fills ? ": fill" : ": no fill") + ", consent " + MobileAds.userConsent);
            }
            if (fills) {
                onFill.accept(unitId);
            } else {
                onNoFill.accept(new AdRequestError(NO_FILL, "No fill for ad unit " + unitId));
            }
        });
    }
}
