/*
 * Shows a guard-relationship dialog in one of four layouts, chosen from a GuardInfo2 record.
 * bind() compares the record with the logged-in uid, picks a state and stores the record.
 * onViewCreated then reads that state once to fill the title, the highlighted content text and the
 * buttons, and to send view and click events through IHiido. Each button click dismisses the
 * dialog before calling the caller-supplied userAction, inviteAction or rightAction. Gift counts
 * and remaining time come from the record, while the thresholds shown in states 2 and 4 come from
 * the GUARD_RULE app config.
 */
package com.dorvarex.velsanor.profile.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.GuardRuleData
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.widget.GuardInfo2
import kotlinx.android.synthetic.main.layout_dialog_guard_info.*
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import kotlin.math.ceil

class GuardInfoDialog : BaseDialog() {

    /**
     * Layout selector from 1 to 4, set by bind(); it stays 1 if bind() is not called before the
     * view is created.
     */
    private var state = 1
    private var guardInfo: GuardInfo2? = null
    /**
     * Receives the uid to chat with: the guard's uid in state 1, and the record's own uid in
     * states 3 and 4.
     */
    var userAction: ((Long) -> Unit)? = null
    var inviteAction: (() -> Unit)? = null
    /**
     * Wired only to the right-hand button of state 4.
     */
    var rightAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2131755780)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131428159, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only states 2 and 4 read figures from this rule.
        val guardRule = AppConfigV2.getObject(AppConfigKey.GUARD_RULE, GuardRuleData::class.java)
        when (state) {
            1 -> {
                iv_frame.setImageResource(2131166612)
                GlideApp.with(this)
                    .load(guardInfo?.avatar)
                    .into(civ_avatar)
                setTopMargin(ll_info_content, 39)
                setTopMargin(tv_title, 21)
                tv_title.text = "${shortenName(guardInfo?.name?:"")}成为了你的守护"
                // formatRemaining treats leftDay as milliseconds, so a missing value shows as 0
                // hours.
                var content = "已累计送出${guardInfo?.giftNum}个守护礼物，守护时长还剩${(guardInfo?.leftDay ?: 0L).formatRemaining()}"
                val spannableString = SpannableString(content)
                val span =  ForegroundColorSpan (Color.parseColor("#FF6959"))
                // The span starts at 5, the length of the fixed prefix before the count, and ends
                // at the prefix plus the count text, so only the gift number is coloured; for
                // example, a giftNum of 12 colours characters 5 to 7.
                spannableString.setSpan(span,5,"已累计送出${guardInfo?.giftNum}".length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_content.text = spannableString
                tv_bn_big.text = "跟ta聊天"
                tv_bn_big.noDoubleClick {
                    dismiss()
                    // If guardUid is null, the lambda returns right after dismissing, so neither
                    // the callback nor the click event fires.
                    userAction?.invoke(guardInfo?.guardUid ?: return@noDoubleClick)
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0002",*arrayOf("0", guardInfo?.guardUid.toString()))
                }
                ll_bottom_layout.hide()
                iv_close.noDoubleClick {
                    dismiss()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0002","1")
                }
                Axis.getService(IHiido::class.java)?.sendEvent("53004","0001")
            }
            2 -> {
                civ_avatar.hide()
                iv_frame.hide()
                setTopMargin(ll_info_content, 0)
                setTopMargin(tv_title, 5)
                tv_title.text = "怎样才能守护我"
                var content = "快去邀请好友向你赠送守护礼物，${guardRule?.guard_gird_num}个守护礼物可以守护你${guardRule?.guard_day}天，送越多守护越久~"
                val spannableString = SpannableString(content)
                // 15 is the length of the fixed sentence before the gift threshold, so this span
                // colours only that number. The next span colours the day count by measuring the
                // text up to it and through it.
                spannableString.setSpan(ForegroundColorSpan (Color.parseColor("#FF6959")),15,"快去邀请好友向你赠送守护礼物，${guardRule?.guard_gird_num}".length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan (Color.parseColor("#FF6959")),
                    "快去邀请好友向你赠送守护礼物，${guardRule?.guard_gird_num}个守护礼物可以守护你".length,
                    "快去邀请好友向你赠送守护礼物，${guardRule?.guard_gird_num}个守护礼物可以守护你${guardRule?.guard_day}".length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tv_content.text = spannableString
                tv_bn_big.text = "去邀请"
                // The invite flow needs no uid; it only dismisses and then calls inviteAction.
                tv_bn_big.noDoubleClick {
                    dismiss()
                    inviteAction?.invoke()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0003","0")
                }
                ll_bottom_layout.hide()
                iv_close.noDoubleClick {
                    dismiss()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0003","1")
                }
                Axis.getService(IHiido::class.java)?.sendEvent("53004","0002")
            }
            3 -> {
                iv_frame.setImageResource(2131166612)
                GlideApp.with(this)
                    .load(guardInfo?.avatar)
                    .into(civ_avatar)
                setTopMargin(ll_info_content, 39)
                setTopMargin(tv_title, 21)
                tv_title.text = "你已守护ta${guardInfo?.targetDays}天"
                var content = "你已累计送出${guardInfo?.giftNum}个守护礼物，守护时长还剩${(guardInfo?.leftDay ?: 0L).formatRemaining()}"
                val spannableString = SpannableString(content)
                val span =  ForegroundColorSpan (Color.parseColor("#FF6959"))
                // The prefix here is one character longer than in state 1, which is why the span
                // starts at 6.
                spannableString.setSpan(span,6,"你已累计送出${guardInfo?.giftNum}".length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_content.text = spannableString
                tv_bn_big.text = "跟ta聊天"
                tv_bn_big.noDoubleClick {
                    dismiss()
                    userAction?.invoke(guardInfo?.uid ?: return@noDoubleClick)
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0004",*arrayOf("0", guardInfo?.uid.toString()))
                }
                ll_bottom_layout.hide()
                iv_close.noDoubleClick {
                    dismiss()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0004","1")
                }
                Axis.getService(IHiido::class.java)?.sendEvent("53004","0003")
            }
            4 -> {
                iv_frame.setImageResource(2131166614)
                setTopMargin(ll_info_content, 39)
                setTopMargin(tv_title, 21)
                val userService = Axis.getService(IUserService::class.java)
                val userInfo = userService?.getCurrentUserInfo()
                // Gender 1 picks the feminine wording. A missing service, a missing user or any
                // other gender value falls through to the masculine text.
                if(userService != null && userInfo != null && userInfo.gender == 1){
                    tv_title.text = "我要守护她"
                    var content = "累计向她送出${guardRule?.guard_gird_num}个礼物，可以成为她的守护者"
                    val spannableString = SpannableString(content)
                    // 6 is the length of the fixed prefix, so only the gift threshold is coloured.
                    spannableString.setSpan(ForegroundColorSpan (Color.parseColor("#FF6959")),6,"累计向她送出${guardRule?.guard_gird_num}".length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    tv_content.text = spannableString
                }else{
                    tv_title.text = "我要守护他"
                    var content = "累计向他送出${guardRule?.guard_gird_num}个礼物，可以成为他的守护者"
                    val spannableString = SpannableString(content)
                    spannableString.setSpan(ForegroundColorSpan (Color.parseColor("#FF6959")),6,"累计向他送出${guardRule?.guard_gird_num}".length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    tv_content.text = spannableString
                }
                tv_bn_big.hide()
                tv_bn_left.noDoubleClick {
                    dismiss()
                    userAction?.invoke(guardInfo?.uid ?: return@noDoubleClick)
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0005",*arrayOf("0", guardInfo?.uid.toString()))
                }
                // Unlike the other buttons in this dialog, this one uses noDoubleClickNetJudge.
                tv_bn_right.noDoubleClickNetJudge {
                    dismiss()
                    rightAction?.invoke()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0005",*arrayOf("1", guardInfo?.uid.toString()))
                }
                iv_close.noDoubleClick {
                    dismiss()
                    Axis.getService(IHiido::class.java)?.sendEvent("53003","0005","2")
                }
                Axis.getService(IHiido::class.java)?.sendEvent("53004","0004")
            }
        }
    }

    // Remaining time in hours while under one day, otherwise in days
    private fun Long.formatRemaining(): String {
        // 86400000 ms is one day. Below that, hours are rounded up: 5400000 ms (1.5 h) gives 2
        // hours, and 0 gives 0 hours.
        if (this < 86400000){
            val hours = ceil(this/(3.6e6)).toInt()
            // Anything over 23 hours rounds up to 24, so it is shown as 1 day instead; for
            // example, 84600000 ms gives ceil(0.979) = 1.
            if (hours == 24) return "${ceil(this/(8.64e7)).toInt()}天"
            return "${hours}小时"
        }
        // From one day upward, days are also rounded up: 129600000 ms (1.5 days) shows as 2 days.
        return "${ceil(this/(8.64e7)).toInt()}天"
    }

    private fun shortenName(name: String): String{
        // Names of up to 7 characters pass through unchanged. A longer name keeps its first 5
        // characters plus "...", so an 8-character name becomes 5 characters and an ellipsis.
        // Length counts UTF-16 units.
        if( name.length > 7){
           return "${name.substring(0,5)}..."
        }
        return name
    }

    private fun setTopMargin(view: View, dp: Int) {
        val params = view.layoutParams
        // Only LinearLayout and FrameLayout parameters receive the margin. Other parameter types
        // are left unchanged, but a relayout is still requested.
        if (params is LinearLayout.LayoutParams) params.topMargin = ScreenUtil2.dpToPx(dp)
        else if (params is FrameLayout.LayoutParams) params.topMargin = ScreenUtil2.dpToPx(dp)
        view.requestLayout()
    }

    // Own profile with/without a guard: 1/2; someone else's with/without a guard: 3/4
    fun bind(guardInfo: GuardInfo2){
        // This must run before the view is created, because onViewCreated reads state only once. A
        // guardUid of 0 means nobody guards this profile.
        state = if(guardInfo.uid == AuthModelHolder.getUid()){
            if (guardInfo.guardUid == 0L) 2
            else 1
        }else{
            if (guardInfo.guardUid == 0L) 4
            else 3
        }
        // The record is kept for the click handlers, which read its uids when a button is pressed.
        this.guardInfo = guardInfo
    }

    override fun getTagName(): String = "GuardInfoDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, fixing the width at 300dp and letting the height wrap the content.
        // If the dialog or its window is null, nothing changes.
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object
}
