/*
 * Checks the interstitial, rewarded video, splash and hot-splash adapters by tapping the ad and
 * its Close view and comparing host.calls. The video tests move the main-looper clock with idleFor
 * to check reward timing. One case is the reward after thirty seconds on screen. The other is the
 * reward at close, which depends on the open_platform_reward key and on more than fifteen seconds
 * on screen. The splash tests check that a splash shows itself once loaded, that a late load is
 * dropped, and that the hot splash waits for startShowAd.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jh.example.AdHost;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

public class FullScreenAdaptersTest extends AdapterTestBase {

    @Test
    public void interstitialShowsAndReportsClickAndClose() {
        YandexInterstitialAdapter inters = (YandexInterstitialAdapter) request("inters", "app,demo-i");
        assertTrue(inters.isLoaded());
        inters.startShowAd();
        // Tapping the ad's text reports the click; Close then takes the ad down.
        tap("Ad demo-i");
        tap("Close");
        // After the close, the ad is gone from the window.
        assertNull(find("Ad demo-i"));
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd", "onClickAd", "onCloseAd"), host.calls);
    }

    @Test
    public void interstitialWithoutFillFailsAndAClearedOneShowsNothing() {
        request("inters", "app,other");
        // Interstitial failures carry the prefix "load failed: ", where the banner's carry
        // "onError:".
        assertEquals(List.of("onReceiveAdFailed load failed: No fill for ad unit other"), host.calls);
        YandexInterstitialAdapter inters = (YandexInterstitialAdapter) request("inters", "app,demo-i");
        // Clearing drops the loaded ad, so the next show puts nothing on screen.
        inters.onFinishClearCache();
        assertFalse(inters.isLoaded());
        inters.startShowAd();
        assertNull(find("Ad demo-i"));
    }

    @Test
    public void videoRewardsOnceAfterThirtySecondsOnScreen() {
        YandexVideoAdapter video = (YandexVideoAdapter) request("video", "app,demo-v");
        video.startShowAd();
        // At 29 seconds only the start has been reported. One more second brings the total to 30,
        // after which the calls end with completion, reward and close, in that order.
        idleFor(29000);
        assertEquals(List.of("onReceiveAdSuccess", "onVideoStarted"), host.calls);
        idleFor(1000);
        tap("Close");
        assertEquals(List.of("onReceiveAdSuccess", "onVideoStarted", "onVideoCompleted", "onVideoRewarded", "onCloseAd"),
                host.calls);
    }

    /**
     * Loads the video, closes it after that long on screen and returns the host's calls from the
     * show on.
     */
    private List<String> closeVideoAfter(YandexVideoAdapter video, long millis) {
        // Each call loads anew and then clears the calls, so the returned list starts at
        // onVideoStarted.
        assertTrue(video.startRequestAd());
        idle();
        host.calls.clear();
        video.startShowAd();
        idleFor(millis);
        tap("Close");
        return host.calls;
    }

    @Test
    @Config(instrumentedPackages = "com.jh.adapters.YandexVideoAdapter") // its clock is Robolectric's
    public void videoRewardsAtCloseOnlyWithTheOnlineKeyAndAfterMoreThanFifteenSeconds() {
        List<String> rewarded = List.of("onVideoStarted", "onVideoCompleted", "onVideoRewarded", "onCloseAd");
        List<String> none = List.of("onVideoStarted", "onCloseAd");
        // Frames take no time, so each close comes exactly that long after the show.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        launch();
        YandexVideoAdapter video = (YandexVideoAdapter) AdHost.create("video", activity, container, "app,demo-v", host);
        // Without the key, 16 seconds on screen gives no reward.
        assertEquals(none, closeVideoAfter(video, 16000));
        System.setProperty("open_platform_reward", "1");
        // With the key, exactly 15 seconds is still not enough: the time on screen must be more
        // than fifteen seconds.
        assertEquals(none, closeVideoAfter(video, 15000));
        // With the key, 16 seconds gives completion and reward before the close.
        assertEquals(rewarded, closeVideoAfter(video, 16000));
        // Each show of the same adapter gets its own reward.
        assertEquals(rewarded, closeVideoAfter(video, 16000));
    }

    @Test
    public void splashShowsItselfOnceLoaded() {
        request("splash", "app,demo-s");
        // There is no startShowAd here: the splash is already on screen after the request, so
        // Close is found at once.
        tap("Close");
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd", "onCloseAd"), host.calls);
    }

    @Test
    public void splashLoadedAfterTheTimeOutIsNeitherReportedNorShown() {
        launch();
        YandexSplashAdapter splash = (YandexSplashAdapter) AdHost.create("splash", activity, container, "app,demo-s", host);
        assertTrue(splash.startRequestAd());
        // The flag is set before the looper runs, so the load counts as late: nothing is reported
        // and nothing is shown.
        splash.isTimeOut = true;
        idle();
        assertTrue(host.calls.isEmpty());
        assertNull(find("Ad demo-s"));
    }

    @Test
    public void hotSplashWaitsForTheShowAndIsFinishedByTheTimeOut() {
        YandexHotSplashAdapter splash = (YandexHotSplashAdapter) request("hotsplash", "app,demo-h");
        // The ad is loaded but stays off screen until startShowAd.
        assertNull(find("Ad demo-h"));
        splash.startShowAd();
        tap("Close");
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd", "onCloseAd"), host.calls);
        // A time-out that comes after the ad was shown and closed leaves the adapter without a
        // loaded ad.
        splash.requestTimeOut();
        assertFalse(splash.isLoaded());
    }
}
