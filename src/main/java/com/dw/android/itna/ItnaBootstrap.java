/*
 * Prepares native-side inputs before a native run. It starts sensor collection, then calls the
 * native x3 with an empty string. Only when that returns 0 does it fetch the OAID asynchronously
 * and pass it to x3, or "-1" when OAID is unsupported.
 */
package com.dw.android.itna;

import android.content.Context;

import com.dw.android.itna.oaid.OaidController;

public class ItnaBootstrap {
    public static class OaidInitializer {

        @YYDTCProtect
        private static void initOaid(Context context) {
            OaidController.INSTANCE.initOaidAsyn(context, new OaidController.OaidInitListener() {
                @Override
                public void initFinish(boolean isSupportOaid, String oaid, String msg) {
                    // This callback runs later, after init has returned.
                    if(!isSupportOaid){
                        DwItna.x3("-1");
                        ItnaLog.debug("oaid fail====>" + msg);
                        return;
                    }
                    try {
                        ItnaLog.debug("oaid succ====>" + oaid);
                        DwItna.x3(oaid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @YYDTCProtect
    public static void init(Context context) {
        SensorCollector.getInstance().registerSensors(context);
        // 设备ID
        int result = DwItna.x3("");
        if (result == 0) {
            OaidInitializer.initOaid(context);
        }
    }

}
