/*
 * Stand-in for the Yandex Mobile Ads SDK (see README), not part of its surface: the ad network's
 * answer to a load. It comes later on the main looper, as a network reply would: a unit id that
 * starts with "demo-" fills, any other gets no fill; and the plain creative that a fill shows.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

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

    /** The plain creative of a filled ad: its unit's name, white on dark blue. */
    public static TextView creative(Context context, String unitId) {
        TextView creative = new TextView(context);
        creative.setText("Ad " + unitId);
        creative.setTextColor(Color.WHITE);
        creative.setBackgroundColor(Color.rgb(20, 40, 90));
        creative.setGravity(Gravity.CENTER);
        return creative;
    }
}
