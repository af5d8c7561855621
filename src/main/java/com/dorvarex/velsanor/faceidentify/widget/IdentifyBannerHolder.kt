/*
 * Adapts banner entries for a banner widget. createView inflates the item and caches its image and
 * text views, and updateUI later fills them from the data for one position.
 */
package com.dorvarex.velsanor.faceidentify.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.banner.Holder

class IdentifyBannerHolder : Holder<Any?> {
    private var bannerText: TextView? = null
    private var bannerImage: ImageView? = null
    override fun updateUI(context: Context?, position: Int, data: Any?) {
        // data must be an IdentifyBanner or null, since any other type throws ClassCastException
        // here.
        bindBanner(context, position, data as VelsanorUser.IdentifyBanner?)
    }

    override fun createView(context: Context?): View? {
        return View.inflate(
            context,
            2131427803, null
        ).also {
            bannerImage = it.findViewById(R.id.iv_banner)
            bannerText = it.findViewById(R.id.tv_banner)
        }
    }

    fun bindBanner(context: Context?, position: Int, banner: VelsanorUser.IdentifyBanner?) {
        GlideUtils.loadImage(bannerImage, banner?.banner)
        // A null banner or missing text gives an empty label.
        bannerText?.text = banner?.text ?: ""
    }
}
