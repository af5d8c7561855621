/*
 * Opens the real-name certification screen for an activity, but only when the network is
 * reachable; otherwise it shows a toast and returns. It is registered as the certification service
 * implementation, and init does nothing.
 */
package com.dorvarex.velsanor.certification.impl

import android.app.Activity
import android.content.Context
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.certification.CertificationActivity
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.framework.util.ToastUtil
import tv.athena.annotation.ServiceRegister
import tv.athena.util.ActivityUtils

@ServiceRegister(serviceInterface = ICertificationService::class)
class CertificationServiceImpl : ICertificationService {

    override fun toCertificationPage(act: Activity?) {
        // The activity is passed as a Context for the reachability check. A false result ends the
        // call before any screen opens.
        if (!ActivityUtils.isNetworkAvailable(act as Context?)) {
            ToastUtil.showToastRes(R.string.networkNotAvailable)
            return
        }

        // Always requests the Tencent SDK certify type.
        CertificationActivity.start(act, ICertificationService.YYCertifyType.CERTIFY_TYPE_TENCENT_SDK.value)
    }

    override fun init() = Unit

    companion object
}
