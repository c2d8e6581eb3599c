/*
 * Splash adapter that loads a Yandex app-open ad and shows it as soon as it loads. startRequestAd
 * checks both ids and hands a SplashInitListener to YandexInitManager. Once init succeeds, that
 * listener runs LoadSplashRunnable on the UI thread, which calls loadSplash. The load listener
 * ignores results once the Activity is gone or isTimeOut is set. Otherwise it stores the ad,
 * reports success and calls startShowAd.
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

import t0.sizyq;

import w0.Zkyt;

@Keep
public class YandexSplashAdapter extends HRf {
    private static final String TAG = "------Yandex Splash ";
    public final static int ADPLAT_ID = 844;

    /**
     * Set by a load that arrives in time and cleared only by onFinishClearCache.
     */
    private AppOpenAd appOpenAd;

    public YandexSplashAdapter(ViewGroup viewGroup,
                               Context context, Ha adPlatConfig, MkiMu adPlatConfigBase, sizyq adListener) {
        super(viewGroup, context, adPlatConfig, adPlatConfigBase, adListener);
    }

    /**
     * 打印tag +""， log 标记 + 打印状态
     */
    void log(String msg) {
        // A platId of 7 and msg "ad show" log "7------Yandex Splash ad show".
        String tag = adPlatConfig.platId + TAG;
        Zkyt.LogDByDebug(tag + msg);
    }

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

    //** 广告加载
    @Override
    public boolean startRequestAd() {
        log("广告开始");
        String[] adIds = adPlatConfig.adIdVals.split(",");
        // Unlike the interstitial and video adapters, both entries must be non-empty. "a,b" gives
        // appId "a" and spId "b", while ",b" returns false at the emptiness check.
        if (adIds.length < 2) return false;

        String appId = adIds[0];
        String spId = adIds[1];
        log("appId: " + appId);
        log("pid: " + spId);

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(spId))return false;

        // Checked before init so no callback is registered for an Activity that is already
        // closing; ctx must be an Activity for the cast.
        if (ctx == null || ((Activity) ctx).isFinishing()) { return false; }
        YandexInitManager.getInstance().initSDK(ctx, "", new SplashInitListener(this, spId));

        return true;
    }

    /**
     * Called from LoadSplashRunnable after init. The loader uses the current application rather
     * than ctx, but the results still require ctx to be a live Activity.
     */
    final void loadSplash(String spId) {
        log("loadSplash: ");
        AppOpenAdLoader appOpenAdLoader = new AppOpenAdLoader(UserAppHelper.curApp());

        final AdRequestConfiguration adRequestConfiguration =
                new AdRequestConfiguration.Builder(spId).build();


        appOpenAdLoader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd loadedAppOpenAd) {
                // A load that lands after isTimeOut is set is dropped without any notify call, so
                // the ad is neither stored nor shown.
                if (ctx == null || ((Activity) ctx).isFinishing() || isTimeOut) {
                    log("onAdLoaded timeout");
                    return;
                }
                log("load success");
                appOpenAd = loadedAppOpenAd;
                appOpenAd.setAdEventListener(adEventListener);
                // Success is reported first, then the ad is shown at once instead of waiting for a
                // separate show call.
                notifyRequestAdSuccess();
                startShowAd();
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                if (ctx == null || ((Activity) ctx).isFinishing() || isTimeOut) {
                    log("onAdFailedToLoad timeout");
                    return;
                }
                // Combines code and description, so code 3 with "No ads" gives "3, No ads".
                String msg = adRequestError.getCode() + ", " + adRequestError.getDescription();
                log("load error: " + msg);
                notifyRequestAdFail(msg);
            }
        });
        appOpenAdLoader.loadAd(adRequestConfiguration);

    }

    @Override
    public void startShowAd() {
        log("startShowAd");

        if (ctx == null || ((Activity) ctx).isFinishing()) { return; }
        if (appOpenAd != null) {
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
    }

    /** 广告关闭 */
    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (appOpenAd != null) {
            appOpenAd.setAdEventListener(null);
            appOpenAd = null;
        }
    }

    @Override
    public void requestTimeOut() {
        // Only logs; lateness is handled by the isTimeOut checks in the load listener.
        log("requestTimeOut");
    }


}
