/*
 * Adds a tappable options control to the profile screen that opens a bottom sheet of actions on
 * the profile's target user: remark, follow or unfollow, report and block. The target uid comes
 * from the ProfileViewModel shared with the hosting ProfileActivity, and the control hides itself
 * when that uid is the signed-in user's. The sheet is rebuilt on every tap, but the report
 * sub-dialog is built once and reused. Follow and block go through IFollowService, and analytics
 * events through IHiido when that service is available.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import kotlin.LazyThreadSafetyMode
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class ProfileOptionVIew @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflated in init so the iv_option image exists before setImageResource or attachment.
        LayoutInflater.from(context).inflate(R.layout.ui_profile_more_option, this)
    }

    /**
     * Casts context to ProfileActivity, so hosting this view in any other context throws
     * ClassCastException; scoping to the activity shares one ProfileViewModel with the rest of the
     * screen.
     */
    private val profileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders
                .of(context as ProfileActivity)
                .get(ProfileViewModel::class.java)
    }

    /**
     * Built on the first report tap and reused afterwards; each entry passes its own index, 0 to 4
     * in the order added, to punishUser.
     */
    private val reportDialog by lazy {
        CommonBottomDialog.Builder(context)
                .addButton(
                        context.getString(R.string.profile_report_bad_photo), ButtonItem.OnClickListener {
                    profileViewModel.punishUser(0)
                }
                )
                .addButton(
                        context.getString(R.string.profile_report_abuse), ButtonItem.OnClickListener {
                    profileViewModel.punishUser(1)
                }
                )
                .addButton(
                        context.getString(R.string.profile_report_sexual), ButtonItem.OnClickListener {
                    profileViewModel.punishUser(2)
                }
                )
                        .addButton(
                        context.getString(R.string.profile_report_fraud), ButtonItem.OnClickListener {
                    profileViewModel.punishUser(3)
                }
                )
                .addButton(context.getString(R.string.profile_report_adverts), ButtonItem.OnClickListener {
                    profileViewModel.punishUser(4)
                }
                )
                .build()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout previews skip setup, since it needs the view model and services of a running
        // ProfileActivity.
        if (isInEditMode) return
        setupView()
    }

    private fun setupView() {
        val followService = Axis.getService(IFollowService::class.java)
        // On one's own profile the control is GONE, so the options sheet cannot be opened there.
        visibility = if (profileViewModel.targetUid == AuthModelHolder.getUid()) View.GONE else View.VISIBLE
        setOnClickListener {
            // A fresh dialog per tap, so the follow and block labels reflect the status values at
            // tap time rather than at attach time.
            CommonBottomDialog.Builder(context)
                    .addButton(createRemarkButton())
                    .addButton(createFollowButton(followService))
                    .addButton(createReportButton())
                    .addButton(createBlockButton(followService))
                    .build().show()
            Axis.getService(IHiido::class.java)?.sendEvent("20203", "0004", "4", profileViewModel.targetUid.toString())
        }
    }

    private fun createRemarkButton() = ButtonItem(context.getString(R.string.profile_remark), ButtonItem.OnClickListener {
        (profileViewModel.userInfoLiveData.value)?.let {
            Axis.getService(IUserService::class.java)
                    ?.showNicknameRemarkDialog(context, it.uid, "2")
        }
    })

    private fun createFollowButton(followService: IFollowService?): ButtonItem {
        // A missing service or a null status value counts as not following, which shows the follow
        // label.
        val isFollowing =
                followService?.getFollowStatusData(profileViewModel.targetUid)?.value == true
        // True 为取消，false为关注
        return ButtonItem(context.getString(if (isFollowing) R.string.friend_cancelfollow else R.string.friend_follow), ButtonItem.OnClickListener {
            // 0020埋点统计
            Axis.getService(IHiido::class.java)
                    ?.sendEvent("20203", "0020", if (isFollowing) "2" else "1")
            // With an invalid context the follow request is not sent and a logged-out toast is
            // shown instead.
            if (ActivityUtils.isValid(context)) {
                followService?.followClick(profileViewModel.targetUid, context)
            } else {
                ToastUtil.showToastRes(R.string.had_logout)
            }
        })
    }

    private fun createReportButton() = ButtonItem(context.getString(R.string.profile_report), ButtonItem.OnClickListener {
        // The event is sent before the validity check, so it is recorded even when the report
        // dialog does not open.
        Axis.getService(IHiido::class.java)?.sendEvent("21001", "0007", profileViewModel.targetUid.toString(), "", "3")
        if (!ActivityUtils.isValid(RuntimeInfo.getContext())) {
            ToastUtil.showToast(ContextHolder.getString(R.string.had_logout))
            return@OnClickListener
        }
        reportDialog.show()
    })

    private fun createBlockButton(followService: IFollowService?): ButtonItem {
        // Same null handling as the follow button: an absent service or value shows the block
        // label.
        val isFollowing =
                followService?.getBlockStatusData(profileViewModel.targetUid)?.value == true
        return ButtonItem(ContextHolder.getString(if (isFollowing) R.string.cancel_block_label else R.string.block_label), ButtonItem.OnClickListener {
            if (ActivityUtils.isValid(context)) {
                followService?.blockClick(profileViewModel.targetUid, context)
                // Status is read again right after blockClick to pick which of the two events to
                // send, so the event depends on the value held at that moment.
                val nowFollowing =
                        followService?.getBlockStatusData(profileViewModel.targetUid)?.value == true


                Axis.getService(IHiido::class.java)?.let {
                    if (nowFollowing) {
                        it.sendEvent("21001", "0006", profileViewModel.targetUid.toString(), "", "1")
                    } else {
                        it.sendEvent("21001", "0005", profileViewModel.targetUid.toString(), "", "1")
                    }
                }

            } else {
                ToastUtil.showToastRes(R.string.had_logout)
            }
        })
    }

    /**
     * Changes the icon of the inflated option image; usable any time after construction.
     */
    fun setImageResource(id: Int) {
        findViewById<ImageView>(R.id.iv_option).setImageResource(id)
    }

}
