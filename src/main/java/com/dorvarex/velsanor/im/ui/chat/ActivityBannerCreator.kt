/*
 * Supplies the banner widget with a new ActivityBannerHolder each time it asks for one.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.widget.banner.CBViewHolderCreator

object ActivityBannerCreator: CBViewHolderCreator<ActivityBannerHolder> {
    override fun createHolder(): ActivityBannerHolder {
        return ActivityBannerHolder()
    }
}
