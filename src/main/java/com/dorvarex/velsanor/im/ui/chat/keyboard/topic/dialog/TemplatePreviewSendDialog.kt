/*
 * Shows a paged preview of topics in a frameless dialog and lets the user send the current one or
 * play its audio. setTopics fills the shared topics list, which the adapter and the page helpers
 * read by index; show forces the view into existence and then jumps to the given page. Each page
 * change refreshes the title, the position counter, the tip view and the confirm button's opacity.
 * Item clicks start or toggle audio through the media service, with playState tracking the one
 * playing topic and weakly holding its progress views.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorNotice.CustomizeImTopicV1
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.TopicPreviewAdapter
import com.dorvarex.velsanor.im.ui.chat.keyboard.topic.TopicScrollTipView
import com.dorvarex.velsanor.mediaservice.api.AudioPlayStateListener
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import tv.athena.core.axis.Axis
import java.lang.ref.WeakReference

class TemplatePreviewSendDialog : BaseDialog() {

    /**
     * Shared with the adapter and read by index in every page helper; setTopics replaces its
     * contents.
     */
    val topics = arrayListOf<CustomizeImTopicV1>()
    /**
     * Invoked only from the confirm button, and only for a topic whose auditType is 2.
     */
    var onTopicSelected: ((CustomizeImTopicV1) -> Unit)? = null

    /**
     * Set from onPageSelected; the confirm handler reads it to pick the topic.
     */
    private var currentIndex = 0
    private var adapter: TopicPreviewAdapter? = null

    private var playState = PlaybackState()

    // Topic whose audio is currently playing, plus the views that show its progress.
    class PlaybackState {
        var topic: CustomizeImTopicV1? = null
        // Held weakly; once a view is collected, text and animation updates for it are skipped by
        // the ?.get() calls.
        var textRef: WeakReference<TextView>? = null
        var imageRef: WeakReference<ImageView>? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427598, container)
    }

    /**
     * The adapter is null before onViewCreated, which then pushes the list itself.
     */
    fun setTopics(d: List<CustomizeImTopicV1>) {
        topics.clear()
        topics.addAll(d)
        adapter?.setTopics(topics)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = TopicPreviewAdapter(viewLifecycleOwner).apply {
            // The clicked page passes its topic, icon and countdown text; the adapter also
            // receives the same playState object.
            setOnItemClick { v, pic, text ->
                setPlayState(playState)
                playTopicAudio(v, pic, text)
            }
        }

        view.findViewById<ViewPager>(R.id.vp_container).adapter = adapter
        adapter?.setTopics(topics)
        view.findViewById<TopicScrollTipView>(R.id.tstv_tip).apply {
            // The count is read only here, so later setTopics calls do not change it.
            setSum(topics.size)
        }

        view.findViewById<ViewPager>(R.id.vp_container).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                currentIndex = position
                selectPage(position)
            }

        })

        view.findViewById<TextView>(R.id.tv_cancel).noDoubleClick {
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_ok).noDoubleClick {
            dismiss()

            // The dialog is dismissed either way; the callback fires only when the current topic
            // has auditType 2, matching the full-opacity confirm button.
            if (topics.size > currentIndex) {
                topics[currentIndex]?.let {
                    if (it.auditType != 2) return@let
                    onTopicSelected?.invoke(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the audio and resets the icon and text before the fragment's views are gone.
        stopPlayback()
    }

    private fun selectPage(i: Int) {
        updateTitle(i)
        updateConfirmAlpha(i)
        view?.findViewById<TopicScrollTipView>(R.id.tstv_tip)?.apply {
            setCurIndex(i)
        }
    }

    private fun updateTitle(i: Int) {
        view?.findViewById<TextView>(R.id.tv_cur_title)?.apply {
            text = topics[i].topicName
        }
        view?.findViewById<TextView>(R.id.tv_cur_item)?.apply {
            // The counter is one-based: page 0 of 5 shows (1/5).
            text = "(${i + 1}/${topics.size})"
        }
    }

    private fun updateConfirmAlpha(i: Int) {
        val state = topics[i].auditType
        // Only auditType 2 can be sent from the confirm button, so every other topic gets a dimmed
        // 0.6 button.
        if (state == 2) {
            view?.findViewById<TextView>(R.id.tv_ok)?.alpha = 1f
        } else {
            view?.findViewById<TextView>(R.id.tv_ok)?.alpha = 0.6f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 2131755780)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, sizing the window to 300 by 389 dp.
        dialog?.window?.setLayout(
            ScreenUtil2.dpToPx(300f),
            ScreenUtil2.dpToPx(389f)
        )
    }

    override fun getTagName(): String {
        return "TemplatePreviewSendDialog"
    }

    fun show(context: Context?, index: Int) {
        super.show(context)
        // The view exists only once the show transaction has run; index must be a valid position
        // in topics.
        (context as? FragmentActivity)?.supportFragmentManager?.executePendingTransactions()
        view!!.findViewById<ViewPager>(R.id.vp_container).setCurrentItem(index, false)
        // Called directly because setCurrentItem reports onPageSelected only when the page
        // actually changes, for example index 0 on a fresh pager.
        selectPage(index)
    }

    private fun playTopicAudio(v: CustomizeImTopicV1, view: ImageView, view1: TextView) {
        val id = v.id
        // Tapping the topic that is already playing acts as a toggle and only stops it.
        if (id == playState.topic?.id) {
            stopPlayback()
            return
        }

        // Must run before the refs are replaced, so the previous topic's icon and text are reset
        // through its own views.
        stopPlayback()
        playState.topic = v
        playState.imageRef = WeakReference(view)
        playState.textRef = WeakReference(view1)

        val url = v.audioTopic.orEmpty()
        val duration = v.audioDuration

        Axis.getService(IMediaService::class.java)?.run {
            playAudio(url, viewLifecycleOwner, object : AudioPlayStateListener {
                override fun prepared() {
                    startImageAnimation()
                }

                override fun onComplete() {
                    stopImageAnimation()
                    updateCountdownText(duration)
                    clearPlaybackState()
                }

                override fun onCancel() {
                    stopImageAnimation()
                    updateCountdownText(duration)
                }

                override fun onPlayTick(tickSecond: Int, totalDuration: Int) {
                    // Shows the remaining seconds: a duration of 15 at tick 4 gives 11s; ticks
                    // past the duration are ignored.
                    val count = duration - tickSecond
                    if (count < 0) return
                    updateCountdownText(count)
                }

            })
        }
    }

    private fun stopPlayback() {
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(viewLifecycleOwner)
        stopImageAnimation()
        // Runs before clearPlaybackState because updateCountdownText compares against the current
        // topic's duration, which would fall back to 0 once cleared.
        updateCountdownText(playState.topic?.audioDuration ?: 0)
        clearPlaybackState()
    }

    private fun clearPlaybackState() {
        playState.topic = null
        playState.imageRef = null
        playState.textRef = null
    }

    private fun updateCountdownText(i: Int) {
        // Values above the current topic's duration are dropped; with no topic playing the limit
        // is 0, so any positive count is ignored.
        if (i > playState.topic?.audioDuration ?: 0) {
            return
        }
        playState.textRef?.get()?.text = String.format("%ds", i)
    }

    private fun startImageAnimation() {
        val drawable = playState.imageRef?.get()?.drawable
        (drawable as? AnimationDrawable)?.start()
    }

    private fun stopImageAnimation() {
        // Stops the animation, then replaces it on the same view with a fixed image resource.
        playState.imageRef?.get()?.run {
            val drawable = this.drawable
            (drawable as? AnimationDrawable)?.stop()
            this.setImageDrawable(null)
            this.setImageResource(2131166359)
        }
    }
}
