/*
 * Loads a Yandex native ad for platform 232 and shows it as a banner. startRequestAd reads the app
 * id and ad id and starts SDK initialization with an InitListener. On success, a LoadRunnable
 * calls load on the UI thread, which stores the loaded NativeAd, attaches a NativeEventListener
 * and reports success. startShowAd builds an rrbUI view, renders it, binds the ad to its subviews
 * and puts it into rootView. An impression sets isShowed, and onFinishClearCache releases the ad
 * and reports a close only once that flag is set.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.common.utils.CommonUtil;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import q0.MkiMu;

import w0.Zkyt;

import x0.rrbUI;

@Keep
public class YandexCollaspBannerAdapter extends kdh {

    public static final int ADPLAT_ID = 232;
    private static final String TAG = "------Yandex Collasp Banner ";
    /**
     * Set in onAdLoaded and released by onFinishClearCache after an impression; a non-null value
     * is what isLoaded reports.
     */
    private NativeAd nativeAd;
    /**
     * Each request resets this, and only an impression sets it. Until then, a cache clear leaves
     * the ad alone.
     */
    private boolean isShowed = false;

    public YandexCollaspBannerAdapter(ViewGroup viewGroup, Context context, q0.NFPf adzConfig, MkiMu adPlatConfig, t0.NFPf rollConfig) {
        super(viewGroup, context, adzConfig, adPlatConfig, rollConfig);
    }

    final void log(String msg) {
        Zkyt.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }

    @Override
    public boolean isLoaded() {
        return nativeAd != null;
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // An ad that loaded but made no impression is kept, so it can still be shown later.
        if (nativeAd != null && isShowed) {
            nativeAd.setNativeAdEventListener(null);
            nativeAd = null;
            isShowed = false;
            notifyCloseAd();
        }
    }

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        isShowed = false;
        String adIdValues = adPlatConfig.adIdVals;
        // Both entries must be present and non-empty: "a,b" gives appId "a" and pid "b", while "a"
        // or "a," fails.
        String[] split = adIdValues.split(",");
        if(split.length < 2){
            return false;
        }
        String appId = split[0];
        String pid = split[1];

        log("appId: " + appId);
        log("pid: " + pid);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(pid)) {
            return false;
        }

        //初始化
        YandexInitManager.getInstance().initSDK(ctx , "" , new InitListener(this , pid));

        // Returns true as soon as initialization is requested. Loading starts from InitListener,
        // and its result comes through the listener set up in load.
        return true;
    }

    @Override
    public void startShowAd() {
        // A missing context, a finishing Activity and an unloaded ad are all reported with code 0
        // and the same message.
        if (ctx == null || ((Activity) ctx).isFinishing() || !isLoaded()) {
            notifyShowAdError(0,"ctx is null");
            return;
        }
        ((Activity)ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread, because nativeAd can change between posting this
                // runnable and running it.
                if (nativeAd == null) {
                    return;
                }
                NativeAdView nativeAdView = new NativeAdView(ctx);
                MediaView mediaView = new MediaView(ctx);
                // Title, description and call-to-action text start empty, and the media width is
                // 100 dp converted to pixels. onImpression later copies the bound title and
                // description back into this view's builder.
                nativeBannerView = new rrbUI.gcit()
                        .setRenderType(1)
                        .setNativeAdLayout(nativeAdView)
                        .setMediaView(mediaView)
                        .setTitle("")
                        .setDesc("")
                        .setCtaText("")
                        .setMediaLayoutType(2)
                        .setMediaW(CommonUtil.dip2px(ctx, 100))
                        .setFixType(1)
                        .setBannerType(adzConfig.bannerType)
                        .build(ctx);

                nativeBannerView.render(new rrbUI.PFKu() {
                    @Override
                    public void onRenderSuccess(rrbUI nativeBannerView) {
                        // Maps the rendered view's subviews to the ad's assets. The action and
                        // icon views are cast to TextView and ImageView, so the rendered layout
                        // must supply those types.
                        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(nativeAdView)
                                .setTitleView(nativeBannerView.builder.getTitleView())
                                .setDomainView(nativeBannerView.builder.getDescView())
                                .setWarningView(nativeBannerView.builder.getWarningText())
                                .setSponsoredView(nativeBannerView.builder.getSponsoredView())
                                .setFeedbackView(nativeBannerView.builder.getFeedbackView())
                                .setCallToActionView((TextView) nativeBannerView.builder.getActionView())
                                .setMediaView(mediaView)
                                .setIconView((ImageView) nativeBannerView.builder.getIconView())
                                .setPriceView(nativeBannerView.builder.getPriceText());

                        NativeAdViewBinder nativeAdViewBinder = builder.build();
                        // A bind failure is reported as a show error and the banner is not added.
                        if (!bindNativeView(nativeAdViewBinder)) {
                            return;
                        }

                        // rootView is emptied first, so this banner is its only child, centered.
                        if(rootView != null) {
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            rootView.removeAllViews();
                            rootView.addView(YandexCollaspBannerAdapter.this.nativeBannerView, lp);
                        }

                    }

                    @Override
                    public void onRenderFail(String errorCode) {
                        log("render fail: " + errorCode);
                        notifyShowAdError(0, "render fail: " + errorCode);
                    }

                });

            }
        });

    }

    private rrbUI nativeBannerView;
    /**
     * Any exception from bindNativeAd becomes a show error carrying its message, and false stops
     * the banner from being added.
     */
    private boolean bindNativeView(NativeAdViewBinder nativeAdViewBinder) {
        try {
            nativeAd.bindNativeAd(nativeAdViewBinder);
            return true;
        } catch (Exception e) {
            log("render fail: " + e.getLocalizedMessage());
            notifyShowAdError(0,"render fail: " + e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public void requestTimeOut() {

    }

    /**
     * One is attached to each loaded ad; it forwards clicks and impressions to the inherited
     * notify methods.
     */
    private class NativeEventListener implements NativeAdEventListener {

        @Override
        public void onAdClicked() {
            log("onAdClicked");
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
            // Marks the ad as shown so that onFinishClearCache will release it and report the
            // close.
            isShowed = true;
            // Copies the text that binding put into the title and description views back into the
            // builder.
            if(nativeBannerView != null){
                if(nativeBannerView.builder.getTitleView() != null){
                    nativeBannerView.builder.setTitle(nativeBannerView.builder.getTitleView().getText().toString());
                }
                if(nativeBannerView.builder.getDescView() != null){
                    nativeBannerView.builder.setDesc(nativeBannerView.builder.getDescView().getText().toString());
                }
            }

        }
    }

    /**
     * Called from LoadRunnable on the UI thread, and builds a new loader for each call.
     */
    final void load(String adId) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(ctx);
        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                // A load after the timeout is dropped without storing the ad, so isLoaded stays
                // false.
                if (isTimeOut) {
                    log("onAdLoaded: request timeout");
                    return;
                }
                log("onAdLoaded");
                YandexCollaspBannerAdapter.this.nativeAd = nativeAd;
                nativeAd.setNativeAdEventListener(new NativeEventListener());
                notifyRequestAdSuccess();
            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                if (isTimeOut) {
                    log("onAdFailedToLoad: timeout");
                    return;
                }
                // The failure text joins code and description; code 2 with description "x" gives
                // "2, x".
                String error = adRequestError.getCode() + ", " + adRequestError.getDescription();
                log("onAdFailedToLoad: " + error);
                notifyRequestAdFail(error);
            }
        });
        // Images are loaded automatically along with the ad.
        final NativeAdRequestConfiguration adRequestConfiguration =
                new NativeAdRequestConfiguration.Builder(adId)
                        .setShouldLoadImagesAutomatically(true)
                        .build();
        nativeAdLoader.loadAd(adRequestConfiguration);
    }

    /**
     * Carries the ad id from startRequestAd to load once SDK initialization reports back.
     */
    private class InitListener implements WYLr.MkiMu {

        private final String adId;
        private final YandexCollaspBannerAdapter adapter;
        InitListener(YandexCollaspBannerAdapter adapter, String adId) {
            this.adapter = adapter;
            this.adId = adId;
        }

        @Override
        public void onInitSucceed(Object o) {
            // A finishing Activity stops the load. An init failure is only logged, so no request
            // failure is reported in either case.
            if(ctx == null || ((Activity) ctx).isFinishing()){
                return;
            }
            ((Activity)ctx).runOnUiThread(new LoadRunnable(this));
        }

        @Override
        public void onInitFail(Object o) {
            adapter.log("init fail");
        }
    }

    /**
     * Static, so it reaches the adapter only through the listener's adapter field.
     */
    private static class LoadRunnable implements Runnable {

        final InitListener listener;

        LoadRunnable(InitListener initListener) {
            this.listener = initListener;
        }

        @Override
        public void run() {
            listener.adapter.load(listener.adId);
        }
    }


}
