/*
 * Shows a Yandex native ad as a full-screen interstitial overlay built in code. startRequestAd
 * checks the configured id string and starts SDK init through YandexInitManager. InitCallback then
 * runs load on the UI thread, and a loaded NativeAd is kept in nativeAd, which isLoaded tests.
 * startShowAd builds the overlay with renderNativeInter, binds the ad to it, adds it to the
 * Activity's content and drives a one-second countdown badge through handler. The close button
 * removes the overlay, clears the ad through onFinishClearCache and reports the close, while
 * NativeEventListener forwards clicks and impressions to the base class notifications.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import q0.WfT;

import t0.Ha;

import w0.Zkyt;

@Keep
public class YandexCustomIntersAdapter extends xmBS {
    private static final String TAG = "------Yandex Native Inters ";
    public static final int ADPLAT_ID = 232;
    /**
     * Set only by a load that finishes before the inherited isTimeOut flag is set, and cleared by
     * onFinishClearCache; isLoaded and startShowAd both test it.
     */
    private NativeAd nativeAd;
    /**
     * A new instance is made on every renderNativeInter call; closeAd removes it from whatever
     * parent it has at that moment.
     */
    private FrameLayout intersRootView;
    /**
     * Seconds shown in the badge; startShowAd resets it to 5 before each countdown starts.
     */
    private int countdown = 5;
    /**
     * Bound to the main looper so countdown ticks change views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Recreated by each render; updateCountdown does nothing while it is null.
     */
    private TextView countdownView;

    public YandexCustomIntersAdapter(Context context, WfT dbPlatConfig, MkiMu platConfig, Ha dbAdapterConfig) {
        super(context, dbPlatConfig, platConfig, dbAdapterConfig);
    }

    @Override
    public boolean startRequestAd() {
        log("广告开始");
        String[] keys = adPlatConfig.adIdVals.split(",");

        if (keys.length < 2) return false;

        String appid = keys[0];
        String posId = keys[1];

        log("appId: " + appid);
        log("pid: " + posId);

        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(posId)) {
            return false;
        }

        // The callback holds this adapter and posId; loading starts only after the SDK reports a
        // successful init.
        YandexInitManager.getInstance().initSDK(ctx, "", new InitCallback(this, posId));

        return true;
    }

    /**
     * Called on the UI thread by InitCallback.LoadRunnable. Each call builds a new loader, and its
     * results arrive in the listener below, which drops them once the inherited isTimeOut flag is
     * set, so a late answer neither fails nor fills the request.
     */
    final void load(String adId) {
        NativeAdLoader nativeAdLoader = new NativeAdLoader(ctx);

        nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {
            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                if (isTimeOut) {
                    log("onAdFailedToLoad: timeout");
                    return;
                }

                String msg = adRequestError.getCode() + ", " + adRequestError.getDescription();
                log("onAdFailedToLoad: " + msg);
                notifyRequestAdFail(msg);
            }

            @Override
            public void onAdLoaded(@NonNull NativeAd nativeAd) {
                if (isTimeOut) {
                    log("onAdLoaded: request timeout");
                    return;
                }

                log("onAdLoaded");
                // The ad is stored before success is reported, so isLoaded already returns true
                // when that notification is handled.
                YandexCustomIntersAdapter.this.nativeAd = nativeAd;

                // From here on, click and impression events from this ad go to
                // NativeEventListener.
                YandexCustomIntersAdapter.this.nativeAd.setNativeAdEventListener(new NativeEventListener());

                notifyRequestAdSuccess();
            }
        });

        // Images are fetched with the ad so the media and icon views have content when the ad is
        // bound.
        NativeAdRequestConfiguration adRequestConfiguration = new NativeAdRequestConfiguration.Builder(adId)
                .setShouldLoadImagesAutomatically(true)
                .build();

        nativeAdLoader.loadAd(adRequestConfiguration);
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
    }

    @Override
    public boolean isLoaded() {
        return nativeAd != null;
    }

    @Override
    public void startShowAd() {
        // ctx is cast to Activity, so the adapter needs an Activity context. A missing context, a
        // finishing Activity and an unloaded ad are all reported with the same message.
        if (ctx == null || ((Activity) ctx).isFinishing() || !isLoaded()) {
            notifyShowAdError(0, "ctx is null");
            return;
        }

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the ad can be cleared between queuing this Runnable and
                // its run.
                if (nativeAd == null) {
                    return;
                }
                // A bind failure has already been reported as a show error; nothing is added then.
                if (!renderNativeInter()) {
                    return;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT

                );
                // addContentView needs a view without a parent, so any earlier parent gives it up
                // first.
                ViewGroup parentView = (ViewGroup) intersRootView.getParent();
                if (parentView != null) {
                    parentView.removeView(intersRootView);
                }
                ((Activity) ctx).addContentView(intersRootView, params);

                // Tick the countdown badge once per second until it reaches zero, dropping the
                // ticks of an earlier show
                handler.removeCallbacksAndMessages(null);
                countdown = 5;
                // Trace: the first tick runs at once and shows 5, then ticks one second apart show
                // 4, 3, 2, 1 and 0, where the badge is hidden. That tick still schedules one more,
                // which writes -1 into the hidden badge, leaves countdown below zero and posts
                // nothing further.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown();
                        if (countdown >= 0) {
                            handler.postDelayed(this, 1000);
                            countdown--;
                        }
                    }
                }, 0);
            }
        });

    }

    /**
     * Runs from the close button, which works from the first moment; the countdown only changes
     * the badge. The overlay is removed, then the ad dropped, then the close reported, so isLoaded
     * is already false when the close is handled.
     */
    private void closeAd() {
        if (intersRootView != null) {
            ViewGroup parent = (ViewGroup) intersRootView.getParent();
            // getParent returns null if a second tap comes after the overlay was removed: the ad
            // is closed already.
            if (parent == null) {
                return;
            }
            parent.removeView(intersRootView);
        }

        onFinishClearCache();

        notifyCloseAd();
    }

    /**
     * Writes the current value; at zero or below the badge is hidden, and it stays hidden until
     * the next render creates a new badge.
     */
    private void updateCountdown() {
        if (countdownView != null) {
            countdownView.setText(String.valueOf(countdown));
            if (countdown <= 0) {
                countdownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the views in code: a dimmed full-screen FrameLayout holding a NativeAdView whose
     * white card has a top row (feedback icon, countdown badge, close button) and a body of
     * domain, sponsored, media, title, icon with price, call-to-action and warning views. Returns
     * false when binding fails, after the show error is reported; intersRootView is then left with
     * no children.
     */
    private boolean renderNativeInter() {
        intersRootView = new FrameLayout(ctx);
        // Alpha 180 of 255 lets the screen behind show through dimly.
        intersRootView.setBackgroundColor(Color.argb(180, 30, 30, 30));

        // Consume all touches so nothing behind the overlay reacts
        intersRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        NativeAdView nativeAdView = new NativeAdView(ctx);
        LinearLayout adView = new LinearLayout(ctx);
        adView.setOrientation(LinearLayout.VERTICAL);
        adView.setBackgroundColor(Color.WHITE);
        int padding = CommonUtil.dip2px(ctx, 16);
        adView.setPadding(padding, padding, padding, padding);

        RelativeLayout topLayout = new RelativeLayout(ctx);
        ImageView feedbackView = new ImageView(ctx);
        // A fixed id so the countdown badge can be placed right after it with the END_OF rule on
        // 1000.
        feedbackView.setId(1000);
        topLayout.addView(feedbackView, new RelativeLayout.LayoutParams(CommonUtil.dip2px(ctx, 20), CommonUtil.dip2px(ctx, 20)));

        countdownView = new TextView(ctx);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.WHITE);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.GRAY);

        RelativeLayout.LayoutParams countdownLayoutParam = new RelativeLayout.LayoutParams(CommonUtil.dip2px(ctx, 20), CommonUtil.dip2px(ctx, 20));
        countdownLayoutParam.setMargins(CommonUtil.dip2px(ctx, 8), 0, 0, 0);
        countdownLayoutParam.addRule(RelativeLayout.END_OF, 1000);
        countdownView.setBackground(gradientDrawable);
        countdownView.setLayoutParams(countdownLayoutParam);

        topLayout.addView(countdownView);

        // The close image comes from the shared UI helper; its click runs closeAd.
        ImageView closeButton = w0.MkiMu.getInstance().getGoogleBt(ctx, true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
        RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(CommonUtil.dip2px(ctx, 20), CommonUtil.dip2px(ctx, 20));
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        topLayout.addView(closeButton, closeParam);
        adView.addView(topLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout bodyLayout = new LinearLayout(ctx);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtil.dip2px(ctx, 16), 0, 0);
        adView.addView(bodyLayout);

        TextView domainView = new TextView(ctx);
        domainView.setTextColor(Color.BLACK);
        domainView.setTextSize(14);
        domainView.setPadding(0, CommonUtil.dip2px(ctx, 12), 0, 0);
        bodyLayout.addView(domainView);

        TextView sponsoredView = new TextView(ctx);
        sponsoredView.setTextSize(12);
        sponsoredView.setPadding(0, 0, 0, CommonUtil.dip2px(ctx, 6));
        bodyLayout.addView(sponsoredView);

        MediaView mediaView = new MediaView(ctx);
        // The media view gets a fixed 200dp height; the other body views wrap their content.
        bodyLayout.addView(mediaView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(ctx, 200)));

        ImageView iconView = new ImageView(ctx);

        TextView priceView = new TextView(ctx);

        LinearLayout priceLayout = new LinearLayout(ctx);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        priceLayout.addView(iconView, new LinearLayout.LayoutParams(CommonUtil.dip2px(ctx, 32), CommonUtil.dip2px(ctx, 32)));
        priceView.setPadding(CommonUtil.dip2px(ctx, 12), 0, 0, 0);
        priceLayout.addView(priceView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView titleView = new TextView(ctx);
        titleView.setTextSize(22);
        // These paddings are raw pixels, unlike the dip2px values around them.
        titleView.setPadding(0, 12, 0, 12);
        bodyLayout.addView(titleView);
        bodyLayout.addView(priceLayout);

        TextView ctaTextView = new TextView(ctx);
        ctaTextView.setTextColor(Color.WHITE);
        ctaTextView.setGravity(Gravity.CENTER);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(16);
        drawable.setColor(Color.BLACK);
        ctaTextView.setBackground(drawable);

        LinearLayout.LayoutParams ctaLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(ctx, 42));
        ctaLayoutParam.setMargins(0, CommonUtil.dip2px(ctx, 8), 0, CommonUtil.dip2px(ctx, 8));
        bodyLayout.addView(ctaTextView, ctaLayoutParam);

        TextView warningView = new TextView(ctx);
        warningView.setTextSize(12);
        bodyLayout.addView(warningView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER_VERTICAL;

        // The NativeAdView is new, so this clear only makes sure the card is its single child.
        nativeAdView.removeAllViews();
        nativeAdView.addView(adView, layoutParam);

        NativeAdViewBinder viewBinder = new NativeAdViewBinder.Builder(nativeAdView)
                .setTitleView(titleView)
                .setDomainView(domainView)
                .setWarningView(warningView)
                .setSponsoredView(sponsoredView)
                .setFeedbackView(feedbackView)
                .setCallToActionView(ctaTextView)
                .setMediaView(mediaView)
                .setIconView(iconView)
                .setPriceView(priceView)
                .build();

        // Binding must happen after every asset view exists; a bind failure is reported as a show
        // error and the overlay is not shown.
        if (!bindNativeView(viewBinder)) {
            return false;
        }

        // The bound ad view goes into the overlay only after a successful bind, so a failed bind
        // leaves nothing to add.
        intersRootView.removeAllViews();
        intersRootView.addView(nativeAdView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        log("render success");
        return true;
    }

    /**
     * Holds the adapter and posId for the init result and passes loading to the UI thread,
     * skipping it when the Activity is missing or finishing.
     */
    static class InitCallback implements WYLr.MkiMu {

        final YandexCustomIntersAdapter adapter;
        final String adId;

        InitCallback(YandexCustomIntersAdapter adapter, String adId) {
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
            // Init failure is only logged; no request failure is reported from here.
            adapter.log("init fail");
        }

        /**
         * Wraps the call to load so it can be posted with runOnUiThread.
         */
        static class LoadRunnable implements Runnable {

            final InitCallback callback;

            LoadRunnable(InitCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                callback.adapter.load(callback.adId);
            }
        }
    }

    /**
     * An inner class, so the notify calls act on this adapter; leaving and returning to the app
     * are only logged.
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
            // The impression, not the adding of the overlay, is what reports the ad as shown.
            log("onImpression");
            notifyShowAd();
        }
    }

    /**
     * Binding errors come as exceptions; each becomes false plus a show error carrying the
     * exception's message, so callers only test the result.
     */
    private boolean bindNativeView(NativeAdViewBinder nativeAdViewBinder) {
        try {
            nativeAd.bindNativeAd(nativeAdViewBinder);
            return true;
        } catch (Exception ex) {
            String msg = "render fail: " + ex.getLocalizedMessage();
            log(msg);
            notifyShowAdError(0, msg);
            return false;
        }
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (nativeAd != null) {
            nativeAd.setNativeAdEventListener(null);
            nativeAd = null;
        }
    }

    /**
     * Each message goes to the debug logger, prefixed with the platform id and TAG.
     */
    final void log(String msg) {
        Zkyt.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }
}
