/* Stand-in for the mediation host (see README): the splash adapter base. */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import q0.Ha;
import q0.MkiMu;
import t0.sizyq;

public abstract class HRf extends HostAdapterBase {
    public Ha adzConfig;

    public HRf(ViewGroup rootView, Context ctx, Ha adzConfig, MkiMu adPlatConfig, sizyq listener) {
        super(rootView, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract void startShowAd();

    public abstract void requestTimeOut();
}
