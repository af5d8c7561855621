/*
 * Lets the channel use an ITokenProvider by converting the token it returns for each uid into
 * bytes with toByteArray.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.service.api.ITokenProvider

/**
 * description：ITokenProvider 桥接适配，提供为兼容旧api而存在
 */
class TokenProviderAdapter(private val provider: ITokenProvider) : IChannelListener.ITokenProvider {

    override fun getToken(uid: Long): ByteArray {
        return provider.getToken(uid).toByteArray()
    }
}
