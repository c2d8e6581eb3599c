/*
 * Checks the native interstitial adapter, which lays out the ad's own assets, and
 * YandexMediationCustomIntersAdapter, which MAX drives through MaxHost. The native tests find the
 * title, the price, the image beside the price, the warning and a countdown by their text, then
 * step the clock to follow the countdown. The MAX tests cover a one-time initialize across two
 * threads, a load and show, and load failures. maxAdapter resets the adapter's static INITIALIZED
 * flag by reflection before each MAX test, so each test starts as if the class had never
 * initialized.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.adapter.MaxAdapter.InitializationStatus;
import com.applovin.mediation.adapters.YandexMediationCustomIntersAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.jh.example.AdHost;
import com.jh.example.MaxHost;
import com.yandex.mobile.ads.common.AdNetwork;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeInterstitialAdaptersTest extends AdapterTestBase {

    @Test
    public void nativeInterstitialShowsTheWholeAdWithACountdownUntilClosed() {
        YandexCustomIntersAdapter inters = (YandexCustomIntersAdapter) request("nativeinters", "app,demo-n");
        inters.startShowAd();
        idle();
        assertNotNull(find("Title of demo-n"));
        View price = find("Price of demo-n");
        // isShown is true only when the price view and all of its ancestors are visible and
        // attached to a window.
        assertTrue(price.isShown());
        // The first child of the price's parent must be an ImageView that has a drawable set.
        assertNotNull(((ImageView) ((ViewGroup) price.getParent()).getChildAt(0)).getDrawable());
        // The warning's text color must not be fully transparent.
        assertTrue(Color.alpha(((TextView) find("Warning of demo-n")).getCurrentTextColor()) > 0);
        // The countdown starts at 5 and drops by one each second: 4000 ms later it reads 1, and at
        // 5000 ms it is hidden with GONE.
        TextView countdown = (TextView) find("5");
        idleFor(4000);
        assertEquals("1", countdown.getText().toString());
        idleFor(1000);
        assertEquals(View.GONE, countdown.getVisibility());
        tap("Close");
        assertNull(find("Title of demo-n"));
        // Closing uses up the ad.
        assertFalse(inters.isLoaded());
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd", "onCloseAd"), host.calls);
    }

    @Test
    public void nativeInterstitialWithoutAnAdReportsAShowError() {
        YandexCustomIntersAdapter inters = (YandexCustomIntersAdapter) AdHost.create("nativeinters", activity, container, "app,demo-n", host);
        inters.startShowAd();
        // Nothing was loaded, so the show gives the same code-0 error as the collapsible banner.
        assertEquals(List.of("onShowAdError 0 ctx is null"), host.calls);
    }

    private static YandexMediationCustomIntersAdapter maxAdapter(AppLovinSdk sdk) throws Exception {
        // INITIALIZED is a static AtomicBoolean, so its value outlives a single test; setting it
        // to false lets each test initialize again.
        Field initialized = YandexMediationCustomIntersAdapter.class.getDeclaredField("INITIALIZED");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        return new YandexMediationCustomIntersAdapter(sdk);
    }

    @Test
    public void maxAdapterInitialisesOnceThenAnswersWithTheStoredStatus() throws Exception {
        YandexMediationCustomIntersAdapter adapter = maxAdapter(AppLovinSdk.getInstance(activity));
        MaxHost max = new MaxHost("demo-m");
        List<InitializationStatus> statuses = new ArrayList<>();
        // The first initialize runs off the main thread and is joined before the second call.
        // Together the two calls must leave exactly INITIALIZING then INITIALIZED_UNKNOWN, so the
        // second call does not start the adapter over.
        Thread thread = new Thread(() -> adapter.initialize(max, activity, (status, error) -> statuses.add(status)));
        thread.start();
        thread.join();
        adapter.initialize(max, activity, (status, error) -> statuses.add(status));
        idle();
        assertEquals(List.of(InitializationStatus.INITIALIZING, InitializationStatus.INITIALIZED_UNKNOWN), statuses);
    }

    @Test
    public void maxAdapterShowsItsInterstitialUntilClosed() throws Exception {
        YandexMediationCustomIntersAdapter adapter = maxAdapter(AppLovinSdk.getInstance(activity));
        MaxHost max = new MaxHost("demo-m");
        adapter.initialize(max, activity, (status, error) -> { });
        adapter.loadInterstitialAd(max, activity, max);
        idle();
        // The show needs the load to have finished, which is why the looper is drained before it.
        adapter.showInterstitialAd(max, activity, max);
        idle();
        assertNotNull(find("Title of demo-m"));
        tap("Close");
        assertNull(find("Title of demo-m"));
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden"), max.calls);
    }

    @Test
    public void maxAdapterLoadFailsWithoutAnActivityOrAFill() throws Exception {
        YandexMediationCustomIntersAdapter adapter = maxAdapter(AppLovinSdk.getInstance(activity));
        MaxHost max = new MaxHost("other");
        adapter.initialize(max, activity, (status, error) -> { });
        // A null Activity fails with -5601 and "Missing Activity", and this entry comes before the
        // second load's no-fill.
        adapter.loadInterstitialAd(max, null, max);
        adapter.loadInterstitialAd(max, activity, max);
        idle();
        // The expected no-fill code is read from AdNetwork.NO_FILL rather than written as a
        // number.
        assertEquals(List.of("onInterstitialAdLoadFailed -5601 Missing Activity",
                "onInterstitialAdLoadFailed " + AdNetwork.NO_FILL + " No fill for ad unit other"), max.calls);
    }
}
