/*
 * Records every callback the host adapters send, printing each one and appending it to calls in
 * arrival order, so a test can compare the whole sequence against a list. Failure and error
 * entries carry their code and text. The reward text and the adapter argument are dropped.
 */
package com.jh.example;

import com.jh.adapters.HostAdapterBase;

import java.util.ArrayList;
import java.util.List;

/** The host's listener of every adapter kind: prints and keeps each call it gets. */
public class HostListener implements t0.ohbWx, t0.NFPf, t0.sizyq, t0.gcit {
    /**
     * Never cleared here; tests clear it themselves when they only want the calls made after a
     * later show.
     */
    public final List<String> calls = new ArrayList<>();

    private void call(String call) {
        System.out.println("host: " + call);
        calls.add(call);
    }

    @Override
    public void onReceiveAdSuccess(HostAdapterBase adapter) {
        call("onReceiveAdSuccess");
    }

    @Override
    public void onReceiveAdFailed(HostAdapterBase adapter, String error) {
        // Entries look like "onReceiveAdFailed onError:No fill for ad unit other", which the tests
        // match exactly.
        call("onReceiveAdFailed " + error);
    }

    @Override
    public void onShowAd(HostAdapterBase adapter) {
        call("onShowAd");
    }

    @Override
    public void onClickAd(HostAdapterBase adapter) {
        call("onClickAd");
    }

    @Override
    public void onShowAdError(HostAdapterBase adapter, int code, String msg) {
        call("onShowAdError " + code + " " + msg);
    }

    @Override
    public void onCloseAd(HostAdapterBase adapter) {
        call("onCloseAd");
    }

    @Override
    public void onVideoStarted(HostAdapterBase adapter) {
        call("onVideoStarted");
    }

    @Override
    public void onVideoCompleted(HostAdapterBase adapter) {
        call("onVideoCompleted");
    }

    @Override
    public void onVideoRewarded(HostAdapterBase adapter, String reward) {
        call("onVideoRewarded");
    }
}
