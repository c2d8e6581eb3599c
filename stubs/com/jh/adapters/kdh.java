/* Stand-in for the mediation host (see README): the native collapsible banner adapter base. */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import q0.MkiMu;
import q0.NFPf;

public abstract class kdh extends HostAdapterBase {
    public NFPf adzConfig;

    public kdh(ViewGroup rootView, Context ctx, NFPf adzConfig, MkiMu adPlatConfig, t0.NFPf listener) {
        super(rootView, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract boolean isLoaded();

    public abstract void startShowAd();

    public abstract void requestTimeOut();
}
