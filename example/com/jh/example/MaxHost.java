/*
 * Plays MAX toward YandexMediationCustomIntersAdapter: one object serves as the initialization
 * parameters, the response parameters and the interstitial listener, so the same instance is
 * passed in all three places. All of its answers are fixed except the placement id given to the
 * constructor. Each listener call is printed and kept in calls for the tests to compare.
 */
package com.jh.example;

import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import java.util.ArrayList;
import java.util.List;

/** MAX's part: the parameters it hands the adapter, and its listener, which prints and keeps each call. */
public class MaxHost implements MaxAdapterInitializationParameters, MaxAdapterResponseParameters,
        MaxInterstitialAdapterListener {
    public final List<String> calls = new ArrayList<>();
    /**
     * Returned as the third-party placement id, which is the unit the adapter requests; the tests
     * use "other" to get a no-fill.
     */
    private final String placementId;

    public MaxHost(String placementId) {
        this.placementId = placementId;
    }

    private void call(String call) {
        System.out.println("max: " + call);
        calls.add(call);
    }

    @Override
    public String getAdUnitId() {
        // The same fixed unit id for every instance.
        return "max-unit";
    }

    @Override
    public Boolean hasUserConsent() {
        // Null reports the user's consent as unknown.
        return null;
    }

    @Override
    public boolean isTesting() {
        // Always reports test mode.
        return true;
    }

    @Override
    public String getThirdPartyAdPlacementId() {
        return placementId;
    }

    @Override
    public void onInterstitialAdLoaded() {
        call("onInterstitialAdLoaded");
    }

    @Override
    public void onInterstitialAdLoadFailed(MaxAdapterError error) {
        // Entries keep the error's code and message, for example "onInterstitialAdLoadFailed -5601
        // Missing Activity".
        call("onInterstitialAdLoadFailed " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onInterstitialAdDisplayed() {
        call("onInterstitialAdDisplayed");
    }

    @Override
    public void onInterstitialAdDisplayFailed(MaxAdapterError error) {
        call("onInterstitialAdDisplayFailed " + error.getCode() + " " + error.getMessage());
    }

    @Override
    public void onInterstitialAdClicked() {
        call("onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdHidden() {
        call("onInterstitialAdHidden");
    }
}
