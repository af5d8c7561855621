/*
 * Shows a tip bar with the current mission target and reward, but only for a current user whose
 * gender is 0 and only while ChatRepository's tip switch is on. A caller invokes update(), which
 * checks the user and the switch and then asks ChatRepository.getTaskInfo for progress. A
 * successful response goes to onProgressInfoReceived. That method stores it in missionProgresRet,
 * asks isShowMissionTipsBar whether to show, and then either writes spanned text into tip_tv and
 * makes the view visible, or sets it to GONE. A failed request is only logged, so the visibility
 * and the stored response stay as they were.
 */
package com.dorvarex.velsanor.im.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.widget.VerticalCenteredImageSpan
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.spf.proto.nano.SpfMission
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FemaleMissionTipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val TAG = "FemaleMissionTipBar"

    /**
     * Holds the last successful response and is null until one arrives, so isShowMissionTipsBar
     * returns false before the first load.
     */
    var missionProgresRet: SpfMission.GetMissionProgressInfoResp? = null

    init {
        LayoutInflater.from(context).inflate(2131427606, this)
    }

    fun update() {
        val curUserInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // The early return does not touch visibility, so a bar shown by an earlier call stays
        // shown.
        if (curUserInfo == null || curUserInfo.gender != 0 || !ChatRepository.femaleMissionTipSwitch()) {
            return
        }

        ChatRepository.getTaskInfo(
            -1L,
            5L,
            13L,
            object : IDataCallback<SpfMission.GetMissionProgressInfoResp> {
                override fun onDataLoaded(result: SpfMission.GetMissionProgressInfoResp) {
                    onProgressInfoReceived(result)
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.e(TAG, "errorCode:$errorCode,desc:$desc")
                }
            }
        )
    }

    private fun onProgressInfoReceived(result: SpfMission.GetMissionProgressInfoResp) {
        missionProgresRet = result
        visibility = if (isShowMissionTipsBar()) {
            // The target score comes only from the first detail entry; an empty or missing list
            // gives 0.
            val targetNum = missionProgresRet?.missionProgressMsg?.missionDetailProgressMsgList?.getOrNull(0)?.missionTargetScore ?: 0
            // If any link in the chain is null, the reward text falls back to a resource string.
            val awardNum = missionProgresRet?.missionProgressMsg?.missionRewardMsg?.rewardNum?.toString()
                ?: ResourceUtil.getString(2131690045)
            val goldIcon = ResourceUtil.getDrawable(2131165912)
            goldIcon.setBounds(0, 0, ScreenUtil.dpToPx(15), ScreenUtil.dpToPx(15))
            val span = VerticalCenteredImageSpan(goldIcon)
            // The placeholders are filled in; for example, target 3 and reward 50 put "3" and "50
            // [gold]" into the template, and the literal "[gold]" marker is covered by the icon
            // span below.
            val showStr = ResourceUtil.getString(2131690046)
                .replace("#targetnum#", targetNum.toString())
                .replace("#award#", "$awardNum [gold]")
            val ss = SpannableStringBuilder(showStr)
            // Colours the first occurrence of the reward text orange.
            ss.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF7000")),
                showStr.indexOf(awardNum),
                showStr.indexOf(awardNum) + awardNum.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The image span covers the six characters of "[gold]" and draws the coin icon, sized
            // 15dp by 15dp above, in their place.
            ss.setSpan(
                span,
                showStr.indexOf("[gold]"),
                showStr.indexOf("[gold]") + 6,
                1
            )
            findViewById<TextView>(R.id.tip_tv).text = ss

            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun isShowMissionTipsBar(): Boolean {
        if (missionProgresRet == null) {
            return false
        }
        // Missing counts default to 0, so a response without a target count never shows the bar.
        var finishedNum = missionProgresRet?.missionProgressMsg?.missionFinishedNum ?: 0
        var totalNum = missionProgresRet?.missionProgressMsg?.missionTargetFinishNum ?: 0

        val curUserInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // The user is checked again because the callback runs after the request. The bar shows
        // only when code is 0 and fewer missions are finished than the target, so 2 of 5 shows and
        // 5 of 5 hides.
        if (curUserInfo != null && curUserInfo.gender == 0
            && missionProgresRet != null && missionProgresRet!!.code == 0 && totalNum > finishedNum
        ) {
            return true
        }
        return false
    }

}
