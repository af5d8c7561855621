// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.utils

import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.SvcUtils
import com.google.protobuf.nano.MessageNano
import tv.athena.service.api.IMessageCallback

/** The live SDK's requests go out through the app's service layer. */
object ServiceUtils {

    interface CallBack<T : MessageNano> : IMessageCallback<T>

    abstract class SvcResultCusRetryCallBack<T : MessageNano> : IMessageCallback<T>

    class ServiceReq {
        @JvmField
        var mFunctionName: String = ""

        @JvmField
        var mServerName: String = ""

        @JvmField
        var mReqParam: MessageNano? = null
    }

    @JvmStatic
    fun <T : MessageNano> send(req: ServiceReq, callback: IMessageCallback<T>) {
        SvcUtils.send(SvcRequest().apply {
            functionName = req.mFunctionName
            serverName = req.mServerName
            reqParam = req.mReqParam
        }, callback)
    }
}
