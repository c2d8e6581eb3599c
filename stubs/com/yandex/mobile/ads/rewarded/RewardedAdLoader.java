/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.common.AdNetwork;
import com.yandex.mobile.ads.common.AdRequestConfiguration;

public class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    /**
     * The stub ignores the context, which the SDK loader uses.
     */
    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        AdNetwork.load(configuration.getAdUnitId(),
                unitId -> listener.onAdLoaded(new RewardedAd(unitId)), error -> listener.onAdFailedToLoad(error));
    }
}
