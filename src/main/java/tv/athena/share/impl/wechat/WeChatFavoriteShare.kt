/*
 * Shares through the WeChatShare pipeline unchanged; only getScene differs, sending requests to
 * the WeChat favorites scene instead of the chat session.
 */
package tv.athena.share.impl.wechat

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import tv.athena.share.api.ShareProduct

/**
 * 微信分享，分享到收藏
 *
 */
class WeChatFavoriteShare(private val product: ShareProduct) : WeChatShare(product) {
    override fun getProduct(): ShareProduct {
        return product
    }

    override fun getScene() = SendMessageToWX.Req.WXSceneFavorite
}
