/*
 * Forwards the channel's forced-unbind notice to IBindCallback.onKickOut, passing reason and
 * sdkcode through and turning a null srvResCode into an empty string.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.service.api.IBindCallback

class ForceUnBindNotify(
    private val callback: IBindCallback
) : IChannelListener.IForceUnBindNotify {
    override fun onForceOut(reason: Long, sdkcode: Int, srvResCode: String?) {
        callback.onKickOut(reason, sdkcode, srvResCode ?: "")
    }

}
