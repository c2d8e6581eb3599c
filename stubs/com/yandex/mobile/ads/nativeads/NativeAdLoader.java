/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdNetwork;

public class NativeAdLoader {
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        // Only unit ids starting with "demo-" fill here, unlike the SDK, which requests ads from
        // its network.
        AdNetwork.load(configuration.adUnitId,
                unitId -> listener.onAdLoaded(new NativeAd(unitId, configuration.loadImages)),
                error -> listener.onAdFailedToLoad(error));
    }
}
