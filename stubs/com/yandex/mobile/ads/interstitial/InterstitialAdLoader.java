/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdNetwork;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        // Only unit ids starting with "demo-" fill here, unlike the SDK, which requests ads from
        // its network.
        AdNetwork.load(configuration.getAdUnitId(),
                unitId -> listener.onAdLoaded(new InterstitialAd(unitId)), error -> listener.onAdFailedToLoad(error));
    }
}
