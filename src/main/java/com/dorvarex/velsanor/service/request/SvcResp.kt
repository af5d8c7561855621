/*
 * Holds a function name, server name, message and numeric id privately and shows them only through
 * its toString text.
 */
package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano

class SvcResp<T : MessageNano> {
    private var functionName: String? = null
    private var serverName: String? = null
    private var resp: T? = null
    private var resId: Int = 0

    override fun toString(): String {
        return "SvcResp{mFunctionName=\'$functionName\', mServerName=\'$serverName\', mResp=$resp, mResID=$resId}"
    }

}
