/*
 * Holds one IThirdParty and forwards activity results to it; ThirdPartyImpl.initProducts sets that
 * party to itself.
 */
package tv.athena.thirdparty.impl

import android.content.Intent
import kotlin.jvm.JvmStatic
import tv.athena.thirdparty.api.IThirdParty

/**
 * 将 onActivityResult 分发给已注册的三方实现
 */
internal object ActivityResultDispatcher {

    private var party:IThirdParty? = null

    fun setParty(party:IThirdParty?){
        this.party = party

    }

    @JvmStatic
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent):Boolean{
        // With no party set, a result is reported as unhandled (false).
        return party?.onActivityResult(requestCode, resultCode, data) ?: false
    }


}
