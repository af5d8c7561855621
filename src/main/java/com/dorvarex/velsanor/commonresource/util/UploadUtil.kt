/*
 * Uploads a local file or a byte array to Alibaba Cloud OSS in two steps. It first sends a
 * getOssSts request to the lpfConfig service, whose response carries temporary credentials,
 * endpoint, bucket and a target object. It then puts the data with a freshly built OSSClient on a
 * worker thread. Each outcome reaches the caller through UploadCallBack and is also reported under
 * ReportCodeURI.UPLOAD_OSS with a result code. One shared ClientConfiguration, set in init, is
 * used by every client, and all access goes through the singleton returned by getInstance or
 * getUploader.
 */
package com.dorvarex.velsanor.commonresource.util

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.liveplatform.proto.nano.VelsanorLpfConfig
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.TaskExecutor

/**
 * 上传工具类
 */
class UploadUtil private constructor() {
    /**
     * Shared by every OSSClient built in uploadToOss and uploadBytesToOss; its limits are fixed
     * once in init, before any upload can use it.
     */
    private val clientConfiguration: ClientConfiguration = ClientConfiguration()

    /**
     * Holds the single instance; as a Kotlin object it is initialised on first access, so the
     * UploadUtil is created the first time getInstance runs.
     */
    private object Holder2 {
        private val utilInstance = UploadUtil()
        fun getInstance(): UploadUtil = utilInstance
    }

    init {
        clientConfiguration.connectionTimeout = 15 * 1000 //网络连接建立超时时间，单位ms
        clientConfiguration.socketTimeout = 15 * 1000 //建立连接成功后数据传输超时时间，单位ms
        // Each upload builds its own client, so this per-client limit of 5 does not cap the number
        // of uploads running at once.
        clientConfiguration.maxConcurrentRequest = 5
        // The SDK retries a failed request up to 2 more times before the exception reaches the
        // catch blocks in the upload methods.
        clientConfiguration.maxErrorRetry = 2
    }

    /**
     * 请求sts信息（oss授权信息）
     */
    private fun requestStsInfo(path: String?, fileName: String?, back: ProtocolService.CallBack<VelsanorLpfConfig.GetOssStsResp>) {
        val req = VelsanorLpfConfig.GetOssStsReq()
        // Path and fileName are set only when both are non-null; if either is null, the request
        // goes out with neither field set.
        if (path != null && fileName != null) {
            req.path = path
            req.fileName = fileName
        }
        // The response or failure arrives asynchronously through back, and that is how upload and
        // uploadBytes continue into the OSS step.
        ProtocolService.sendRequest(SvcRequest().also {
            it.functionName = "getOssSts"
            it.serverName = "lpfConfig"
            it.content = "getStsInfo"
            it.reqParam = req
        }, back)
    }

    /**
     * Builds a new STS credential provider and OSSClient on each call, runs putObject on a worker
     * thread and passes a LongPair(success, code) to callback on the main thread. The codes are
     * 1000 for success, 1002 for ClientException (a local error such as a network failure), 1003
     * for ServiceException (an error returned by OSS) and 1004 for any other exception. The
     * specific catches must stay above the general Exception one, or they would never match.
     */
    private fun uploadToOss(filePath: String,
                                         accessKeyId: String,
                                         secretKeyId: String,
                                         securityToken: String,
                                         endpoint: String,
                                         bucketName: String,
                                         objectKey: String,
                                         callback: ((LongPair<Boolean, String>?) -> Unit)
    ) {
        TaskExecutor({
            val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken)
            val oss = OSSClient(RuntimeInfo.getContext(), endpoint, credentialProvider, clientConfiguration)
            val putObjectRequest = PutObjectRequest(bucketName, objectKey, filePath)
            var errorType: String
            try {
                oss.putObject(putObjectRequest)
                KLog.i("UploadUtil", "uploadSuccess")
                errorType = "1000"
                return@TaskExecutor LongPair(true, errorType)
            } catch (e: ClientException) {
                // 本地异常，如网络异常等
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1002"
                return@TaskExecutor LongPair(false, errorType)
            } catch (e: ServiceException) {
                // 服务异常
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1003"
                return@TaskExecutor LongPair(false, errorType)
            } catch (e: Exception) {
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1004"
                return@TaskExecutor LongPair(false, errorType)
            }
        }).workOn(TaskExecutor.WORK_THREAD)
                .callbackOn(TaskExecutor.MAIN_THREAD)
                .onCallback(callback)
                .execute()
    }

    /**
     * Same flow and result codes as uploadToOss, but the PutObjectRequest carries the in-memory
     * bytes instead of a file path.
     */
    private fun uploadBytesToOss(uploadData: ByteArray,
                    accessKeyId: String,
                    secretKeyId: String,
                    securityToken: String,
                    endpoint: String,
                    bucketName: String,
                    objectKey: String,
                    callback: ((LongPair<Boolean, String>?) -> Unit)
    ) {
        TaskExecutor{
            val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken)
            val oss = OSSClient(RuntimeInfo.getContext(), endpoint, credentialProvider, clientConfiguration)
            val putObjectRequest = PutObjectRequest(bucketName, objectKey, uploadData)
            var errorType: String
            try {
                oss.putObject(putObjectRequest)
                KLog.i("UploadUtil", "uploadSuccess")
                errorType = "1000"
                return@TaskExecutor LongPair(true, errorType)
            } catch (e: ClientException) {
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1002"
                return@TaskExecutor LongPair(false, errorType)
            } catch (e: ServiceException) {
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1003"
                return@TaskExecutor LongPair(false, errorType)
            } catch (e: Exception) {
                e.printStackTrace()
                KLog.e("UploadUtil", "uploadfail", e)
                errorType = "1004"
                return@TaskExecutor LongPair(false, errorType)
            }
        }.workOn(TaskExecutor.WORK_THREAD)
                .callbackOn(TaskExecutor.MAIN_THREAD)
                .onCallback(callback)
                .execute()
    }

    /**
     * 整合之后的使用上传的api
     */
    fun upload(filePath: String, callBack: UploadCallBack) {
        // Passing null for both path and fileName leaves them unset in the STS request.
        upload(filePath, null, null, callBack)
    }

    /**
     * Chains requestStsInfo and uploadToOss. The first entry of ossSts.fileObjs gives both the
     * object key to write and the URL handed back on success, and any further entries are ignored.
     * For example, a successful put calls callBack.onSuccess with fileObjs[0].url and reports code
     * 1000.
     */
    fun upload(filePath: String, path: String?, fileName: String?, callBack: UploadCallBack) {
        requestStsInfo(path, fileName, object : ProtocolService.CallBack<VelsanorLpfConfig.GetOssStsResp> {
            override fun get(): VelsanorLpfConfig.GetOssStsResp {
                return VelsanorLpfConfig.GetOssStsResp()
            }

            // The STS request itself failed, so no upload is attempted; the report code is the
            // string form of errorCode.sdkPart().
            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.w("UploadUtil", "upload fail ex = " + ex?.message)
                callBack.onFail()

                Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, errorCode.sdkPart().toString() + "")
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLpfConfig.GetOssStsResp>) {
                val nano = response.message
                val resp = nano as VelsanorLpfConfig.GetOssStsResp
                val ossSts = resp.ossSts
                // A response without credentials or without any target object counts as a failure
                // and is reported as 1001, a code the upload step does not use.
                if (ossSts == null || FP.isEmpty(ossSts.fileObjs)) {
                    KLog.i("UploadUtil", "reqStsInfo onMessageSuccess null fileObj")
                    callBack.onFail()

                    Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, "1001")
                    return
                }

                // getInstance() returns the same singleton that is running this method, since only
                // Holder2 calls the private constructor.
                UploadUtil.getInstance().uploadToOss(filePath, ossSts.accessKeyId, ossSts.accessKeySecret,
                        ossSts.securityToken, ossSts.endpoint, ossSts.bucket, ossSts.fileObjs[0].fileName
                ) { result ->
                    if (result == null) {
                        // A null result ends the flow silently: the caller gets neither onSuccess
                        // nor onFail, and nothing is reported.
                        return@uploadToOss
                    }
                    if (result.first) {
                        val url = ossSts.fileObjs[0].url
                        KLog.i("UploadUtil", "upload() success url = $url")
                        callBack.onSuccess(url)
                    } else {
                        KLog.w("UploadUtil", "upload fail ex = {response == null}")
                        callBack.onFail()
                    }
                    // Reported for both outcomes, so the code is 1000 on success and 1002 to 1004
                    // on failure.
                    Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, result.second)
                }
            }
        })
    }

    /**
     * Receives the outcome of one upload or uploadBytes call; onSuccess gets the URL of
     * fileObjs[0] from the STS response.
     */
    interface UploadCallBack {
        fun onSuccess(url: String?)
        fun onFail()
    }

    //根据需要换成byte[]的方法
    fun uploadBytes(uploadData: ByteArray, callBack: UploadCallBack){
        // Null path and fileName, as in the single-argument upload.
        uploadBytes(uploadData, null, null, callBack)
    }

    /**
     * Byte-array counterpart of upload. It shares the STS step, the fileObjs[0] handling, the 1001
     * report and the silent return on a null result, but uploads through uploadBytesToOss and logs
     * less.
     */
    fun uploadBytes(uploadData: ByteArray, path: String?, fileName: String?, callBack: UploadCallBack) {
        requestStsInfo(path, fileName, object : ProtocolService.CallBack<VelsanorLpfConfig.GetOssStsResp> {
            override fun get(): VelsanorLpfConfig.GetOssStsResp {
                return VelsanorLpfConfig.GetOssStsResp()
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorLpfConfig.GetOssStsResp>) {
                val nano = response.message
                val resp = nano as VelsanorLpfConfig.GetOssStsResp
                val ossSts = resp.ossSts
                if (ossSts == null || FP.isEmpty(ossSts.fileObjs)) {
                    KLog.i("UploadUtil", "reqStsInfo onMessageSuccess null fileObj")
                    callBack.onFail()

                    Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, "1001")
                    return
                }
                UploadUtil.getInstance().uploadBytesToOss(uploadData, ossSts.accessKeyId, ossSts.accessKeySecret,
                        ossSts.securityToken, ossSts.endpoint, ossSts.bucket, ossSts.fileObjs[0].fileName
                ) { result ->
                    if (result == null) {
                        return@uploadBytesToOss
                    }
                    if (result.first) {
                        callBack.onSuccess(ossSts.fileObjs[0].url)
                    } else {
                        callBack.onFail()
                    }
                    Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, result.second)
                }
            }

            // Same handling as the failure branch in upload, except that the exception message is
            // logged after the report.
            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                callBack.onFail()

                Axis.getService(IReportCode::class.java)?.report(ReportCodeURI.UPLOAD_OSS, errorCode.sdkPart().toString() + "")
                KLog.w("UploadUtil", ex?.message.toString())
            }
        })
    }

    companion object {
        fun getInstance(): UploadUtil = Holder2.getInstance()

        @JvmStatic
        fun getUploader(): UploadUtil = getInstance()
    }

}
