/* Stand-in for the AppLovin MAX SDK (see README): MAX is the host of this adapter. */
package com.applovin.mediation.adapter.parameters;

/**
 * Only three getters; MAX's real interface also has getServerParameters.
 */
public interface MaxAdapterParameters {
    String getAdUnitId();

    /** Null when the user's consent is unknown. */
    Boolean hasUserConsent();

    boolean isTesting();
}
