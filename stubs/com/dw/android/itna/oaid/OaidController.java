// Stand-in for the itna SDK's OAID reader (com.dw.android.itna.oaid, not served; it needs the
// vendors' MSA OAID service, which a device without it does not have): reports at once that OAID
// is not supported here.
package com.dw.android.itna.oaid;

import android.content.Context;

public enum OaidController {
    INSTANCE;

    public interface OaidInitListener {
        void initFinish(boolean isSupportOaid, String oaid, String msg);
    }

    public void initOaidAsyn(Context context, OaidInitListener listener) {
        listener.initFinish(false, "", "OAID is not supported on this device");
    }
}
