/*
 * Marks a banner row of item type 1 that carries an optional list of banner protos.
 */
package com.dorvarex.velsanor.home.page.match

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorLiveplay

class MatchBannerItem(val banners:List<VelsanorLiveplay.Banner>?) : MultiItemEntity {
    override fun getItemType(): Int = 1
}
