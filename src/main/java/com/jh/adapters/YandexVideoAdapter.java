/*
 * Rewarded-video adapter for Yandex. startRequestAd reads the placement id and waits for
 * YandexInitManager's init callback, then builds a loader on the Activity's UI thread; the load
 * listener stores the ad and attaches the event listener. A reward is reported once per show,
 * either from the SDK's onRewarded or at dismissal. The dismissal path needs the online config to
 * enable it and the video to have run longer than VIDEO_COMPLET_TIME. hasRewarded and
 * videoStartTime carry that state between callbacks.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.common.BaseActivityHelper;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import q0.MkiMu;
import q0.Zkyt;

import t0.ohbWx;

/**
 * yandex sdk adapter
 */
@Keep
public class YandexVideoAdapter extends BG {
    /** 平台 id */
    public final static int ADPLAT_ID = 844;

    /**
     * Online config key; any non-empty value, even "0", lets a long enough viewing earn the reward
     * at dismissal.
     */
    protected static final String REWARD_KEY = "open_platform_reward";

    /**
     * Starts at construction time and is reset in onAdShown, so the dismissal check measures from
     * the latest show.
     */
    protected long videoStartTime = System.currentTimeMillis();
    /**
     * In milliseconds, so a show must last more than 15 seconds; exactly 15000 does not count.
     */
    protected final static int VIDEO_COMPLET_TIME = 15000;

    /**
     * Set by onRewarded or by the dismissal fallback and cleared on each show, so the two paths
     * together report at most one reward per show.
     */
    protected boolean hasRewarded = false;

    /** 全屏广告对象 */
    private RewardedAd rewardedAd;


    public YandexVideoAdapter(Context ctx, Zkyt adPlatConfig, MkiMu adPlatConfigBase, ohbWx adListener) {
        super(ctx, adPlatConfig, adPlatConfigBase, adListener);
    }

    //** 视频加载监听 */
    private final RewardedAdLoadListener rewardedAdLoadListener = new RewardedAdLoadListener() {

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            log("loaded: " + ad.getInfo());
            rewardedAd = ad;
            // Attached before success is reported so the show callbacks, including onRewarded,
            // reach this adapter.
            rewardedAd.setAdEventListener(rewardedAdEventListener);
            notifyRequestAdSuccess();
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            String msg = adRequestError.getCode() + ", " + adRequestError.getDescription();
            log("load failed: " + msg);
            notifyRequestAdFail(msg);
        }
    };

    //** 视频监听 */
    private final RewardedAdEventListener rewardedAdEventListener = new RewardedAdEventListener() {
        @Override
        public void onAdShown() {
            log("onShow");
            // Starts the timer that showTimeEnough measures at dismissal; each show may reward
            // once.
            videoStartTime = System.currentTimeMillis();
            hasRewarded = false;
            notifyVideoStarted();
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError adError) {
            log("video show fail: " + adError.getDescription());
            notifyShowAdError(0, adError.getDescription());
        }

        @Override
        public void onAdDismissed() {
            log("onDismiss");
            // Fallback reward. Shown at 0 ms and dismissed at 16000 ms, with the config key set
            // and no onRewarded, gives a reward; dismissed at 12000 ms gives none.
            if (!hasRewarded && rewardByDismiss() && showTimeEnough()) {
                hasRewarded = true;

                notifyVideoCompleted();
                notifyVideoRewarded("");
            }
            // Close is reported on every dismissal, rewarded or not, and always after any reward
            // calls.
            notifyCloseVideoAd();
        }

        @Override
        public void onAdClicked() {
            log("onClick");
            notifyClickAd();
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {
            log("ad impression");
        }

        @Override
        public void onRewarded(@NonNull Reward reward) {
            log("onReward");
            // Setting the flag first keeps the dismissal fallback from rewarding this show a
            // second time.
            hasRewarded = true;

            notifyVideoCompleted();
            notifyVideoRewarded("");
        }
    };

    private boolean rewardByDismiss() {
        String isReward = BaseActivityHelper.getOnlineConfigParams(REWARD_KEY);
        // TextUtils.isEmpty treats null as empty, so a missing key disables the fallback.
        if (!TextUtils.isEmpty(isReward)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean showTimeEnough() {
        long invokeTime = System.currentTimeMillis() - videoStartTime;
        if (invokeTime > VIDEO_COMPLET_TIME) {
            return true;
        }
        return false;
    }

    /**
     * 打印tag +""， log 标记 + 打印状态
     */
    private void log(String msg) {
        String tag = adPlatConfig.platId + "------Yandex Video ";
        // Fully qualified because the imported q0.Zkyt is the config type and shares the simple
        // name.
        w0.Zkyt.LogDByDebug(tag + msg);
    }

    /** 拉去开始重载的方法 */
    @Override
    public boolean startRequestAd() {
        log("广告开始");
        String[] ids = adPlatConfig.adIdVals.split(",");
        if (ids.length < 2) return false;
        final String id = ids[1];
        if (TextUtils.isEmpty(id)) return false;

        // Logs the whole adIdVals string, not just the chosen id.
        log("id: " + adPlatConfig.adIdVals);

        YandexInitManager.getInstance().initSDK(ctx, "", new WYLr.MkiMu() {
            @Override
            public void onInitSucceed(Object o) {
                if (ctx == null || ((Activity) ctx).isFinishing()) { return; }

                log("loadVideo");

                ((Activity) ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(ctx);
                        rewardedAdLoader.setAdLoadListener(rewardedAdLoadListener);
                        final AdRequestConfiguration adRequestConfiguration =
                                new AdRequestConfiguration.Builder(id).build();
                        rewardedAdLoader.loadAd(adRequestConfiguration);
                    }
                });
            }

            @Override
            public void onInitFail(Object o) {
                log("init fail");
            }
        });
        // True means only that init was requested; the load result arrives through
        // rewardedAdLoadListener.
        return true;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void startShowAd() {
        if (ctx == null || ((Activity) ctx).isFinishing()) { return; }
        log("startShowAd");
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread since onFinishClearCache may have dropped the ad after
                // this was queued.
                if (isLoaded()) {
                    rewardedAd.show((Activity) ctx);
                }
            }
        });

    }

    /** 广告关闭 */
    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (rewardedAd != null) {
            rewardedAd.setAdEventListener(null);
            // Unhooking the listener first stops a dropped ad from changing hasRewarded or
            // reporting events.
            rewardedAd = null;
        }
    }

    @Override
    public void requestTimeOut() {
    }

}
