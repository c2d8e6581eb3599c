/*
 * Stand-in for the Yandex Mobile Ads SDK (see README), not part of its surface: a full-screen ad.
 * show() puts a plain view over the Activity that names the ad unit, with a "Close" control; a tap
 * on the ad is a click, and Close takes the view away and dismisses the ad.
 */
package com.yandex.mobile.ads.common;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class FullScreenAd<L extends FullScreenAdEventListener> {
    protected final String unitId;
    protected L listener;
    /** The view on screen, null when the ad is not shown. */
    protected View shownView;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setAdEventListener(L listener) {
        this.listener = listener;
    }

    protected void emit(Consumer<L> event) {
        if (listener != null) {
            event.accept(listener);
        }
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            emit(l -> l.onAdFailedToShow(new AdError("The Activity is finishing")));
            return;
        }
        FrameLayout view = new FrameLayout(activity);
        TextView ad = AdNetwork.creative(activity, unitId);
        ad.setOnClickListener(v -> emit(FullScreenAdEventListener::onAdClicked));
        view.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> {
            ((ViewGroup) view.getParent()).removeView(view);
            shownView = null;
            emit(FullScreenAdEventListener::onAdDismissed);
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        activity.addContentView(view, new ViewGroup.LayoutParams(-1, -1));
        shownView = view;
        emit(FullScreenAdEventListener::onAdShown);
        emit(l -> l.onAdImpression(null));
        onShown();
    }

    /** Called once the ad is on screen. */
    protected void onShown() {
    }
}
