/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.rewarded;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mobile.ads.common.FullScreenAd;

/** Rewards once the ad has been on screen for 30 s; a Close before that gives none. */
public class RewardedAd extends FullScreenAd<RewardedAdEventListener> {
    static final long REWARD_AFTER_MS = 30000;

    RewardedAd(String unitId) {
        super(unitId);
    }

    public String getInfo() {
        return "rewarded ad " + unitId;
    }

    @Override
    protected void onShown() {
        View shown = shownView;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (shownView == shown) {
                emit(l -> l.onRewarded(new Reward()));
            }
        }, REWARD_AFTER_MS);
    }
}
