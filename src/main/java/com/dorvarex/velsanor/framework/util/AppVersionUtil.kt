/*
 * Formats the app's version label and compares dotted version strings numerically. compareVersion
 * strips spaces, splits each string on '.', turns the pieces into int arrays through
 * parseVersionParts, pads the shorter array with zeros and compares element by element.
 * getVersionLabel joins the version name with the build stamp from getBuildStamp.
 */
package com.dorvarex.velsanor.framework.util

import android.content.Context
import android.text.TextUtils
import tv.athena.klog.api.KLog
import tv.athena.util.VersionUtil

object AppVersionUtil {
    /**
     * Returns 1, -1 or 0. For example, "1.2" vs "1.10" gives [1,2] vs [1,10], so the result is -1.
     * "1.0" vs "1" pads to [1,0] vs [1,0], so the result is 0. A null argument returns 0. A
     * non-numeric part makes Integer.valueOf throw, which is logged and also returns 0.
     */
    fun compareVersion(sVer1: String?, sVer2: String?): Int {
        if (sVer1 == null || sVer2 == null) {
            return 0
        }
        try {
            var version1 = sVer1.replace(" ", "")
            var version2 = sVer2.replace(" ", "")
            val vals1 = version1.split(".").toTypedArray()
            val vals2 = version2.split(".").toTypedArray()
            var v1 = parseVersionParts(vals1)
            var v2 = parseVersionParts(vals2)
            //用于保存两个版本号中最长分量的长度,以便后面的循环判断
            val maxLength: Int
            val length1 = v1.size
            val length2 = v2.size
            maxLength = Math.max(length1, length2)
            //若v1长度大于v2的,则需要扩展v2来保证v2与v1一样长,反之同理
            if (length1 > length2) {
                // copyOf fills the added slots with 0, so a missing trailing part counts as zero.
                v2 = v2.copyOf(length1)
            } else if (length1 < length2) {
                v1 = v1.copyOf(length2)
            }
            for (i in 0 until maxLength) {
                if (v1[i] > v2[i]) {
                    return 1
                } else if (v1[i] < v2[i]) {
                    return -1
                }
            }
        } catch (e: Exception) {
            KLog.e("AppVersionUtil", "compare", e)
        }
        return 0
    }

    /**
     * Empty pieces stay 0, so "1..2" parses as [1,0,2].
     */
    private fun parseVersionParts(vals1: Array<String>): IntArray = IntArray(vals1.size)
        .also { v1 ->
            for (i in vals1.indices) {
                val str1 = vals1[i]
                if (!TextUtils.isEmpty(str1)) {
                    v1[i] = Integer.valueOf(str1)
                }
            }
        }

    fun getVersionLabel(context: Context): String {
        // Gives a label such as "V<versionName>-<buildStamp>".
        val versionString = String.format("V%s", VersionUtil.getLocalVer(context).getVersionName(context))
        return "$versionString-${getBuildStamp(context)}"
    }

    fun getBuildStamp(context: Context): String =
        (VersionUtil.getVersionCode(context) - 31200000 - 3676).toString()
}
