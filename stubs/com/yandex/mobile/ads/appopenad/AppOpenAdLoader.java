/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.appopenad;

import android.content.Context;

import com.yandex.mobile.ads.common.AdNetwork;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

/**
 * AppOpenAdLoader takes a context, but this stub ignores it.
 */
public class AppOpenAdLoader {
    private AppOpenAdLoadListener listener;

    public AppOpenAdLoader(Context context) {
    }

    public void setAdLoadListener(AppOpenAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Only unit ids starting with "demo-" fill here, unlike the SDK, which requests ads from its
     * network.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        AdNetwork.load(configuration.getAdUnitId(),
                unitId -> listener.onAdLoaded(new AppOpenAd(unitId)), error -> listener.onAdFailedToLoad(error));
    }
}
