// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): device checks.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {
    public static boolean isMeizu(Context context) {
        return "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
