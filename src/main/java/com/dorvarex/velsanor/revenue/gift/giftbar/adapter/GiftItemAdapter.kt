/*
 * Binds gift entries into a paged grid of gift cells and highlights the selected cell. The
 * selected cell is previewed either with a looping scale-and-rotate animation or with a one-shot
 * SVGA animation fetched from a URL. The adapter holds the selected page and position, and each
 * view holder compares them with its own position and the adapter's currentPage while binding.
 * Both preview methods first stop the previous SVGA view and cancel the previous animator set, so
 * only one preview runs at a time. An asynchronous SVGA parse reports back through AnimatorTask,
 * and in normal mode free gifts follow a shared countdown through FreeGiftUtil callbacks.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.revenue.gift.giftbar.FreeGiftUtil
import com.dorvarex.velsanor.revenue.giftbar.adapter.BaseItemAdapter
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo

import java.lang.ref.WeakReference
import java.net.URL

import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

/**
 * context inflates rows and feeds SVGAParser and drawable lookup. type chooses between TYPE_NORMAL
 * labels (price, free or countdown) and TYPE_PACKAGE labels (owned count).
 */
class GiftItemAdapter(private var context: Context,
                      giftInfos: List<GiftInfo>,
                      currentPage: Int,
                      private var type: Int) : BaseItemAdapter<GiftInfo>(giftInfos, currentPage) {

    /**
     * Together with currentSelectPosition, this marks the selected cell. A cell is highlighted
     * only when both its position and the adapter's currentPage match, so the same index on
     * another page stays plain.
     */
    private var currentSelectPage: Int = 0
    private var currentSelectPosition: Int = 0
    /**
     * Holds the single running click animation. It is replaced by each showGiftClickAnim and
     * cancelled on a selection change or when an SVGA preview starts.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * The view that owns the pending or running SVGA preview. AnimatorTask plays a parsed result
     * only into this view, and showGiftClickAnim clears it so a late parse cannot play over the
     * scale animation.
     */
    private var mCurrentSVGAImageView: SVGAImageView? = null
    /**
     * Each holder captures this value when it is created, so it must be set before rows are
     * created; holders made earlier keep whatever they were given.
     */
    private var itemLayoutParams: ViewGroup.LayoutParams? = null

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_PACKAGE = 1

        private val TAG = "GiftItemAdapter"
        /**
         * Weak references keep a pending network parse from holding the adapter or the view alive.
         * If the view has been collected, the result is dropped.
         */
        private class AnimatorTask(adapter: GiftItemAdapter, svgaImageView: SVGAImageView, val giftStaticUrl: String) : SVGAParser.ParseCompletion {
            private val weakAdapter = WeakReference<GiftItemAdapter>(adapter)
            private val weakSvgaImageView = WeakReference<SVGAImageView>(svgaImageView)

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val imageView = weakSvgaImageView.get()
                if (imageView != null) {
                    val adapter = weakAdapter.get()
                    // The view is no longer current if the adapter was collected (null never
                    // equals the view), or if another selection replaced or cleared
                    // mCurrentSVGAImageView. In that case the cell is reset to its static icon.
                    if (adapter?.mCurrentSVGAImageView == imageView) {
                        // Skips a completion that arrives while the view is already playing, so
                        // the running preview is not restarted.
                        if (!imageView.isAnimating) {
                            KLog.i(TAG, "start show svga")
                            imageView?.setVideoItem(videoItem)
                            imageView?.startAnimation()
                            KLog.i(TAG, "show svga")
                        }
                    } else {
                        GlideUtils.loadImageWithPlaceholder(imageView, giftStaticUrl, R.drawable.im_gift_default)
                    }
                }
            }

            /**
             * On a parse failure the static icon is loaded whether or not the view is still the
             * selected one.
             */
            override fun onError() {
                KLog.i(TAG, "parse svga error")
                val imageView = weakSvgaImageView.get()
                if (imageView != null) {
                    GlideUtils.loadImageWithPlaceholder(imageView, giftStaticUrl, R.drawable.im_gift_default)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemViewHolder {
        // layout of a single gift item
        val view = LayoutInflater.from(context).inflate(2131427816, null, false)
        return GiftItemViewHolder(view, this, itemLayoutParams)
    }

    /**
     * Only records the new coordinates and stops the scale animation. Highlights and previews
     * change when cells are next bound through initData.
     */
    override fun updateSelectPosition(currentSelectPage: Int, currentSelectPos: Int) {
        animatorSet?.cancel()
        this.currentSelectPage = currentSelectPage
        this.currentSelectPosition = currentSelectPos
    }

    /**
     * Runs the rotation first (500 ms, 10° to -8° to 0°), then scaleX and scaleY together (1 to
     * 1.15 to 1 over 1000 ms). Because the scale repeats infinitely, the set never ends by itself
     * and runs until cancelled.
     */
    private fun showGiftClickAnim(view: ImageView?) {
        mCurrentSVGAImageView?.stopAnimation()
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        val scaleAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.15f, 1f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.15f, 1f)
        val rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 10f, -8f, 0F)
        rotationAnimator.duration = 500
        scaleAnimatorX.duration = 1000
        scaleAnimatorY.duration = 1000
        scaleAnimatorX.repeatCount = ValueAnimator.INFINITE
        scaleAnimatorY.repeatCount = ValueAnimator.INFINITE
        animatorSet?.play(scaleAnimatorX)?.with(scaleAnimatorY)?.after(rotationAnimator)
        animatorSet?.interpolator = LinearInterpolator()
        animatorSet?.start()
        // Cleared so that any SVGA parse still in flight falls back to the static icon instead of
        // playing.
        mCurrentSVGAImageView = null
    }

    /**
     * Starts an asynchronous parse of svgaUrl. Exceptions raised while building the URL or
     * starting the parse are caught and logged, leaving the cell's current image in place.
     */
    private fun showSVGAPreview(view: SVGAImageView?, svgaUrl: String, giftStaticUrl: String) {
        KLog.i(TAG, "showSVGAPreview")
        mCurrentSVGAImageView?.stopAnimation()
        animatorSet?.cancel()
        TryCatchUtils.instance.tryCatch({
            val parser = SVGAParser(context)
            val url = URL(svgaUrl)
            parser.parse(url, AnimatorTask(this, view!!, giftStaticUrl))
        }, {
            KLog.e(TAG, "error", it)
        })
        // The preview plays once, and onFinished swaps the static icon back in, so the cell rests
        // on the static image afterwards.
        view?.loops = 1
        view?.callback = object : SVGACallback {

            override fun onPause() {
                KLog.i(TAG, "onPause")
            }

            override fun onRepeat() {
                KLog.i(TAG, "onRepeat")
            }

            override fun onFinished() {
                KLog.i(TAG, "onFinished")
                GlideUtils.loadImageWithPlaceholder(view, giftStaticUrl, R.drawable.im_gift_default)
            }

            override fun onStep(frame: Int, percentage: Double) {

            }

        }
        // Marks this view as current so that AnimatorTask's identity check accepts the result for
        // it.
        mCurrentSVGAImageView = view
    }

    fun setItemLayoutParams(params: ViewGroup.LayoutParams) {
        itemLayoutParams = params
    }

    /**
     * initData with init true performs a full bind (texts, icons, marks, selection). With init
     * false it only refreshes the highlight and preview for the selected cell.
     */
    class GiftItemViewHolder(itemView: View, private val adapter: GiftItemAdapter, private val layoutParams: ViewGroup.LayoutParams? = null) : BaseItemViewHolder<GiftInfo>(itemView) {

        /**
         * The countdown listener this row last registered; a full rebind removes it, so a row
         * reused for another gift is no longer written by the free gift's countdown.
         */
        private var timeLeftCallback: FreeGiftUtil.TimeLeftCallback? = null

        /**
         * Nothing happens when info is null. Otherwise the shared layoutParams, if given, are
         * applied on every bind, full or partial.
         */
        override fun initData(init: Boolean, info: GiftInfo?, position: Int) {
            info?.let {
                layoutParams?.let {
                    this.itemView.layoutParams = it
                }
                if (init) {
                    timeLeftCallback?.let { FreeGiftUtil.removeTimeLeftCallback(it) }
                    // Alphas are reset on every full bind because a reused row may still be dimmed
                    // from an earlier cooling-down free gift.
                    itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon)?.alpha = 1F
                    itemView.findViewById<TextView>(R.id.tv_gift_value)?.alpha = 1F
                    itemView.findViewById<TextView>(R.id.tv_gift_name)?.text = info.name
                    // Zero means no type icon. Only paid gifts in normal mode set a drawable here.
                    var resourceId: Int = 0
                    if (adapter.type == TYPE_NORMAL) {
                        if (FreeGiftUtil.isFreeGift(info)) {
                            // While the free gift is cooling down, the icon is dimmed to 0.6 and
                            // the value to 0.3, and the value shows the remaining time. The
                            // registered listener then rewrites the text each tick and restores
                            // full alpha and the fixed label on finish.
                            if (FreeGiftUtil.isCD()) {
                                itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon)?.alpha = 0.6F
                                itemView.findViewById<TextView>(R.id.tv_gift_value)?.alpha = 0.3F
                                itemView.findViewById<TextView>(R.id.tv_gift_value)?.text = FreeGiftUtil.getCurrentTimeLeft()
                                itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.white))
                                FreeGiftUtil.addTimeLeftCallback(object: FreeGiftUtil.TimeLeftCallback {
                                    override fun onTick(timeLeft: String) {
                                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.text = timeLeft
                                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.white))
                                    }

                                    override fun onFinish() {
                                        itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon)?.alpha = 1F
                                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.alpha = 1F
                                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.text = "免费"
                                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.white))
                                    }
                                }.also { timeLeftCallback = it })

                            } else {
                                itemView.findViewById<TextView>(R.id.tv_gift_value)?.text = "免费"
                                itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.white))
                            }
                        } else {
                            // type icon shown for paid gifts
                            resourceId = 2131166198
                            // Shows the amount of the first pricing entry, or an empty text when
                            // the pricing list is null or empty.
                            itemView.findViewById<TextView>(R.id.tv_gift_value)?.setText(info.pricingList?.firstOrNull()?.currencyAmount?.toString() ?: "")
                            itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.white))
                        }
                    } else if (adapter.type == TYPE_PACKAGE) {
                        // Package mode shows the owned count; for example, a count of 3 is shown
                        // as "x 3".
                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.text = "x ${info.count}"
                        itemView.findViewById<TextView>(R.id.tv_gift_value)?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_ffffff))
                    }
                    if (resourceId == 0) {
                        itemView.findViewById<ImageView>(R.id.iv_gift_type_icon)?.visibility = View.GONE
                    } else {
                        itemView.findViewById<ImageView>(R.id.iv_gift_type_icon)?.visibility = View.VISIBLE
                        val drawable = adapter.context.resources.getDrawable(resourceId)
                        itemView.findViewById<ImageView>(R.id.iv_gift_type_icon)?.setImageDrawable(drawable)
                    }
                    // Missing desc keys yield empty strings, which later select the
                    // plain-animation and no-mark branches.
                    val staticIcon: String = info.desc.optString("staticIcon", "")
                    val svga: String = info.desc.optString("svga", "")
                    val leftCornerMark = info.desc.optString("leftCornerMark", "")
                    // Corner-mark precedence: an explicit leftCornerMark image first, then the
                    // special badge for gifts with an SVGA, then the exchange badge for type 15,
                    // and otherwise the mark is hidden.
                    if (!TextUtils.isEmpty(leftCornerMark)) {
                        KLog.i(TAG, "gift giftName = ${info.name}, leftCornerMark = ${leftCornerMark}.")
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.visibility = View.VISIBLE
                        GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.iv_mark), leftCornerMark)
                    } else if (!TextUtils.isEmpty(svga)) {
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.setImageResource(R.drawable.ic_gift_bar_special)
                    } else if (info.type == 15) {
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.setImageResource(R.drawable.ic_gifts_exchange)
                    } else {
                        itemView.findViewById<ImageView>(R.id.iv_mark)?.visibility = View.GONE
                    }
                    // The static icon is always loaded on a full bind, so an SVGA cell shows it
                    // until its parse completes.
                    itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon)?.let {
                        GlideUtils.loadImageWithPlaceholder(it, staticIcon, R.drawable.im_gift_default)
                    }
                    // Example: with currentSelectPage 1 and position 2 selected, the cell at
                    // position 2 is highlighted and previewed only while the adapter's currentPage
                    // is 1.
                    if (adapter.currentSelectPosition == position && adapter.currentPage == adapter.currentSelectPage) {
                        itemView.findViewById<View>(R.id.view_foreground)?.visibility = View.VISIBLE
                        if (TextUtils.isEmpty(svga)) {
                            adapter.showGiftClickAnim(itemView.findViewById<ImageView>(R.id.iv_gift_icon))
                        } else {
                            adapter.showSVGAPreview(itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon), svga, staticIcon)
                        }
                    } else {
                        itemView.findViewById<View>(R.id.view_foreground)?.visibility = View.INVISIBLE
                    }
                } else if (adapter.currentSelectPosition == position && adapter.currentPage == adapter.currentSelectPage) {
                    itemView.findViewById<View>(R.id.view_foreground)?.visibility = View.VISIBLE
                    val staticIcon: String = info.desc.optString("staticIcon", "")
                    val svga: String = info.desc.optString("svga", "")
                    if (TextUtils.isEmpty(svga)) {
                        adapter.showGiftClickAnim(itemView.findViewById<ImageView>(R.id.iv_gift_icon))
                    } else {
                        adapter.showSVGAPreview(itemView.findViewById<SVGAImageView>(R.id.iv_gift_icon), svga, staticIcon)
                    }
                } else {
                    // On a partial bind, every other cell simply hides its selection foreground.
                    itemView.findViewById<View>(R.id.view_foreground)?.visibility = View.INVISIBLE
                }
            }
        }
    }
}
