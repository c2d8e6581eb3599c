/* Stand-in for the mediation host (see README): the interstitial adapter base. */
package com.jh.adapters;

import android.content.Context;

import q0.MkiMu;
import q0.WfT;
import t0.Ha;

public abstract class xmBS extends HostAdapterBase {
    public WfT adzConfig;

    public xmBS(Context ctx, WfT adzConfig, MkiMu adPlatConfig, Ha listener) {
        super(null, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract boolean isLoaded();

    public abstract void startShowAd();

    public abstract void requestTimeOut();
}
