/*
 * Sends Hiido event 51002/0005 with value 1 when the top dialog is cancelled; confirming sends 0.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class TopCancelListener : CommonDialog.Builder.OnCancelListener{
    override fun onCancel() {
        Axis.getService(IHiido::class.java)?.sendEvent("51002", "0005", "1")
    }
}
