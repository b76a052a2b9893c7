/*
 * Reports whether the running device is on Android Lollipop or newer.
 */
package eu.velrerio.myolib.tools;

import android.os.Build;

public class ApiHelper {
    public static boolean hasLolliPop() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }
}
