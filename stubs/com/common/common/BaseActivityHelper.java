/* Stand-in for the mediation host (see README): its online config, read from system properties. */
package com.common.common;

public class BaseActivityHelper {
    /** The value of the Java system property of that name, "" when it is unset. */
    public static String getOnlineConfigParams(String key) {
        return System.getProperty(key, "");
    }
}
