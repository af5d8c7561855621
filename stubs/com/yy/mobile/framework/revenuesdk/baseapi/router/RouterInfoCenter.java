// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the routing table of
// revenue commands. No routing table is delivered here, so no command has its own route and the
// configured service and function are used.
package com.yy.mobile.framework.revenuesdk.baseapi.router;

import android.content.Context;

public class RouterInfoCenter {
    public static RouterInfo getRouterInfo(Context context, int cmd) {
        return null;
    }
}
