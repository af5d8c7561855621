/*
 * Shows a floating card for one gift, with its icon, description text and a type label. The
 * constructor inflates the layout into this ConstraintLayout and sets its padding and background.
 * updateData is then called for each gift and hides the card unless need2ShowDescriptionFloatView
 * accepts the gift's type. The icon comes from two URLs in the gift's desc JSON. The static image
 * is shown first and is replaced by the SVGA animation once the remote load calls back. Detaching
 * from the window stops any running animation.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.revenue.gift.RevenueConfigServiceImpl
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.klog.api.KLog

class GiftDescriptionFloatView : ConstraintLayout {
    private val attachView: View
    private val TAG: String = this::class.java.simpleName

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        // Because attachToRoot is true, the returned view is this layout itself, and every child
        // lookup below goes through it.
        attachView = LayoutInflater.from(context).inflate(
            R.layout.layout_gift_description, this, true
        )
        setPadding(
            ScreenUtil2.instance.dpToPx(8),
            ScreenUtil2.instance.dpToPx(5),
            ScreenUtil2.instance.dpToPx(8),
            ScreenUtil2.instance.dpToPx(5)
        )
        background = ContextHolder.instance.getDrawable(R.drawable.ui_bg_gift_comment_float)
    }

    fun updateData(giftInfo: GiftInfo?) {
        KLog.i(TAG, "updataData: id = " + giftInfo?.propsId + " type = " + giftInfo?.type)
        // A null gift, or a type missing from RevenueConfigServiceImpl.advancedGiftType, sets the
        // card to INVISIBLE, so it keeps its layout space.
        if (!need2ShowDescriptionFloatView(giftInfo)) {
            KLog.i(TAG, "no allowed gift type ${giftInfo?.type} to show GiftDescriptionFloatView.")
            visibility = INVISIBLE
            return
        }
        giftInfo?.let {
            // A missing key yields an empty string, so the branch for that URL is skipped. When
            // both are empty, the icon views keep whatever state the previous gift left.
            val staticUrl = giftInfo.desc.optString("staticIcon", "")
            val svgaUrl = giftInfo.desc.optString("svga", "")
            visibility = VISIBLE
            if (!staticUrl.isNullOrEmpty()) {
                ViewUtils.makeInvisible(attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon))
                ViewUtils.show(attachView.findViewById<ImageView>(R.id.gift_desc_gift_static_icon))
                GlideUtils.loadImage(
                    attachView.findViewById<ImageView>(R.id.gift_desc_gift_static_icon),
                    staticUrl
                )
            }

            if (!svgaUrl.isNullOrEmpty()) {
                // Any running animation is stopped before the new one loads. Both clear flags are
                // turned off so the view keeps its content after it stops or detaches.
                attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon).stopAnimation()
                attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon)
                    .clearsAfterDetached = false
                attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon)
                    .clearsAfterStop = false
                SvgaUtil.playSvgaFromRemote(
                    attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon),
                    svgaUrl, {
                        // The load callback can arrive after the host Activity is finishing or
                        // destroyed; in that case it returns without touching the icon views.
                        if (attachView.context is Activity) {
                            val ctx = attachView.context as Activity
                            if (ctx.isFinishing || ctx.isDestroyed) {
                                KLog.i(TAG, "attempt to play svga on invalid activity")
                                return@playSvgaFromRemote
                            }
                        }
                        KLog.i(TAG, "load svga result $it.")
                        // When the SVGA load reports back, the static image is hidden and the
                        // animated view is shown, so the animation wins when both URLs are
                        // present.
                        attachView.findViewById<ImageView>(R.id.gift_desc_gift_static_icon)?.let { iv ->
                            ViewUtils.makeInvisible(iv)
                        }
                        attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon)?.let { sv ->
                            ViewUtils.show(sv)
                        }
                    },
                    null,
                    true
                )
            }

            attachView.findViewById<TextView>(R.id.gift_desc_text).text = giftInfo.description
            attachView.findViewById<TextView>(R.id.gift_desc_gift_type).text =
                getGiftTypeText(giftInfo.type)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation when the card leaves the window, so it does not keep playing while
        // off screen.
        attachView.findViewById<SVGAImageView>(R.id.gift_desc_gift_icon).stopAnimation()
    }

    fun need2ShowDescriptionFloatView(giftInfo: GiftInfo?): Boolean {
        giftInfo?:return false
        return giftInfo.type in RevenueConfigServiceImpl.advancedGiftType
    }

    /**
     * Maps type codes 26, 27 and 28 to fixed labels; any other code gives an empty label.
     */
    fun getGiftTypeText(type: Int): String {
        return when (type) {
            26 -> "告白礼物"
            27 -> "高级告白礼物"
            28 -> "守护礼物"
            else -> ""
        }
    }
}
