// Stand-in for the TransVod SDK's Cronet network stack (not served): there is no Cronet here, so
// initialising does nothing.
package com.yy.transvod.player.cronet;

import android.content.Context;

public final class CronetInitializer {

    private CronetInitializer() {
    }

    public static void initial(Context context) {
    }
}
