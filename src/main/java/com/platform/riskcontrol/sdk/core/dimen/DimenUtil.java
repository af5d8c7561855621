/*
 * Converts density-independent dp values to pixels using the current display density.
 */
package com.platform.riskcontrol.sdk.core.dimen;

import android.content.Context;

public class DimenUtil {
    public DimenUtil() {
    }

    public static int dpToPx(Context context, int value) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so 10 dp at density 2.75 gives 27 pixels.
        return (int)((float)value * density);
    }
}
