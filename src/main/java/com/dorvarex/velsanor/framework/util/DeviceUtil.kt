/*
 * Reports the device's supported CPU ABIs as a single string.
 */
package com.dorvarex.velsanor.framework.util

import android.os.Build
import java.util.Arrays

object DeviceUtil {

    private const val TAG = "DeviceUtil"

    @JvmStatic
    fun getSupportedAbis(): String {
        // On Lollipop and later every supported ABI is listed in bracketed form, such as "[a, b]",
        // while older devices give only the primary CPU_ABI.
        val abis = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Arrays.toString(Build.SUPPORTED_ABIS)
        } else {
            Build.CPU_ABI
        }

        return abis
    }
}
