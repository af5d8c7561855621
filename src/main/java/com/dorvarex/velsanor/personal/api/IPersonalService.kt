package com.dorvarex.velsanor.personal.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.yy.spf.proto.nano.SpfMission

interface IPersonalService {
    fun getMe(): AbsBaseFragment

    /** getMe() read as a property, as the main screen reads it. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("meValue")
    val me: AbsBaseFragment
        get() = getMe()
    /**
     * The result is nullable, so callers must handle an absent mission response.
     */
    fun getPersonalDataMission(): SpfMission.GetPersonaldataMissionInfoResp?
    fun getPersonalDataMissionInfoReq()
    fun completeRealPersonMissionReq()
    fun addUrlProvider()
    fun getMeFragmentTag(): String

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("meFragmentTagValue")
    val meFragmentTag: String
        get() = getMeFragmentTag()
    fun gotoSetting(act: Activity)
    fun gotoBlockList(act: Activity)
    fun gotoAboutUs(act: Activity)
    fun gotoFollowing(act: Activity)
    fun gotoFriend(act: Activity)
    fun gotoProfileEditor(act: Activity, from: String, edit: String, hiidoType: String)

    /**
     * Unlike the goto methods, this one accepts a null activity.
     */
    fun toFans(act: Activity?)
    // 刷新当前用户的认证状态
    fun updateCurrentUserIdentifyStatus(status: Int)

    fun isNewUser(userInfo: VelsanorUser.UserInfo): Boolean
    /**
     * 弹出勋章提示弹窗
     * @param medalName 勋章名称
     * @param medalDes 勋章描述
     * @param medalUrl 勋章url
     * @param medalIcon 勋章 icon
     * @param medalDrawable 勋章 drawable
     */
    fun showMedalDialog(act: FragmentActivity, medalName: String, medalDes: String, medalUrl: String, medalIcon: String? = null, medalDrawable: Int? = null, dialogType: Int = 0, medalType: Int = 0)

    /**
     * The medal dialog with a drawable icon; source is the dialog type.
     */
    fun showMedalDialogWithDefaults(act: FragmentActivity, medalName: String, medalDes: String, medalUrl: String, iconResId: Int, source: Int) {
        showMedalDialog(act, medalName, medalDes, medalUrl, medalDrawable = iconResId, dialogType = source)
    }
}
