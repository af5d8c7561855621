/*
 * Implements IHomeService as a thin layer over the main screen: most methods hand off to
 * MainActivity, ConfigService, DialogTrigger, ConfessionGiftManager or services looked up through
 * Axis. toHome builds the MainActivity intent and turns a tab name into its index with tabIndexOf,
 * whose list follows the flags returned by showLiveTab and showDynamicFunc. The quick-match calls
 * run their repository requests on GlobalScope and only log the outcome. The free-VIP LiveData
 * lives in the companion.
 */
package com.dorvarex.velsanor.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.home.accost.OneKeyAccostDialog
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.home.batchhello.BatchHelloDialog
import com.dorvarex.velsanor.home.bean.ConfigInfo
import com.dorvarex.velsanor.home.bean.FreeVipBean
import com.dorvarex.velsanor.home.click.DialogTrigger
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent
import com.dorvarex.velsanor.home.page.home.ConfessionGiftManager
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchFemaleRepo
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchMaleRepo
import com.dorvarex.velsanor.home.videomatch.VideoMatchActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * IHomeService: the main screen's tabs and their order, home dialogs, config and balance look-ups.
 */
class HomeServiceImpl : IHomeService {

    companion object {
        private const val TAG = "HomeServiceImpl"

        /** Shared by every instance the binder builds. */
        private val freeVipLiveData = MutableLiveData<FreeVipBean>()
    }

    override fun getFreeVipLiveData(): MutableLiveData<FreeVipBean> = freeVipLiveData

    override fun getIMTabIndex(): Int = MainActivity.getImTabIndex()

    override fun getGetConfigInfos(dataCallback: ((ConfigInfo) -> Unit)?, forceUpdate: Boolean) {
        ConfigService.loadConfig(dataCallback, forceUpdate)
    }

    /** This product sets no FLAG_SECURE on its windows. */
    override fun isScreenProtectionEnable(): Boolean = false

    override fun isMainActivityClass(context: Context): Boolean = context is MainActivity

    /**
     * A soft cast: on any activity other than MainActivity this does nothing.
     */
    override fun showTabBar(act: Activity) {
        (act as? MainActivity)?.showTabs()
    }

    override fun hideTabBar(act: Activity) {
        (act as? MainActivity)?.hideTabs()
    }

    override fun showBatchHelloDialog(context: Context) {
        BatchHelloDialog().show(context)
    }

    override fun showStrikeUpDialog(context: Context, from: String) {
        OneKeyAccostDialog().apply {
            // The caller's entry point reaches the dialog as its "from" argument.
            arguments = Bundle().apply { putString("from", from) }
        }.show(context)
    }

    /** The main screen has the Live tab. */
    override fun showLiveTab(): Boolean = true

    /** The main screen has the Dynamic tab. */
    override fun showDynamicFunc(): Boolean = true

    override fun tryEnterVideoMatch() {
        // Does nothing when there is no top activity to start the match screen from.
        val activity = BasicConfig.getTopActivity() ?: return
        VideoMatchActivity.start(activity)
    }

    /**
     * The quick-match page of a man starts matching.
     */
    override fun tryEnterVideoMatchNew() {
        // GlobalScope is tied to no lifecycle, so the request keeps running after the caller goes
        // away. A missing repo service gives a null response, which is only logged.
        GlobalScope.launch {
            val resp = Axis.getService(IVQuickMatchMaleRepo::class.java)?.startMatch()
            KLog.i(TAG, "tryEnterVideoMatchNew startMatch: $resp")
        }
    }

    /**
     * A woman takes the match invite matchId.
     */
    override fun tryEnterVideoMatchPickup(fromNotify: Boolean, matchId: Int) {
        GlobalScope.launch {
            val result = Axis.getService(IVQuickMatchFemaleRepo::class.java)?.pickupMatch(matchId)
            KLog.i(TAG, "tryEnterVideoMatchPickup fromNotify: $fromNotify, matchId: $matchId, result: $result")
        }
    }

    override fun toHome(
        act: Activity,
        isFromRegister: Boolean?,
        jumpToTabName: String?,
        jumpToSubTab: Int?,
        inviteEvent: VCInviteDialogEvent?
    ) {
        val intent = Intent(act, MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and closes
            // the activities above it, instead of stacking a new one. The extras then arrive
            // through onNewIntent.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A null isFromRegister counts as false.
            putExtra("KEY_FROMREGISTER", isFromRegister == true)
            putExtra("KEY_TARGET_TAB_NAME", jumpToTabName ?: "")
            putExtra("KEY_TARGET_SUB_TAB", jumpToSubTab ?: -1)
            // Both the tab name and its index are sent; the index is -1 when the name is empty or
            // not a known tab.
            putExtra("KEY_TARGET", tabIndexOf(jumpToTabName))
            inviteEvent?.let { putExtra("KEY_1V1_ANSWER_EVENT", it) }
        }
        act.startActivity(intent)
    }

    override fun toHome(act: Activity, tabName: String?, subTab: String?, switchLive: Boolean) {
        KLog.i(TAG, "toHome tabName: $tabName, subTab: $subTab, switchLive: $switchLive")
        // switchLive overrides tabName with the live tab. A subTab that is null or not a number,
        // such as "abc", becomes -1.
        toHome(act, false, if (switchLive) TabNames.roomTab else tabName, subTab?.toIntOrNull() ?: -1, null)
    }

    /**
     * The tab's position as MainActivity lays its tabs out: home, live, dynamic, im, me; -1 for an
     * unknown or empty name.
     */
    private fun tabIndexOf(name: String?): Int {
        // With both flags true the list is home, room, dynamic, im, me, so the im tab maps to 3.
        // If showLiveTab returned false, it would map to 2.
        val tabs = arrayListOf(TabNames.homeTab)
        if (showLiveTab()) tabs.add(TabNames.roomTab)
        if (showDynamicFunc()) tabs.add(TabNames.dynamicTab)
        tabs.add(TabNames.imTab)
        tabs.add(TabNames.meTab)
        // indexOf gives -1 for a name not in the list, the same value as the empty case.
        return if (name.isNullOrEmpty()) -1 else tabs.indexOf(name)
    }

    override fun markIMPageStatus(isShown: Boolean) {
        DialogTrigger.setImPageStatus(isShown)
    }

    override fun checkUserBalance(callback: (VelsanorLiveplay.QueryOne2oneUserAccountBalanceResp) -> Unit) {
        // With no IVideoChatService registered, the callback is never invoked.
        Axis.getService(IVideoChatService::class.java)?.getOne2oneUserAccountBalance(callback)
    }

    override fun addNoticeBarObserver(attachedOwner: LifecycleOwner, observer: Observer<Boolean>) {
        ConfessionGiftManager.addNoticeBarObserver(attachedOwner, observer)
    }

    /**
     * Only a ConfessionGiftScrollBar gets ConfessionGiftManager as its data supplier; any other
     * view is left as it is.
     */
    override fun setConfessionGiftDataSource(privateGiftWrapper: View) {
        (privateGiftWrapper as? ConfessionGiftScrollBar)?.setDataSupplier(ConfessionGiftManager)
    }
}
