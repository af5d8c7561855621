/*
 * Opens a full-screen black pager over a list of MediaEntry pages, starting at a chosen index.
 * Each page is either an image or a looping video, and a tap on a page closes the activity. start
 * packs the list and a clamped index into the intent. onCreate reads them back and builds a
 * ViewPager2 whose adapter takes its view type from MediaEntry.type. Video playback stops when a
 * page's holder is recycled.
 */
package com.dorvarex.velsanor.im.ui.mediapreview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.framework.platform.BaseActivity

/**
 * 全屏预览聊天中的图片和视频，左右滑动切换，点击关闭
 */
class PreviewActivity : BaseActivity() {

    companion object {
        private const val KEY_MEDIA = "media_list"
        private const val KEY_INDEX = "media_index"

        /**
         * An empty list opens nothing. The index is clamped into range: with 3 entries, index 7
         * becomes 2 and -1 becomes 0.
         */
        fun start(context: Context, list: ArrayList<MediaEntry>, index: Int) {
            if (list.isEmpty()) return
            val intent = Intent(context, PreviewActivity::class.java)
                .putExtra(KEY_MEDIA, list)
                .putExtra(KEY_INDEX, index.coerceIn(0, list.size - 1))
            // A context that is not an activity has no task to join, so the intent needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val list = (intent.getSerializableExtra(KEY_MEDIA) as? ArrayList<MediaEntry>) ?: arrayListOf()
        if (list.isEmpty()) {
            finish()
            return
        }
        val pager = ViewPager2(this).apply {
            setBackgroundColor(Color.BLACK)
            adapter = MediaAdapter(list) { finish() }
        }
        setContentView(pager)
        // Jumps to the page without animation. The adapter is already set, so the clamped index
        // falls within its items.
        pager.setCurrentItem(intent.getIntExtra(KEY_INDEX, 0), false)
    }

    private class MediaHolder(val root: FrameLayout) : RecyclerView.ViewHolder(root)

    private class MediaAdapter(
        private val items: List<MediaEntry>,
        private val onClose: () -> Unit
    ) : RecyclerView.Adapter<MediaHolder>() {

        override fun getItemCount() = items.size

        /**
         * The entry type doubles as the view type: 1 gets a VideoView holder and any other value
         * an ImageView holder.
         */
        override fun getItemViewType(position: Int) = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
            val root = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Taps on the page frame close the whole preview through onClose.
                setOnClickListener { onClose() }
            }
            val child: View = if (viewType == 1) VideoView(parent.context) else ImageView(parent.context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            root.addView(child, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
            ))
            return MediaHolder(root)
        }

        override fun onBindViewHolder(holder: MediaHolder, position: Int) {
            val entry = items[position]
            // Each holder has exactly one child, added in onCreateViewHolder, and its class
            // decides how the page is bound.
            when (val child = holder.root.getChildAt(0)) {
                is VideoView -> {
                    child.setVideoURI(Uri.parse(entry.video))
                    // Playback begins only after the video is prepared, and it loops until the
                    // holder is recycled.
                    child.setOnPreparedListener { it.isLooping = true; child.start() }
                }
                is ImageView -> {
                    // An empty big falls back to thumb. thumb is also requested as the thumbnail,
                    // so it appears first while the full image loads.
                    val url = entry.big.ifEmpty { entry.thumb }
                    Glide.with(child).load(url).thumbnail(Glide.with(child).load(entry.thumb)).into(child)
                }
            }
        }

        /**
         * Stops the video so that a recycled page no longer plays.
         */
        override fun onViewRecycled(holder: MediaHolder) {
            (holder.root.getChildAt(0) as? VideoView)?.stopPlayback()
        }
    }
}
