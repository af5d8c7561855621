/*
 * Backs a ViewPager of template previews. setTopics replaces the list, and getItemPosition returns
 * POSITION_NONE, so every notify rebuilds all pages. Each page reads the list, along with the
 * playback state supplied by the dialog, only when instantiated. An audio tap passes the topic and
 * its icon and time views to onItemClick, so the dialog can play it and update those views.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog.TemplatePreviewSendDialog
import com.velsanor.proto.nano.VelsanorNotice

/**
 * 模板预览的一页：文字、图片、语音（点击播放，由 onItemClick 交给弹窗处理）
 */
class TopicPreviewAdapter(private val owner: LifecycleOwner) : PagerAdapter() {

    private val topics = mutableListOf<VelsanorNotice.CustomizeImTopicV1>()
    private var onItemClick: ((VelsanorNotice.CustomizeImTopicV1, ImageView, TextView) -> Unit)? = null
    /**
     * This is read only inside instantiateItem.
     */
    private var playState: TemplatePreviewSendDialog.PlaybackState? = null

    fun setTopics(list: List<VelsanorNotice.CustomizeImTopicV1>) {
        topics.clear()
        topics.addAll(list)
        // Together with POSITION_NONE, this makes the pager drop and rebuild all existing pages.
        notifyDataSetChanged()
    }

    fun setOnItemClick(click: (VelsanorNotice.CustomizeImTopicV1, ImageView, TextView) -> Unit) {
        onItemClick = click
    }

    /** The dialog's playback state, so a page shows whether its audio is playing. */
    fun setPlayState(state: TemplatePreviewSendDialog.PlaybackState) {
        // No notify happens here, so the new state shows only on pages built afterwards.
        playState = state
    }

    override fun getCount() = topics.size

    /**
     * The page view itself is the key object returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    /**
     * Reporting every page as gone forces recreation on each notify.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val topic = topics[position]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_topic_preview, container, false)
        page.findViewById<TextView>(R.id.tv_text)?.text = topic.textTopic
        page.findViewById<ImageView>(R.id.iv_pic)?.let {
            // An empty picture hides the image view. Pages are freshly inflated, so no reset is
            // needed.
            if (topic.picTopic.isNotEmpty()) Glide.with(it).load(topic.picTopic).into(it) else it.visibility = View.GONE
        }
        val audioIcon = page.findViewById<ImageView>(R.id.iv_audio)
        val audioTime = page.findViewById<TextView>(R.id.tv_audio_time)
        // Audio controls show only when audio exists and both views are found. Otherwise both are
        // hidden.
        if (topic.audioTopic.isNotEmpty() && audioIcon != null && audioTime != null) {
            audioTime.text = String.format("%ds", topic.audioDuration)
            // Playback is matched by topic id. The selected icon shows the page whose audio is
            // playing.
            val playing = playState?.topic?.id == topic.id
            audioIcon.isSelected = playing
            audioIcon.setOnClickListener { onItemClick?.invoke(topic, audioIcon, audioTime) }
        } else {
            audioIcon?.visibility = View.GONE
            audioTime?.visibility = View.GONE
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
