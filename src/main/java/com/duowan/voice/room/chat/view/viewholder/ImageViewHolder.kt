/*
 * Binds an image chat message by hiding the text view, parsing the message into ImageData, sizing
 * the photo view from the image's aspect ratio, and loading it with rounded corners through Glide.
 * The pixel size that resizeView returns is both the load size and, for remote images, the resize
 * params appended to the URL. A tap opens the unresized URL in a detail dialog. A long press on
 * the row opens a copy and report menu, except on the user's own messages.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.base.DataSourceManager
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.dialog.ChatLongClickMenu
import com.dorvarex.velsanor.framework.widget.dialog.ImageDetailDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.orderreview.IOrderPunish
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.util.common.SizeUtils

class ImageViewHolder(itemView: View, val hostContext: Context) :
    ExampleViewHolder(itemView, 11) {

    fun bind(holder: RecyclerView.ViewHolder, item: ChatExtendInfo) {
        KLog.i("ImageViewHolder", "onBindChargerData() message: ${item.message}")
        super.bind(item)

        val textView = holder.itemView.findViewById<MessageTextView>(R.id.tv_message)
        // The row shows only the photo, so the shared text view stays hidden.
        textView.setVisibility(View.GONE)
        val data = try {
            parse(item.message)
        } catch (e: Exception) {
            KLog.e("ImageViewHolder", "onBindChargerData() error: ${e.message}")
            ImageData(url = item.message, width = 0, height = 0, isRemote = true)
        }

        // Destructuring works on the IntArray because arrays provide component1 and component2;
        // the order is width, then height.
        val (width, height) = resizeView(holder.itemView.findViewById(R.id.iv_photo), data)
        KLog.i("ImageViewHolder", "image width: $width, height: $height")

        // Only remote images get resize params; local paths load as they are. Both use a corner
        // radius of 10.
        if (data.isRemote) {
            GlideUtils.loadRoundedCroppedImage(holder.itemView.findViewById(R.id.iv_photo), FormatUtil.appendResizeParams(data.url, width, height), width, height, 10)
        } else {
            GlideUtils.loadRoundedCroppedImage(holder.itemView.findViewById(R.id.iv_photo), data.url, width, height, 10)
        }

        holder.itemView.findViewById<RoundCornerImageView>(R.id.iv_photo).setOnClickListener {
            // The dialog gets data.url, without the resize params added for the thumbnail.
            ImageDetailDialog.factory.create(imageUrl = data.url, needWholeUrl = true).showFromContext(hostContext)
        }
        bindMedals(holder.itemView, item)

    }

    /**
     * Installs the long-press menu on the whole row; the listener captures this item, so each bind
     * replaces the previous one.
     */
    private fun bindMedals(itemView: View, item: ChatExtendInfo) {
        itemView.setOnLongClickListener {
            // Long presses on the user's own messages are consumed without showing a menu.
            if (item.uid == AuthModelHolder.uid) {
                KLog.i("ImageViewHolder", "setOnLongClickListener selfClick")
                return@setOnLongClickListener true
            }
            val menu = ChatLongClickMenu(itemView.context, true, object : ChatLongClickMenu.IClickCallBack {
                override fun onCopy() {
                    val cmb = itemView.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cmb.setPrimaryClip(ClipData.newPlainText("Message", item.message))
                }

                override fun onReport() {
                    // Reports the sender with the room sid, which may be null, and the message
                    // timestamp; if no IOrderPunish service is registered, nothing is sent.
                    Axis.getService(IOrderPunish::class.java)?.reportUser(item.uid, 8, null, DataSourceManager.getChatParams()?.sid, item.timestamp)
                }

                override fun onDelete() {

                }
            }, showReport = true)

            menu.contentView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            // The offsets below read the content view's measured size, which Android leaves at 0
            // until the view has been measured.
            menu.showMeasure()
            // Centers the menu horizontally on the row, e.g. a 300px row and a 200px menu give an
            // offset of 50.
            val xOffInPx = (itemView.width - menu.contentView.measuredWidth) / 2
            // Moves the menu up by the row height, the menu height and a 4dp gap, e.g. 120 + 80 +
            // 12 gives -212.
            val yOffInPx = -(itemView.height + menu.contentView.measuredHeight + SizeUtils.dp2px(4f))
            menu.showAsDropDown(itemView, xOffInPx, yOffInPx, Gravity.CENTER)
            return@setOnLongClickListener true
        }
    }

    /**
     * Equal sides give a 100dp square, as does the 0 by 0 fallback. Otherwise the longer side
     * becomes 140dp and the other side scales to match: with 140dp at 420px, 400 by 200 gives 420
     * by 210. A single zero side gives 0 for that side. The view gets float sizes, while the
     * returned sizes are truncated to ints.
     */
    private fun resizeView(view: View, data: ImageData): IntArray {
        var outWidth = 0
        var outHeight = 0
        if (data.width == data.height) {
            val px = ScreenUtil2.instance.dpToPx(100)
            ViewSizeUtil.sizePx(view, px, px)
            outWidth = px
            outHeight = px
        } else if (data.width > data.height) {
            val targetWidth = ScreenUtil2.instance.dpToPx(140).toFloat()
            val targetHeight = targetWidth / data.width * data.height
            ViewSizeUtil.size(view, targetWidth, targetHeight)
            outWidth = targetWidth.toInt()
            outHeight = targetHeight.toInt()
        } else {
            val targetHeight = ScreenUtil2.instance.dpToPx(140).toFloat()
            val targetWidth = targetHeight / data.height * data.width
            ViewSizeUtil.size(view, targetWidth, targetHeight)
            outWidth = targetWidth.toInt()
            outHeight = targetHeight.toInt()
        }

        return intArrayOf(outWidth, outHeight)
    }

    companion object {
        fun create(context: Context?): ImageViewHolder {
            // A null context fails at the !! with NullPointerException.
            return ImageViewHolder(View.inflate(context, R.layout.item_chat_image, null), context!!)
        }
    }
}
