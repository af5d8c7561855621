/*
 * Handles a gift picked in the confession popup. If LinkComponent finds an activity for the
 * component, the gift is sent through IGiftUIService, and a ConfessionGiftCallback reports the
 * result. The popup is then dismissed either way.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.link.dialog.ConfessionGiftPopupWindow
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis
import java.util.HashMap

class ConfessionGiftLambda(val dialog: ConfessionGiftPopupWindow, val component: LinkComponent) : Function1<GiftInfo, Unit> {
    override fun invoke(gift: GiftInfo) {
        LinkComponent.getActivityOf(component)?.let { activity ->
            val MoreInfoMapTopay = HashMap<String, Long>()
            // Extra pay info handed to sendGift, keyed by playType.
            MoreInfoMapTopay.put("playType", 4L)
            //赠送按钮
            val giftUIService = Axis.getService(IGiftUIService::class.java)
            giftUIService?.sendGift(
                    activity,
                    2033,
                    gift,
                    component.targetUserInfo2,
                    1,
                    component.getSid(),
                    null,
                    MoreInfoMapTopay,
                    null,
                    ConfessionGiftCallback(this, gift))
        }
        // Runs even when no activity or gift service was found, so the popup closes without
        // waiting for the send result.
        dialog.dismiss()
    }
}
