/*
 * Serves AppLovin MAX interstitials from Yandex native ads by drawing the native ad into a
 * full-screen overlay built in code. initialize starts the Yandex SDK through YandexInitManager
 * once per process and keeps the outcome in static state shared by every adapter instance.
 * loadInterstitialAd stores the loaded NativeAd in a field; showInterstitialAd then has
 * renderNativeInter bind that ad into fresh views and adds them over the activity content with a
 * five-second countdown. Yandex events come back through NativeIntersListener, which forwards
 * clicks and impressions to the MAX listener, while the close button reports the hide and detaches
 * the overlay. Load, show, click and close steps are also reported to MaxReportManager with the
 * ids saved at load time.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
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

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.common.common.utils.CommonUtil;
import com.google.ads.MaxReportManager;
import com.jh.adapters.WYLr;
import com.jh.adapters.YandexInitManager;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import w0.MkiMu;

@Keep
public class YandexMediationCustomIntersAdapter
        extends MediationAdapterBase
        implements MaxInterstitialAdapter {
    /**
     * Static, so only the first initialize call in the process, across all instances of this
     * adapter, starts the SDK.
     */
    private static final AtomicBoolean                INITIALIZED       = new AtomicBoolean();
    /**
     * Shared by all instances and read by every later initialize call; null until the first call
     * sets INITIALIZING.
     */
    private static       MaxAdapter.InitializationStatus STATUS;
    /**
     * Holds the three keys that initialize writes, matching the initial capacity of 3.
     */
    private static final Map<String, String>          adRequestParameters = new HashMap<>( 3 );

    /**
     * Set by onAdLoaded, bound by renderNativeInter at show time and cleared by onDestroy; null
     * means there is nothing to show.
     */
    private NativeAd nativeAd;
    /**
     * interZoneId is the Yandex ad unit id used in the load request; both ids are overwritten on
     * each load and used by every MaxReportManager call, including those from later Yandex
     * callbacks.
     */
    private String interZoneId, interUnionId;

    //自定义本地样式必须属性-------begin
    private FrameLayout intersRootView;
    /**
     * Recreated by renderNativeInter on each show and written on each countdown tick.
     */
    private TextView countdownView;
    /**
     * Seconds left on the overlay countdown, reset to 5 at each show and decremented once per
     * tick.
     */
    private int countdown = 5;
    /**
     * Bound to the main looper so countdown ticks run on the UI thread, where the countdown view
     * may be changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    //自定义本地样式必须属性-------end

    public YandexMediationCustomIntersAdapter(AppLovinSdk sdk) {
        super( sdk );
    }

    @Override
    public String getSdkVersion() {
        return MobileAds.getLibraryVersion();
    }

    @Override
    public String getAdapterVersion() {
        // The same fixed string is written into adRequestParameters during initialize.
        return "6.1.0.0";
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, final Activity activity, final OnCompletionListener onCompletionListener) {
        // The atomic flip lets exactly one caller start SDK init even if several call at once;
        // every other call takes the else branch.
        if ( INITIALIZED.compareAndSet( false, true ) )
        {
            log( "initializing Yandex SDK" + ( parameters.isTesting() ? " in test mode " : "" ) + "..." );

            STATUS = MaxAdapter.InitializationStatus.INITIALIZING;

            updateUserConsent( parameters );

            if ( parameters.isTesting() )
            {
                MobileAds.enableLogging( true );
            }

            // Both branches give an application context, so SDK init does not need a live
            // activity.
            final Context context = (activity != null) ? activity.getApplicationContext() : getApplicationContext();

            //初始化sdk
            YandexInitManager.getInstance().initSDK(
                    context,
                    "",
                    new WYLr.MkiMu() {
                        @Override
                        public void onInitSucceed(Object o) {
                            log( "yandex sdk initialized");
                            STATUS = MaxAdapter.InitializationStatus.INITIALIZED_UNKNOWN;
                            // Success is reported as INITIALIZED_UNKNOWN, and that value stays in
                            // STATUS for later calls.
                            onCompletionListener.onCompletion(STATUS, null );
                        }

                        @Override
                        public void onInitFail(Object o) {
                            log( "yandex sdk init fail");
                            // Later calls also see INITIALIZED_FAILURE through STATUS.
                            STATUS = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
                            onCompletionListener.onCompletion(STATUS, null );
                        }
                    }
            );
        }
        else
        {
            // Repeated calls complete at once with whatever STATUS holds, for example INITIALIZING
            // while the first init has not yet called back.
            onCompletionListener.onCompletion(STATUS, null );
        }

        // These puts run on every call, not only the first; repeated calls write the same values
        // again.
        adRequestParameters.put( "adapter_network_name", "applovin" );
        adRequestParameters.put( "adapter_version", getAdapterVersion() );
        adRequestParameters.put( "adapter_network_sdk_version", AppLovinSdk.VERSION );
    }

    @Override
    public void loadInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   @Nullable final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {
        log( "loadInterstitialAd" );
        // With a null parameters or listener the call returns without any callback, so MAX
        // receives neither a load nor a failure.
        if (parameters == null || listener == null)
            return;

        // Saved before the activity check, so these ids replace those of any earlier load even
        // when this load fails at once.
        interZoneId = parameters.getThirdPartyAdPlacementId();
        interUnionId = parameters.getAdUnitId();

        // A finishing activity is treated like a missing one and fails with code -5601, which is
        // not sent to MaxReportManager.
        if (activity == null || activity.isFinishing()) {
            listener.onInterstitialAdLoadFailed(new MaxAdapterError(-5601, "Missing Activity"));
            return;
        }

        updateUserConsent( parameters );

        // loadAdOnUiThread decides whether this runs inline or is posted to the UI thread.
        loadAdOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new loader is made for each load, bound to the calling activity.
                NativeAdLoader nativeAdLoader = new NativeAdLoader(activity);
                nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener() {

                    @Override
                    public void onAdLoaded(@NonNull final NativeAd nativeAd) {
                        log("onAdLoaded");
                        // Replaces any ad from an earlier load; only the latest ad can be shown.
                        YandexMediationCustomIntersAdapter.this.nativeAd = nativeAd;

                        // The event listener is attached before the loaded callback, so a show
                        // that follows at once already routes clicks and impressions to MAX.
                        nativeAd.setNativeAdEventListener(new NativeIntersListener(listener));

                        listener.onInterstitialAdLoaded();

                        MaxReportManager.getInstance().reportRequestAdScucess(interZoneId, interUnionId);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull AdRequestError error) {
                        log("onAdFailedToLoad");
                        // The Yandex error code and description are passed to MAX unchanged.
                        MaxAdapterError adapterError = new MaxAdapterError(error.getCode(), error.getDescription());
                        listener.onInterstitialAdLoadFailed(adapterError);
                        MaxReportManager.getInstance().reportRequestAdError(interZoneId, error.getCode(), error.getDescription(), interUnionId);
                    }
                });
                // Reported before loadAd starts, so this request report always comes before its
                // success or error report.
                MaxReportManager.getInstance().reportRequestAd(interZoneId, interUnionId);
                // Automatic image loading lets the media and icon views have content when the ad
                // is bound at show time.
                nativeAdLoader.loadAd(new NativeAdRequestConfiguration.Builder(interZoneId).setShouldLoadImagesAutomatically(true).build());
            }
        });
    }

    @Override
    public void onDestroy() {
        log( "onDestroy" );
        // Clearing the event listener stops later Yandex events from reaching the MAX listener;
        // with nativeAd null, a later show fails with "ad is null".
        if (nativeAd != null) {
            nativeAd.setNativeAdEventListener(null);
            nativeAd = null;
        }
    }

    @Override
    public void showInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   @Nullable final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {
        log( "showInterstitialAd" );

        // Fails before any view is built; the failure is reported with code 0 both to
        // MaxReportManager and to MAX.
        if (activity == null || activity.isFinishing()) {
            MaxReportManager.getInstance().reportShowAdAdError(interZoneId, 0, "", interUnionId);
            listener.onInterstitialAdDisplayFailed(new MaxAdapterError(0, "activity is null"));
            return;
        }

        // The null check, binding and view changes all run on the UI thread because they touch
        // views.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show without a loaded ad fails as a display failure with code 0.
                if (nativeAd == null) {
                    MaxReportManager.getInstance().reportShowAdAdError(interZoneId, 0, "", interUnionId);
                    listener.onInterstitialAdDisplayFailed(new MaxAdapterError(0, "ad is null"));
                    return;
                }
                // This rebuilds intersRootView from scratch for each show, so the null parent
                // check below only matters if the same root is somehow still attached. A bind
                // failure has already been reported as a display failure; nothing is added then.
                if (!renderNativeInter(activity, listener)) {
                    return;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                ViewGroup parent = (ViewGroup) intersRootView.getParent();
                if (parent != null) {
                    parent.removeView(intersRootView);
                }

                // addContentView lays the overlay on top of the activity's existing content, and
                // MATCH_PARENT makes it cover that whole area.
                activity.addContentView(intersRootView, params);

                // Reset on every show so a reused adapter starts its countdown from 5 again, and
                // the ticks of an earlier show are dropped; the field is shared with
                // updateCountdown, which reads it on each tick.
                handler.removeCallbacksAndMessages(null);
                countdown = 5;
                // Trace: the first run is immediate and shows 5, then one tick per second shows 4,
                // 3, 2, 1 and 0; at 0 the view is hidden, one more tick writes -1 into the hidden
                // view, and since -1 < 0 nothing more is posted.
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

    private void loadAdOnUiThread(Runnable runnable) {
        // At or above this VERSION_CODE the load runs directly on the calling thread; below it,
        // the runnable is handed to AppLovinSdkUtils.runOnUiThread.
        if (AppLovinSdk.VERSION_CODE >= 11080300) {
            runnable.run();
        } else {
            AppLovinSdkUtils.runOnUiThread(runnable);
        }
    }

    /**
     * An inner class, so every report reads the adapter's current interZoneId and interUnionId
     * when the event fires, not the values from when it was made.
     */
    private class NativeIntersListener implements NativeAdEventListener {
        private final MaxInterstitialAdapterListener listener;

        public NativeIntersListener(MaxInterstitialAdapterListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClicked() {
            log("onAdClicked");
            // The click reaches MAX before it is reported to MaxReportManager.
            listener.onInterstitialAdClicked();
            MaxReportManager.getInstance().reportClickAd(interZoneId, "", interUnionId);
        }

        @Override
        public void onLeftApplication() {
            log("onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            log("onReturnedToApplication");
        }

        /**
         * The ad counts as displayed for MAX only when Yandex reports an impression, not when the
         * overlay is added.
         */
        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
            log("onImpression");

            if (listener != null) {
                listener.onInterstitialAdDisplayed();
                MaxReportManager.getInstance().reportShowAd(interZoneId, "", interUnionId);
            }
        }
    }

    //自定义本地插屏
    private boolean renderNativeInter(final Activity activity, final MaxInterstitialAdapterListener adapterListener) {
        //background view
        intersRootView = new FrameLayout(activity);
        // An alpha of 180 out of 255 gives a dark scrim about 71% opaque over the activity.
        intersRootView.setBackgroundColor(Color.argb(180, 30, 30, 30));
        // Returning true consumes touches that reach the scrim, so they do not pass to the
        // activity's views beneath the overlay.
        intersRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        //native view
        NativeAdView nativeView = new NativeAdView(activity);

        LinearLayout adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
        adView.setBackgroundColor(Color.WHITE);
        int padding = CommonUtil.dip2px(activity, 16);
        adView.setPadding(padding, padding, padding, padding);

        //close view
        RelativeLayout topLayout = new RelativeLayout(activity);
        //feedback
        ImageView feedbackView = new ImageView(activity);
        RelativeLayout.LayoutParams feedbackParams = new RelativeLayout.LayoutParams(
                CommonUtil.dip2px(activity, 20),
                CommonUtil.dip2px(activity, 20));
        // Gives the feedback view an id, so the countdown's END_OF rule can place the countdown
        // after it.
        feedbackView.setId(1000);
        topLayout.addView(feedbackView, feedbackParams);

        //ad close count down
        countdownView = new TextView(activity);
        countdownView.setVisibility(View.VISIBLE);
        countdownView.setGravity(Gravity.CENTER);
        countdownView.setTextColor(Color.WHITE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.GRAY);
        RelativeLayout.LayoutParams countdownLayoutParam = new RelativeLayout.LayoutParams(
                CommonUtil.dip2px(activity, 20),
                CommonUtil.dip2px(activity, 20));
        countdownLayoutParam.setMargins(CommonUtil.dip2px(activity, 8), 0, 0, 0);
        countdownLayoutParam.addRule(RelativeLayout.END_OF, feedbackView.getId());
        countdownView.setBackground(gradientDrawable);
        countdownView.setLayoutParams(countdownLayoutParam);
        topLayout.addView(countdownView);

        //close bt
        ImageView closeButton = MkiMu.getInstance().getGoogleBt(activity, true);
        // The close tap is the only path that reports the ad as hidden and takes the overlay off
        // the screen.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                log("ad close");
                // A second tap after the overlay was removed finds no parent: the ad is closed
                // already. Hidden is reported before the view is detached.
                if (intersRootView != null && intersRootView.getParent() == null) {
                    return;
                }
                adapterListener.onInterstitialAdHidden();
                if (intersRootView != null) {
                    ViewGroup parent = (ViewGroup) intersRootView.getParent();
                    parent.removeView(intersRootView);
                }

                MaxReportManager.getInstance().reportCloseAd(interZoneId, interUnionId);
            }

        });

        RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(
                CommonUtil.dip2px(activity, 20),
                CommonUtil.dip2px(activity, 20));
        // The close button sits at the end of the top row, across from the feedback view and
        // countdown at the start.
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        topLayout.addView(closeButton, closeParam);
        adView.addView(topLayout);

        LinearLayout bodyLayout = new LinearLayout(activity);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, CommonUtil.dip2px(activity, 16), 0, 0);
        // bodyLayout is added with default layout params.
        adView.addView(bodyLayout);
        TextView domainView = new TextView(activity);
        domainView.setTextColor(Color.BLACK);
        domainView.setTextSize(14);
        domainView.setPadding(0, CommonUtil.dip2px(activity, 12), 0, 0);
        bodyLayout.addView(domainView);

        TextView sponsoredView = new TextView(activity);
        sponsoredView.setTextSize(12);
        sponsoredView.setPadding(0, 0, 0, CommonUtil.dip2px(activity, 6));
        bodyLayout.addView(sponsoredView);

        MediaView mediaView = new MediaView(activity);
        // The media view gets a fixed height of 200 dp across the full width.
        LinearLayout.LayoutParams mediaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(activity, 200));
        bodyLayout.addView(mediaView, mediaParams);

        TextView titleView = new TextView(activity);
        titleView.setTextSize(22);
        titleView.setPadding(0, 12, 0, 12);
        bodyLayout.addView(titleView);

        ImageView iconView = new ImageView(activity);
        TextView priceView = new TextView(activity);

        LinearLayout priceLayout = new LinearLayout(activity);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                CommonUtil.dip2px(activity, 32),
                CommonUtil.dip2px(activity, 32));
        priceLayout.addView(iconView, iconParams);

        priceView.setPadding(CommonUtil.dip2px(activity, 12), 0, 0, 0);
        priceView.setGravity(Gravity.CENTER_VERTICAL);
        priceLayout.addView(priceView);
        bodyLayout.addView(priceLayout);

        TextView ctaTextView = new TextView(activity);
        ctaTextView.setTextColor(Color.WHITE);
        ctaTextView.setGravity(Gravity.CENTER);
        GradientDrawable drawableCta = new GradientDrawable();
        drawableCta.setCornerRadius(16);
        drawableCta.setColor(Color.BLACK);
        ctaTextView.setBackground(drawableCta);

        LinearLayout.LayoutParams ctaLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                CommonUtil.dip2px(activity, 42));
        ctaLayoutParam.setMargins(0, CommonUtil.dip2px(activity, 8), 0, CommonUtil.dip2px(activity, 8));
        bodyLayout.addView(ctaTextView, ctaLayoutParam);

        TextView warningView = new TextView(activity);
        warningView.setTextSize(12);
        bodyLayout.addView(warningView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The white card wraps its content and is centered vertically inside nativeView, which
        // fills the scrim.
        layoutParam.gravity = Gravity.CENTER_VERTICAL;
        nativeView.removeAllViews();
        nativeView.addView(adView, layoutParam);

        NativeAdViewBinder.Builder builder = new NativeAdViewBinder.Builder(nativeView);
        NativeAdViewBinder viewBinder = builder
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

        // A bind failure is reported as a display failure and returns false, so the caller adds
        // nothing.
        try {
            // Binding fills the views with the ad's content; it runs before anything is attached,
            // so a failure leaves no overlay on screen.
            nativeAd.bindNativeAd(viewBinder);
        } catch (Exception e) {
            log("render fail: " + e.getLocalizedMessage());
            MaxReportManager.getInstance().reportShowAdAdError(interZoneId, 0, "native bind fail", interUnionId);
            adapterListener.onInterstitialAdDisplayFailed(new MaxAdapterError(0, "show error"));
            return false;
        }

        // The root gets its content only after a successful bind.
        intersRootView.removeAllViews();
        intersRootView.addView(nativeView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        return true;
    }

    /**
     * Runs on every tick; it reads the countdown field set by showInterstitialAd and does nothing
     * if no countdown view exists yet.
     */
    private void updateCountdown() {
        // Show remaining seconds; hide the countdown once it reaches zero
        if (countdownView != null) {
            countdownView.setText(countdown + "");
            if (countdown <= 0) {
                countdownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used to setup any SDK user consent.
     * 设置用户同意
     * @param parameters MaxAdapterParameters object that contains the consent.
     */
    private void updateUserConsent(MaxAdapterParameters parameters){
        // A null consent leaves the SDK's consent setting unchanged; this runs both in initialize
        // and before each load.
        Boolean hasConsent = parameters.hasUserConsent();
        if(hasConsent!=null){
            MobileAds.setUserConsent(hasConsent);
        }
    }

}
