/*
 * Shows the replace-avatar dialog at most once per source (home or profile) for the life of this
 * service instance, and only while a persisted counter allows it. Each call first asks
 * shouldShowUpdateHeader, which refuses when the current user's avatar has passed review and
 * otherwise allows three approvals in total, stored in preferences. The counter goes up on every
 * approval, even when the source's flag then blocks the dialog.
 */
package com.dorvarex.velsanor.profile.impl

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.bean.AvatarStatus
import com.dorvarex.velsanor.profile.api.IUpdateHeaderService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.widget.ReplaceHeaderDialogFragment
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IUpdateHeaderService::class)
class UpdateHeaderServiceImpl : IUpdateHeaderService {

    private val tag = "UpdateHeaderService"

    /**
     * These are in-memory only, so they reset when this instance is recreated, while the counter
     * does not.
     */
    private var homeShowOneTime: Boolean = false
    private var profileShowOneTime: Boolean = false

    private val photoCountKey = "update_header_photo_count"

    override fun showUpdateHeaderFragment(type: IUpdateHeaderService.SourceType, activity: FragmentActivity) {
        KLog.log(tag, "type = $type, " +
                "homeShowOneTime = $homeShowOneTime, " +
                "profileShowOneTime = $profileShowOneTime")

        // 头像已审核通过时不显示；否则只在前3次显示
        if (!shouldShowUpdateHeader()) {
            return
        }

        // 显示
        if (type == IUpdateHeaderService.SourceType.HOME && !homeShowOneTime) {
            homeShowOneTime = true
            ReplaceHeaderDialogFragment.newInstance(type)
                    .show(activity)
        }

        if (type == IUpdateHeaderService.SourceType.PROFILE && !profileShowOneTime) {
            profileShowOneTime = true
            ReplaceHeaderDialogFragment.newInstance(type)
                    .show(activity)
        }
    }

    private fun shouldShowUpdateHeader(): Boolean {
        val userService = Axis.getService(IUserService::class.java)
        // If the user service or user info is null, the review check is skipped and only the
        // counter decides.
        userService?.currentUserInfo?.let {
            if (it.avatarStatus == AvatarStatus.AVATAR_STATUS_PASS) {
                KLog.log(tag, "has pass needless show")
                return false
            }
        }

        // A missing preference store reads as 0. For example, a stored 2 becomes 3 and returns
        // true, and the next call sees 3 and returns false.
        var currentCount = PrefManager.get()?.getInt(photoCountKey, 0) ?: 0
        KLog.log(tag, "currentCount = $currentCount")
        return if (currentCount < 3) {
            currentCount++
            PrefManager.get()?.putInt(photoCountKey, currentCount)
            true
        } else {
            false
        }
    }
}
