/* Stand-in for the mediation host (see README): the rewarded video adapter base. */
package com.jh.adapters;

import android.content.Context;

import q0.MkiMu;
import q0.Zkyt;
import t0.ohbWx;

public abstract class BG extends HostAdapterBase {
    public Zkyt adzConfig;

    public BG(Context ctx, Zkyt adzConfig, MkiMu adPlatConfig, ohbWx listener) {
        super(null, ctx, adPlatConfig, listener);
        this.adzConfig = adzConfig;
    }

    public abstract void onResume();

    public abstract void onPause();

    public abstract boolean isLoaded();

    public abstract void startShowAd();

    public abstract void requestTimeOut();

    public void notifyVideoStarted() {
        ((ohbWx) listener).onVideoStarted(this);
    }

    public void notifyVideoCompleted() {
        ((ohbWx) listener).onVideoCompleted(this);
    }

    public void notifyVideoRewarded(String reward) {
        ((ohbWx) listener).onVideoRewarded(this, reward);
    }

    public void notifyCloseVideoAd() {
        notifyCloseAd();
    }
}
