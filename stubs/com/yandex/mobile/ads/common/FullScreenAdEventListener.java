/* Stand-in for the Yandex Mobile Ads SDK (see README), not part of its surface: the events of a full-screen ad. */
package com.yandex.mobile.ads.common;

public interface FullScreenAdEventListener {
    void onAdShown();

    void onAdFailedToShow(AdError adError);

    void onAdDismissed();

    void onAdClicked();

    void onAdImpression(ImpressionData impressionData);
}
