/*
 * Binds IMBannerData items of view type 2 by handing the item's banner list to the HomeBannerView
 * in the banner layout.
 */
package com.dorvarex.velsanor.im.ui.session.holder

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.HomeBannerView
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.KModelHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.KModelSimpleItemHolder
import com.dorvarex.velsanor.im.ui.session.data.IMBannerData

class IMBannerHolder : KModelSimpleItemHolder() {

    override fun getLayoutId(): Int = R.layout.item_im_recommend_banner

    override fun getItemViewType(): Int = 2

    override fun bindItem(holder: KModelHolder, item: DifferData, payloads: MutableList<Any>?) {
        // The cast throws ClassCastException for any other DifferData, so this view type must stay
        // paired with IMBannerData's item type.
        bindBanner(holder, item as IMBannerData, payloads)
    }

    fun bindBanner(item: KModelHolder, data: IMBannerData, payloads: List<Any>?) {
        // Payloads are ignored, so every bind calls initBanner again with the full list and the
        // constant 3.
        item.getView<HomeBannerView>(R.id.hbv_session).initBanner(data.bannerList, 3)
    }

}
