/*
 * Declares the task-center contract that callers use without seeing its implementation. It covers
 * setup by channel, task data and guide dialogs tied to an activity, mission completion reports
 * answered through an optional IDataCallback, navigation into the task center, and LiveData flags
 * for whether entries are shown.
 */
package com.dorvarex.velsanor.taskcenter.api

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.yy.spf.proto.nano.SpfMission

interface ItaskCenter {

    /**
     * 根据渠道初始化
     *
     * [flavor] 渠道
     * */
    fun init(flavor: String)

    /**
     * 引导红包
     * */
    fun showGuideRedBagDelayNeed(baseActivity: BaseActivity)

    fun initTaskDataNeed(baseActivity: BaseActivity)

    /**
     * 根据任务类型上报数据
     * [missionType] 任务类型
     * */
    fun reportTaskComplete(missionType: Int, secondTarget :Long, addScore: Int, callback: IDataCallback<SpfMission.TouchMissionReportResp>?)

    fun gotoTaskCenter(activity: Activity,from: String)

    fun getTaskBannerData(): ArrayList<SpfMission.MissionProgressMsg>

    /**
     * Returned as LiveData, so the UI can observe changes to entry visibility instead of polling.
     */
    fun showMainPageTaskEntrance(): LiveData<Boolean>

    fun showTaskBannerEntrance(): LiveData<Boolean>

    fun showFemaleSignUpPrizeDialog(activity: FragmentActivity)

    fun showFemaleChatPrizeDialog()

}
