/* Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. */
package com.yandex.mobile.ads.nativeads;

import android.widget.ImageView;
import android.widget.TextView;

/** Which of the app's views show which of the ad's parts. */
public class NativeAdViewBinder {
    final TextView titleView, domainView, warningView, sponsoredView, priceView, callToActionView;
    final ImageView feedbackView, iconView;
    final MediaView mediaView;

    private NativeAdViewBinder(Builder b) {
        titleView = b.titleView;
        domainView = b.domainView;
        warningView = b.warningView;
        sponsoredView = b.sponsoredView;
        priceView = b.priceView;
        callToActionView = b.callToActionView;
        feedbackView = b.feedbackView;
        iconView = b.iconView;
        mediaView = b.mediaView;
    }

    /**
     * This stub has no setters for the body, age, rating, review count and favicon views that the
     * SDK's builder offers.
     */
    public static class Builder {
        private TextView titleView, domainView, warningView, sponsoredView, priceView, callToActionView;
        private ImageView feedbackView, iconView;
        private MediaView mediaView;

        /**
         * This stub ignores the NativeAdView, while the SDK's builder keeps it as the container
         * the ad is bound to.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setTitleView(TextView view) {
            titleView = view;
            return this;
        }

        public Builder setDomainView(TextView view) {
            domainView = view;
            return this;
        }

        public Builder setWarningView(TextView view) {
            warningView = view;
            return this;
        }

        public Builder setSponsoredView(TextView view) {
            sponsoredView = view;
            return this;
        }

        public Builder setPriceView(TextView view) {
            priceView = view;
            return this;
        }

        public Builder setCallToActionView(TextView view) {
            callToActionView = view;
            return this;
        }

        public Builder setFeedbackView(ImageView view) {
            feedbackView = view;
            return this;
        }

        public Builder setIconView(ImageView view) {
            iconView = view;
            return this;
        }

        public Builder setMediaView(MediaView view) {
            mediaView = view;
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
