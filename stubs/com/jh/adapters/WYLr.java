/* Stand-in for the mediation host (see README): the base of a platform's SDK start. */
package com.jh.adapters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import w0.Zkyt;

public abstract class WYLr {
    protected String TAG = "";
    private boolean init;
    private boolean starting;
    private final List<MkiMu> waiting = new ArrayList<>();

    public interface MkiMu {
        void onInitSucceed(Object o);

        void onInitFail(Object o);
    }

    public abstract void initPlatforSDK(Context context);

    /** Once initialised the listener is called at once; before that it waits for OnInitSuccess. */
    public void initSDK(Context context, String appId, MkiMu listener) {
        if (init) {
            if (listener != null) {
                listener.onInitSucceed(appId);
            }
            return;
        }
        if (listener != null) {
            waiting.add(listener);
        }
        if (!starting) {
            starting = true;
            initPlatforSDK(context);
        }
    }

    public boolean isInit() {
        return init;
    }

    public void OnInitSuccess(String msg) {
        Zkyt.LogDByDebug(TAG + "init success");
        init = true;
        List<MkiMu> called = new ArrayList<>(waiting);
        waiting.clear();
        for (MkiMu listener : called) {
            listener.onInitSucceed(msg);
        }
    }
}
