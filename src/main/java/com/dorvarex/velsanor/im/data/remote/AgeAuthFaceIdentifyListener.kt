/*
 * Cancel handler that sets the shared hasClick flag so any reporter reading the same Ref skips its
 * event. It then sends IHiido event 30600/0001 with "2" and opens the face identify page over
 * BasicConfig.topActivity with From.ME.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import kotlin.jvm.internal.Ref
import tv.athena.core.axis.Axis

class AgeAuthFaceIdentifyListener(private val hasClick: Ref.BooleanRef) : CommonDialog.Builder.OnCancelListener {
    override fun onCancel() {
        hasClick.element = true
        Axis.getService(IHiido::class.java)?.sendEvent("30600","0001","2")
        Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(BasicConfig.topActivity, IFaceIdentifyService.From.ME)
    }

}
