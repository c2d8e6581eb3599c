/*
 * Init callback for the splash adapter. On success, unless the adapter's context is null or a
 * finishing Activity, it posts LoadSplashRunnable to that Activity's UI thread; on failure it only
 * logs.
 */
package com.jh.adapters;

import android.app.Activity;

class SplashInitListener implements WYLr.MkiMu {
    final YandexSplashAdapter adapter;
    final String pid;

    SplashInitListener(YandexSplashAdapter adapter, String pid) {
        this.adapter = adapter;
        this.pid = pid;
    }

    @Override
    public void onInitSucceed(Object o) {
        if (adapter.ctx == null || ((Activity) adapter.ctx).isFinishing()) { return; }

        ((Activity) adapter.ctx).runOnUiThread(new LoadSplashRunnable(this));
    }

    @Override
    public void onInitFail(Object o) {
        adapter.log("sdk init fail");
    }
}
