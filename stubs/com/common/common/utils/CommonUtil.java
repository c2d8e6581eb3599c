/* Stand-in for the mediation host (see README): its unit helper. */
package com.common.common.utils;

import android.content.Context;

public class CommonUtil {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
