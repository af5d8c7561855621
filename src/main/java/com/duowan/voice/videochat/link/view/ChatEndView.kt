/*
 * Builds and drives the screen shown when a one-to-one call ends. Construction inflates the
 * layout, picks the male or female panel from the current user's gender in IUserService, and wires
 * the click handlers. Those handlers open the IM chat with the peer, notify the
 * OnChatClickListener and send Hiido stat events. After construction the owner fills in data
 * through showCostOrIncome, showIntimacyIncrease and showRecommendUser. setChatActionClickListener
 * must be called before any click for onFinishClick or onCallBackClick to reach anyone.
 */
package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.duowan.voice.videochat.facemonitor.VideoChatEndReportDialog
import com.duowan.voice.videochat.link.adapter.ChatEndRecommendUserAdapter
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.setTopMargin
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.liulishuo.okdownload.OkDownloadProvider
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import kotlinx.android.synthetic.main.liveplay_layout_chat_end.view.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

/**
 * A targetUid of 0 means there is no peer, so the IM buttons skip routing. connectId and targetUid
 * are passed to the report dialog. endLinkType selects which button group each gender sees.
 */
class ChatEndView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val isCall: Boolean = false,
        val targetUid: Long = 0,
        private val endLinkType: Int,
        private val isVideo: Boolean,
        private val triggerReport: Boolean,
        private val connectId: Long
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ChatEndView"
    }

    /**
     * Stays null until setChatActionClickListener is called, and every click handler skips its
     * callback while it is null.
     */
    private var clickListener: AbstractMediaView.OnChatClickListener? = null

    init {
        // Inflates the layout with this view as its parent so the synthetic view properties
        // resolve. This must run before initView, which reads them.
        LayoutInflater.from(context).inflate(R.layout.liveplay_layout_chat_end, this)
        initView()
    }

    private fun initView() {
        // Pushes the panels down by the status bar height so their content sits below the status
        // bar.
        layout_male?.let {
            it.setTopMargin(DimensUtils.getStatusBarHeight(context))
        }
        layout_female?.let {
            it.setTopMargin(DimensUtils.getStatusBarHeight(context))
        }

        base_line?.let {
            it.setTopMargin(DimensUtils.getStatusBarHeight(context))
        }
        KLog.info(TAG, "initView endLinkType $endLinkType")

        // Both intimacy number labels share this font; showIntimacyIncrease later writes their
        // text.
        tv_end_intimacy_increase.typeface = FontCache.getTypeface("DINCond-Black.otf")
        tv_end_intimacy_increase_female.typeface = FontCache.getTypeface("DINCond-Black.otf")



        // The same gender test is repeated in showCostOrIncome, showIntimacyIncrease and
        // showRecommendUser rather than being stored.
        if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {

            layout_male?.show()

            // For a male user, endLinkType 1 shows the back-to-IM row and any other value shows
            // the bottom button group. The female branch uses 4 instead.
            if (endLinkType == 1) {
                ll_end_back_to_im?.show()
            } else {
                rl_end_btn_bottom?.show()
            }
            // The report buttons appear only for male users after a video call.
            if (isVideo) {
                tv_end_top_report?.show()
                tv_end_bottom_report?.show()
            }
        } else {

            layout_female?.show()

            if (endLinkType == 4) {
                ll_end_back_to_im?.show()
            } else {
                rl_end_btn_bottom?.show()
            }
        }

        // Opens the IM chat with the peer, closes this screen through onFinishClick and logs event
        // 55001 with key2 "1".
        tv_end_back_to_im?.let {
            it.noDoubleClickNetJudge {
                KLog.info(TAG, "tv_end_back_to_im clicked $targetUid")
                if (targetUid != 0L) {
                // Skips the jump when the peer's chat is already the current one, so a second chat
                // screen is not opened. If the IM service is missing, the comparison with null is
                // true and a jump is attempted.
                if (targetUid != Axis.getService(IIMChatService::class.java)?.getCurrentChatUid()) {
                    Axis.getService(IUriService::class.java)
                        ?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, targetUid)
                }
            }
            // Runs even when targetUid is 0, so the screen still finishes without routing.
            clickListener?.onFinishClick()
            Property().apply {
                putString("key1", targetUid.toString())
                putString("key2", "1")
            }.also { params ->
                (Axis.getService(IHiido::class.java)?.sendEvent(
                        "55001", "0005", params
                ))
            }
        }
        }
        // Does the same as back-to-IM, but the stat is tagged with key2 "3".
        tv_end_continue_to_chat?.let {
            it.noDoubleClickNetJudge {
                KLog.info(TAG, "tv_end_continue_to_chat clicked $targetUid")
                if (targetUid != 0L) {
                if (targetUid != Axis.getService(IIMChatService::class.java)?.getCurrentChatUid()) {
                    Axis.getService(IUriService::class.java)
                        ?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, targetUid)
                }
            }
            clickListener?.onFinishClick()
            Property().apply {
                putString("key1", targetUid.toString())
                putString("key2", "3")
            }.also { params ->
                (Axis.getService(IHiido::class.java)?.sendEvent(
                        "55001", "0005", params
                ))
            }
        }
        }
        // Logs event 53001 with the peer uid, hands the call-back to the listener, then logs the
        // same 55001 event as continue-to-chat with key2 "3".
        tv_end_back_call_back?.let {
            it.noDoubleClickNetJudge {
                KLog.info(TAG, "tv_end_back_call_back clicked $targetUid")
                (Axis.getService(IHiido::class.java))?.sendEvent(
                        "53001", "0001", "$targetUid"
                )
                clickListener?.onCallBackClick()
                Property().apply {
                    putString("key1", targetUid.toString())
                    putString("key2", "3")
                }.also { params ->
                    (Axis.getService(IHiido::class.java)?.sendEvent(
                            "55001", "0005", params
                    ))
                }
            }
        }

        // Both report buttons behave the same: they open the dialog, which logs 55004 itself, then
        // log 55001 with key2 "2".
        tv_end_top_report?.let {
            it.noDoubleClickNetJudge {
                KLog.info(TAG, "tv_end_top_report clicked")
                showReportDialog()
                Property().apply {
                    putString("key1", targetUid.toString())
                    putString("key2", "2")
                }.also { params ->
                    (Axis.getService(IHiido::class.java)?.sendEvent(
                            "55001", "0005", params
                    ))
                }
            }
        }

        tv_end_bottom_report?.let {
            it.noDoubleClickNetJudge {
                KLog.info(TAG, "tv_end_bottom_report clicked")
                showReportDialog()
                Property().apply {
                    putString("key1", targetUid.toString())
                    putString("key2", "2")
                }.also { params ->
                    (Axis.getService(IHiido::class.java)?.sendEvent(
                            "55001", "0005", params
                    ))
                }
            }
        }

        // After a video call with triggerReport set, opens the report dialog as soon as the view
        // is built, and it is logged as triggered.
        if (triggerReport && isVideo) {
            showReportDialog(true)
        }
    }

    /**
     * A null isTriggered is treated like false, so both send key2 "2" and only true sends "1".
     */
    private fun showReportDialog(isTriggered: Boolean? = false) {
        Property().apply {
            putString("key1", targetUid.toString())
            putString("key2", if (isTriggered == true) "1" else "2")
        }.also { params ->
            (Axis.getService(IHiido::class.java)?.sendEvent(
                "55004", "0005", params
            ))
        }
        KLog.info(TAG, "showReportDialog")
        // If newInstance returns null, no dialog is shown. The dialog is attached to whatever
        // activity is on top at this moment.
        VideoChatEndReportDialog.newInstance(connectId, targetUid)?.let {
            it.show(BasicConfig.getTopActivity() as Context)
        }
    }

    /**
     * Male users see the amount and duration through format strings. Female users see a paid or
     * free tip, a currency icon, the amount and the duration.
     */
    fun showCostOrIncome(result: LpfExtbzPayphone.GetLiveDataResp,
                         isCall: Boolean,
                         chatType: ChatType
    ) {
        KLog.info(TAG, "showCostOrIncome ${result.amount} ${result.liveDuration}")
        //直播的时长，单位秒
        val duration = formatDuration(result.liveDuration.toInt())


        if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
            tv_end_price_male?.let {
                it.text =
                        String.format(
                            ContextHolder.getString(R.string.liveplay_end_price), result.amount.toString()
                        )
            }
            tv_end_duration_male?.let {
                it.text =
                        String.format(
                                ContextHolder.getString(R.string.liveplay_end_duration), duration
                        )
            }
        } else {
            tv_income_tips?.let {
                it.text =
                        when (result.type) {
                            // A result.type of 1 selects the paid tip and any other type selects
                            // the free tip. If the provider context is null, the label's text
                            // becomes null.
                            1 ->
                                OkDownloadProvider.context?.getString(R.string.liveplay_pay_tips)
                            else ->
                                OkDownloadProvider.context?.getString(R.string.liveplay_free_tips)
                        }
            }
            // Runs before the amount is set, so the icon matches the currency of this result.
            updateMoneyIcon(result.currencyType)
            tv_income?.let {
                it.text = result.amount.toString()
            }
            tv_duration?.let {
                it.text = duration
            }
        }
    }

    fun showIntimacyIncrease(increaseValue: Long, nowValue: Long) {
        KLog.info(
            TAG,
                "showIntimacyIncrease $increaseValue $nowValue"
        )

        if (Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()) {
            // The suffix label is made visible only once a value arrives.
            tv_end_intimacy_increase?.let { view -> view.text = "+$increaseValue" }
            tv_end_intimacy_increase_suffix?.let { view -> view.visibility = VISIBLE }
            // Shows how much intimacy is left to reach the next tier at 1000, 3000 and 20000. For
            // example, nowValue 800 gives 200 with the liveplay_btn_for_blue string, 2500 gives
            // 500 with the liveplay_btn_for_sliver string, and 20000 or more gives an empty tip.
            val tis = if (nowValue < 1000L) {
                String.format(ContextHolder.getString(R.string.liveplay_btn_for_blue), (1000 - nowValue).toString())
            } else if (nowValue < 3000L) {
                String.format(ContextHolder.getString(R.string.liveplay_btn_for_sliver), (3000 - nowValue).toString())
            } else if (nowValue < 20000L) {
                String.format(ContextHolder.getString(R.string.liveplay_btn_for_golden), (20000 - nowValue).toString())
            } else ""
            tv_increase_tips?.text = tis
        } else {
            // The female panel shows only the increase, formatted through a string resource, with
            // no tier tip.
            tv_end_intimacy_increase_female?.let { view -> view.text = String.format(ContextHolder.getString(R.string.liveplay_increase_value_female), increaseValue) }
        }
    }

    private fun updateMoneyIcon(currencyType: Int) {
        // 58 selects the gold coin icon, 59 the diamond and any other value hides the icon. Once
        // hidden, a later call with 58 or 59 sets the image but leaves the icon GONE.
        when (currencyType) {
            58 -> {
                iv_money_type?.let {
                    it.setImageResource(R.drawable.icon_gold_coin)
                }
            }
            59 -> {
                iv_money_type?.let {
                    it.setImageResource(R.drawable.icon_diamond)
                }
            }
            else -> {
                iv_money_type?.let {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Formats seconds as [h:]mm:ss, where hours are not padded and are dropped when zero. For
     * example, 3725 gives 5 s, 62 total minutes, 2 min and 1 h, so "1:02:05"; 65 gives "01:05".
     */
    private fun formatDuration(totalSeconds: Int): String {
        val seconds = totalSeconds % 60
        val totalMinutes = totalSeconds / 60
        val minutes = totalMinutes % 60
        val hours = totalMinutes / 60

        var res = if (hours > 0) "$hours:" else ""
        res += if (minutes < 10) "0$minutes:" else "$minutes:"
        res += if (seconds < 10) "0$seconds" else "$seconds"

        return res
    }


    /**
     * Passing null detaches the listener, and later clicks then skip their callbacks.
     */
    fun setChatActionClickListener(listener: AbstractMediaView.OnChatClickListener?) {
        clickListener = listener
    }

    /**
     * A null or empty list returns early and leaves the recommendation section hidden. Each call
     * builds a fresh horizontal adapter.
     */
    fun showRecommendUser(recommendUser: VelsanorLiveplay.OneToOneEndRecommendUsersUnicast) {
        KLog.info(TAG, "showRecommendUser : $recommendUser")
        if (recommendUser.userInfoList == null) {
            return
        }
        val recommendUserList = recommendUser.userInfoList
        if (recommendUserList.isEmpty()) {
            KLog.info(TAG, "recommendUserList is empty return")
            return
        }
        ll_bottom_recommend?.show()

        val isMale =  Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()

        // Male users get the recommendation title and female users get the interaction title.
        tv_recommend_user_title?.text =
                if (isMale) ContextHolder.getString(R.string.chat_end_recommend_title) else ContextHolder.getString(R.string.chat_end_interact_title)

        val adapter = ChatEndRecommendUserAdapter()
        rv_user_recommend?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_user_recommend?.adapter = adapter
        // asList wraps the proto array as a list for the adapter.
        adapter.setNewData(recommendUserList.asList())
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // The cast assumes that every item comes from the list set above.
                val data = adapter?.data?.get(position) as VelsanorLiveplay.OneToOneUserInfo

                val recommendUserUid = data.uid
                // A uid of 0 is ignored. Otherwise the handler opens that user's chat unless it is
                // already open, logs 53001 with a gender flag of "1" for male or "0" for female
                // plus the uid, and finishes the screen. The `?: return` exits the click quietly
                // when no listener is set.
                if (recommendUserUid != 0L) {
                    KLog.info(TAG, "onRecommendUserClicked $recommendUserUid")
                    if ( recommendUserUid != Axis.getService(IIMChatService::class.java)?.getCurrentChatUid()){
                        Axis.getService(IUriService::class.java)
                            ?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, recommendUserUid)
                    }
                    (Axis.getService(IHiido::class.java)?.sendEvent(
                            "53001", "0002", if (isMale) "1" else "0", "$recommendUserUid"
                    ))
                    (clickListener ?: return).onFinishClick()
                }
            }

        })

    }
}
