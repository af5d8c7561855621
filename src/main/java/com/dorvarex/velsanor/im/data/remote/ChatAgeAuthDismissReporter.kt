/*
 * On invoke, sends IHiido event 30600/0002 with "2", but only if no listener sharing hasClick has
 * set it.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.hiido.api.IHiido
import kotlin.jvm.internal.Ref
import tv.athena.core.axis.Axis

class ChatAgeAuthDismissReporter(private val hasClick: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        if(!hasClick.element){
            Axis.getService(IHiido::class.java)?.sendEvent("30600","0002","2")
        }
    }

}
