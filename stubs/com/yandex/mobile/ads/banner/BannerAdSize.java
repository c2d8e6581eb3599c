/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    final int widthPx;
    final int heightPx;

    private BannerAdSize(int widthPx, int heightPx) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /** A banner of at most the given width and height in dp. */
    public static BannerAdSize inlineSize(Context context, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        return new BannerAdSize(Math.round(widthDp * density), Math.round(heightDp * density));
    }
}
