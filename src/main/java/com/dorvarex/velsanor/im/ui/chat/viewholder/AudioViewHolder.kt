/*
 * Binds audio chat messages to a VoiceView whose tap toggles playback of the message URL.
 * onBindBefore and onBindAfter style the same view in opposite ways: one uses RTL layout, white
 * text and im_msg_item_bg_to, the other LTR layout, black text and im_msg_item_bg_from. Only
 * onBindAfter tracks listening, through hasPlay and the unread dot.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.view.View
import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingViewHolder
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.widget.VoiceView
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class AudioViewHolder : AbsMsgHolder() {

    companion object {}

    /**
     * 播放语音
     */
    private fun handleVoiceTap(voiceView: VoiceView, path: String?):Boolean{
        // Returns true only when playback was started or attempted. Stopping a playing clip and
        // both blocked cases return false, so a caller can tell a fresh listen from a stop. A null
        // path still returns true without loading anything.
        if (voiceView.isPlaying){
            voiceView.stop()
            voiceView.stopVoiceAnimation()
            return false
        } else {
            val videoChatService = Axis.getService(IVideoChatService::class.java)
            // Audio is refused while the video-chat service reports a 1v1 call, and likewise while
            // a blind-date room is joined, each case with its own toast.
            if (videoChatService?.isIn1v1Function().isTrue) {
                ToastUtil.showToast("正在通话中，此功能暂无法使用")
                return false
            }
            val blindDate = Axis.getService(IBlinddate::class.java)
            if(blindDate?.hasJoinRoom().isTrue){
                ToastUtil.showToastRes(R.string.im_voice_speaker_top_limit)
                return false
            }
            path?.let { url ->
                voiceView.loadVoice(url) {
                    voiceView.play(it)
                }
            }
        }
        return true
    }

    override fun getMsgType(): Int {
        // The ordinal ties this holder to AUDIO's position in MsgType, so reordering that enum
        // changes the type id.
        return MsgType.AUDIO.ordinal
    }

    override fun getContentLayoutRes(): Int = R.layout.im_item_voice_message

    override fun bindItem(item: PagingViewHolder, differData: DifferData, payloads: List<Any>?) {
        bindMsg(item, differData as MsgWithUser, payloads)
    }

    override fun bindMsg(item: PagingViewHolder, data: MsgWithUser, payloads: List<Any>?) {
        super.bindMsg(item, data, payloads)
        bindOrderProfit(item, data.msg)
        // A long press on the voice bubble is forwarded to contentFrameLayout so that its
        // long-click handling runs, and returning true marks the event as consumed.
        item.getView<VoiceView>(R.id.voice_view).setOnLongClickListener {
            item.getView<FrameLayout>(R.id.contentFrameLayout).performLongClick()
            return@setOnLongClickListener true
        }
    }

    override fun onBindBefore(item: PagingViewHolder, data: MsgWithUser) {
        val voiceView = item.getView<VoiceView>(R.id.voice_view)
        voiceView.stopVoiceAnimation()
        voiceView.isSend = true
        voiceView.color = item.context.resources.getColor(R.color.im_white)
        voiceView.initView()
        item.setTextColor(R.id.tv_chat_row_voice_content, ResourceUtils.getColor(R.color.im_white))
        voiceView.setBackgroundResource(R.drawable.im_msg_item_bg_to)
        voiceView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        data.msg.audioInfo?.let {
            val voiceUrl = it.url
            val voiceDuration = it.duration
            KLog.i("AudioViewHolder", "voiceUrl:$voiceUrl,voiceDuration:$voiceDuration")
            voiceView.initData(voiceUrl, voiceDuration)
            voiceView.noDoubleClickNetJudge {
                handleVoiceTap(voiceView, voiceUrl)
            }
            // Here the unread dot is always hidden, but only when audioInfo is present.
            item.hideViews(R.id.ivUnreadDot)
        }
    }

    override fun onBindAfter(item: PagingViewHolder, data: MsgWithUser) {
        val voiceView = item.getView<VoiceView>(R.id.voice_view)
        voiceView.isSend = false
        voiceView.color = null
        voiceView.initView()
        item.setTextColor(R.id.tv_chat_row_voice_content, ResourceUtils.getColor(R.color.im_black))
        voiceView.setBackgroundResource(R.drawable.im_msg_item_bg_from)
        voiceView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        data.msg.audioInfo?.let {
            val voiceUrl = it.url
            val voiceDuration = it.duration
            KLog.i("AudioViewHolder", "voiceUrl:$voiceUrl,voiceDuration:$voiceDuration")
            voiceView.initData(voiceUrl, voiceDuration)
            voiceView.noDoubleClickNetJudge {
                if (handleVoiceTap(voiceView, voiceUrl)) {
                    // Only a tap that starts playback marks the audio as played and passes the
                    // updated message to IMDataRepository.sendMsg. A tap that stops playback
                    // leaves hasPlay unchanged.
                    data.msg.audioInfo?.hasPlay = true
                    IMDataRepository.sendMsg(data.msg)
                    item.hideViews(R.id.ivUnreadDot)
                }

            }
            // The dot shows until hasPlay is true, so an item that was already played binds
            // without it.
            item.setVisibleIf(R.id.ivUnreadDot) { !data.msg.audioInfo?.hasPlay.isTrue }
        }
    }

    override fun onRecycled(item: PagingViewHolder) {
        super.onRecycled(item)
        val voiceView = item.getView<VoiceView>(R.id.voice_view)
        // Stops the animation so that a recycled item does not keep animating while it shows
        // another message.
        voiceView.stopVoiceAnimation()
    }
}
