/*
 * Registers platform ids 844 and 232 and starts the shared Yandex SDK initialization through
 * YandexInitManager, unless specialDelayInit reports a delay for the yandex_initsdk_delay key.
 */
package com.jh.adapters;

import android.app.Application;

import androidx.annotation.Keep;

@Keep
public class YandexApp extends Uy {

    private static final String YANDEX_DELAY_INIT_KEY = "yandex_initsdk_delay";

    /**
     * These match the ADPLAT_ID of the banner adapter (844) and the other banner adapter (232).
     */
    public static final int[] PLAT_IDS = new int[]{844, 232};
    @Override
    public int[] getPLAT_IDS() {
        return PLAT_IDS;
    }

    @Override
    public void initAdsSdk(Application application, String s) {
        if (specialDelayInit(YANDEX_DELAY_INIT_KEY)) {
            return;
        }
        YandexInitManager.getInstance().initSDK(application, "", null);
    }

}
