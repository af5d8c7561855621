/*
 * Confirm handler that sets the shared hasClick flag and sends IHiido event 30600/0002 with "1".
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import kotlin.jvm.internal.Ref
import tv.athena.core.axis.Axis

class ChatAgeAuthCertifyListener(private val hasClick: Ref.BooleanRef) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        hasClick.element = true
        Axis.getService(IHiido::class.java)?.sendEvent("30600","0002","1")
        // The certification page opens only when the top activity is a ChatActivity. Otherwise
        // only the flag change and the event take effect.
        if (BasicConfig.topActivity is ChatActivity) {
            Axis.getService(ICertificationService::class.java)
                ?.toCertificationPage(
                    BasicConfig.topActivity
                )
        }
    }

}
