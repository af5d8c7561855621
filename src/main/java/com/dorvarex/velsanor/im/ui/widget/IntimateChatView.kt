/*
 * Renders a privilege offer card from a QueryFlippedRemindInfoResp. The card has a price line with
 * an inline icon, a status line, the original price struck through when isFirstOpen is 0, one tip
 * row per entry in tips, and a confirm button. A validTime above zero switches to the active
 * layout with remaining time, and isFemale picks between text variants. The tip rows added earlier
 * are cleared before new ones are added, so repeat calls do not duplicate them. The confirm click
 * only invokes the given callback.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.framework.widget.VerticalCenteredImageSpan
import com.google.android.flexbox.FlexboxLayout
import tv.athena.util.common.SizeUtils

class IntimateChatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(2131427826, this)
    }

    fun updateData(isFemale: Boolean, data: FindYouPrivilege.QueryFlippedRemindInfoResp, targetAvatarUrl: String, openClickCallback: () -> Unit) {

        var spannableString = SpannableStringBuilder(data.priceTitle)

        val drawable = ResourceUtil.getDrawable2(2131166198)
        drawable.setBounds(0, 0, ScreenUtil2.dpToPx(14), ScreenUtil2.dpToPx(12))
        val imageSpan = VerticalCenteredImageSpan(drawable)
        // The placeholder "[diamond]" is 9 characters long, so the image span covers exactly that
        // text and the icon is drawn in its place.
        spannableString.setSpan(imageSpan, data.priceTitle.indexOf("[diamond]"), data.priceTitle.indexOf("[diamond]") + 9, 1)

        findViewById<TextView>(R.id.tv_price).text = spannableString
        findViewById<TextView>(R.id.tv_intimate_status).text = context.getString(
            when {
                data.validTime > 0 -> 2131690078
                isFemale -> 2131690073
                data.isFirstOpen == 0 -> 2131690072
                else -> 2131690075
            }
        )

        if (data.isFirstOpen == 0) {
            findViewById<TextView>(R.id.tv_price_original_price).apply {
                visibility = VISIBLE
                text = context.getString(2131690094, data.originalPrice)
            }
            // OR-ing the flag adds the strikethrough and keeps the paint's other flags.
            findViewById<TextView>(R.id.tv_price_original_price).paint.flags = findViewById<TextView>(R.id.tv_price_original_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        val icDrawable = ResourceUtil.getDrawable2(2131166674)
        icDrawable?.setBounds(0, 0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f))

        val privilegeLayout = findViewById<FlexboxLayout>(R.id.fxl_privilege)
        // The loop walks backward so that removing a child does not shift the index of children
        // not yet visited. Only views tagged privilege_tip, which the loop below adds, are
        // removed; other children of the layout stay.
        for (i in privilegeLayout.childCount - 1 downTo 0) {
            if (privilegeLayout.getChildAt(i).tag == "privilege_tip") privilegeLayout.removeViewAt(i)
        }
        data.tips.forEach {
            TextView(context).run {
                tag = "privilege_tip"
                text = it
                textSize = 14f
                val padding = ScreenUtil2.dpToPxFloat(2f)
                // The gap between icon and text is twice the 2dp side padding, so 4dp, and the
                // 12dp top padding spaces the rows apart. Every row shares the single icDrawable
                // instance.
                compoundDrawablePadding = ScreenUtil2.dpToPxFloat(2f) * 2
                setPadding(padding, ScreenUtil2.dpToPxFloat(12f), padding, padding)
                setCompoundDrawablesRelativeWithIntrinsicBounds(icDrawable, null, null, null)
                this@IntimateChatView.findViewById<FlexboxLayout>(R.id.fxl_privilege).addView(this)
            }
        }

        val confirmBtnTxt: Int
        if (data.validTime > 0){
            confirmBtnTxt = if (isFemale) 2131690059 else 2131690068
            findViewById<TextView>(R.id.tv_remain_time).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_price).apply {
                visibility = View.GONE
            }
            // validTime is divided by 1000 before formatting, so 90000 becomes 90, and the result
            // is appended after the fixed prefix text.
            findViewById<TextView>(R.id.tv_remain_time).text = "剩余时间" + TimeUtils.formatDurationCn((data.validTime / 1000).toInt())
            findViewById<TextView>(R.id.tv_confirm).setBackgroundResource(2131165411)
        } else {
            confirmBtnTxt = if (isFemale) 2131690066 else 2131690067
            findViewById<TextView>(R.id.tv_remain_time).apply {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_confirm).setBackgroundResource(2131166748)
        }
        findViewById<TextView>(R.id.tv_confirm).setText(confirmBtnTxt)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { openClickCallback() }
    }
}
