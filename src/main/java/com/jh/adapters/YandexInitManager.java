/*
 * Lazily created singleton that starts the Yandex ads SDK on the main thread. initPlatforSDK runs
 * initYandexSDK at once when called on the main looper, and otherwise posts it to a main-looper
 * Handler. initYandexSDK first calls rrbUI.MkiMu().RvJ with the current app and reports success
 * right away. Only if that throws does it fall back to MobileAds.initialize and report success
 * from its completion callback.
 */
package com.jh.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import com.common.common.UserAppHelper;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import daGSU.rrbUI;

@Keep
public class YandexInitManager extends WYLr {
    static YandexInitManager instance;

    private YandexInitManager() {
        this.TAG = "YandexInitManager ";
    }

    public static YandexInitManager getInstance() {
        if (instance == null) {
            synchronized (YandexInitManager.class) {
                if (instance == null) {
                    instance = new YandexInitManager();
                }
            }
        }
        return instance;
    }


    public void initPlatforSDK(Context context) {

        if (Looper.myLooper() == Looper.getMainLooper()) {
            initYandexSDK();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    initYandexSDK();
                }
            });
        }
    }

    private void initYandexSDK() {

        // With no current application nothing is started, and neither success nor failure is
        // reported.
        if (UserAppHelper.curApp() == null) {
            return;
        }
        try {
            rrbUI
                .MkiMu()
                .RvJ(UserAppHelper.curApp());
            OnInitSuccess("");

        } catch (Exception e){
            e.printStackTrace();
            MobileAds.initialize(UserAppHelper.curApp(), new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    OnInitSuccess("");
                }
            });
        }

    }

}
