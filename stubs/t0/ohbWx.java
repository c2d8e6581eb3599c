/* Stand-in for the mediation host (see README): its listener of a rewarded video adapter. */
package t0;

import com.jh.adapters.HostAdapterBase;

public interface ohbWx extends Ha {
    void onVideoStarted(HostAdapterBase adapter);

    void onVideoCompleted(HostAdapterBase adapter);

    void onVideoRewarded(HostAdapterBase adapter, String reward);
}
