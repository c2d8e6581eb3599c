/*
 * Checks the banner and collapsible banner adapters against the host listener. It covers a normal
 * load, show, click and clear; requests that are refused or answered with no fill; and a load that
 * lands after the time-out flag is set. It also checks that the collapsible template keeps its
 * texts and its loaded state. Each test compares host.calls with the exact sequence expected.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jh.example.AdHost;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;

import java.util.List;

import x0.rrbUI;

public class BannerAdaptersTest extends AdapterTestBase {

    @Test
    public void bannerShowsInTheContainerAndReportsItsImpressionAndClicks() {
        YandexBannerAdapter banner = (YandexBannerAdapter) request("banner", "app,demo-b");
        assertEquals(List.of("onReceiveAdSuccess"), host.calls);
        banner.startShowBannerAd();
        idle();
        // The shown banner is the container's first child.
        BannerAdView view = (BannerAdView) container.getChildAt(0);
        assertTrue(view.performClick());
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd", "onClickAd"), host.calls);
        // Clearing the cache takes the banner view out of the container.
        banner.onFinishClearCache();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerRefusesRequestsItCannotServe() {
        // With only the app id, the request is refused.
        YandexBannerAdapter banner = (YandexBannerAdapter) AdHost.create("banner", activity, container, "app", host);
        assertFalse(banner.startRequestAd());
        // The request is refused again with both ids set. The next assert shows the SDK has been
        // started by now, even though launch was never called in this test.
        banner.adPlatConfig.adIdVals = "app,demo-b";
        assertFalse(banner.startRequestAd());
        assertTrue(YandexInitManager.getInstance().isInit());
        banner.adPlatConfig.adIdVals = "app,other";
        // Unit "other" is accepted, and the SDK answers it with a no-fill that reaches the host as
        // a failure.
        assertTrue(banner.startRequestAd());
        idle();
        assertEquals(List.of("onReceiveAdFailed onError:No fill for ad unit other"), host.calls);
    }

    @Test
    public void bannerLoadedAfterTheTimeOutIsNotReported() {
        YandexBannerAdapter banner = (YandexBannerAdapter) AdHost.create("banner", activity, container, "app,demo-b", host);
        launch();
        assertTrue(banner.startRequestAd());
        // isTimeOut is set after the request but before the looper runs, so the load arrives too
        // late and the host hears nothing.
        banner.isTimeOut = true;
        idle();
        assertTrue(host.calls.isEmpty());
    }

    @Test
    public void collapsibleBannerRendersTheTemplateWithTheAdsTexts() {
        YandexCollaspBannerAdapter banner = (YandexCollaspBannerAdapter) request("collapse", "app,demo-c");
        banner.startShowAd();
        // The template is the container's first child, and its title is already set before the
        // looper runs.
        rrbUI template = (rrbUI) container.getChildAt(0);
        assertEquals("Title of demo-c", template.builder.getTitleView().getText().toString());
        idle();
        assertEquals(List.of("onReceiveAdSuccess", "onShowAd"), host.calls);
        // The impression copied the texts into the template, so a new render keeps them.
        template.render(new rrbUI.PFKu() {
            @Override
            public void onRenderSuccess(rrbUI view) {
            }

            @Override
            public void onRenderFail(String error) {
            }
        });
        assertEquals("Domain of demo-c", template.builder.getDescView().getText().toString());
        banner.onFinishClearCache();
        // Clearing after a show drops the ad and reports onCloseAd as the third call.
        assertFalse(banner.isLoaded());
        assertEquals("onCloseAd", host.calls.get(2));
    }

    @Test
    public void collapsibleBannerKeepsAnUnshownAdAndRefusesAShowWithoutOne() {
        YandexCollaspBannerAdapter banner = (YandexCollaspBannerAdapter) request("collapse", "app,demo-c");
        // Clearing an ad that was never shown keeps it loaded.
        banner.onFinishClearCache();
        assertTrue(banner.isLoaded());
        YandexCollaspBannerAdapter empty = (YandexCollaspBannerAdapter) AdHost.create("collapse", activity, container, "app,other", host);
        // An adapter that never loaded reports a show error with code 0 and adds nothing to the
        // container. The first entry in calls comes from the other adapter's load.
        empty.startShowAd();
        assertEquals(List.of("onReceiveAdSuccess", "onShowAdError 0 ctx is null"), host.calls);
        assertEquals(0, container.getChildCount());
    }
}
