/*
 * Converts an integer failure code into an auth FailType: 3, 4, 1 and 0 each map to their own
 * type, and every other value maps to UNKNOWN.
 */
package tv.athena.auth.impl

import kotlin.jvm.JvmStatic

import tv.athena.auth.api.AuthFailResult.FailType

internal object AuthFailTypeMapper {

    @JvmStatic
    fun toFailType(i: Int): FailType {
        return when (i) {
            3 -> FailType.AUTH_SDK
            4 -> FailType.AUTH_SERVER
            1 -> FailType.SERVICE_SERVER
            0 -> FailType.SERVICE_SDK
            else -> FailType.UNKNOWN
        }
    }

}
