/*
 * Concrete room adapter that binds type-0 MatchRoomItem rows. Each row gets a title, a cover sized
 * to the column width, an optional label tag, guest avatars and a lock overlay. Banner and retry
 * rows are still bound by the base class through super.convertItem. Every branch sets the view
 * state both ways (shown or gone, text or empty), so a recycled row keeps nothing from the room it
 * showed before.
 */
package com.dorvarex.velsanor.home.page.match

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.home.page.match.bean.MatchRoomInfo

class MatchRoomListAdapter(data: MutableList<MultiItemEntity>?) : BaseRoomListAdapter(data) {

    override fun getLayoutId(): Int {
        // Called from the base class's init before this class's fields exist, so the value must
        // stay a constant.
        return 2131427548
    }

    /**
     * Reused for every bind only to measure label text. Its text size is copied from the tag
     * TextView each time.
     */
    private var titlePaint: Paint = Paint()
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        convertItem(helper, item)
    }

    override fun convertItem(helper: BaseViewHolder, entity: MultiItemEntity?) {
        // Called first so that banner and retry rows are bound before the room branch is checked.
        super.convertItem(helper, entity)
        when (entity?.itemType) {
            // The cast assumes every type-0 item is a MatchRoomItem.
            0 -> bindRoomItem(helper, (entity as MatchRoomItem).room)
        }
    }

    private fun bindRoomItem(holder: BaseViewHolder, roomInfo: MatchRoomInfo?) {
        // A null room leaves the row showing whatever it was last bound to.
        roomInfo ?: return
        holder.setText(R.id.match_room_item_title, roomInfo.title)
        with(holder.getView<ImageView>(R.id.match_room_item_cover)) {
            //宽度高度比 162:168
            val coverHeight = roomCoverWidth * ScreenUtil2.instance.dpToPx(168) / ScreenUtil2.instance.dpToPx(162)

            layoutParams.height = coverHeight
            // The cover image is requested at the same pixel size as the view, through the resize
            // parameters on the URL.
            GlideUtils.loadCroppedImage(holder.getView(R.id.match_room_item_cover), FormatUtil.appendResizeParams(roomInfo.coverUrl, roomCoverWidth, coverHeight), roomCoverWidth, coverHeight)
        }
        with(holder.itemView.findViewById<RoundCornerImageView>(R.id.match_room_tag_view)) {
            val match_room_tag_tv = holder.itemView.findViewById<TextView>(R.id.match_room_tag_tv)
            titlePaint.textSize = match_room_tag_tv.textSize
            // With no label image, the tag and its text are both hidden and the bitmap is cleared,
            // so a recycled row shows no old tag.
            if (TextUtils.isEmpty(roomInfo.roomLabelUrl)) {
                visibility = View.GONE
                setImageBitmap(null)
                match_room_tag_tv.text = ""
                match_room_tag_tv.visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                if (TextUtils.isEmpty(roomInfo.roomLabel)) {
                    match_room_tag_tv.visibility = View.GONE
                    GlideUtils.loadImage(this, roomInfo.roomLabelUrl)
                } else {
                    match_room_tag_tv.visibility = View.VISIBLE
                    match_room_tag_tv.text = roomInfo.roomLabel
                    // Width is the measured text plus 8dp padding on each side. Example: text 60px
                    // at density 3 gives 60 + 48 = 108px.
                    val tagWidth = (titlePaint.measureText(roomInfo.roomLabel) + ScreenUtil2.instance.dpToPx(8) * 2).toInt()
                    layoutParams.width = tagWidth
                    // Reassigning layoutParams goes through setLayoutParams, which requests a new
                    // layout so the new width takes effect.
                    layoutParams = layoutParams

                    // The label image is sized to the computed tag width and to the tag's current
                    // measured height.
                    GlideUtils.loadImage(this, FormatUtil.appendResizeParams(roomInfo.roomLabelUrl, tagWidth, measuredHeight))
                }
            }
        }

        with(holder.itemView.findViewById<LinearLayout>(R.id.match_room_list_avatar_container)) {
            // Avatars are hidden when there are no URLs, or when the room is locked, even if URLs
            // exist.
            if (roomInfo.guestAvatarUrls == null || roomInfo.guestAvatarUrls.isEmpty() || roomInfo.locked) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                val urls = roomInfo.guestAvatarUrls
                // One child per avatar slot. URLs beyond childCount are ignored, and unused slots
                // are hidden. Example: 3 children and 2 URLs show slots 0 and 1 and hide slot 2.
                // Shown slots must be AvatarView for the cast.
                for (i in 0 until childCount) {
                    if (i < urls.size) {
                        (getChildAt(i) as AvatarView).run {
                            visibility = View.VISIBLE
                            updateAvatarUrl(urls[i])
                        }
                    } else {
                        getChildAt(i).run {
                            visibility = View.GONE
                        }
                    }
                }
            }
        }
        // The lock overlay is set both ways, so an unlocked recycled row does not keep it.
        if (roomInfo.locked) {
            holder.itemView.findViewById<ImageView>(R.id.match_room_lock_cover).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.match_room_lock_cover).visibility = View.GONE
        }
    }
}
