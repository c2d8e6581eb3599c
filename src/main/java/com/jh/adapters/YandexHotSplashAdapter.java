/*
 * Loads and shows a Yandex app-open ad as a hot splash. startRequestAd checks the "appId,posId"
 * string and the Activity, then starts SDK init; InitCallback runs loadSplash on the UI thread. A
 * loaded AppOpenAd is stored in appOpenAd with adEventListener attached, and startShowAd shows it
 * over the Activity. The listener turns shown, failed, dismissed and clicked events into base
 * class notifications, while requestTimeOut calls finish and onFinishClearCache detaches the
 * listener and drops the ad.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.common.UserAppHelper;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import q0.Ha;
import q0.MkiMu;

import t0.gcit;

import w0.Zkyt;

@Keep
public class YandexHotSplashAdapter extends KKtLb {
    private static final String TAG = "------Yandex HotSplash ";
    public static final int ADPLAT_ID = 844;
    private AppOpenAd appOpenAd;

    public YandexHotSplashAdapter(ViewGroup container, Context context, Ha dbAdapterConfig, MkiMu platConfig, gcit adListener) {
        super(container, context, dbAdapterConfig, platConfig, adListener);
    }

    /**
     * Fewer than two comma parts, an empty part, or a missing or finishing Activity returns false
     * with no request; only posId is used for loading.
     */
    @Override
    public boolean startRequestAd() {
        log("广告开始");
        String[] keys = adPlatConfig.adIdVals.split(",");

        if (keys.length < 2) return false;

        String appid = keys[0];
        String posId = keys[1];

        log("appId: " + appid);
        log("pid: " + posId);

        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(posId) || ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }

        YandexInitManager.getInstance().initSDK(ctx, "", new InitCallback(this, posId));

        return true;
    }

    /**
     * Holds the adapter and posId for the init result; loading is skipped if the Activity is
     * missing or finishing.
     */
    static class InitCallback implements WYLr.MkiMu {

        final YandexHotSplashAdapter adapter;
        final String adId;

        InitCallback(YandexHotSplashAdapter adapter, String adId) {
            this.adapter = adapter;
            this.adId = adId;
        }

        @Override
        public void onInitSucceed(Object o) {
            if (adapter.ctx == null || ((Activity) adapter.ctx).isFinishing()) {
                return;
            }

            ((Activity) adapter.ctx).runOnUiThread(new LoadRunnable(this));
        }

        @Override
        public void onInitFail(Object o) {
            // Only logged; no request failure is reported on an init failure.
            adapter.log("sdk init fail");
        }

        static class LoadRunnable implements Runnable {
            final InitCallback callback;

            LoadRunnable(InitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.adapter.loadSplash(callback.adId);
            }
        }
    }

    /**
     * The loader is built with the application from UserAppHelper rather than the Activity, yet
     * each result is still checked against ctx. A result that arrives after the timeout or once
     * the Activity is finishing is logged and dropped.
     */
    final void loadSplash(String adId) {
        log("loadSplash: ");
        AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(UserAppHelper.curApp());

        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adId).build();
        appOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                if (ctx != null && !((Activity) ctx).isFinishing() && !isTimeOut) {
                    String msg = adRequestError.getCode() + ", " + adRequestError.getDescription();
                    log("load error: " + msg);
                    notifyRequestAdFail(msg);
                } else {
                    // This one log covers both a missing or finishing Activity and a timeout.
                    log("onAdFailedToLoad timeout");
                }
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                if (ctx == null || ((Activity) ctx).isFinishing() || isTimeOut) {
                    log("onAdLoaded timeout");
                    return;
                }
                log("load success");
                YandexHotSplashAdapter.this.appOpenAd = appOpenAd;
                // The listener is attached before success is reported, so it is in place whenever
                // startShowAd later shows the ad.
                YandexHotSplashAdapter.this.appOpenAd.setAdEventListener(adEventListener);
                notifyRequestAdSuccess();
            }
        });
        appOpenAdLoader.loadAd(adRequestConfiguration);

    }

    /**
     * One instance serves every loaded ad. onAdShown reports the show, while onAdImpression only
     * logs.
     */
    private final AppOpenAdEventListener adEventListener = new AppOpenAdEventListener() {
        @Override
        public void onAdShown() {
            log("ad show");
            notifyShowAd();
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError adError) {
            log("ad show fail: " + adError.getDescription());
            notifyShowAdError(0, adError.getDescription());
        }

        @Override
        public void onAdDismissed() {
            log("ad dismissed");
            notifyCloseAd();
        }

        @Override
        public void onAdClicked() {
            log("ad clicked");
            notifyClickAd();
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {
            log("ad impression");
        }
    };

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
        // Besides logging, a timeout also calls the inherited finish.
        finish();
    }

    @Override
    public boolean isLoaded() {
        return appOpenAd != null;
    }

    @Override
    public void startShowAd() {
        log("startShowAd");
        // Returns with no notification when the Activity or the ad is missing.
        if (ctx == null || ((Activity) ctx).isFinishing() || appOpenAd == null) {
            return;
        }

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad may have been cleared after the show was queued.
                if (appOpenAd != null) {
                    appOpenAd.show((Activity) ctx);
                }
            }
        });

    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (appOpenAd != null) {
            appOpenAd.setAdEventListener(null);
            appOpenAd = null;
        }
    }

    /**
     * Each message goes to the debug logger, prefixed with the platform id and TAG.
     */
    final void log(String msg) {
        Zkyt.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }
}
