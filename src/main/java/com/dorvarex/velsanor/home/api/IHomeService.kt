/*
 * Declares the home-screen service: config loading through a callback, tab bar and home
 * navigation, video-match entry points, IM page status, balance checks and notice-bar observation.
 * The three default methods only fill in arguments and forward to toHome or getGetConfigInfos, so
 * an implementation supplies just the abstract members.
 */
package com.dorvarex.velsanor.home.api

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.home.bean.ConfigInfo
import com.dorvarex.velsanor.home.bean.FreeVipBean
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent

interface IHomeService {
    /**
     * 获取免费vip 数据观察者
     */
    fun getFreeVipLiveData(): MutableLiveData<FreeVipBean>

    fun getIMTabIndex(): Int

    /**
     * dataCallback may be null and forceUpdate defaults to false.
     */
    fun getGetConfigInfos(
        dataCallback: ((ConfigInfo) -> Unit)?,
        forceUpdate: Boolean = false
    )

    fun isScreenProtectionEnable(): Boolean

    fun isMainActivityClass(context: Context): Boolean

    fun showTabBar(act: Activity)

    fun hideTabBar(act: Activity)

    fun showBatchHelloDialog(context: Context)

    fun showStrikeUpDialog(context: Context, from: String)

    fun showLiveTab(): Boolean

    fun showDynamicFunc(): Boolean

    fun tryEnterVideoMatch()

    fun tryEnterVideoMatchNew()

    fun tryEnterVideoMatchPickup(fromNotify: Boolean, matchId: Int)

    // 跳转至Home
    fun toHome(
        act: Activity,
        isFromRegister: Boolean? = false,
        jumpToTabName: String? = "",
        jumpToSubTab: Int? = -1,
        inviteEvent: VCInviteDialogEvent? = null
    )

    /**
     * toHome by tab name; switchLive opens the Live tab.
     */
    fun toHome(act: Activity, tabName: String? = null, subTab: String? = null, switchLive: Boolean = false)

    /**
     * toHome under the forms its callers use: activity and tab, or the 1v1 answer event to join.
     */
    fun toHomeWithDefaults(activity: Activity, tab: String? = "", joinType: VCInviteDialogEvent? = null) {
        // Forwards with isFromRegister = false and jumpToSubTab = -1. For example,
        // toHomeWithDefaults(act) becomes toHome(act, false, "", -1, null), the same as calling
        // toHome(act) on the five-parameter overload with its defaults.
        toHome(activity, false, tab, -1, joinType)
    }

    /**
     * toHome right after registering (isFromRegister) on tabName.
     */
    fun jumpTo(act: Activity, isFromRegister: Boolean, tabName: String?) {
        // The Boolean second argument selects the five-parameter toHome overload rather than the
        // one whose second parameter is a tab name. The sub tab is fixed at -1 and no invite event
        // is passed.
        toHome(act, isFromRegister, tabName, -1, null)
    }

    /**
     * getGetConfigInfos with the cached config unless forceUpdate.
     */
    fun getConfigInfoWithDefaults(completeCallBack: ((ConfigInfo) -> Unit)?, forceUpdate: Boolean = false) {
        // Only a rename: the arguments pass through unchanged and forceUpdate keeps its false
        // default.
        getGetConfigInfos(completeCallBack, forceUpdate)
    }

    fun markIMPageStatus(isShown: Boolean)

    /**
     * The account balance response arrives through callback rather than as a return value.
     */
    fun checkUserBalance(callback: (VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp) -> Unit)

    fun addNoticeBarObserver(attachedOwner: LifecycleOwner, observer: Observer<Boolean>)

    fun setConfessionGiftDataSource(privateGiftWrapper: View)
}
