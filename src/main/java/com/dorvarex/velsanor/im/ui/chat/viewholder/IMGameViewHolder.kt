/*
 * Binds a game-result chat message. The first time the message is shown, the game's SVGA animation
 * plays once; after that, a static result image is shown. bindMsg picks the path from the stored
 * isPlayedAnimation flag and from the animation name that IGameService returns for the game type.
 * Both paths end in showGameResult, which stops and hides the SVGA view and loads the result
 * image.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.game.GameType
import com.dorvarex.velsanor.game.IGame
import com.dorvarex.velsanor.game.IGameService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.opensource.svgaplayer.SVGAImageView
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class IMGameViewHolder : AbsMsgHolder() {

    override fun bindItem2(item: PagingItemHolder, data: DifferData, payloads: List<Any>?) {
        bindMsg(item, data as MsgWithUser, payloads)
    }

    override fun getItemType(): Int {
        return MsgType.IM_GAME.ordinal
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.item_received_im_game
    }

    override fun bindMsg(item: PagingItemHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)

        val imGameData = data.msg.imGameData
        if (imGameData == null) {
            KLog.i(TAG, "game item data is null, ignored.")
            return
        }

        // A value of 1 means the animation has already played; any other value lets it play.
        val isAnimationPlayed = imGameData.isPlayedAnimation == 1
        val gameType = IGame.toGameType(imGameData.gameType)
        val gameResultView = item.itemView.findViewById<ImageView>(R.id.im_game_result_view)
        val gameSvgaView = item.itemView.findViewById<SVGAImageView>(R.id.im_game_svga_view)
        gameSvgaView.loops = 1
        // Empty when the game service is absent or returns no name, and an empty name sends the
        // bind straight to the static result.
        val svgaName = Axis.getService(IGameService::class.java)?.findGameAnimationSvgaName(gameType) ?: ""

        if (isAnimationPlayed || TextUtils.isEmpty(svgaName)) {
            showGameResult(item, gameType, imGameData.gameResult)
        } else if (!TextUtils.isEmpty(svgaName)) {
            gameResultView.isVisible = false
            gameSvgaView.isVisible = true
            // The flag is set in memory and in the database before playback starts. A rebind
            // during or after the animation therefore shows the result instead of replaying it.
            data.msg.imGameData?.isPlayedAnimation = 1
            IMDataRepository.updateMsgColumn(data.msg, "isPlayedAnimation", 1)
            SvgaUtil.playSvgaFromAssets(gameSvgaView, svgaName) {
                KLog.i(TAG, "play finished. result = $it.")
                // Only a result of 2 switches to the result image. Other results are only logged,
                // and the SVGA view stays visible.
                if (it == 2) {
                    showGameResult(item, gameType, imGameData.gameResult)
                }
            }
        }
    }

    private fun showGameResult(item: PagingItemHolder, gameType: GameType, gameResult: String?) {
        val gameResultView = item.itemView.findViewById<ImageView>(R.id.im_game_result_view)
        val gameSvgaView = item.itemView.findViewById<SVGAImageView>(R.id.im_game_svga_view)

        gameResultView.isVisible = true
        // The animation is stopped as well as hidden, so a recycled holder does not keep playing
        // it under the result image.
        gameSvgaView.stopAnimation()

        gameSvgaView.isVisible = false
        // With no game service, the resource passed to Glide falls back to 0.
        GlideUtils.loadImage(gameResultView, Axis.getService(IGameService::class.java)?.resultResource(gameType, gameResult.orEmpty()) ?: 0)
    }

    companion object {
        val TAG = "IMGameHolder"
    }

}
