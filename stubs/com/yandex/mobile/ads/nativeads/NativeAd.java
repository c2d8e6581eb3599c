/*
 * Stand-in for the Yandex Mobile Ads SDK (see README): plain, no network. A native ad's texts are
 * made from its ad unit; its icon, media and feedback are plain placeholders of one colour each.
 */
package com.yandex.mobile.ads.nativeads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

public class NativeAd {
    private final String unitId;
    private final boolean loadImages;
    private NativeAdEventListener listener;

    NativeAd(String unitId, boolean loadImages) {
        this.unitId = unitId;
        this.loadImages = loadImages;
    }

    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }

    /** Fills the bound views; the impression follows on the main looper. */
    public void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException {
        if (binder.titleView == null || binder.callToActionView == null) {
            throw new NativeAdException("A title and a call-to-action view are required");
        }
        binder.titleView.setText("Title of " + unitId);
        binder.callToActionView.setText("Open " + unitId);
        setText(binder.domainView, "Domain of " + unitId);
        setText(binder.warningView, "Warning of " + unitId);
        setText(binder.sponsoredView, "Sponsored by " + unitId);
        setText(binder.priceView, "Price of " + unitId);
        if (loadImages) {
            setImage(binder.iconView, Color.rgb(30, 100, 200));
            setImage(binder.feedbackView, Color.rgb(230, 120, 0));
            if (binder.mediaView != null) {
                binder.mediaView.setBackgroundColor(Color.rgb(120, 120, 120));
            }
        }
        // Only a click is reported; unlike the Yandex SDK, onLeftApplication and
        // onReturnedToApplication are never called here.
        binder.callToActionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onImpression(null);
            }
        });
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    private static void setImage(ImageView view, int color) {
        if (view != null) {
            view.setImageDrawable(new ColorDrawable(color));
        }
    }
}
