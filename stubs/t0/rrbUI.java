/* Stand-in for the mediation host (see README): its listener of a banner adapter. */
package t0;

import com.jh.adapters.HostAdapterBase;

public interface rrbUI {
    void onReceiveAdSuccess(HostAdapterBase adapter);

    void onReceiveAdFailed(HostAdapterBase adapter, String error);

    void onShowAd(HostAdapterBase adapter);

    void onClickAd(HostAdapterBase adapter);
}
