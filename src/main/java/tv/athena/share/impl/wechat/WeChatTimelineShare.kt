/*
 * Reuses all of WeChatShare's content building and launching, overriding only getScene so that
 * requests go to the WeChat timeline scene.
 */
package tv.athena.share.impl.wechat

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import tv.athena.share.api.ShareProduct

/**
 * 微信分享，分享到 Timeline(朋友圈)
 *
 */
class WeChatTimelineShare(private val product: ShareProduct) : WeChatShare(product) {
    override fun getProduct(): ShareProduct {
        return product
    }

    override fun getScene() = SendMessageToWX.Req.WXSceneTimeline
}
