/*
 * Supplies banner pages for a banner widget. createView builds one center-cropped ImageView as
 * wide as the screen's shorter side minus the side padding, and updateUI loads the banner's
 * imageUrl into it. Call setSidePadding before createView, because the padding is read only when
 * the view is built and when the image loads.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.banner.Holder

class BannerImageHolder : Holder<VelsanorLiveplay.Banner> {

    private var imageView: ImageView? = null

    private var sidePadding = 0

    override fun updateUI(
        context: Context?,
        position: Int,
        data: VelsanorLiveplay.Banner?
    ) {
        loadBanner(context, position, data)
    }

    override fun createView(context: Context?): View? {
        imageView = ImageView(context)
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView?.setPadding(sidePadding, 0, sidePadding, 0)

        // For example, a shorter side of 1080 px with a padding of 40 gives a view 1000 px wide
        // and 90 dp high.
        val width = ScreenUtil2.getMinSide() - 2 * sidePadding
        val height = ScreenUtil2.dpToPx(90)
        imageView?.minimumWidth = width
        imageView?.minimumHeight = height
        imageView?.layoutParams = ViewGroup.LayoutParams(width, height)
        return imageView
    }

    fun loadBanner(context: Context?, position: Int, banner: VelsanorLiveplay.Banner?) {

        // Uses the same width and height as createView, plus a 10 dp value, and writes into the
        // view from the most recent createView call.
        GlideUtils.loadRoundedCroppedImage(
            imageView,
            banner?.imageUrl,
            ScreenUtil2.getMinSide() - 2 * sidePadding,
            ScreenUtil2.dpToPx(90),
            ScreenUtil2.dpToPx(10)
        )
    }

    fun setSidePadding(padding: Int): BannerImageHolder {
        sidePadding = padding
        return this
    }
}
