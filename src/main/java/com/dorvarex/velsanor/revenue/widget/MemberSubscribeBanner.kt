/*
 * Banner holder that inflates a single-image item once in createView and loads each banner URL in
 * updateUI. createView must run first.
 */
package com.dorvarex.velsanor.revenue.widget

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.banner.Holder

class MemberSubscribeBanner : Holder<String> {
    private lateinit var ivBanner: ImageView

    override fun createView(context: Context?): View? {
        val itemView = View.inflate(context, R.layout.recharge_item_banner, null)
        ivBanner = itemView.findViewById(R.id.iv_banner)
        return itemView
    }

    override fun updateUI(context: Context?, position: Int, banner: String?) {
        // A null banner is passed as an empty string.
        GlideUtils.loadImage(ivBanner, banner ?: "")
    }

}
