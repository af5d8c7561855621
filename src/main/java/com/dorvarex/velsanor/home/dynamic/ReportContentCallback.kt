/*
 * Handles the reply to a content report, for which the caller registers no callback. get()
 * supplies the empty ReportContentResp that the service decodes into. Both onMessageFail and
 * onMessageSuccess only log and show the same string resource as a toast, so the user sees one
 * message whatever the outcome.
 */
package com.dorvarex.velsanor.home.dynamic

import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.R
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class ReportContentCallback : ProtocolService.CallBack<SpfAsyncdynamic.ReportContentResp> {

    override fun get(): SpfAsyncdynamic.ReportContentResp {
        return SpfAsyncdynamic.ReportContentResp()
    }

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.i(DynamicRepository.TAG, "reportContent onError [errorCode : ${errorCode.getResultCode()} - ${errorCode.getDescription()}]${ex}")
        ToastUtil.showToastRes(R.string.this_dynamic_appeal)
    }

    /**
     * The decoded reply and its resultCode go only into the log; neither one changes what is
     * shown.
     */
    override fun onMessageSuccess(response: NanoMessageResult<SpfAsyncdynamic.ReportContentResp>) {
        KLog.i(DynamicRepository.TAG, "reportContent onSuccess [code : ${response.resultCode}, message: ${(response.message as SpfAsyncdynamic.ReportContentResp?)}]")
        ToastUtil.showToastRes(R.string.this_dynamic_appeal)
    }
}
