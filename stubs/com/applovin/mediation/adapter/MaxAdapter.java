/* Stand-in for the AppLovin MAX SDK (see README): MAX is the host of this adapter. */
package com.applovin.mediation.adapter;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;

public interface MaxAdapter {
    void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener);

    String getSdkVersion();

    String getAdapterVersion();

    void onDestroy();

    /**
     * Only three statuses; the MAX SDK's enum also has INITIALIZED_SUCCESS.
     */
    enum InitializationStatus {
        INITIALIZING,
        INITIALIZED_UNKNOWN,
        INITIALIZED_FAILURE
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
