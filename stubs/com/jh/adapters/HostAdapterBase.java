/*
 * Stand-in for the mediation host (see README): what the host's ad bases share. It keeps the
 * constructor arguments and hands each notify to the host's listener with the adapter. isTimeOut
 * is set by the host's request timer, which this stand-in has not: whoever plays the host sets it.
 */
package com.jh.adapters;

import android.content.Context;
import android.view.ViewGroup;

import q0.MkiMu;

public abstract class HostAdapterBase {
    public Context ctx;
    public ViewGroup rootView;
    public MkiMu adPlatConfig;
    public volatile boolean isTimeOut;
    protected final t0.rrbUI listener;

    protected HostAdapterBase(ViewGroup rootView, Context ctx, MkiMu adPlatConfig, t0.rrbUI listener) {
        this.rootView = rootView;
        this.ctx = ctx;
        this.adPlatConfig = adPlatConfig;
        this.listener = listener;
    }

    public abstract boolean startRequestAd();

    public abstract void onFinishClearCache();

    public void notifyRequestAdSuccess() {
        listener.onReceiveAdSuccess(this);
    }

    public void notifyRequestAdFail(String error) {
        listener.onReceiveAdFailed(this, error);
    }

    public void notifyShowAd() {
        listener.onShowAd(this);
    }

    public void notifyClickAd() {
        listener.onClickAd(this);
    }

    /** For the full-screen and native bases, whose listeners are t0.Ha. */
    public void notifyCloseAd() {
        ((t0.Ha) listener).onCloseAd(this);
    }

    public void notifyShowAdError(int code, String msg) {
        ((t0.Ha) listener).onShowAdError(this, code, msg);
    }
}
