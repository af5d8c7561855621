// Stand-in for the Java-side entry of the YY native shell (libyyshellv2.so, a vendor native
// library, not served). No native code is loaded on the JVM that hosts the app here (Robolectric),
// so loading the shell only logs that it is absent.
package com.yy.shell

import android.util.Log

object YYShell {
    private const val TAG = "YYShell"

    @JvmStatic
    fun loadLibrary(name: String) {
        Log.i(TAG, "native shell $name is not loaded on this host")
    }
}
