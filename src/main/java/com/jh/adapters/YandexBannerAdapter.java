/*
 * Loads and shows a Yandex inline banner for platform 844. startRequestAd reads the ad unit id
 * from the config and checks that the SDK is initialized. It then builds a BannerAdView on the UI
 * thread, and the shared listener reports load, failure, click and impression to the inherited
 * notify methods. startShowBannerAd later adds the loaded view, centered, and onFinishClearCache
 * removes and destroys it. The volatile isCanRenderBanner flag stops a success from being reported
 * twice, or after a failure, within one request.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import q0.MkiMu;
import q0.NFPf;

import t0.rrbUI;

import w0.Zkyt;

@Keep
public class YandexBannerAdapter extends TID {

    public static final int ADPLAT_ID = 844;

    private BannerAdView adView;
    /**
     * Each request sets this to true. The first load, any failure and a cache clear each set it to
     * false, so later onAdLoaded calls are ignored.
     */
    private volatile boolean isCanRenderBanner = true;
    public YandexBannerAdapter(ViewGroup rootView, Context context, NFPf adzConfig, MkiMu adPlatConfig, rrbUI rollConfig) {
        super(rootView, context, adzConfig, adPlatConfig, rollConfig);
    }

    BannerAdEventListener bannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            // Results that arrive after the request timed out are dropped. isTimeOut is not set in
            // this class.
            if (isTimeOut) {
                return;
            }
            // ctx is cast to Activity, so it must be one or the cast throws. A finishing Activity
            // gets no success report.
            if(ctx == null || ((Activity) ctx).isFinishing()){
                return;
            }
            if(adView == null || !isCanRenderBanner){
                return;
            }
            log("onLoad");
            isCanRenderBanner = false;
            notifyRequestAdSuccess();

        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            // Cleared before the timeout check, so a later success for this request is ignored
            // even when the failure itself is not reported.
            isCanRenderBanner = false;
            if (isTimeOut) {
                return;
            }
            if(ctx == null || ((Activity) ctx).isFinishing()){
                return;
            }
            String error = "onError:" + adRequestError.getDescription();
            log(error);
            notifyRequestAdFail(error);
        }

        @Override
        public void onAdClicked() {
            log("onClick");
            notifyClickAd();
        }

        @Override
        public void onLeftApplication() {
            log("onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            log("onReturnedToApplication");
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
            log("onImpression");
            notifyShowAd();
        }
    };
    private void log(String msg) {
        // Prefixes each message with the platform id; with platId 844 the load message reads
        // "844------Yandex Banner onLoad".
        String tag = adPlatConfig.platId + "------Yandex Banner ";
        Zkyt.LogDByDebug(tag + msg);
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Cleared first so that a load callback during teardown cannot report success.
        isCanRenderBanner = false;
        if(bannerAdEventListener != null){
            bannerAdEventListener = null;
        }
        if(rootView!= null && adView != null){
            rootView.removeView(adView);
        }
        if(adView!= null){
            adView.setBannerAdEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        isCanRenderBanner = true;
        String adIdValues = adPlatConfig.adIdVals;
        // adIdVals is a comma list whose second entry is the ad unit id: "a,b" yields "b", while
        // "a" alone makes the request fail.
        String[] split = adIdValues.split(",");
        if(split.length < 2){
            return false;
        }
        log(": " + adPlatConfig.adIdVals);
        String adUnitId = split[1];
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        if(ctx == null || ((Activity) ctx).isFinishing()){
            return false;
        }

        // If the SDK is not yet initialized, this starts initialization and fails the request, so
        // a later request can go ahead.
        if(!YandexInitManager.getInstance().isInit()){
            YandexInitManager.getInstance().initSDK(ctx, "", null);
            return false;
        }
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is created and loaded on the UI thread. startRequestAd has already
                // returned true, and the result arrives through bannerAdEventListener.
                adView = new BannerAdView(ctx);
                adView.setAdUnitId(adUnitId);
                // Fixed inline size of 320 by 50.
                BannerAdSize bannerAdSize = BannerAdSize.inlineSize(ctx, 320, 50);
                adView.setAdSize(bannerAdSize);
                adView.setBannerAdEventListener(bannerAdEventListener);
                final AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        });

        return true;
    }

    @Override
    public void startShowBannerAd() {
        log(" startShowBannerAd");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }

        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adView is null if the request's runnable has not run yet or the cache was
                // cleared; in that case nothing is added.
                if (adView != null) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    addAdView(adView, layoutParams);
                }
            }
        });

    }

}
