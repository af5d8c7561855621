/*
 * Binds recommended search rooms to item_live_room_recommend rows. Each row loads its cover
 * through GlideUtils and shows the lock icon and the live-status text only when their flags equal
 * 1. It also shows the title and an ID built by SidFormatter. Tapping a row enters the room
 * through IBlinddate and sends an IHiido event with the sid. Every bind also starts a background
 * decode of a bundled SVGA animation and plays it on the row's SVGAImageView once decoding
 * completes.
 */
package com.dorvarex.velsanor.home.page.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.util.SidFormatter
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.taskexecutor.CoroutinesTask
import tv.athena.util.taskexecutor.TaskDispatchers

class RecommendRoomAdapter(context: Context?) :
    BaseRecycleAdapter<VelsanorLiveplay.RecommendRoomInfoForSearch>(context) {

    companion object {
        val TAG = "RecommendRoomAdapter"
    }

    /**
     * Views are looked up once per holder and may be null; the bindings use safe calls, so a
     * missing view is skipped.
     */
    open inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView) {
        private var rootLayout: RelativeLayout? = itemView?.findViewById(R.id.rl_root)
        private var coverImage: RoundCornerImageView? = itemView?.findViewById(R.id.rciv_cover)
        private var liveStatusView: SVGAImageView? = itemView?.findViewById(R.id.svga_live_status)
        private var lockIcon: ImageView? = itemView?.findViewById(R.id.iv_lock)
        private var titleText: TextView? = itemView?.findViewById(R.id.tv_title)
        private var sidText: TextView? = itemView?.findViewById(R.id.tv_sid)
        private var liveStatusText: TextView? = itemView?.findViewById(R.id.tv_live_status)

        override fun initializeData(position: Int) {
            val item = data[position]
            GlideUtils.loadImage(coverImage, item.roomPic)
            lockIcon?.visibility = if (item.isLock == 1) View.VISIBLE else View.GONE
            liveStatusText?.visibility = if (item.liveStatus == 1) View.VISIBLE else View.GONE
            titleText?.text = item.title
            sidText?.text = "ID: ${SidFormatter.formatSid(item.sid, item.sidShort)}"
            // The listener captures this bind's item, and a rebind replaces the listener, so a tap
            // acts on the room currently shown.
            rootLayout?.setOnClickListener {
                Axis.get(IBlinddate::class.java)?.enterRoom(context, "10", item.sid)
                Axis.get(IHiido::class.java)?.sendEvent("21103", "0001", "${item.sid}")
            }
            liveStatusView?.run {
                // A new decode starts on every bind, including binds of recycled rows.
                setLivingSVGAImage(this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_live_room_recommend, parent, false)
        return ViewHolder(view)
    }

    private fun setLivingSVGAImage(view: SVGAImageView) {
        // The decode runs on TaskDispatchers.BACKGROUND through CoroutinesTask; context!! throws
        // if the adapter was built with a null context.
        SVGAParser(context!!).apply {
            CoroutinesTask.create {
                KLog.info(TAG, "setSVGAImage() thread is: ${Thread.currentThread()}")
                decodeFromAssets(
                    "living_20px.svga",
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // view.post moves setVideoItem and startAnimation onto the UI thread.
                            // The isAttachedToWindow check skips rows that were detached while
                            // decoding ran.
                            view.post(
                                Runnable {
                                    if (!view.isAttachedToWindow)
                                        return@Runnable
                                    view.setVideoItem(videoItem)
                                    view.startAnimation()
                                }
                            )
                        }

                        // A failed decode does nothing, and no video item is set for this bind.
                        override fun onError() {}
                    }
                )
            }.runOn(TaskDispatchers.BACKGROUND).start()
        }
    }
}
