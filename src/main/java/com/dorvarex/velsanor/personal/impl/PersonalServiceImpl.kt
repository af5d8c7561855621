/*
 * Implements IPersonalService as a facade for the personal module: navigation calls open the
 * relationship, setting, about and profile-edit screens, and the medal dialog is assembled from
 * optional fields. Mission state lives in ProfileMissionRepository.cachedMissionInfo, which
 * getPersonalDataMissionInfoReq fills asynchronously, getPersonalDataMission reads, and
 * completeRealPersonMissionReq both reads and updates. The fetch is fire-and-forget, so the
 * completion call works only after a successful fetch has landed; otherwise it logs a warning and
 * returns. addUrlProvider hooks UrlEnvListener into EnvSetting so environment changes are
 * reported.
 */
package com.dorvarex.velsanor.personal.impl

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.personal.PersonalFragment
import com.dorvarex.velsanor.personal.R
import com.dorvarex.velsanor.personal.activity.AboutActivity
import com.dorvarex.velsanor.personal.activity.RelationShipActivity
import com.dorvarex.velsanor.personal.activity.SettingActivity
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.profile.dialog.MedalInfoDialog
import com.dorvarex.velsanor.profile.edit.ProfileEditActivity
import com.dorvarex.velsanor.repository.ProfileMissionRepository
import com.dorvarex.velsanor.service.request.ServiceResult
import com.yy.spf.proto.nano.SpfMission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

@ServiceRegister(serviceInterface = IPersonalService::class)
class PersonalServiceImpl : IPersonalService {

    companion object {

    }

    /**
     * Treats createTime as epoch milliseconds and truncates at each division, so anything under 25
     * full hours counts as new: 24h59m gives differenceHour 24 and returns true, while 25h gives
     * 25 and returns false. A createTime in the future gives a negative difference and also
     * returns true.
     */
    override fun isNewUser(userInfo: VelsanorUser.UserInfo): Boolean {
        val differenceMillisecond = System.currentTimeMillis() - userInfo.createTime
        val differenceSecond = differenceMillisecond / 1000
        val differenceMinute = differenceSecond / 60
        val differenceHour = differenceMinute / 60
        return differenceHour <= 24
    }

    /**
     * The integer pair passed to RelationShipActivity.start is all that distinguishes this entry
     * from toFans, gotoFollowing and gotoBlockList, which use (1, 2), (1, 1) and (2, 1).
     */
    override fun gotoFriend(act: Activity) {
        RelationShipActivity.start(act, 1 , 3)
    }

    override fun getMe(): AbsBaseFragment {
        return PersonalFragment()
    }

    override fun addUrlProvider() {
        EnvSetting.addListener(UrlEnvListener)
    }

    override fun toFans(act: Activity?) {
        RelationShipActivity.start(act!!, 1 , 2)
    }

    override fun gotoFollowing(act: Activity) {
        RelationShipActivity.start(act, 1 , 1)
    }

    override fun gotoSetting(act: Activity) {
        val intent = Intent(act, SettingActivity::class.java)
        act.startActivity(intent)
    }

    override fun gotoAboutUs(act: Activity) {
        val intent = Intent(act, AboutActivity::class.java)
        act.startActivity(intent)
    }

    override fun gotoBlockList(act: Activity) {
        RelationShipActivity.start(act, 2, 1)
    }

    override fun getMeFragmentTag(): String {
        return "PersonalFragment"
    }

    override fun gotoProfileEditor(act: Activity, from: String, edit: String, hiidoType: String) {
        ProfileEditActivity.start(act, from, edit, hiidoType)
    }

    /**
     * withType returns a nullable builder, so if it yields null the remaining steps are skipped
     * and no dialog is shown. The medal type is applied only for dialogType 0. An icon string is
     * applied only when non-empty and a drawable resource only when non-null; if both are given,
     * both setters run, icon first.
     */
    override fun showMedalDialog(act: FragmentActivity, medalName: String, medalDes: String, medalUrl: String, medalIcon: String?, medalDrawable: Int?, dialogType: Int, medalType: Int) {
        MedalInfoDialog.Builder()
                .withMedalDes(medalDes)
                .withMedalName(medalName)
                .withMedalUrl(medalUrl)
                .withType(dialogType)?.also {
                    if (dialogType == 0) {
                        it.withMedalType(medalType)
                    }
                    if (!medalIcon.isNullOrEmpty()) {
                        it.withMedalIcon(medalIcon)
                    }
                    if (medalDrawable != null) {
                        it.withMedalIconRes(medalDrawable)
                    }
                }?.build()?.show(act)
    }

    override fun updateCurrentUserIdentifyStatus(status: Int) {
        ProfileMissionRepository.updateCurrentUserIdentifyStatus(status)
    }

    override fun getPersonalDataMissionInfoReq() {
        KLog.d("PersonalService", "getPersonalDataMissionInfoReq")
        // Runs on GlobalScope's default dispatcher and the method returns at once; a Success
        // replaces the shared cache, while a Failure is only logged and leaves any earlier cached
        // value in place.
        GlobalScope.launch {
            val result = ProfileMissionRepository.fetchPersonalDataMissionInfo()
            when(result ) {
                is ServiceResult.Success -> {
                    ProfileMissionRepository.cachedMissionInfo = result.value
                    KLog.d("PersonalService", "getPersonalDataMissionInfoReq success ${result.value}")
                }
                is ServiceResult.Failure -> {
                    KLog.d("PersonalService", "getPersonalDataMissionInfoReq failure ${result.errorCode}")
                }
            }
        }
    }

    override fun getPersonalDataMission(): SpfMission.GetPersonaldataMissionInfoResp? {
        return ProfileMissionRepository.cachedMissionInfo
    }

    override fun completeRealPersonMissionReq() {
        // Id and type are read from the cache before launching, so a null cache or a missing
        // realpersonAvatar entry ends in the warning branch with no request.
        val missionId = ProfileMissionRepository.cachedMissionInfo?.realpersonAvatar?.missionId
        val missionType = ProfileMissionRepository.cachedMissionInfo?.realpersonAvatar?.missionType
        if (missionId != null && missionType != null) {
            GlobalScope.launch(Dispatchers.IO) {
                val result = ProfileMissionRepository.completePersonalDataMission(missionId, missionType)
                // Any non-Success result is dropped with no log or toast.
                if (result is ServiceResult.Success) {
                    // Marks the cached mission finished so later reads through
                    // getPersonalDataMission see it complete without a refetch.
                    ProfileMissionRepository.cachedMissionInfo?.realpersonAvatar?.isFinish = true
                    var string = ContextHolder.resHelper.getString(R.string.velsanor_personal_realperson_avatar_success_toast_format)
                    // The reward count is read through the registered IPersonalService rather than
                    // the repository; if the lookup or any link in the chain is null, null is what
                    // String.format receives.
                    val rewardNum = Axis.getService(IPersonalService::class.java)?.getPersonalDataMission()?.realpersonAvatar?.rewardNum
                    string = String.format(string, rewardNum)
                    ToastUtil.showToast(string)
                }
            }
        } else {
            KLog.w("PersonalService", "completePersonalDataMissionReq param is null")
        }
    }
}
