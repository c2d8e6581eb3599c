/*
 * Interstitial adapter that loads and shows Yandex interstitial ads. startRequestAd reads the
 * placement id from the config and waits for YandexInitManager's init callback, then builds a
 * loader on the Activity's UI thread. The load listener stores the ad, attaches the event listener
 * and reports success. The event listener turns show, dismiss, click and show-failure events into
 * the inherited notify calls. ctx is cast to Activity throughout, so it must be one.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import q0.MkiMu;
import q0.WfT;

import t0.Ha;

import w0.Zkyt;

@Keep
public class YandexInterstitialAdapter extends xmBS {
    public final static int ADPLAT_ID = 844;

    /**
     * Non-null only between a successful load and the next reload or onFinishClearCache; isLoaded
     * reports exactly this.
     */
    private InterstitialAd interstitialAd;

    public YandexInterstitialAdapter(Context ctx, WfT adPlatConfig, MkiMu adPlatConfigBase, Ha adListener) {
        super(ctx, adPlatConfig, adPlatConfigBase, adListener);
    }

    private final InterstitialAdLoadListener interstitialAdLoadListener = new InterstitialAdLoadListener() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            log("loaded");
            interstitialAd = ad;
            // The event listener is attached before success is reported, so a show started from
            // that report already has its callbacks wired.
            interstitialAd.setAdEventListener(interstitialAdEventListener);
            notifyRequestAdSuccess();
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError error) {
            log("load failed: " + error.getDescription());
            notifyRequestAdFail("load failed: " + error.getDescription());
        }
    };

    private final InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdShown() {
            log("show");
            notifyShowAd();
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError error) {
            log("show failed:" + error.getDescription());
            // No numeric code is read from the AdError, so 0 is passed alongside its description.
            notifyShowAdError(0, error.getDescription());
        }

        @Override
        public void onAdDismissed() {
            log("dismissed");
            notifyCloseAd();
        }

        @Override
        public void onAdClicked() {
            log("clicked");
            notifyClickAd();
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {
            log("ad impression");
        }
    };

    /**
     * 打印tag +""， log 标记 + 打印状态
     */
    private void log(String msg) {
        // With a platId of 7 and msg "show", the debug line is "7------Yandex Inter show".
        String tag = adPlatConfig.platId + "------Yandex Inter ";
        Zkyt.LogDByDebug(tag + msg);
    }

    //** 广告加载
    @Override
    public boolean startRequestAd() {
        log("广告开始");
        // adIdVals is comma-separated and only the second entry, the placement id, is used. "a,b"
        // gives "b". "a" or "a," gives a single entry, because split drops trailing empty strings,
        // so false is returned.
        String[] adIds = adPlatConfig.adIdVals.split(",");
        if (adIds.length < 2) return false;
        String id = adIds[1];
        if (TextUtils.isEmpty(id)) return false;

        // True means only that init was requested; load success or failure arrives later through
        // the listeners.
        YandexInitManager.getInstance().initSDK(ctx, "", new WYLr.MkiMu() {
            @Override
            public void onInitSucceed(Object o) {
                if (ctx == null || ((Activity) ctx).isFinishing()) { return; }

                // The old ad is unhooked and dropped before reloading, so isLoaded stays false
                // until the new ad arrives and the old ad's events stop reaching this adapter.
                if (interstitialAd != null) {
                    interstitialAd.setAdEventListener(null);
                    interstitialAd = null;
                }

                ((Activity)ctx).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(ctx);
                        interstitialAdLoader.setAdLoadListener(interstitialAdLoadListener);
                        final AdRequestConfiguration adRequestConfiguration =
                                new AdRequestConfiguration.Builder(id).build();
                        interstitialAdLoader.loadAd(adRequestConfiguration);
                    }
                });
            }

            @Override
            public void onInitFail(Object o) {
                log("init fail");
            }
        });
        return true;
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void startShowAd() {
        log("startShowAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) { return; }
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because onFinishClearCache or a reload may have
                // cleared the ad after this was queued.
                if (isLoaded()) {
                    interstitialAd.show((Activity) ctx);
                }
            }
        });

    }

    /** 广告关闭 */
    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public void requestTimeOut() {
        // Only logs. A load that completes after the timeout still stores the ad and reports
        // success.
        log("requestTimeOut");
    }
}
