/*
 * Shows one gameplay or activity entry as a banner page by loading its image into a rounded image
 * view. The banner framework calls createView first, which inflates the page and keeps the image
 * view, and then calls updateUI, which sizes that view and loads the entry's imageUrl into it.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.content.Context
import android.view.View
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.banner.Holder
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView

class ActivityBannerHolder : Holder<VelsanorLiveplay.GameplayAndActivityDetail> {

    /**
     * Stays null until createView runs, so updateUI only reaches a real view once createView has
     * been called on this holder.
     */
    private var bannerImage: RoundCornerImageView? = null

    override fun createView(context: Context?): View {
        val view= View.inflate(context, R.layout.activity_banner_layout, null)
        bannerImage = view.findViewById(R.id.im_activities_banner_iv)
        return view
    }

    /**
     * Each update sets a fixed 50dp by 50dp size, converted to pixels, whatever the position, and
     * then loads the new image.
     */
    override fun updateUI(context: Context?, position: Int, data: VelsanorLiveplay.GameplayAndActivityDetail) {
        val bannerImageLayoutParams=bannerImage?.layoutParams
        bannerImageLayoutParams?.width= ScreenUtil2.dpToPx(50)
        bannerImageLayoutParams?.height = ScreenUtil2.dpToPx(50)
        bannerImage?.layoutParams=bannerImageLayoutParams
        GlideUtils.loadImage(bannerImage,data.imageUrl)
    }
}
