/* Stand-in for the mediation host (see README): the running Application. */
package com.common.common;

import android.app.ActivityThread;
import android.app.Application;

public class UserAppHelper {
    public static Application curApp() {
        return ActivityThread.currentApplication();
    }
}
