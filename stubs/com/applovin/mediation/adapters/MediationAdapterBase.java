/* Stand-in for the AppLovin MAX SDK (see README): MAX is the host of this adapter. */
package com.applovin.mediation.adapters;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

public abstract class MediationAdapterBase implements MaxAdapter {
    private final AppLovinSdk sdk;

    public MediationAdapterBase(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    protected void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    protected Context getApplicationContext() {
        return sdk.getContext();
    }
}
