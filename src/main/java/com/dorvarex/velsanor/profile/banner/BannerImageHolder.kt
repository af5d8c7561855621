/*
 * Supplies one page of the profile carousel: createView builds an image view as wide as the
 * screen's shorter side and 300 dp tall with centre crop, and updateUI treats each item as an
 * image URL and loads it, cropped to that same size, into the view made earlier.
 */
package com.dorvarex.velsanor.profile.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.banner.Holder

/**
 * 个人信息页，轮播图
 * @ClassName BannerImageHolder
 */
class BannerImageHolder : Holder<Any?> {
    private var imageView: ImageView? = null
    override fun updateUI(context: Context?, position: Int, data: Any?) {
        // The item must be a String or null; any other type fails this cast.
        loadImage(context, position, data as String?)
    }

    override fun createView(context: Context?): View? {
        imageView = ImageView(context)
        val screenWidth = ScreenUtil2.getMinSide()
        val height = ScreenUtil2.dpToPx(300f)
        imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView?.minimumWidth = screenWidth
        imageView?.minimumHeight = height
        imageView?.layoutParams = ViewGroup.LayoutParams(
            screenWidth,
            height
        )

        return imageView
    }

    fun loadImage(context: Context?, position: Int, url: String?) {
        GlideUtils.loadCroppedImage(imageView,url,ScreenUtil2.getMinSide(), ScreenUtil2.dpToPx(300f))
    }
}
