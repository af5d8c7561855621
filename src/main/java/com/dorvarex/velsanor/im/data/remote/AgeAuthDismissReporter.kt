/*
 * On invoke, sends IHiido event 30600/0001 with value "3", but only while the shared hasClick flag
 * is still false.
 */
package com.dorvarex.velsanor.im.data.remote

import com.dorvarex.velsanor.hiido.api.IHiido
import kotlin.jvm.internal.Ref
import tv.athena.core.axis.Axis

class AgeAuthDismissReporter(private val hasClick: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        if(!hasClick.element){
            Axis.getService(IHiido::class.java)?.sendEvent("30600","0001","3")
        }
    }

}
