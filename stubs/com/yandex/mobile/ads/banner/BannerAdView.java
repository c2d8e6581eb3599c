/*
 * Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. A loaded banner is a
 * plain strip naming its ad unit; once loaded and attached to a window it makes its impression, a
 * tap is a click, and after destroy() it calls back no more.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdNetwork;
import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;
    private BannerAdEventListener listener;
    private boolean loaded;
    private boolean impressed;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
        // A tap reports only a click; unlike the Yandex SDK, onLeftApplication and
        // onReturnedToApplication are never called.
        setOnClickListener(v -> {
            if (loaded && listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(adUnitId, unitId -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            addView(AdNetwork.creative(getContext(), unitId), new LayoutParams(adSize.widthPx, adSize.heightPx));
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
            impressIfShown();
        }, error -> {
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        impressIfShown();
    }

    private void impressIfShown() {
        if (loaded && !impressed && !destroyed && isAttachedToWindow() && listener != null) {
            impressed = true;
            listener.onImpression(null);
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
