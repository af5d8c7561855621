/*
 * A composite avatar widget inflates a layout holding a circular avatar image, a "not passed"
 * overlay, a frame shown as either an animated SVGA or a static image, and a medal. Constructor
 * attributes set the sizes, the border and whether the frame starts visible. Callers then push
 * URLs, resource ids or drawables through the update methods. The URL setters remember the last
 * value they applied and skip repeats. SVGA URLs are decoded asynchronously into a weakly held
 * callback, and other URLs go to Glide. The frame animation starts and stops as the view attaches
 * to and detaches from its window.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.dorvarex.velsanor.framework.R
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL
import kotlinx.android.synthetic.main.framework_view_avatar.view.*
import tv.athena.klog.api.KLog

class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "AvatarView"
    /**
     * The three fields below hold the last URL each update method applied, so a call with an equal
     * string is skipped; the frame and medal setters reset their field to an empty string when
     * given an empty value.
     */
    var mAvatarUrl: String? = ""
    var mAvatarFrame: String? = ""
    var mAvatarMedal: String? = ""

    /**
     * 头像大小
     */
    var avatarSize: Float = 0.toFloat()
    /**
     * 勋章大小
     */
    var medalSize: Float = 0.toFloat()
    /**
     * 头像边框宽度
     */
    var borderWidth: Int = 0
    /**
     * 控制头像框是否显示
     */
    var isShowFrame: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.framework_view_avatar, this)
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AvatarView, defStyleAttr, 0
        )

        avatarSize =
            typedArray.getDimensionPixelSize(R.styleable.AvatarView_avatarSize, 0).toFloat()
        // The fallback 12 is a raw pixel value, not dp, because getDimensionPixelSize returns its
        // default unchanged.
        medalSize = typedArray.getDimensionPixelSize(
            R.styleable.AvatarView_medalSize,
            12
        ).toFloat()
        borderWidth =
            typedArray.getDimensionPixelSize(R.styleable.AvatarView_borderWidth, 0)
        // The frame is shown unless the attribute turns it off, which is the opposite of the
        // field's false initializer.
        isShowFrame = typedArray.getBoolean(R.styleable.AvatarView_isShowFrame, true)

        civ_avatar.setBorderColor(
            typedArray.getColor(
                R.styleable.AvatarView_borderColor,
                0
            )
        )
        civ_avatar.closeAutoRecycleDrawables()
        civ_avatar.setBorderWidth(borderWidth)

        // Every attribute is read before this line, since a recycled TypedArray must not be used
        // again.
        typedArray.recycle()

        // 控制头像框是否显示
        svga_frame.visibility = if (isShowFrame) View.VISIBLE else View.GONE
        iv_frame.visibility = if (isShowFrame) View.VISIBLE else View.GONE

        // With no explicit avatarSize, the avatar and overlay are sized later in onMeasure from
        // the root's measured size.
        if (avatarSize > 0) {
            ViewSizeUtil.setSize(civ_avatar, avatarSize, avatarSize)
            ViewSizeUtil.setSize(civ_check_unpass, avatarSize, avatarSize)
        }
        // Called even when medalSize came from the 12-pixel fallback, so the medal always gets an
        // explicit size.
        ViewSizeUtil.setSize(svga_medal, medalSize, medalSize)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs on every measure pass while avatarSize is 0. The avatar takes about 0.703 of the
        // root in each dimension, so a 200px root gives an avatar of about 140.6px.
        if (avatarSize == 0f) {
            if (rl_root.measuredWidth > 0) {
                ViewSizeUtil.setSize(
                    civ_avatar,
                    rl_root.measuredWidth * (1 - 0.0990099f - 0.19801979f),
                    rl_root.measuredHeight * (1 - 0.0990099f - 0.19801979f)
                )
                ViewSizeUtil.setSize(
                    civ_check_unpass,
                    rl_root.measuredWidth * (1 - 0.0990099f - 0.19801979f),
                    rl_root.measuredHeight * (1 - 0.0990099f - 0.19801979f)
                )
            }
        }
    }

    /**
     * 是否显示头像审核不通过标记
     */
    fun updateHeaderCheckState(pass: Boolean) {
        if (pass) {
            civ_check_unpass.visibility = View.GONE
        } else {
            civ_check_unpass.visibility = View.VISIBLE
        }
    }

    fun updateAvatarUrl(avatarUrl: String?) {
        // String equals with a null receiver is false only against a non-null argument, so a
        // repeated identical URL is ignored without reloading.
        if (mAvatarUrl.equals(avatarUrl)) return
        mAvatarUrl = avatarUrl ?: ""
        civ_avatar.visibility = View.VISIBLE
        GlideUtils.loadImageWithDefaultPlaceholder(civ_avatar, avatarUrl)
    }

    fun updateAvatarFrameUrl(avatarFrame: String?, loops: Int? = 0) {
        // An empty frame restores the configured border, and clears the cache so the next
        // non-empty frame always reloads.
        if (TextUtils.isEmpty(avatarFrame)) {
            svga_frame.visibility = View.GONE
            iv_frame.visibility = View.GONE
            civ_avatar.setBorderWidth(borderWidth)
            mAvatarFrame = ""
            return
        }
        if (mAvatarFrame.equals(avatarFrame)) return
        mAvatarFrame = avatarFrame
        // The border is dropped whenever a frame is shown, so the two never overlap.
        civ_avatar.setBorderWidth(0)
        // Type is chosen by substring: any URL containing "svga" anywhere goes to the SVGA parser,
        // and everything else goes to Glide as a still image.
        if (mAvatarFrame!!.contains("svga")) {
            svga_frame.visibility = View.VISIBLE
            iv_frame.visibility = View.GONE
            TryCatchUtils.instance.tryCatch({
                val parser = SVGAParser(context)
                val url = URL(mAvatarFrame)
                // A null loops argument falls back to 0 before the parse starts.
                svga_frame.loops = loops ?: 0
                parser.decodeFromURL(url, SvgaParseCallback(this))
            }) { it ->
                KLog.e(TAG, "parse svga error", it)
            }
        } else {
            svga_frame.visibility = View.GONE
            iv_frame.visibility = View.VISIBLE
            GlideUtils.loadImage(iv_frame, mAvatarFrame)
        }
    }

    fun updateAvatarBorderColor(color: Int) {
        civ_avatar.setBorderColor(color)
    }

    fun updateAvatarMedalUrl(avatarMedal: String?) {
        if (TextUtils.isEmpty(avatarMedal)) {
            svga_medal.visibility = View.GONE
            mAvatarMedal = ""
            return
        }
        // Visibility is set only after this cache check, so repeating the same medal keeps
        // whatever visibility it currently has.
        if (mAvatarMedal.equals(avatarMedal)) return
        mAvatarMedal = avatarMedal
        svga_medal.visibility = View.VISIBLE
        // Uses the same "svga" substring test as the frame. The callback is flagged as a medal so
        // the result lands in svga_medal.
        if (mAvatarMedal!!.contains("svga")) {
            TryCatchUtils.instance.tryCatch({
                val parser = SVGAParser(context)
                parser.decodeFromURL(URL(mAvatarMedal), SvgaParseCallback(this, true))
            }) { it ->
                KLog.e(TAG, "parse svga error", it)
            }
        } else {
            GlideUtils.loadImage(svga_medal, mAvatarMedal)
        }
    }

    /**
     * Sets the image directly and leaves mAvatarMedal unchanged, so a later URL equal to the
     * cached one is still skipped.
     */
    fun updateMedalResId(avatarMedalResId: Int) {
        svga_medal.setImageResource(avatarMedalResId)
    }

    fun updateAvatarAndFrameUrl(
        avatarUrl: String?,
        avatarFrame: String?,
        size: AvatarSize = AvatarSize.MEDIUM
    ) {
        KLog.i(TAG, "avatarFrame = $avatarFrame, ")
        // If either URL already carries an image-processing query, both are applied as given,
        // without appending resize parameters.
        if (ViewUtils.isTrue(avatarUrl?.contains("?x-oss-process=image")) || ViewUtils.isTrue(avatarFrame?.contains("?x-oss-process=image"))) {
            updateAvatarUrl(avatarUrl)
            updateAvatarFrameUrl(avatarFrame)
        } else {
            // The size maps to a pixel count passed as both the width and the height of the resize
            // parameters.
            val avatarAppendParams = when (size) {
                AvatarSize.SMALL -> ViewUtils.toPixelsScaled(40)
                AvatarSize.MEDIUM -> ViewUtils.toPixelsScaled(80)
                AvatarSize.BIG -> ViewUtils.toPixelsScaled(120)
                AvatarSize.ORIGINAL -> ViewUtils.toPixelsScaled(0)
            }
            var frameAppendParams = if (TextUtils.isEmpty(avatarFrame)) "" else {
                // The frame is requested larger than the avatar by toPixelsScaled(16), because the
                // frame surrounds the avatar.
                val frameSize = ViewUtils.toPixelsScaled(16) + avatarAppendParams
                FormatUtil.appendResizeParams(
                    avatarFrame,
                    frameSize,
                    frameSize
                )
            }
            updateAvatarUrl(FormatUtil.appendResizeParams(avatarUrl, avatarAppendParams, avatarAppendParams))
            // An empty frame reaches updateAvatarFrameUrl as an empty string, which hides both
            // frame views and restores the border.
            updateAvatarFrameUrl(frameAppendParams)
        }
    }

    /**
     * The second argument is treated as a medal URL, not a frame.
     */
    fun updateAvatarAndMedalUrl(avatarUrl: String?, avatarFrame: String?) {
        updateAvatarUrl(avatarUrl)
        updateAvatarMedalUrl(avatarFrame)
    }

    /**
     * Hides both frame views and removes the border, but does not clear mAvatarUrl, so a later
     * call with the cached URL is still skipped.
     */
    fun updateAvatarResId(avatarResId: Int) {
        svga_frame.visibility = View.GONE
        iv_frame.visibility = View.GONE
        civ_avatar.setBorderWidth(0)
        GlideUtils.loadResource(civ_avatar, avatarResId)
    }

    fun updateAvatarDrawable(avatarDrawable: Drawable) {
        svga_frame.visibility = View.GONE
        iv_frame.visibility = View.GONE
        civ_avatar.setBorderWidth(0)
        GlideUtils.setDrawable(civ_avatar, avatarDrawable)
    }

    /**
     * A frameId of 0 means no frame. Then the SVGA frame becomes INVISIBLE, keeping its space, and
     * the border comes back.
     */
    fun updateAvatarUrlAndFrameDrawable(avatarUrl: String?, frameId: Int) {
        updateAvatarUrl(avatarUrl)
        if (frameId != 0) {
            svga_frame.visibility = View.GONE
            iv_frame.visibility = View.VISIBLE
            iv_frame.setImageResource(frameId)
            civ_avatar.setBorderWidth(0)
        } else {
            svga_frame.visibility = View.INVISIBLE
            civ_avatar.setBorderWidth(borderWidth)
        }
    }

    /**
     * Hides only the avatar. Any later updateAvatarUrl call with a new URL makes it visible again.
     */
    fun showAvatarFrameOnly(frameId: Int) {
        civ_avatar.visibility = View.GONE
        iv_frame.visibility = View.VISIBLE
        iv_frame.setImageResource(frameId)
    }

    /**
     * Applies the same shrink factor as onMeasure to explicit dimensions, then requests a layout
     * so the new sizes take effect.
     */
    fun updateAvatarSize(with: Float, height: Float) {
        ViewSizeUtil.setSize(
            civ_avatar,
            with * (1 - 0.0990099f - 0.19801979f),
            height * (1 - 0.0990099f - 0.19801979f)
        )
        ViewSizeUtil.setSize(
            civ_check_unpass,
            with * (1 - 0.0990099f - 0.19801979f),
            height * (1 - 0.0990099f - 0.19801979f)
        )
        this.requestLayout()
    }

    fun updateMedalSize(with: Float, height: Float) {
        ViewSizeUtil.setSize(svga_medal, with, height)
    }

    fun getMedalView(): ImageView {
        return svga_medal
    }

    /**
     * Restarts the frame animation on reattach, since the parse callback refuses to start while
     * detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        svga_frame?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svga_frame?.stopAnimation()
    }

    companion object {
        // Holds the view weakly so a slow parse does not leak it
        private class SvgaParseCallback(avatarView: AvatarView, private val isMedal: Boolean = false) : SVGAParser.ParseCompletion {
            private val viewRef = WeakReference<AvatarView>(avatarView)

            /**
             * Runs when parsing finishes, possibly after the view is gone or detached; both cases
             * are dropped instead of touching the view.
             */
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val view = viewRef.get()
                if (view == null) return

                if (!view.isAttachedToWindow()) {
                    KLog.i(view.TAG, "notWell")
                    return
                }

                // The safe cast gives null if the chosen child is not an SVGAImageView, and then
                // nothing is set.
                val target = (if (isMedal) view.svga_medal else view.svga_frame) as? SVGAImageView
                target?.setVideoItem(videoItem)
                target?.startAnimation()
            }

            /**
             * Only logs. The frame or medal stays visible with whatever it already showed.
             */
            override fun onError() {
                KLog.i("SVGAParser.ParseCompletion", "parse svga error")
            }
        }
    }
}
