/*
 * Confirm handler that sets the shared hasClick flag, sends IHiido event 30600/0001 with "1" and
 * then opens the login activity.
 */
package com.dorvarex.velsanor.im.data.remote

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.ILoginService
import kotlin.jvm.internal.Ref
import tv.athena.core.axis.Axis

class AgeAuthLoginListener(private val hasClick: Ref.BooleanRef) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        hasClick.element = true
        Axis.getService(IHiido::class.java)?.sendEvent("30600","0001","1")
        // This requires the top activity to be a FragmentActivity, or the cast throws.
        Axis.getService(ILoginService::class.java)?.toLoginActivity(BasicConfig.topActivity as FragmentActivity)
    }

}
