/* Stand-in for the mediation host (see README): its debug log. */
package w0;

import android.util.Log;

public class Zkyt {
    public static void LogDByDebug(String msg) {
        Log.d("DBT-AD", msg);
    }
}
