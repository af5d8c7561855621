package com.dorvarex.velsanor.framework.util

object RtlUtil {
    @JvmStatic
    fun isRtl(): Boolean = RtlUtil2.isRtl()
}
