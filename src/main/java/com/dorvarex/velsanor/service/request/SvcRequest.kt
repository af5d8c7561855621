/*
 * Holds the fields of a single service call, plus a process-wide header map that appears in each
 * request's toString and is sent by SvcUtils.send.
 */
package com.dorvarex.velsanor.service.request

import android.text.TextUtils
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 请求信息
 */
open class SvcRequest {
    private val retryCounts = ArrayList<Int>().apply {
        add(3)
        add(3)
        add(3)
    }
    var content: String = ""
    var functionName: String = ""
    var serverName: String = ""
    var reqParam: MessageNano? = null

    /**
     * True only when serverName and functionName are non-empty and reqParam is set; content is
     * never checked.
     */
    fun isValid() = !TextUtils.isEmpty(serverName) && !TextUtils.isEmpty(functionName) && reqParam != null

    companion object {
        /**
         * A ConcurrentHashMap, so headers can be added from several threads; its entries stay for
         * all later requests.
         */
        val commonHeaders: MutableMap<String, String> = ConcurrentHashMap()

        @JvmStatic
        fun addCommonHeaders(headers: Map<String, String>?) = run { commonHeaders.putAll(headers!!) }

        @JvmStatic
        fun putCommonHeader(key: String, value: String) {
            KLog.i("SvcReq","putCommonHeader key:$key，value:$value")
            commonHeaders[key] = value
        }
    }

    /**
     * Any exception while building the text is logged, and an empty string is returned instead.
     */
    override fun toString(): String {
        return try {
            "SvcReq{mContent=\'$content\', mFunctionName=\'$functionName\', mServerName=\'$serverName\', mReqParam=$reqParam, headers $commonHeaders}"
        } catch (e: Exception) {
            KLog.e("SvcReq", "toString error", e)
            ""
        }
    }
}
