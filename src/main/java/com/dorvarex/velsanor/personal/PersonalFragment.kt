package com.dorvarex.velsanor.personal

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.widget.UserTagsView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.PersonTabConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.dialog.ImageDetailDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.personal.dialog.CloseShowIndexTipsDialog
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.hiidostatis.defs.obj.Property
import com.yy.spf.proto.nano.SpfMission
import kotlin.math.absoluteValue
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class PersonalFragment : Fragment() {

    class UserInfoObserver(private val fragment: PersonalFragment) : Observer<VelsanorUser.UserInfo?> {
        override fun onChanged(uInfo: VelsanorUser.UserInfo?) {
            updateUserInfo(uInfo)
        }

        /**
         * Null info returns before any view is touched, so the previous values stay on screen.
         */
        private fun updateUserInfo(info: VelsanorUser.UserInfo?) {
            KLog.i("PersonalFragment", "updateUserInfo,userInfo:$info")
            if (null == info) {
                return
            }
            // Every requireView() below throws if the fragment's view is gone, so updates must
            // only arrive while the view exists.
            fragment.run {
                requireView().findViewById<AvatarView>(R.id.personal_civ_avatar).updateAvatarAndFrameUrl(info.avatarUrl,
                        if (info.avatarFrames == null || 0 == info.avatarFrames.size) "" else info.avatarFrames[0]?.frameUrl)
                // The avatar review state and update prompt apply only when the info is the
                // logged-in user's own.
                if (AuthModelHolder.getUid() == info.uid) {
                    val userService = Axis.getService(IUserService::class.java)
                    // If the service or current user info is missing, the status counts as passed
                    // and no update prompt appears.
                    val avatarStatus = userService?.currentUserInfo?.avatarStatus
                            ?: ConstantHolder.instance.avatarStatusPass
                    requireView().findViewById<AvatarView>(R.id.personal_civ_avatar)?.updateHeaderCheckState(avatarStatus == ConstantHolder.instance.avatarStatusPass)
                    requireView().findViewById<FrameLayout>(R.id.fl_update_header_settings)?.visibility =
                            if (avatarStatus == ConstantHolder.instance.avatarStatusPass) View.GONE else View.VISIBLE
                    // A passed avatar keeps the divider's space (INVISIBLE); otherwise the divider
                    // is removed from the layout (GONE).
                    requireView().findViewById<View>(R.id.splite_line)?.visibility =
                            if (avatarStatus == ConstantHolder.instance.avatarStatusPass) View.INVISIBLE else View.GONE
                    if (avatarStatus != ConstantHolder.instance.avatarStatusPass) {
                        //通知用户更新头像
                        val params = Property()
                        // Sent on every update that finds the avatar not passed, not once per
                        // screen.
                        params.putString("key3", "4")
                        val hiidoService = Axis.getService(IHiido::class.java)
                        hiidoService?.sendEvent("21201", "0001", params)
                        //通知用户更新头像功能埋点结束
                        requireView().findViewById<TextView>(R.id.settings_tips_notice)
                                .setOnClickListener {
                                    val personalService =
                                            Axis.getService(IPersonalService::class.java)
                                    personalService?.gotoProfileEditor(
                                            (activity ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")),
                                            "9",
                                            "avatar",
                                            "4"
                                    )
                                }
                    }
                }

                // The listener is replaced on each update, so the dialog shows the url from the
                // latest info.
                requireView().findViewById<AvatarView>(R.id.personal_civ_avatar).setOnClickListener {
                    // The fragment may be detached by the time of the click; then the click is
                    // ignored.
                    val context = context ?: return@setOnClickListener
                    val avatarUrl = info.avatarUrl
                    ImageDetailDialog.factory
                            .newInstance(avatarUrl, true)
                            .showFromContext(context)
                }
                requireView().findViewById<TextView>(R.id.tv_name).apply {
                    text = info.nickName
                    // The colour depends only on whether VIP info is present, not on its level.
                    setTextColor(if (info.vipLevelInfo != null) ContextCompat.getColor(RuntimeInfo.getContext(), 2131034803) else ContextCompat.getColor(RuntimeInfo.getContext(), 2131034732))
                }

                requireView().findViewById<TextView>(R.id.tv_age).apply {
                    // Age is computed from the birthday each time the info is bound.
                    text = FormatUtil.getYearsSince(info.birthday).toString()
                }

                if (info.gender == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_topic).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_age)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(2131166066, 0, 0, 0)
                    requireView().findViewById<TextView>(R.id.tv_age).setBackgroundResource(2131165615)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_topic).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_age)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(2131166098, 0, 0, 0)
                    requireView().findViewById<TextView>(R.id.tv_age).setBackgroundResource(2131165616)
                }

                requireView().findViewById<TextView>(R.id.tv_location).apply {
                    // An empty city falls back to a string resource.
                    text = if (info.city.isEmpty()) {
                        getString(2131689844)
                    } else {
                        info.city
                    }
                }

                // 按认证状态设置提示文字和颜色
                when (info.identificationStatus) {
                    // Statuses other than 0 to 3 match no branch and leave the previous text and
                    // colour in place.
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690623)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034763))
                    }

                    1 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690622)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034788))
                    }

                    2 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips)
                                .run {
                                    text = getString(2131690621)
                                }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034824))
                    }
                    3 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690620)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034763))
                    }
                }

                requireView().findViewById<UserTagsView>(R.id.personal_user_tags).updateData(UserTagsView.TagUIModel.fromUserInfo(info),
                        true, false, false, listOf(UserTagsView.TagType.TYPE_RECOMMEND))

                // Gender 0 reads the FEMALE key and 1 the MALE key. The entry shows only when the
                // config value is exactly 1, and any other gender hides it.
                when (info.gender) {
                    0 -> {
                        val showIncomeFemale = AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_FEMALE) == 1
                        KLog.i("PersonalFragment", "showIncomeFemale: $showIncomeFemale")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = if (showIncomeFemale) View.VISIBLE else View.GONE
                        }
                    }
                    1 -> {
                        val showIncomeMale = AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_MALE) == 1
                        KLog.i("PersonalFragment", "showIncomeMale: $showIncomeMale")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = if (showIncomeMale) View.VISIBLE else View.GONE
                        }
                    }
                    else -> {
                        KLog.i("PersonalFragment", "gender error")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = View.GONE
                        }
                    }
                }

                // The auto-hello and show-index rows are set up only for gender 0 with userType 4.
                // For everyone else both rows are hidden, and ?. skips a layout without them.
                if (info.gender == 0 && info.userType == 4) {
                    initAutoHelloItem()
                    initShowIndexItem()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.ll_auto_hello)?.visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ll_show_index)?.visibility = View.GONE
                }
                // The task centre row is set up for every user, whichever branch ran above.
                initTaskCenterItem()
            }
        }
    }

    /**
     * This listener holds no state, so one shared instance can serve any scroll view. It only
     * logs.
     */
    object ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val dy = scrollY.absoluteValue
            KLog.i("PersonalFragment", "setOnScrollChangeListener() $scrollX, $scrollY, $oldScrollX, $oldScrollY")
        }
    }

    class ShowIndexCheckListener(private val switch: Switch, private val fragment: PersonalFragment)
        : CompoundButton.OnCheckedChangeListener {

        /**
         * Acts only when the switch differs from the model's auto-hello flag, so setting the
         * switch to the stored value does nothing. Turning it off shows a confirmation dialog
         * instead of syncing; turning it on syncs at once. A null model counts as disabled.
         */
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            val model = fragment.getPersonalViewModel()
            val oldChecked = model?.isAutoSayHiEnabled == true
            if (switch.isChecked != oldChecked) {
                if (!switch.isChecked && oldChecked) {
                    CloseShowIndexTipsDialog.show(fragment.context, fragment)
                } else {
                    fragment.syncAutoHello(isChecked)
                }
            }
        }
    }

    class DashboardObserver(private val fragment: PersonalFragment)
        : Observer<PersonTabConfig.JumpItem?> {

        override fun onChanged(t: PersonTabConfig.JumpItem?) {
            updateDashboard(t)
        }

        /**
         * A null item or empty jumpUrl hides the entry. If the fragment has no view, nothing
         * changes.
         */
        private fun updateDashboard(dashboard: PersonTabConfig.JumpItem?) {
            if (null == dashboard || TextUtils.isEmpty(dashboard.jumpUrl)) {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.visibility = View.VISIBLE
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.noDoubleClickNetJudge {
                    val webService = Axis.getService(IWebViewService::class.java)
                    // requireActivity() is resolved at click time, not when the observer fires.
                    webService?.toJSSupportedWebView2(fragment.requireActivity(), dashboard.jumpUrl)
                }
            }
        }
    }

    class GuildObserver(private val fragment: PersonalFragment) : Observer<PersonTabConfig.JumpItem?> {
        override fun onChanged(t: PersonTabConfig.JumpItem?) {
            updateGuild(t)
        }

        private fun updateGuild(guild: PersonTabConfig.JumpItem?) {
            // Follows the same rule as the dashboard: a missing item or empty url hides the row.
            if (null == guild || TextUtils.isEmpty(guild.jumpUrl)) {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.visibility = View.VISIBLE
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.noDoubleClickNetJudge {
                    // The click event is reported before the web view opens.
                    Axis.getService(IHiido::class.java)?.sendEvent("30301", "0003")
                    val webService = Axis.getService(IWebViewService::class.java)
                    webService?.toJSSupportedWebView2(fragment.requireActivity(), guild.jumpUrl)
                }
            }
        }
    }

    class MissionRewardCallback(private val model: ProfileViewModel) : IDataCallback<SpfMission.CompletePersonaldataMissionResp> {
        override fun onDataLoaded(result: SpfMission.CompletePersonaldataMissionResp) {
            showRewardToast(result)
        }

        private fun showRewardToast(result: SpfMission.CompletePersonaldataMissionResp) {
            val rewardStringRes = ContextHolder.resHelper.getString(2131691074)
            // The reward amount comes from the view model's cached mission data, not from the
            // response, so a null cached value is passed on to the format.
            val realpersonAvatar = model.personalDataMissionLiveData.value?.realpersonAvatar
            val rewardNum = realpersonAvatar?.rewardNum
            val rewardString = String.format(rewardStringRes, rewardNum)
            ToastUtil.showToast(rewardString)
        }

        /**
         * A failure is only logged and the user sees no toast.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("PersonalFragment", "complete completeVerificationTask failed $desc")
        }
    }
}
