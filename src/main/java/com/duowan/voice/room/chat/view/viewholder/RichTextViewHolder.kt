/*
 * Binds a rich-text chat message in two steps. It first tints the rich-text view's background from
 * the message's bizSysTipBgColor entry. It then hands the message to the rich-text service, whose
 * link callback opens the clicked URI through the URI service and sends a stat event. Each service
 * is fetched from Axis and skipped when none is registered, so a missing service leaves the view
 * unfilled or the link inert.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatExtendInfo

class RichTextViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    fun bind(holder: RecyclerView.ViewHolder, item: ChatExtendInfo) {
        KLog.i("RichTextViewHolder", "onBindChargerData() message: ${item.message}")
        initBackground(holder, item)
        // Renders item.message into tv_rich_text; the trailing lambda receives the clicked link's
        // URL as it.
        Axis.getService(IRichTextService::class.java)?.showRichText(
            context,
            holder.itemView.findViewById(R.id.tv_rich_text),
            item.message
        ) {
            KLog.i("RichTextViewHolder", "onBindChargerData onClickLink url: $it")
            openUri(it)
            // The same fixed event ids are sent after every link click.
            Axis.getService(IHiido::class.java)?.sendEvent("21701", "0014", "")
        }
    }

    companion object {
        fun create(context: Context?): RichTextViewHolder {
            // A null context fails at the !! with NullPointerException.
            return RichTextViewHolder(View.inflate(context, R.layout.item_chat_rich_text, null), context!!)
        }
    }

    private fun openUri(uri: String) {
        Axis.getService(IUriService::class.java)?.handlerUri(uri)
    }

    private fun initBackground(holder: RecyclerView.ViewHolder, info: ChatExtendInfo) {
        TryCatchUtils.instance.tryCatch({
            // mutate() keeps the color change from spreading to other views that share this
            // background's state. The cast fails if the view or its background is missing or is
            // not a GradientDrawable.
            val drawable = holder.itemView.findViewById<TextView>(R.id.tv_rich_text)?.background?.mutate() as GradientDrawable
            val bgColor = ChatExtraKeys.bizSysTipBgColor
            // parseColor takes forms such as #RRGGBB or #AARRGGBB and throws on a missing entry or
            // a malformed value, so the color is left unchanged.
            drawable.setColor(Color.parseColor(info.mInfoMap.get(bgColor)))
            holder.itemView.findViewById<TextView>(R.id.tv_rich_text)?.background = drawable
        }) {
            KLog.e("RichTextViewHolder", "initBackground() error: ${it.message}")
        }
    }
}
