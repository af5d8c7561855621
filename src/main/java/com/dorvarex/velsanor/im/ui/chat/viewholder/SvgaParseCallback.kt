/*
 * Finishes the gold animation started for giftStaus 3 in AbsMsgHolder.bindOrderProfit. On a
 * successful parse it plays the SVGA and fades the four views out and back in. While they are
 * invisible it switches them to the state-1 look, and once they are visible again it sets
 * giftStaus to 1 and passes msg to IMDataRepository.sendMsg. On a parse error it skips the visuals
 * and does only those last two steps.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItem
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.AppExtra
import com.dorvarex.velsanor.im.data.entity.Msg
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoItem

import tv.athena.klog.api.KLog

/**
 *
 * @property svga SVGAImageView
 * @property goldIcon ImageView
 * @property giftNum TextView
 * @property giftStatus TextView
 * @property data ImTextOrderData
 * @property holder AbsMsgHolder
 * @property item PagingItem
 * @property msg Msg
 */
class SvgaParseCallback(private val svga: SVGAImageView, private val goldIcon: ImageView, private val giftNum: TextView,
    private val giftStatus: TextView, private val data: AppExtra.ImTextOrderData,
    private val holder: AbsMsgHolder, private val item: PagingItem, private val msg: Msg) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoItem) {
        KLog.i("AbsMsgHolder", "parse complete,start show")
        svga.visibility = View.VISIBLE
        goldIcon.visibility = View.GONE
        svga.videoItem = videoItem
        svga.startAnimation()
        // The switch runs between the fade phases, so the change of icon and text happens while
        // the views are invisible.
        holder.animateFadeOut(null, Runnable {
            goldIcon.visibility = View.VISIBLE
            svga.visibility = View.GONE
            giftNum.visibility = View.VISIBLE
            giftNum.text = ""
            goldIcon.setImageResource(2131165901)
            giftStatus.text = ResourceUtil.getString2(2131690124)
        }, Runnable {
            // data is msg.imTextOrderData from the caller, so msg already holds status 1 when
            // sent.
            data.giftStaus = 1
            IMDataRepository.sendMsg(msg)
        }, goldIcon, svga, giftNum, giftStatus)
    }

    override fun onError() {
        KLog.i("AbsMsgHolder", "show animate fail")
        data.giftStaus = 1
        IMDataRepository.sendMsg(msg)
    }
}
