/* Stand-in for the mediation host (see README): the hot splash adapter base. */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import q0.Ha;
import q0.MkiMu;
import t0.gcit;

public abstract class KKtLb extends HostAdapterBase {
    public Ha adzConfig;

    public KKtLb(ViewGroup rootView, Context ctx, Ha adzConfig, MkiMu adPlatConfig, gcit listener) {
        super(rootView, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract boolean isLoaded();

    public abstract void startShowAd();

    public abstract void requestTimeOut();

    /** Ends the adapter: it lets its ad go. */
    public void finish() {
        onFinishClearCache();
    }
}
