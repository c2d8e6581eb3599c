/* Stand-in for the mediation host (see README): its own start of the Yandex Mobile Ads SDK. */
package daGSU;

import android.app.Application;

import com.yandex.mobile.ads.common.MobileAds;

import w0.Zkyt;

public class rrbUI {
    private static final rrbUI instance = new rrbUI();

    public static rrbUI MkiMu() {
        return instance;
    }

    public void RvJ(Application application) {
        MobileAds.initialize(application, () -> Zkyt.LogDByDebug("Yandex SDK initialized"));
    }
}
