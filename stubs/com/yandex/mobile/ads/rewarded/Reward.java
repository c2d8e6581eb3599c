/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.rewarded;

/** What a rewarded ad gives; the stand-in's reward carries nothing. */
public class Reward {
}
