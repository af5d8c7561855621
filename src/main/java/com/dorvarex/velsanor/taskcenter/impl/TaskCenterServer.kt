/*
 * Task-center service: once init registers it on SlyBus, mission notices arrive as UnicastMessage
 * through registerUnicast. Their protobuf payloads are parsed to show reward dialogs and to update
 * the banner task list. Two LiveData flags say whether the main-page task entrance and the task
 * banner should show, and initTaskDataNeed fills them from TaskRepository once per login. A
 * group-finished notice that arrives away from the main activity is stored and shown later by
 * showGuideRedBagDelayNeed. Logout and kick-out messages call clearTaskData, which resets the
 * flags, the stored data and the init guard.
 */
package com.dorvarex.velsanor.taskcenter.impl

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.event.LocalLogoutMessage
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.personal.TaskCenterUrl
import com.dorvarex.velsanor.taskcenter.api.ItaskCenter
import com.dorvarex.velsanor.taskcenter.dialog.FemaleChatPrizeDialog
import com.dorvarex.velsanor.taskcenter.dialog.FemaleSignUpDialog
import com.dorvarex.velsanor.taskcenter.dialog.SpareDialog
import com.dorvarex.velsanor.taskcenter.dialog.TaskPrizeDialog
import com.dorvarex.velsanor.taskcenter.dialog.TaskRedBagDialog
import com.dorvarex.velsanor.taskcenter.repository.TaskRepository
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.spf.proto.nano.SpfMission
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.event.KickOutMessage
import tv.athena.auth.api.event.LogoutMessage
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

@ServiceRegister(serviceInterface = ItaskCenter::class)
class TaskCenterServer : ItaskCenter {
    /**
     * Main-looper handler used to defer dialog work, both the 300 ms delayed reward dialog and the
     * deferred red-bag dialog.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registration must happen before any bound message is delivered; until then flavor stays
     * empty and no flavor-specific branch is taken.
     */
    override fun init(flavor: String) {
        SlyBus.register(this)
        this.flavor = flavor
    }

    /**
     * If the top activity is missing or is not a FragmentActivity, the dialog is built but never
     * shown.
     */
    override fun showFemaleChatPrizeDialog() {
        val dialog = FemaleChatPrizeDialog()
        (BasicConfig.topActivity as? FragmentActivity)?.let {
            dialog.show(it)
        }
    }

    override fun showFemaleSignUpPrizeDialog(activity: FragmentActivity) {
        FemaleSignUpDialog.newInstance().show(activity)
    }

    /**
     * jump taskcenter webview
     */
    override fun gotoTaskCenter(activity: Activity, from: String) {
        // Safe-call: when no IWebViewService is registered, nothing opens.
        Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(
            activity,
            TaskCenterUrl.getTaskCenterUrl(from)
        )
    }

    /**
     * report finish task
     */
    override fun reportTaskComplete(
        missionType: Int,
        secondTarget: Long,
        addScore: Int,
        callback: IDataCallback<SpfMission.TouchMissionReportResp>?
    ) {
        KLog.i(
            TAG,
            "reportTaskComplete,missionType = " + missionType + ",secondTarget = " + secondTarget + ""
        )
        // Pure delegation; the result, if wanted, comes back through the nullable callback.
        TaskRepository.reportTouchMission(missionType, secondTarget, addScore, callback)
    }

    /**
     * receive task finish notice
     */
    @MessageBinding
    fun registerUnicast(event: UnicastMessage) {
        // Unicasts from any other server are ignored. Parse or display errors inside the block are
        // printed and swallowed, not rethrown.
        if (event.serverName == EVENT_SPF_MISSION) {
            TryCatchUtils.tryCatch({
                KLog.i(TAG, "registerUnicast " + event.funcName)
                if (event.funcName == EVENT_MISSION_NODE_FINISHED) {
                    val nodeNotice = SpfMission.MissionNodeFinishedNotice.parseFrom(event.payload)
                    KLog.i(TAG, "nodeNotice = $nodeNotice")
                    // A node reward dialog appears only when the server asks for tips and sends a
                    // progress message.
                    if (nodeNotice.needTips && nodeNotice.missionDetailProgressMsg != null) {
                        val nodeNoticeMsg = nodeNotice.missionDetailProgressMsg.missionNodeRewardMsg
                        showPrizeDialog(
                            BasicConfig.topActivity,
                            nodeNoticeMsg.rewardNum,
                            nodeNoticeMsg.rewardIcon,
                            nodeNotice.tipsText,
                            nodeNotice.buttonToast,
                            nodeNotice.jumpUrl
                        )
                    }
                } else if (event.funcName == EVENT_MISSION_FINISHED) {
                    val notice = SpfMission.MissionFinishedNotice.parseFrom(event.payload)
                    KLog.i(TAG, "service $EVENT_MISSION_FINISHED notice = $notice")
                    // The dialog is shown 300 ms later on the main thread, while
                    // handleMissionFinished below runs at once, so the banner state updates before
                    // the dialog appears.
                    mainHandler.postDelayed({
                        if (notice.needTips) {
                            val currentActivity = BasicConfig.topActivity
                            // The "honeylove" flavor queues a red-bag dialog on a BaseActivity.
                            // Other flavors show the prize dialog only when missionProgressMsg is
                            // present.
                            if (flavor == "honeylove") {
                                val dialog = TaskRedBagDialog()
                                dialog.onMissionFinished(notice)
                                (currentActivity as? BaseActivity)?.showDialogInQueue(dialog, false)
                            } else if (notice.missionProgressMsg != null) {
                                val prize = notice.missionProgressMsg.missionRewardMsg
                                showPrizeDialog(
                                    currentActivity,
                                    prize.rewardNum,
                                    prize.rewardIcon,
                                    notice.tipsText,
                                    notice.buttonToast,
                                    notice.jumpUrl
                                )
                            }
                        }
                    }, 300)
                    handleMissionFinished(notice)
                } else if (event.funcName == EVENT_REGISTER_MISSION_GROUP_FINISHED) {
                    val currentActivity = BasicConfig.topActivity
                    // Only the "honeylove" flavor handles this notice; for any other flavor the
                    // payload is not even parsed.
                    if (flavor == "honeylove") {
                        val notice =
                            SpfMission.RegisterMissionGroupFinishedNotice.parseFrom(event.payload)
                        Log.e(TAG, "service $EVENT_REGISTER_MISSION_GROUP_FINISHED : $notice")
                        // Counts as false when there is no top activity or no IHomeService.
                        val isMainActivity =
                            currentActivity?.let { Axis.getService(IHomeService::class.java)?.isMainActivityClass(it) }
                                ?: false
                        if (isMainActivity) {
                            val dialog = TaskRedBagDialog()
                            dialog.onGroupProgress(notice.missionGroupProgress)
                            (currentActivity as? BaseActivity)?.showDialogInQueue(dialog, false)
                        } else {
                            // Saved for showGuideRedBagDelayNeed. A later notice overwrites one
                            // not yet shown.
                            missionGroupProgress = notice.missionGroupProgress
                            Log.e(
                                TAG,
                                "service $EVENT_REGISTER_MISSION_GROUP_FINISHED : $notice need delay show"
                            )
                        }
                    }
                } else if (event.funcName == EVENT_TODAY_MISSIONS_FINISHED) {
                    val notice = SpfMission.TodayMissionsFinishedNotice.parseFrom(event.payload)
                    // This branch only hides the entrance; it never shows it again.
                    if (notice.isFinished) {
                        hideMainPageTaskEntrance()
                    }
                }
            }, {
                it.printStackTrace()
            })
        }
    }

    /**
     * Shows nothing when des is empty or activity is null. A FragmentActivity gets
     * TaskPrizeDialog, and any other activity gets SpareDialog built on it.
     */
    private fun showPrizeDialog(
        activity: Activity?,
        number: Int,
        icon: String,
        des: String,
        buttonToast: String,
        jumpUrl: String
    ) {
        TryCatchUtils.tryCatch({
            if (des.isNotEmpty()) {
                if (activity != null) {
                    if (activity is FragmentActivity) {
                        TaskPrizeDialog.PrizeBuilder()
                            .setCount(number)
                            .setPrizeIcon(icon)
                            .setDes(des)
                            .setButtonToast(buttonToast)
                            .setJumpUrl(jumpUrl)
                            .build()
                            .show(activity)
                    } else {
                        SpareDialog.Builder(activity)
                            .setNumber(number)
                            .setPrizeIcon(icon)
                            .setDes(des)
                            .setButtonToast(buttonToast)
                            .setJumpUrl(jumpUrl)
                            .build().show()
                    }
                }
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * Guard so task data loads once; clearTaskData resets it on logout or kick-out.
     */
    private var initialized: Boolean = false
    override fun initTaskDataNeed(baseActivity: BaseActivity) {
        if (initialized)
            return
        initialized = true
        KLog.i(TAG, "task data init")
        //main page task entrance
        initTaskData()
        //banner task
        initRegisterTaskData()
    }

    private var missionGroupProgress: SpfMission.MissionGroupProgress? = null
    /**
     * The outer let checks the stored progress at call time. The posted block checks again because
     * clearTaskData may null it before the block runs. It is cleared after the attempt, shown or
     * failed, so each stored notice is tried only once.
     */
    override fun showGuideRedBagDelayNeed(baseActivity: BaseActivity) {
        missionGroupProgress?.let {
            mainHandler.post {
                if (missionGroupProgress == null)
                    return@post
                try {
                    val dialog = TaskRedBagDialog()
                    dialog.onGroupProgress(missionGroupProgress!!)
                    baseActivity.showDialogInQueue(dialog, false)
                } catch (e: Exception) {
                    Log.e(TAG, "dialog show error $e")
                }
                missionGroupProgress = null
            }
                // Logged at call time, before the posted dialog runs.
                Log.e(TAG, "service $EVENT_REGISTER_MISSION_GROUP_FINISHED delay show")
        }
    }

    /**
     * Only the "honeylove" flavor copies the repository result into the main-page flag; other
     * flavors keep it false.
     */
    private fun initTaskData() {
        TaskRepository.checkUserMissionExist {
            if (flavor == "honeylove")
                mainPageTaskEntrance.value = it
        }
    }

    private var taskBannerList: ArrayList<SpfMission.MissionProgressMsg>? = null
    private var flavor: String = ""
    /**
     * check banner task
     */
    private fun initRegisterTaskData() {
        // When the response or its list is null, neither the list nor the flag changes. An empty
        // list keeps whatever list was stored before, and the flag is then computed from that
        // list.
        TaskRepository.getRegisterMissionGroupProgress { it ->
            it?.missionProgressMsg?.let {
                if (it.isNotEmpty())
                    taskBannerList = ArrayList(it.asList())
                // Example: three tasks with one unfinished makes isAllTasksFinished false, so the
                // banner flag becomes true.
                taskBannerEntrance.value = !isAllTasksFinished()
            }
        }
    }

    /**
     * when a task finishes, mark it finished in the banner task list
     */
    private fun handleMissionFinished(notice: SpfMission.MissionFinishedNotice) {
        // Also returns early when no list is stored, because isAllTasksFinished treats null as
        // finished.
        if (isAllTasksFinished())
            return

        KLog.i(TAG, "task $notice is Finish")

        // Marks the stored messages in place; getTaskBannerData returns this same list, so callers
        // see isFinish change.
        taskBannerList?.forEach {
            if (it.missionId == notice.missionProgressMsg.missionId) {
                KLog.i(TAG, "upData task $it ")
                it.isFinish = true
            }
        }
        taskBannerEntrance.value = !isAllTasksFinished()
        KLog.i(TAG, "current banner task status :${taskBannerEntrance.value}")

    }

    /**
     * A null or empty list counts as all finished. The return inside the inline forEach exits the
     * whole function at the first unfinished task.
     */
    private fun isAllTasksFinished(): Boolean {

        taskBannerList?.run {
            forEach {
                if (!it.isFinish) {
                    return false
                }
            }
        }
        return true
    }

    private fun hideMainPageTaskEntrance() {
        mainPageTaskEntrance.value = false
    }

    override fun showMainPageTaskEntrance(): LiveData<Boolean> = mainPageTaskEntrance

    override fun showTaskBannerEntrance(): LiveData<Boolean> = taskBannerEntrance

    /**
     * Returns the stored list itself, or a new empty list when none is stored.
     */
    override fun getTaskBannerData(): ArrayList<SpfMission.MissionProgressMsg> = taskBannerList
        ?: ArrayList()

    /**
     * Both flags start false and stay false until data loads.
     */
    private val mainPageTaskEntrance = MutableLiveData(false)
    private val taskBannerEntrance = MutableLiveData(false)

    /**
     * Also resets initialized, so the next initTaskDataNeed reloads from the repository; flavor is
     * kept.
     */
    private fun clearTaskData() {
        KLog.i(TAG, "task data clean")
        mainPageTaskEntrance.value = false
        taskBannerEntrance.value = false
        taskBannerList = null
        missionGroupProgress = null
        initialized = false
    }

    @MessageBinding
    fun onLogoutEvent(event: LocalLogoutMessage) {
        clearTaskData()
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutMessage) {
        clearTaskData()
    }

    @MessageBinding
    fun onKickOutEvent(event: KickOutMessage) {
        clearTaskData()
    }

    companion object {

        /**
         * EVENT_SPF_MISSION is matched against serverName, and the other event names against
         * funcName.
         */
        val TAG = "TaskCenterServer"
        private val EVENT_SPF_MISSION = "spfMission"
        val EVENT_MISSION_NODE_FINISHED = "missionNodeFinishedNotice"
        val EVENT_MISSION_FINISHED = "missionFinishedNotice"
        val EVENT_REGISTER_MISSION_GROUP_FINISHED =
            "registerMissionGroupFinishedNotice"

        val EVENT_TODAY_MISSIONS_FINISHED =
            "todayMissionsFinishedNotice"
    }
}
