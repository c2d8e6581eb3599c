/* Stand-in for the mediation host (see README): the base of a platform's start at launch. */
package com.jh.adapters;

import android.app.Application;
import android.text.TextUtils;

import com.common.common.BaseActivityHelper;

public abstract class Uy {
    public abstract int[] getPLAT_IDS();

    public abstract void initAdsSdk(Application application, String s);

    /** True when the online config value of the key is set: the start waits for a request. */
    public boolean specialDelayInit(String key) {
        return !TextUtils.isEmpty(BaseActivityHelper.getOnlineConfigParams(key));
    }
}
