/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.nativeads;

/**
 * This stub holds only the unit id and image flag, while the SDK's configuration also takes
 * targeting such as age, location and parameters.
 */
public class NativeAdRequestConfiguration {
    final String adUnitId;
    final boolean loadImages;

    private NativeAdRequestConfiguration(String adUnitId, boolean loadImages) {
        this.adUnitId = adUnitId;
        this.loadImages = loadImages;
    }

    public static class Builder {
        private final String adUnitId;
        private boolean loadImages;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean loadImages) {
            this.loadImages = loadImages;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(adUnitId, loadImages);
        }
    }
}
