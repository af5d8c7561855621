/*
 * Sends an animated-image message when invoked by building a new Msg for the view model's target
 * user, with dynamic image info taken from the flipped-chat notice's icon and SVGA URL.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.DynamicImgInfo
import com.dorvarex.velsanor.im.data.entity.Msg

internal class FlippedChatNoticeLambda(
    private val flippedInfo: FindYouPrivilege.OpenFlippedChatNotice,
    private val viewModel: ChatBusinessViewModel
) : (Msg) -> Unit {
    /**
     * The received message is not read; each call builds and sends a fresh one.
     */
    override fun invoke(it: Msg) {
        val svgaMsg = Msg(viewModel.targetUid).apply {
            this.dynamicImgInfo = DynamicImgInfo(
                flippedInfo.icon,
                flippedInfo.svgaUrl
            )
        }
        IMDataRepository.sendMsg(svgaMsg, true)
    }
}
