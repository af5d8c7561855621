/*
 * Opens the jump link of a tapped banner item through the URI service, then sends a Hiido event;
 * links to the sweet-kiss dialog are tagged with an IM source first.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.net.Uri
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.banner.OnItemClickListener
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class BannerItemClickListener(private val list: List<VelsanorLiveplay.GameplayAndActivityDetail>?): OnItemClickListener {
    override fun onItemClick(position: Int) {
        // A dead or missing top activity stops the tap here with a toast, so no link is handled
        // and no event is sent.
        if (ActivityUtils.isAlive(RuntimeInfo.topActivity()).not()) {
            ToastUtil.showToastRes(R.string.im_activity_refused_vip)
            return
        }
        var uri = list?.get(position)?.jumpUrl
        val dest = Uri.parse(uri)
        // Only links whose host matches the sweet-kiss dialog host get from=im appended; all
        // others pass on unchanged.
        if (dest.host == VelsanorUriConstant.SWEET_KISS_DIALOG.host) {
            uri = "$uri?from=im"
        }
        Axis.getService(IUriService::class.java)?.handlerUri(uri)

        Axis.getService(IHiido::class.java)?.sendEvent("20701", "0039")
    }
}
