/*
 * Supplies the channel's profiles. Logging always uses a ServiceLogProfile, and a fixed server
 * address is offered only when serverIp is non-empty.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.profile.ChannelProfile
import com.yy.platform.baseservice.profile.LogProfile
import com.yy.platform.baseservice.profile.ServiceProfileFactory

import tv.athena.service.impl.log.ServiceLogProfile

class ServiceProfileFactoryImpl(
    private val serverIp: String,
    private val port: Int
) : ServiceProfileFactory {

    override fun logProfile(): LogProfile {
        return newLogProfile();
    }

    open fun newLogProfile(): LogProfile {
        return ServiceLogProfile()
    }

    override fun channelProfile(): ChannelProfile? {
        // An empty serverIp returns null; port is used only together with a non-empty serverIp.
        if (serverIp.isNotEmpty()) {
            return object : ChannelProfile {
                override fun ipAddress(): String {
                    return serverIp
                }

                override fun ipPort(): Int {
                    return port
                }
            }
        }
        return null;
    }
}
