/*
 * Holds a censor notice: a numeric toast id, its toast text and an optional setting string that
 * may be null.
 */
package com.dorvarex.velsanor.im.data.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class HummerCensorReason(
        var toastId: Int,
        var toast: String,
        var toastSetting: String?
) {
    override fun toString(): String {
        return "HummerCensorReason(toastId=$toastId, toast='$toast', toastSetting='$toastSetting')"
    }
}
