/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.common;

/** What an impression reports; the stand-in has no data and reports null. */
public interface ImpressionData {
}
