/* Stand-in for the AppLovin MAX SDK (see README): MAX is the host of this adapter. */
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterInitializationParameters extends MaxAdapterParameters {
}
