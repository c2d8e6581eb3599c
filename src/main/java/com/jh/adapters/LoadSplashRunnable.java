/*
 * Runnable that makes the listener's splash adapter load an ad for the listener's placement id.
 */
package com.jh.adapters;

class LoadSplashRunnable implements Runnable {
    final SplashInitListener listener;

    LoadSplashRunnable(SplashInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.adapter.loadSplash(listener.pid);
    }
}
