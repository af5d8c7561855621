/*
 * Cancel handler that sends IHiido event 55003/0001 with "2" only when btnUrl is non-null and
 * contains the BIND_PHONE URI value. Otherwise cancelling does nothing.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import tv.athena.core.axis.Axis

class SayHelloErrorCancelListener(private val btnUrl: String?) : CommonDialog.Builder.OnCancelListener {
    override fun onCancel() {
        val uriTemp = btnUrl
        if (uriTemp != null && uriTemp.contains(VelsanorUriConstant.BIND_PHONE.value)) {
            Axis.getService(IHiido::class.java)?.sendEvent("55003","0001","2")
        }
    }

}
