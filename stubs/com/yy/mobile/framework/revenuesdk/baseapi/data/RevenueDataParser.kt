// Stand-in for the YY revenue SDK (not served): the parser of revenue responses. This stand-in
// sends no request that waits on it (its pay and gift services answer at once), so a response or
// an error handed to it is only logged.
package com.yy.mobile.framework.revenuesdk.baseapi.data

import android.util.Log

object RevenueDataParser {
    fun parserRevenueResponseData(data: ByteArray?) {
        Log.i(TAG, "parserRevenueResponseData ${data?.size ?: 0} bytes")
    }

    fun onRequestError(appId: Int, seqId: String?, cmd: Int, code: Int, message: String?) {
        Log.i(TAG, "onRequestError appId=$appId seq=$seqId cmd=$cmd code=$code message=$message")
    }

    private const val TAG = "RevenueDataParser"
}
