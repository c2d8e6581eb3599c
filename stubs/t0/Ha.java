/* Stand-in for the mediation host (see README): its listener of an interstitial adapter. */
package t0;

import com.jh.adapters.HostAdapterBase;

public interface Ha extends rrbUI {
    void onShowAdError(HostAdapterBase adapter, int code, String msg);

    void onCloseAd(HostAdapterBase adapter);
}
