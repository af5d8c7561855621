/*
 * Routes through the URI service to the IM_CHAT destination with a fixed numeric argument when a
 * view is clicked.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

object ImChatClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // When Axis returns no IUriService, the click does nothing.
        Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, 2095989042)
    }
}
