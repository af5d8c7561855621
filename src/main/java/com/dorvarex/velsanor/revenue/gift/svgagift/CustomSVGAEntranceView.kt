/*
 * Shows the current user's own entrance effect. It does nothing while a blind-date room is
 * resuming from minimize. Otherwise it builds a VipEntranceInfo from the first entrance effect in
 * the current user's profile and queues it on the SVGA manager. Nothing is queued when the user
 * service, the profile or the effect list is missing or empty.
 */
package com.dorvarex.velsanor.revenue.gift.svgagift

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.BaseSVGAInfo
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean
import com.dorvarex.velsanor.revenue.svgagift.widget.SVGAVipView
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo

/**
 * 入场广播
 */
class CustomSVGAEntranceView(mManager: SVGAManager?) :
    SVGAVipView(mManager) {

    companion object {
        private const val TAG = "CustomSVGAEntranceView"
    }

    override fun showMyVipEntranceInfo() {
        // 相亲房从最小化恢复时不展示入场特效
        Axis.getService(IBlinddate::class.java)?.let {
            if (it.isResumeFromMinimize()) {
                KLog.i(TAG, "showMyVipEntranceInfo,isInBlinddateRoom")
                return
            }
        }
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.also {
            KLog.i(TAG, "showMyVipEntranceInfo() entranceEffects: ${it.entranceEffects?.contentToString()}")
            if (FP.isEmpty(it.entranceEffects)) {
                return
            }
            val info = VipEntranceInfo(
                it.uid,
                it.nickName,
                it.avatarUrl,
                1,
                it.entranceEffects[0].effectUrl,
                "",
                RuntimeInfo.sAppContext.getString(R.string.revenue_vip_coming)
            )
            KLog.i(TAG, "showVipEntrance,info:$info")
            // The priority is 600 when the info's uid is the current uid and 100 otherwise, plus
            // 100 per VIP level. With the level of 1 set above, that gives 700 for the own user
            // and 200 otherwise.
            mManager?.putQueue(SVGABean(priority = (if (info.userId == AuthModelHolder.getCurrentUid()) 600 else 100) + info.vipLevel * 100,
                data = info as BaseSVGAInfo))
        }
    }
}
