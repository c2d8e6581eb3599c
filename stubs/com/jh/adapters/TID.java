/* Stand-in for the mediation host (see README): the banner adapter base. */
package com.jh.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import q0.MkiMu;
import q0.NFPf;
import t0.rrbUI;

public abstract class TID extends HostAdapterBase {
    public NFPf adzConfig;

    public TID(ViewGroup rootView, Context ctx, NFPf adzConfig, MkiMu adPlatConfig, rrbUI listener) {
        super(rootView, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract void startShowBannerAd();

    /** Puts the banner into the container in place of what is there. */
    public void addAdView(View view, RelativeLayout.LayoutParams layoutParams) {
        rootView.removeAllViews();
        rootView.addView(view, layoutParams);
    }
}
