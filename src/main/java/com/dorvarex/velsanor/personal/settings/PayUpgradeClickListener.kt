/*
 * Routes through the URI service to the PAY_UPGRADE destination on click, and does nothing when
 * Axis returns no IUriService.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

object PayUpgradeClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.PAY_UPGRADE)
    }
}
