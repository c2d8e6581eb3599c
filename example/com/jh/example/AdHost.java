/*
 * Runs one ad adapter end to end inside a Robolectric test. run reads the ad kind and ids from
 * system properties, builds an Activity whose content is a RelativeLayout container, and calls
 * initAdsSdk through YandexApp. It then requests an ad and shows it only if the HostListener
 * recorded onReceiveAdSuccess. Under Robolectric the main looper runs posted work when idle drains
 * it, so each request or show is followed by idle before its results are read. The max kind takes
 * its own path through runMax, where MaxHost acts as both the parameters and the listener of the
 * MAX adapter. create, show and idle are public and static, so the adapter tests reuse them.
 */
package com.jh.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.mediation.adapters.YandexMediationCustomIntersAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.jh.adapters.BG;
import com.jh.adapters.HostAdapterBase;
import com.jh.adapters.KKtLb;
import com.jh.adapters.TID;
import com.jh.adapters.YandexApp;
import com.jh.adapters.YandexBannerAdapter;
import com.jh.adapters.YandexCollaspBannerAdapter;
import com.jh.adapters.YandexCustomIntersAdapter;
import com.jh.adapters.YandexHotSplashAdapter;
import com.jh.adapters.YandexInterstitialAdapter;
import com.jh.adapters.YandexSplashAdapter;
import com.jh.adapters.YandexVideoAdapter;
import com.jh.adapters.kdh;
import com.jh.adapters.xmBS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start. The mediation host loads these adapters by class name and drives them, and MAX drives
 * its adapter; neither runs here, so this does their part under Robolectric:
 * mvn -B -ntp test -Dtest=AdHost -Dad=KIND -DadIds=appId,unitId
 * KIND: banner, inters, video, splash, hotsplash, collapse, nativeinters or max.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHost {

    @Test
    public void run() {
        // With no -D flags set, the run is an interstitial request with app id "app" and unit
        // "demo-unit".
        String kind = System.getProperty("ad", "inters");
        String adIds = System.getProperty("adIds", "app,demo-unit");
        // setup() takes the Activity through create, start and resume, so it has a window that ads
        // can attach views to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        activity.setContentView(container);
        // initAdsSdk runs before the kind is checked, so both the host adapters and the MAX path
        // find it already called.
        new YandexApp().initAdsSdk(activity.getApplication(), "");
        if (kind.equals("max")) {
            runMax(activity, adIds);
            return;
        }
        HostListener listener = new HostListener();
        HostAdapterBase adapter = create(kind, activity, container, adIds, listener);
        // The returned value only says whether the request was accepted; the outcome of the load
        // arrives later on the listener.
        boolean started = adapter.startRequestAd();
        System.out.println("startRequestAd() = " + started);
        // Drains the main looper so the load callbacks have run before the listener's calls are
        // read.
        idle();
        // A failed load, or no answer at all, leaves no onReceiveAdSuccess in calls, and the run
        // ends without a show.
        if (listener.calls.contains("onReceiveAdSuccess")) {
            show(adapter);
            idle();
        }
    }

    /** The adapter of that kind, made as the host makes it: its platform id and the unit's ids. */
    public static HostAdapterBase create(String kind, Activity activity, RelativeLayout container, String adIds,
                                         HostListener listener) {
        // Each adapter gets its own config: adIdVals carries the comma-separated ids and platId
        // the adapter's ADPLAT_ID.
        q0.MkiMu config = new q0.MkiMu();
        config.adIdVals = adIds;
        // banner, splash, hotsplash and collapse also take the container to draw into. banner and
        // collapse share q0.NFPf, the two splash kinds share q0.Ha, and inters and nativeinters
        // share q0.WfT.
        switch (kind) {
            case "banner":
                config.platId = YandexBannerAdapter.ADPLAT_ID;
                return new YandexBannerAdapter(container, activity, new q0.NFPf(), config, listener);
            case "inters":
                config.platId = YandexInterstitialAdapter.ADPLAT_ID;
                return new YandexInterstitialAdapter(activity, new q0.WfT(), config, listener);
            case "video":
                config.platId = YandexVideoAdapter.ADPLAT_ID;
                return new YandexVideoAdapter(activity, new q0.Zkyt(), config, listener);
            case "splash":
                config.platId = YandexSplashAdapter.ADPLAT_ID;
                return new YandexSplashAdapter(container, activity, new q0.Ha(), config, listener);
            case "hotsplash":
                config.platId = YandexHotSplashAdapter.ADPLAT_ID;
                return new YandexHotSplashAdapter(container, activity, new q0.Ha(), config, listener);
            case "collapse":
                config.platId = YandexCollaspBannerAdapter.ADPLAT_ID;
                return new YandexCollaspBannerAdapter(container, activity, new q0.NFPf(), config, listener);
            case "nativeinters":
                config.platId = YandexCustomIntersAdapter.ADPLAT_ID;
                return new YandexCustomIntersAdapter(activity, new q0.WfT(), config, listener);
            // max also lands here, but run sends max to runMax before create is ever called.
            default:
                throw new IllegalArgumentException("unknown ad kind " + kind);
        }
    }

    /** Shows a loaded ad; the splash has shown itself. */
    public static void show(HostAdapterBase adapter) {
        // The types are tried in this order, and only the first type the adapter is an instance of
        // gets its show call. An adapter that is none of them is left alone.
        if (adapter instanceof TID) {
            ((TID) adapter).startShowBannerAd();
        } else if (adapter instanceof xmBS) {
            ((xmBS) adapter).startShowAd();
        } else if (adapter instanceof BG) {
            ((BG) adapter).startShowAd();
        } else if (adapter instanceof kdh) {
            ((kdh) adapter).startShowAd();
        } else if (adapter instanceof KKtLb) {
            ((KKtLb) adapter).startShowAd();
        }
    }

    /**
     * Drives the MAX adapter in MAX's order: initialize, then load, then show only after
     * onInterstitialAdLoaded.
     */
    private static void runMax(Activity activity, String adIds) {
        // The second id is the placement; for "app,demo-m", ids[1] is "demo-m". With fewer than
        // two ids the run prints false as the request result and stops, so "app" alone never
        // reaches the adapter.
        String[] ids = adIds.split(",");
        System.out.println("startRequestAd() = " + (ids.length >= 2));
        if (ids.length < 2) {
            return;
        }
        MaxHost max = new MaxHost(ids[1]);
        YandexMediationCustomIntersAdapter adapter =
                new YandexMediationCustomIntersAdapter(AppLovinSdk.getInstance(activity));
        // The completion listener only prints the status, and nothing waits for it before the
        // load.
        adapter.initialize(max, activity, (status, error) -> System.out.println("max: onCompletion " + status));
        adapter.loadInterstitialAd(max, activity, max);
        idle();
        if (max.calls.contains("onInterstitialAdLoaded")) {
            adapter.showInterstitialAd(max, activity, max);
            idle();
        }
    }

    /**
     * Runs every task on the main looper that is due now, without moving the clock; delayed work
     * needs the looper clock advanced, as idleFor does in the tests.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
