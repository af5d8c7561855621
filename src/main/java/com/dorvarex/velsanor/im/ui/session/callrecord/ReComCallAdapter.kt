/*
 * Shows a list of recommended call items in a RecyclerView and turns each item's clicks into
 * adapter callbacks and analytics events. setItems replaces the adapter's list. onBindViewHolder
 * then passes each item's avatar, tag, action and name to the view holder. The holder fills in its
 * views and attaches click handlers that call the adapter's listeners and send an event through
 * the IHiido service.
 */
package com.dorvarex.velsanor.im.ui.session.callrecord

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class ReComCallAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and replaced only by setItems; onBindViewHolder reads it by position.
     */
    private val items = ArrayList<VelsanorLiveplay.RecommendCallItem>()
    /**
     * Listeners are read when a click happens, not when a row is bound, so setting them after
     * binding still takes effect. While they are null, a button click only sends the event.
     */
    var chatCallListener: ((uid: Long) -> Unit)? = null
    var videoCallListener: ((uid: Long) -> Unit)? = null

    var itemClickListener: ((uid: Long) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(d: ArrayList<VelsanorLiveplay.RecommendCallItem>) {
        // Copies the elements of d, so later changes to d do not alter the rows until setItems is
        // called again.
        this.items.clear()
        this.items.addAll(d)
        // Nothing is diffed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_recomcallitem, null, false)
        // Each item gets a fixed 72dp width, and -1 is MATCH_PARENT height. With 7dp margins on
        // both sides, each item takes 86dp.
        val layoutParams = RecyclerView.LayoutParams(ScreenUtil2.dpToPx(72), -1)
        layoutParams.marginStart = ScreenUtil2.dpToPx(7)
        layoutParams.marginEnd = ScreenUtil2.dpToPx(7)
        v.layoutParams = layoutParams
        return ReComCallViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates ReComCallViewHolder, so this check always passes.
        if (viewHolder is ReComCallViewHolder) {
            val item = items[position]
            viewHolder.loadAvatar(item.avatarUrl)
            viewHolder.bindTag(item.tag)
            // The tag is passed along so the click event can report its type code.
            viewHolder.bindAction(item.uid, item.action,item.tag)
            viewHolder.bindName(item.nickName)
        }
    }

    override fun getItemCount() = items.size

    /**
     * Declared inner so its click handlers can reach the adapter's listener fields.
     */
    inner class ReComCallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, on first use, and then reused across rebinds.
         */
        private val avatarIv: CircleImageView by lazy {
            itemView.findViewById<CircleImageView>(R.id.civ_avatar)
        }
        private val tagTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tv_desc)
        }
        private val clickBnTv: TextView by lazy {
            itemView.findViewById<TextView>(R.id.bn_call)
        }

        private val nameTv:TextView by lazy {
            itemView.findViewById<TextView>(R.id.tv_name)
        }

        fun loadAvatar(avatar: String) {
            GlideApp.with(itemView.context).load(avatar).into(avatarIv)
        }

        fun bindTag(tag: Int) {
            tagTv.text = statusText(tag)
        }

        fun bindAction(uid:Long, action: Int,tag: Int) {
            // Action 0 selects the video button; any other value falls to the chat button.
            if (action == 0) {
                clickBnTv.setBackgroundResource(R.drawable.ic_recomcall_video)
                clickBnTv.text = "去视频"
                clickBnTv.setTextColor(Color.parseColor("#ffffff"))
                // Both the button and row handlers are set again on each bind. This replaces the
                // handlers left from the item a recycled holder last showed.
                clickBnTv.noDoubleClick {
                    videoCallListener?.invoke(uid)
                    // The final argument is "1" for the video branch and "0" for the chat branch,
                    // so the event records which button was pressed.
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("54001","0001",uid.toString(),typeCode(tag),"1")
                }
                itemView.noDoubleClick {
                    itemClickListener?.invoke(uid)
                }
            } else {
                clickBnTv.setBackgroundResource(R.drawable.ic_recomcall_chat)
                clickBnTv.text = "去聊天"
                clickBnTv.setTextColor(clickBnTv.resources.getColor(R.color.color_F59107))
                clickBnTv.noDoubleClick {
                    chatCallListener?.invoke(uid)
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("54001","0001",uid.toString(),typeCode(tag),"0")
                }
                itemView.noDoubleClick {
                    itemClickListener?.invoke(uid)
                }
            }

        }

        fun bindName(name:String) {
            nameTv.text = name
        }

        /**
         * Tags other than 1, 2 and 4 leave the label empty.
         */
        private fun statusText(tag: Int): String {
            return when (tag) {
                1 -> "聊过"
                2 -> "免费劵"
                4 -> "空闲"
                else -> ""
            }
        }

        // Maps the item tag to the code reported with the click event
         fun typeCode(tag: Int): String {
            // Tag 4 is reported as "3", and any unlisted tag is reported as "0".
            return when (tag) {
                1 -> "1"
                2 -> "2"
                4 -> "3"
                else -> "0"

            }
        }
    }
}
