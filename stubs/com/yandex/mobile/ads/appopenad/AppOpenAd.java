/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.FullScreenAd;

public class AppOpenAd extends FullScreenAd<AppOpenAdEventListener> {
    AppOpenAd(String unitId) {
        super(unitId);
    }
}
