/*
 * Keeps the daily check-in mission state for the current login and decides when to show the
 * check-in dialog. initialize fetches the mission list once, works out the current mission and the
 * pending flag, and posts a delayed dialog task on the main looper. When the delay ends, the
 * dialog is shown only if the top activity is MainActivity or a profile activity; otherwise a flag
 * defers it to showPendingDialog. submitCheckIn marks missions finished on success and refreshes
 * the balance, while logout and kick-out events reset everything so the next initialize fetches
 * again.
 */
package com.dorvarex.velsanor.home.checkin

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.event.LocalLogoutMessage
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.MainActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.spf.proto.nano.SpfMission
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * 功能：
 * 每日签到公用辅助类
 */
object DailyCheckInUtil {
    /**
     * Null until a fetch succeeds; while null, isEveryMissionFinished reports true and
     * hasUnfinishedCheckIn reports false.
     */
    var missionList: ArrayList<SpfMission.MaleCheckInMissionInfo>? = null
    /**
     * True while any mission lacks isFinish; showIfNeeded also treats a null value as pending.
     */
    val checkInPending: MutableLiveData<Boolean> = MutableLiveData(false) // 是否还有未完成的签到任务
    private var initRequested = false   // 本轮登录只请求一次签到数据
    private var pendingShowDialog = false // 定时到达时不在首页，等页面恢复时再决定是否展示弹窗

    /**
     * Id and type of the last isCheckIn mission found before the first unfinished one;
     * submitCheckIn sends these, so they stay 0L and 0 if no fetch has succeeded.
     */
    private var currentMissionId = 0L
    private var currentMissionType = 0
    /**
     * Index of the first unfinished mission, or requiredDayCount once all are finished; each
     * successful check-in adds one.
     */
    var currentMissionIndex = 0
        private set
    private const val dialogDelayMillis = 3 * 60 * 1000L // 自动弹出签到弹窗前的等待时长
    private val mainHandler = Handler(Looper.getMainLooper())

    private val showDialogTask = Runnable {
        // 需要过滤一下非首页就弹窗的情况
        var behavior = BasicConfig.topActivity
        // A missing IUserService counts as not being on a profile page.
        if (behavior is MainActivity || Axis.getService(IUserService::class.java)?.isProfileActivity(behavior) == true) {
            behavior?.run {
                showIfNeeded(this as BaseActivity)
            }
            KLog.i(DailyCheckInUtil::class.java.simpleName, "in time auto show checkIn dialog")
        } else {
            // Consumed by showPendingDialog when a page resumes.
            pendingShowDialog = true
            KLog.i(DailyCheckInUtil::class.java.simpleName, "in time no auto show checkIn dialog，wait onResume show")
        }
    }

    init {
        // Registration is needed for the MessageBinding handlers below to receive logout and
        // kick-out events.
        SlyBus.register(this)
    }

    /**
     * 已签到
     */
    private fun applyCheckIn() {
        // Every mission with isCheckIn is marked finished, not only the current one; the index
        // then moves one step, for example from 2 to 3.
        missionList?.forEach { mission ->
            if (mission.isCheckIn) {
                mission.isFinish = true
            }
        }
        currentMissionIndex++
        checkInPending.value = !isEveryMissionFinished()
    }

    /**
     * 已全部签到
     */
    private fun isEveryMissionFinished(): Boolean {
        // Returns true for a null or empty list.
        missionList?.forEach { mission ->
            if (!mission.isFinish) {
                return false
            }
        }
        return true
    }

    /**
     * 更新本地计算的下次签到相关数据
     */
    private fun refreshCurrentMission() {
        missionList?.run {
            val length = size
            currentMissionIndex = -1 // -1 表示还没找到未完成的任务

            // Example: for [finished+isCheckIn, unfinished+isCheckIn, unfinished], index 0 sets
            // the id, index 1 overwrites it, then breaks with currentMissionIndex = 1.
            for (i in 0 until length) {
                if (this[i].isCheckIn) {
                    currentMissionId = this[i].missionId
                    currentMissionType = this[i].missionType
                }
                if (!this[i].isFinish) {
                    currentMissionIndex = i
                    break
                }
            }
            // No unfinished mission was found, so the index is set past the last day.
            if (currentMissionIndex == -1) { // 都签完了
                currentMissionIndex = MaleCheckInRepository.requiredDayCount
            }
        }
    }

    /**
     * 请求签到数据，本轮登录只请求一次
     * 当前签到状态检测结果放到[checkInPending]里更新
     */
    fun initialize() {
        // Reset only by clearData, so repeated calls within one login do nothing.
        if (initRequested) return
        initRequested = true
        MaleCheckInRepository.fetchMaleCheckInMissionList { data, reason, list ->
            if (data) {
                missionList = list
                refreshCurrentMission()
                checkInPending.value = !isEveryMissionFinished()
                scheduleDialogIfNeeded()
                KLog.i(DailyCheckInUtil::class.java.simpleName, "get checkIn Data（isFinish ${isEveryMissionFinished()}）")
            } else {
                KLog.i(DailyCheckInUtil::class.java.simpleName, "no show CheckIn，cover on mouth：${reason == 1009} multi uid：${reason == 1011}")
            }
        }
    }

    /**
     * 检测是否需要弹出签到弹窗
     */
    fun showIfNeeded(baseActivity: BaseActivity) {
        // A null value passes this check as well as true.
        if (checkInPending.value != false) {
            if (!missionList.isNullOrEmpty()) {
                // Removes the timed task so the automatic dialog cannot appear a second time.
                cancelScheduledDialog()
                baseActivity.showDialogInQueue(DailyCheckInDialog())
                KLog.i(DailyCheckInUtil::class.java.simpleName, "show checkIn dialog")
            }
        }
    }

    /**
     * 定时到达时未能展示的弹窗，在页面恢复时展示
     */
    fun showPendingDialog(baseActivity: BaseActivity) {
        if (pendingShowDialog) {
            // The flag is cleared right away, so each deferral leads to at most one posted check.
            mainHandler.post { showIfNeeded(baseActivity) }
            pendingShowDialog = false
        }
    }

    /**
     * 是否存在已签到但未完成的任务
     */
    fun hasUnfinishedCheckIn(): Boolean {
        missionList?.forEach { mission ->
            if (mission.isCheckIn && !mission.isFinish) {
                return true
            }
        }
        return false
    }

    /**
     * 提交签到任务
     */
    fun submitCheckIn(block: (Boolean, Int, String) -> Unit) {
        // The callback is always passed on to block; local state changes and the balance query
        // happen only on success.
        MaleCheckInRepository.requestTodayMission(currentMissionId, currentMissionType) { success, reason, message ->
            if (success) {
                applyCheckIn()
                queryUserBalance()
            }
            block(success, reason, message)
        }
    }

    /**
     * 定时展示签到弹窗
     */
    private fun scheduleDialogIfNeeded() {
        // The dialog is scheduled only when some isCheckIn mission is still unfinished.
        if (hasUnfinishedCheckIn() && !isEveryMissionFinished()) {
            KLog.i(DailyCheckInUtil::class.java.simpleName, "wait to show check in dialog")
            mainHandler.postDelayed(showDialogTask, dialogDelayMillis)
        }
    }

    private fun cancelScheduledDialog() {
        mainHandler.removeCallbacks(showDialogTask)
    }

    /**
     * Called for each of the three logout or kick-out messages; resetting initRequested lets the
     * next initialize fetch again.
     */
    private fun clearData() {
        cancelScheduledDialog()
        checkInPending.value = false
        pendingShowDialog = false
        missionList = null
        // 待签到的数据
        currentMissionId = 0L
        currentMissionType = 0
        // 当前签到进度
        currentMissionIndex = 0
        initRequested = false
        KLog.i(DailyCheckInUtil::class.java.simpleName, "clean checkIn data")
    }

    private fun queryUserBalance() {
        // Runs on the IO dispatcher; the returned account is not used here.
        GlobalScope.launch(Dispatchers.IO) {
            val api = Axis.getService(IPayUIService::class.java) ?: return@launch
            api.getUserAccount()
        }
    }

    @MessageBinding
    fun onLogoutEvent(message: LocalLogoutMessage) {
        Log.i(DailyCheckInUtil::class.java.simpleName, "form LocalLogoutMessage clean")
        clearData()
    }

    @MessageBinding
    fun onLogoutEvent(message: LogoutEvent) {
        // 重置签到数据，回到初始状态
        clearData()
    }


    @MessageBinding
    fun onKickOutEvent(message: KickOutEvent) {
        // 重置签到数据，回到初始状态
        clearData()
    }

    /**
     * 上报进入签到的数据
     */
    fun reportEntryEvent() {
        Axis.getService(IHiido::class.java)?.sendEvent("51001", "0001")
    }

    /**
     * 上报签到结果数据
     */
    fun reportResultZero() {
        // reportResultZero and reportResultOne differ only in the last event argument.
        Axis.getService(IHiido::class.java)?.sendEvent("51002", "0001", "0")
    }

    fun reportResultOne() {
        Axis.getService(IHiido::class.java)?.sendEvent("51002", "0001", "1")
    }

}
