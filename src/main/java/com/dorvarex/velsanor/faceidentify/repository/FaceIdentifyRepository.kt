/*
 * Wraps five calls to the "velsanorUser" service in a singleton with no shared state apart from
 * the log tag. Each method builds a nano request message, wraps it in an SvcRequest that names the
 * remote function and server, and hands it to ProtocolService.sendRequest with an anonymous
 * CallBack. The callback sorts outcomes three ways: a response with code 0 goes to onDataLoaded, a
 * response with a non-zero code goes to onDataNotAvailable with the server's code and message, and
 * a transport failure goes to onDataNotAvailable with the ServiceFailResult code and description.
 * Four of the methods first check the current uid and fail locally, while deleteIdentification
 * skips that check and reports only a boolean.
 */
package com.dorvarex.velsanor.faceidentify.repository

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

/**
 * 真人认证相关协议
 */
object FaceIdentifyRepository {

    /**
     * Log tag used by every method here, so all request and result lines can be filtered together.
     */
    private const val TAG = "FaceIdentifyRepository"

    /**
     * 请求当前认证状态
     */
    fun getIdentificationStatus(callback: IDataCallback<Int>?) {
        // A uid of zero or less is rejected before any request is built, so nothing goes to the
        // network. For example, a uid of 0 gives onDataNotAvailable(-1, "empty uid") right away,
        // and the method returns without calling sendRequest.
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1 ,"empty uid")
            return
        }

        // The request carries no fields, so the function name set below is the only thing that
        // sets this call apart from the other empty requests in this object.
        val getIdentificationStatusReq = VelsanorUser.GetIdentificationStatusReq()

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    this.functionName = "getIdentificationStatus"
                    this.serverName = "velsanorUser"
                    this.reqParam = getIdentificationStatusReq
                    // The log call sits inside apply after the three assignments, so it prints the
                    // values that were actually set on the request.
                    KLog.i(TAG ,"mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                } ,
                object : ProtocolService.CallBack<VelsanorUser.GetIdentificationStatusResp> {
                    // ProtocolService.CallBack requires this factory, and it returns a new, empty
                    // instance of the response type this call expects.
                    override fun get(): VelsanorUser.GetIdentificationStatusResp {
                        return VelsanorUser.GetIdentificationStatusResp()
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetIdentificationStatusResp>) {
                        // The cast assumes the service filled message with the type asked for
                        // through get() above.
                        val getIdentificationStatusResp = response.message as VelsanorUser.GetIdentificationStatusResp
                        // A code of 0 is treated as success, and only the integer status field is
                        // passed on, not the whole response. That is why this callback is typed
                        // IDataCallback<Int>.
                        if (getIdentificationStatusResp.code == 0) {
                            KLog.i(TAG ,"getIdentificationStatus success,message:$getIdentificationStatusResp")
                            callback?.onDataLoaded(getIdentificationStatusResp.status)
                        } else {
                            // The callback is invoked before the error is logged. The caller gets
                            // the server's own code and message, so it can tell these apart from
                            // the local -1 "empty uid" case.
                            callback?.onDataNotAvailable(getIdentificationStatusResp.code , getIdentificationStatusResp.message)
                            KLog.e(TAG ,"getIdentificationStatus fail,errorcode:${getIdentificationStatusResp.code}, message:${getIdentificationStatusResp.message}")
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        // A transport-level failure is reported through the same two-argument
                        // onDataNotAvailable as a server error code, so callers see one failure
                        // shape for both cases.
                        callback?.onDataNotAvailable(errorCode.resultCode , errorCode.description)
                        KLog.e(TAG ,"getIdentificationStatus fail,errorcode:${errorCode.resultCode}, message:${errorCode.description}")
                    }
                }
        )
    }

    /**
     * 请求页面信息
     */
    fun getIdentificationPage(callback: IDataCallback<VelsanorUser.GetIdentificationPageResp>?) {
        // Same local uid guard as the status call, with the same -1 code and "empty uid" text, so
        // callers can treat the error the same way across methods.
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1 ,"empty uid")
            return
        }

        val getIdentificationPageReq = VelsanorUser.GetIdentificationPageReq()

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    this.functionName = "getIdentificationPage"
                    this.serverName = "velsanorUser"
                    this.reqParam = getIdentificationPageReq
                    KLog.i(TAG ,"mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                } ,
                object : ProtocolService.CallBack<VelsanorUser.GetIdentificationPageResp> {
                    override fun get(): VelsanorUser.GetIdentificationPageResp {
                        return VelsanorUser.GetIdentificationPageResp()
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetIdentificationPageResp>) {
                        val getIdentificationPageResp = response.message as VelsanorUser.GetIdentificationPageResp
                        if (getIdentificationPageResp.code == 0) {
                            KLog.i(TAG ,"getIdentificationPage success,message:$getIdentificationPageResp")
                            // Unlike the status call, the whole page response is handed over on
                            // success, so the caller reads whatever fields it needs.
                            callback?.onDataLoaded(getIdentificationPageResp)
                        } else {
                            callback?.onDataNotAvailable(getIdentificationPageResp.code , getIdentificationPageResp.message)
                            KLog.e(TAG ,"getIdentificationPage fail,errorcode:${getIdentificationPageResp.code}, message:${getIdentificationPageResp.message}")
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        callback?.onDataNotAvailable(errorCode.resultCode , errorCode.description)
                        KLog.e(TAG ,"getIdentificationPage fail,errorcode:${errorCode.resultCode}, message:${errorCode.description}")
                    }
                }
        )
    }

    /**
     * 上传用户认证图片
     */
    fun uploadIdentificationPhotos(urls: List<String> , callback: IDataCallback<VelsanorUser.IdentificationPhotoResp>?) {
        // The uid is checked before the URL list is touched, so when no user is logged in the list
        // is never converted.
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1 ,"empty uid")
            return
        }

        val identificationPhotoReq = VelsanorUser.IdentificationPhotoReq().apply {
            // The list is copied into an array in the same order. An empty list produces an empty
            // array, and that request is still sent, because only the uid is checked above.
            this.photos = urls.toTypedArray()
        }

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    // The remote function name differs from the Kotlin method name, and the log
                    // lines below use the remote name "identificationPhoto".
                    this.functionName = "identificationPhoto"
                    this.serverName = "velsanorUser"
                    this.reqParam = identificationPhotoReq
                    KLog.i(TAG ,"mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                } ,
                object : ProtocolService.CallBack<VelsanorUser.IdentificationPhotoResp> {
                    override fun get(): VelsanorUser.IdentificationPhotoResp {
                        return VelsanorUser.IdentificationPhotoResp()
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.IdentificationPhotoResp>) {
                        val identificationPhotoResp = response.message as VelsanorUser.IdentificationPhotoResp
                        if (identificationPhotoResp.code == 0) {
                            KLog.i(TAG ,"identificationPhoto success,message:$identificationPhotoResp")
                            // On code 0 the full photo response is returned, so the caller can
                            // inspect the server's reply to the upload.
                            callback?.onDataLoaded(identificationPhotoResp)
                        } else {
                            callback?.onDataNotAvailable(identificationPhotoResp.code , identificationPhotoResp.message)
                            KLog.e(TAG ,"identificationPhoto fail,errorcode:${identificationPhotoResp.code}, message:${identificationPhotoResp.message}")
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        callback?.onDataNotAvailable(errorCode.resultCode , errorCode.description)
                        KLog.e(TAG ,"identificationPhoto fail,errorcode:${errorCode.resultCode}, message:${errorCode.description}")
                    }
                }
        )
    }

    /**
     * 获取用户认证结果
     */
    fun getIdentificationResult(callback: IDataCallback<VelsanorUser.GetIdentificationResultResp>?) {
        // Same uid guard as the other query methods, returning -1 and "empty uid" without sending
        // anything.
        if (AuthModelHolder.getCurrentUid() <= 0) {
            callback?.onDataNotAvailable(-1 ,"empty uid")
            return
        }

        val getIdentificationResultReq = VelsanorUser.GetIdentificationResultReq()

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    this.functionName = "getIdentificationResult"
                    this.serverName = "velsanorUser"
                    this.reqParam = getIdentificationResultReq
                    KLog.i(TAG ,"mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                } ,
                object : ProtocolService.CallBack<VelsanorUser.GetIdentificationResultResp> {
                    override fun get(): VelsanorUser.GetIdentificationResultResp {
                        return VelsanorUser.GetIdentificationResultResp()
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.GetIdentificationResultResp>) {
                        val getIdentificationResultResp = response.message as VelsanorUser.GetIdentificationResultResp
                        if (getIdentificationResultResp.code == 0) {
                            KLog.i(TAG ,"getIdentificationResult success,message:$getIdentificationResultResp")
                            // The full result response reaches the caller only when code is 0. Any
                            // other code takes the onDataNotAvailable branch instead.
                            callback?.onDataLoaded(getIdentificationResultResp)
                        } else {
                            callback?.onDataNotAvailable(getIdentificationResultResp.code , getIdentificationResultResp.message)
                            KLog.e(TAG ,"getIdentificationResult fail,errorcode:${getIdentificationResultResp.code}, message:${getIdentificationResultResp.message}")
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        callback?.onDataNotAvailable(errorCode.resultCode , errorCode.description)
                        KLog.e(TAG ,"getIdentificationResult fail,errorcode:${errorCode.resultCode}, message:${errorCode.description}")
                    }
                }
        )
    }

    /**
     * 删除用户认证
     */
    fun deleteIdentification(callback: ((Boolean) -> Unit)) {
        // This method has no uid guard and takes a non-null lambda, so the request is always sent
        // and the lambda is always invoked from one of the three branches below.
        val getIdentificationResultReq = VelsanorUser.GetIdentificationResultReq()

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    this.functionName = "deleteIdentification"
                    this.serverName = "velsanorUser"
                    this.reqParam = getIdentificationResultReq
                    KLog.i(TAG ,"mFunctionName: $functionName mServerName: $serverName mReqParam: $reqParam")
                } ,
                object : ProtocolService.CallBack<VelsanorUser.DeleteIdentificationResp> {
                    override fun get(): VelsanorUser.DeleteIdentificationResp {
                        return VelsanorUser.DeleteIdentificationResp()
                    }

                    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.DeleteIdentificationResp>) {
                        val deleteIdentificationResp = response.message as VelsanorUser.DeleteIdentificationResp
                        // Success is decided by code 0 only, the same rule the other methods use.
                        if (deleteIdentificationResp.code == 0) {
                            KLog.i(TAG ,"deleteIdentification success,message:$deleteIdentificationResp")
                            callback.invoke(true)
                        } else {
                            // A non-zero code is reduced to false. The server's code and message
                            // go only to the log, so the caller cannot tell one server error from
                            // another.
                            callback.invoke(false)
                            KLog.e(TAG ,"deleteIdentification fail,errorcode:${deleteIdentificationResp.code}, message:${deleteIdentificationResp.message}")
                        }
                    }

                    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                        // A transport failure also yields false, so the lambda's argument cannot
                        // tell a rejected request from one that never got an answer.
                        callback.invoke(false)
                        KLog.e(TAG ,"deleteIdentification fail,errorcode:${errorCode.resultCode}, message:${errorCode.description}")
                    }
                }
        )
    }
}
