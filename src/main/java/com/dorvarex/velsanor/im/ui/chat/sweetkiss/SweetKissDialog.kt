/*
 * Runs a two-player kiss mini-game between the current user and targetUid as a bottom dialog.
 * loadData fetches the game state from ChatRepository, then fills in the avatars, score bars,
 * level tips and the prop list. Tapping a prop takes one of two send paths, chosen by the current
 * user's gender, and each path posts a sweet-kiss chat message and plays a fly animation. Server
 * unicasts reach onServiceUnicastEvent through the SlyBus registration made in onCreate; they move
 * the score bars, refresh the level text and play the lottery result. setTargetUser must run
 * before the dialog is shown, because every request and message uses targetUid.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission.GetKissInfoV1Resp
import com.velsanor.proto.nano.FindYouMission.KissLevelUpgradeUnicast
import com.velsanor.proto.nano.FindYouMission.KissLotteryUnicast
import com.velsanor.proto.nano.FindYouMission.KissPropInfo
import com.velsanor.proto.nano.FindYouMission.KissScoreUpdateUnicast
import com.velsanor.proto.nano.FindYouMission.KissUserInfo
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FlyAnimUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.SweetKissInfo
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.ui.chat.ChatBusinessViewModel
import com.dorvarex.velsanor.im.util.span.FlippedChatTips
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

/**
 * Shown as a dialog fragment. The binder forwards unicasts into it, and the maleProgress and
 * femaleProgress fields carry the last score shown on each side between updates.
 */
class SweetKissDialog : BaseDialog() {

    /**
     * True only when the current user's gender equals 1. It decides which bar is "own", which send
     * path a prop tap takes, and which side the adapter shows as the receiver.
     */
    private var isMale: Boolean = false
    private var giftAdapter: KissGiftAdapter? = null
    private var targetUid: Long = 0L
    /**
     * Last successful response. updateProgress reads its SVGA URLs to switch between the normal
     * and final animations.
     */
    private var kissInfo: GetKissInfoV1Resp? = null
    /**
     * -1 means no score has been shown yet, so the first updateProgress for a side sets the bar
     * without showing a "+N" badge.
     */
    private var maleProgress = -1
    private var femaleProgress = -1
    private var viewModel: ChatBusinessViewModel? = null
    /**
     * Intimacy needed to unlock the first prop that is still locked, or -1 if none is known. While
     * it is above 0, the intimacy observer reloads the data once the user's intimacy goes past it.
     */
    private var unlockIntimacy = -1

    companion object {}

    /**
     * Returns null, after showing a toast, when both users report the same gender, so the caller
     * can skip show(). If the service or either user's info is missing, the check is skipped and
     * the dialog is returned for chaining.
     */
    fun setTargetUser(targetUid: Long): SweetKissDialog? {
        this.targetUid = targetUid

        // 检测同性
        Axis.getService(IUserService::class.java)?.apply {
            this.getUserInfo(targetUid)?.apply {
                if (this.gender == getCurrentUserInfo()?.gender) {
                    ToastUtil.instance.showToast("需要对方是异性才能玩哦！")
                    return null
                }
            }
        }

        return this
    }

    override fun getTagName(): String {
        return "SweetKissDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the @MessageBinding handler receive unicasts. It is paired with the
        // unregister in onDestroy so a destroyed dialog stops getting events.
        SlyBus.instance.register(this)
        setStyle(STYLE_NO_TITLE, R.style.KissDialogTheme)
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.instance.unregister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_sweet_kiss, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists only by then. The width spans the screen
        // and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity, so the intimacy LiveData is the same instance the chat screen
        // uses.
        viewModel = ViewModelProvider(requireActivity()).get(ChatBusinessViewModel::class.java)

        requireView().findViewById<SVGAImageView>(R.id.svga_male).loops = -1
        requireView().findViewById<SVGAImageView>(R.id.svga_female).loops = -1
        requireView().findViewById<SVGAImageView>(R.id.svga_heart).loops = -1
        requireView().findViewById<SVGAImageView>(R.id.svga_kiss_small).loops = -1

        // Any gender value other than 1, or a missing service or user, counts as female here.
        isMale = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 1

        SvgaUtil.playSvgaFromRemote(
            requireView().findViewById(R.id.svga_heart),
            "http://assets.example/common/爱心.svga"
        )
        SvgaUtil.playSvgaFromRemote(
            requireView().findViewById(R.id.svga_kiss_small),
            "http://assets.example/common/亲亲.svga"
        )

        giftAdapter = KissGiftAdapter(requireContext())
        // The adapter is told whether the current user is the male side, so item display can
        // follow the user's role.
        giftAdapter?.kissHer = isMale

        requireView().findViewById<RecyclerView>(R.id.rv_gift).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = giftAdapter
        }

        requireView().findViewById<TextView>(R.id.tv_rule).setOnClickListener {
            SweetKissRuleDialog().show(this)
        }
        requireView().findViewById<TextView>(R.id.tv_records).setOnClickListener {
            SweetKissRecordDialog().setParams(isMale, targetUid).show(this)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_awards).setOnClickListener {
            SweetKissAwardDialog().show(this)
        }
        // A tap on the outer root dismisses the dialog. The empty listener on rl_content below
        // consumes taps inside the content, so they do not reach the root and close it.
        requireView().findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_content).setOnClickListener {
        }

        // First load. It may run again from the intimacy observer, and each run resets the adapter
        // data and the click listener.
        loadData()

        Axis.getService(IHiido::class.java)?.sendEvent(
            "20701",
            "0040",
            if (isMale) "1" else "0"
        )

        // Reloads only when an unlock threshold is known and intimacy has passed it strictly. For
        // example, with unlockIntimacy 500, a value of 501 triggers loadData and a value of 500
        // does not. A null value counts as 0.
        viewModel?.getUserIntimacy()?.apply {
            observe(this@SweetKissDialog, Observer { userIntimacy ->
                if (unlockIntimacy > 0 && (userIntimacy?.intimacy ?: 0L) > unlockIntimacy) {
                    loadData()
                }
            })
        }
    }

    /**
     * Runs in lifecycleScope, so the request is dropped if the view goes away. Only a Success
     * result with a non-null value updates the UI; failures leave the current state as it is.
     */
    private fun loadData() {
        lifecycleScope.launchWhenCreated {
            val result = ChatRepository.getKissInfo(targetUid)
            if (result is ServiceResult.Success) {
                KLog.d("SweetKissDialog", "getKissInfo Success value= ${result.value}")
                result.value?.apply {
                    kissInfo = this

                    // Starts both sides on the normal animation. updateProgress later switches a
                    // side to its final animation once its score reaches full.
                    kissSvgaInfo?.apply {
                        SvgaUtil.playSvgaFromRemote(requireView().findViewById(R.id.svga_male), this.maleNormalSvga)
                        SvgaUtil.playSvgaFromRemote(
                            requireView().findViewById(R.id.svga_female),
                            this.femaleNormalSvga
                        )
                    }

                    GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_award), topToastInfo?.icon)
                    requireView().findViewById<TextView>(R.id.tv_award_tips).text = topToastInfo?.topToast

                    GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_level), this.levelIcon)
                    showLevelTips(nextLevelToast)

                    // Both bars take fullScore as max before updateProgress runs, because
                    // updateProgress reads the max for the ratio, the "score/max" label and the
                    // full-score check.
                    requireView().findViewById<ProgressBar>(R.id.pb_male).apply {
                        max = fullScore.toInt()
                    }
                    requireView().findViewById<ProgressBar>(R.id.pb_female).apply {
                        max = fullScore.toInt()
                    }

                    maleUserInfo?.apply {
                        GlideUtils.loadImageWithDefaultPlaceholder(
                            requireView().findViewById<CircleImageView>(R.id.civ_male),
                            avatarUrl
                        )
                        requireView().findViewById<TextView>(R.id.tv_nickname_male).text = nickName
                        // Passes the male bar and the male user's current score, so the bar and
                        // avatar position follow the server value.
                        updateProgress(true, curScore.toInt())
                    }

                    femaleUserInfo?.apply {
                        GlideUtils.loadImageWithDefaultPlaceholder(
                            requireView().findViewById<CircleImageView>(R.id.civ_female),
                            avatarUrl
                        )
                        requireView().findViewById<TextView>(R.id.tv_nickname_female).text = nickName
                        updateProgress(false, curScore.toInt())
                    }

                    // Picks the first prop that is locked and whose unlock threshold is above the
                    // user's current intimacy (null counts as 0). If no prop matches,
                    // unlockIntimacy keeps its earlier value.
                    propList?.firstOrNull {
                        it.isLock == 1 && it.unLockIntimacy > (viewModel?.getUserIntimacy()?.value?.intimacy ?: 0L)
                    }?.apply {
                        unlockIntimacy = this.unLockIntimacy.toInt()
                    }
                    giftAdapter?.setData(propList.toList())
                    giftAdapter?.setOnItemClickWithMessageIdListener(object : BaseRecycleAdapter.OnItemClickWithMessageIdListener<Any> {
                        override fun onItemClickWithMessageId(view: View?, bean: Any?) {

                            // Taps are refused with a toast while offline, so no purchase or prop
                            // request starts without a network.
                            if (!ViewUtils.isNetworkConnected()) {
                                ToastUtil.instance.showToastRes(R.string.network_error)
                                return
                            }

                            if (bean is KissPropInfo) {
                                Axis.getService(IHiido::class.java)?.sendEvent(
                                    "20701",
                                    "0041",
                                    if (isMale) "1" else "0"
                                )

                                // A male user pays for a gift sent to femaleUserInfo. A female
                                // user sends the prop through the server call instead.
                                if (isMale) {
                                    sendGift(view!!, bean, femaleUserInfo)
                                } else {
                                    femaleSendSweetKissGift(view!!, bean)
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * 男生点击发送礼物
     */
    private fun sendGift(giftView: View, itemData: KissPropInfo, userInfo: KissUserInfo?) {
        // Sends one unit of the prop as a gift to the female user through the gift service. Only a
        // confirmed delivery posts the sweet-kiss chat message and starts the fly animation;
        // delivery failures and payment callbacks do nothing here.
        Axis.getService(IGiftUIService::class.java)?.sendGiftById(
            requireContext(),
            UserInfoConverter.toUserInfo(userInfo),
            itemData.propId.toInt(),
            2035,
            1,
            object : IDataCallback<SendGiftResult> {
                override fun onDataLoaded(result: SendGiftResult) {
                    val msg = Msg(targetUid)
                    msg.sweetKissInfo = SweetKissInfo(itemData.propName, itemData.propIcon, 1)
                    IMDataRepository.sendMsg(msg, true)

                    // The callback can arrive after the dialog is dismissed. Without this check,
                    // requireView would throw.
                    if (isAdded) {
                        FlyAnimUtil.instance.flyBetweenViews(
                            requireView().findViewById<RelativeLayout>(R.id.rl_root),
                            giftView, requireView().findViewById<SVGAImageView>(R.id.svga_female), itemData.propIcon
                        )
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                }
            },
            object : IPayCallback<String> {
                override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                }

                override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                }

                override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                }

                override fun onPayStart() {
                }
            },
            IPaySource.SWEETKISS
        )
    }

    /**
     * 女生操作发出亲吻效果
     */
    private fun femaleSendSweetKissGift(view: View, info: KissPropInfo) {
        // The request and the chat message run in GlobalScope, so they are not cancelled with the
        // lifecycle. Only awaiting the result and the UI work that follows are bound to the
        // resumed lifecycle.
        lifecycleScope.launchWhenResumed {
            val serviceResult = GlobalScope.async {
                val result = ChatRepository.kissFemaleSendPropV1(targetUid, info.propId)
                if (result is ServiceResult.Success) {
                    val msg = Msg(targetUid)
                    msg.sweetKissInfo = SweetKissInfo(info.propName, info.propIcon, 1)
                    IMDataRepository.sendMsg(msg, true)
                }
                result
            }.await()
            // On success, the prop icon flies from the tapped item to the male animation. On
            // failure, the server's error message is shown as a toast.
            if (serviceResult is ServiceResult.Success) {
                FlyAnimUtil.instance.flyBetweenViews(
                    requireView().findViewById<RelativeLayout>(R.id.rl_root),
                    view, requireView().findViewById<SVGAImageView>(R.id.svga_male), info.propIcon
                )
            } else if (serviceResult is ServiceResult.Failure) {
                ToastUtil.instance.showToast(serviceResult.errorMessage)
            }
        }
    }

    /**
     * 等级文字提示
     */
    private fun showLevelTips(content: String) {
        // The text is rendered through the rich-text service instead of being set directly, so it
        // can carry markup.
        Axis.getService(IRichTextService::class.java)?.showRichText(
            requireContext(),
            requireView().findViewById(R.id.tv_level_tips),
            content
        )
    }

    /**
     * 进度刷新，带动画
     */
    private fun updateProgress(isMale: Boolean, score: Int) {
        // Largest inward shift of an avatar: half the screen's shorter side minus 81dp. For
        // example, 1080px wide at density 3 gives 540 − 243 = 297px. A score of 50 out of 100 then
        // gives a margin of 297 × 0.5 + 45 = 193.5px.
        val maxTranslationX = ScreenUtil2.instance.minSide / 2 - ScreenUtil2.instance.dpToPx(81)
        // The ratio is capped at 1 so an avatar stops at the full offset when the score passes
        // fullScore. pb_male's max is used for both sides; loadData gives both bars fullScore.
        val translationXRatio = (score / (requireView().findViewById<ProgressBar>(R.id.pb_male).max * 1.0f)).run {
            if (this > 1) 1.0f
            else this
        }

        if (isMale) {
            // The "+N" badge appears only when there is an earlier score and the new one is
            // higher. For example, going from 30 to 45 shows "+15". The badge hides after 2000 ms
            // if the dialog is still attached.
            if (maleProgress > -1 && score > maleProgress) {
                requireView().findViewById<TextView>(R.id.tv_progress_add_male).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_progress_add_male).text = "+${score - maleProgress}"
                requireView().findViewById<TextView>(R.id.tv_progress_add_male).postDelayed({
                    if (isAdded) {
                        requireView().findViewById<TextView>(R.id.tv_progress_add_male).visibility = View.GONE
                    }
                }, 2000)
            }
            // Stores the new score as the baseline for the next badge delta. A drop in score
            // updates the bar without a badge.
            maleProgress = score
            requireView().findViewById<ProgressBar>(R.id.pb_male).progress = maleProgress
            requireView().findViewById<TextView>(R.id.tv_progress_male).text =
                "$maleProgress/${requireView().findViewById<ProgressBar>(R.id.pb_male).max}"
            // The label uses the darker colour once the score is positive and the muted colour at
            // 0.
            requireView().findViewById<TextView>(R.id.tv_progress_male).setTextColor(
                Color.parseColor(
                    if (maleProgress > 0) "#632832" else "#C8ADAD"
                )
            )
            // The male side uses start margin and the female side uses end margin, so both avatars
            // move toward the centre as their scores rise.
            ViewSizeUtil.setMarginStart(
                requireView().findViewById<RelativeLayout>(R.id.rl_male),
                maxTranslationX * translationXRatio + ScreenUtil2.instance.dpToPx(15)
            )

            // Switches to the final animation once the score reaches the bar's max, and back to
            // the normal one below it.
            kissInfo?.kissSvgaInfo?.also {
                SvgaUtil.playSvgaFromRemote(
                    requireView().findViewById(R.id.svga_male),
                    if (score >= requireView().findViewById<ProgressBar>(R.id.pb_male).max) it.maleFinalSvga else it.maleNormalSvga
                )
            }
        } else {
            if (femaleProgress > -1 && score > femaleProgress) {
                requireView().findViewById<TextView>(R.id.tv_progress_add_female).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_progress_add_female).text = "+${score - femaleProgress}"
                requireView().findViewById<TextView>(R.id.tv_progress_add_female).postDelayed({
                    if (isAdded) {
                        requireView().findViewById<TextView>(R.id.tv_progress_add_female).visibility = View.GONE
                    }
                }, 2000)
            }
            femaleProgress = score
            requireView().findViewById<ProgressBar>(R.id.pb_female).progress = femaleProgress
            requireView().findViewById<TextView>(R.id.tv_progress_female).text =
                "$femaleProgress/${requireView().findViewById<ProgressBar>(R.id.pb_female).max}"
            requireView().findViewById<TextView>(R.id.tv_progress_female).setTextColor(
                Color.parseColor(
                    if (femaleProgress > 0) "#632832" else "#C8ADAD"
                )
            )
            ViewSizeUtil.setMarginEnd(
                requireView().findViewById<RelativeLayout>(R.id.rl_female),
                maxTranslationX * translationXRatio + ScreenUtil2.instance.dpToPx(15)
            )

            kissInfo?.kissSvgaInfo?.also {
                SvgaUtil.playSvgaFromRemote(
                    requireView().findViewById(R.id.svga_female),
                    if (score >= requireView().findViewById<ProgressBar>(R.id.pb_female).max) it.femaleFinalSvga else it.femaleNormalSvga
                )
            }
        }

        // 双方进度均过半且相差不超过60时隐藏昵称
        if (requireView().findViewById<ProgressBar>(R.id.pb_male).progress > requireView().findViewById<ProgressBar>(R.id.pb_male).max / 2 &&
            requireView().findViewById<ProgressBar>(R.id.pb_female).progress > requireView().findViewById<ProgressBar>(
                R.id.pb_female
            ).max / 2
        ) {
            // Scores above max are clamped to max before the gap is compared. For example, male 80
            // and female 70 with max 100: both are past 50 and the gap is 10, so both nicknames
            // hide. Male 90 and female 40: the female is not past half, so both stay visible.
            val maleScore =
                if (requireView().findViewById<ProgressBar>(R.id.pb_male).progress > requireView().findViewById<ProgressBar>(
                        R.id.pb_male
                    ).max
                ) requireView().findViewById<ProgressBar>(
                    R.id.pb_male
                ).max else requireView().findViewById<ProgressBar>(R.id.pb_male).progress
            val femaleScore =
                if (requireView().findViewById<ProgressBar>(R.id.pb_female).progress > requireView().findViewById<ProgressBar>(
                        R.id.pb_female
                    ).max
                ) requireView().findViewById<ProgressBar>(
                    R.id.pb_female
                ).max else requireView().findViewById<ProgressBar>(R.id.pb_female).progress
            if (-60 <= maleScore - femaleScore && 60 >= maleScore - femaleScore) {
                requireView().findViewById<TextView>(R.id.tv_nickname_male).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_nickname_female).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_nickname_male).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_nickname_female).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_nickname_male).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_nickname_female).visibility = View.VISIBLE
        }
    }

    // kissScoreUpdateUnicast 积分更新通知
    private fun handleKissScoreUpdateUnicast(unicast: KissScoreUpdateUnicast?) {
        // If the update came from targetUid, it moves the other side's bar (!isMale); otherwise it
        // moves the current user's own bar. For example, for a male user, an update sent by the
        // target moves the female bar. A toast follows every update.
        unicast?.let {
            KLog.d("SweetKissDialog", "kissScoreUpdateUnicast $unicast")

            if (it.sendUid == targetUid) {
                updateProgress(!isMale, it.score.toInt())
            } else {
                updateProgress(isMale, it.score.toInt())
            }

            ToastUtil.instance.showToast(it.toast)
        }
    }

    // kissLevelUpgradeUnicast 等级升级通知
    private fun handleKissLevelUpgradeUnicast(unicast: KissLevelUpgradeUnicast?) {
        unicast?.let {
            KLog.d("SweetKissDialog", "kissLevelUpgradeUnicast $unicast")

            // 等级变化，重新替换
            GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_level), it.levelIcon)

            showLevelTips(it.nextLevelToast)

            // Only the client whose uid matches the sender posts the level tip to the chat, so
            // only one of the two clients sends it.
            if (it.sendUid == AuthModelHolder.uid) {
                val msg = Msg(targetUid)
                msg.systemMsgInfo = SystemMsgInfo(
                    content = FlippedChatTips.buildSweetKissLevelTip(it.curLevelContent)
                )
                IMDataRepository.sendMsg(msg, true)
            }
        }
    }

    // kissLotteryUnicast 抽奖通知
    private fun handleLotteryUnicast(unicast: KissLotteryUnicast?) {
        // Updates the level text, posts an upgrade tip when this client is the sender, then plays
        // the lottery animation. The result dialog and the final scores appear only once that
        // animation reports state 2.
        unicast?.let {
            KLog.d("SweetKissDialog", "kissLotteryUnicast $unicast")

            // 更新等级文案
            showLevelTips(it.nextLevelToast)

            if (it.sendUid == AuthModelHolder.uid) {
                val msg = Msg(targetUid)
                msg.systemMsgInfo = SystemMsgInfo(
                    content = FlippedChatTips.buildSweetKissUpgradeTip(it.curLotteryTime)
                )
                IMDataRepository.sendMsg(msg, true)
            }

            // 播放Svga结果动画
            requireView().findViewById<SVGAImageView>(R.id.svga_kiss).loops = 1
            SvgaUtil.playSvgaFromRemote(
                requireView().findViewById(R.id.svga_kiss),
                it.lotterySvga,
                callback = { state: Int ->
                    if (!isAdded) return@playSvgaFromRemote
                    if (state == 2) {
                        // Shows the result dialog, then sets both bars to the scores carried in
                        // the unicast instead of relying on earlier score updates.
                        SweetKissResultDialog().setParams(isMale, it.topToast, it.giftList.toList()).show(this)
                        updateProgress(true, it.maleScore.toInt())
                        updateProgress(false, it.femaleScore.toInt())
                    }
                },
                decodeCallback = { videoItem: SVGAVideoEntity? ->
                    if (!isAdded || videoItem == null) return@playSvgaFromRemote
                    ViewSizeUtil.setHeight(
                        requireView().findViewById(R.id.svga_kiss),
                        ScreenUtil2.instance.percentOfRealWidth((videoItem.videoSize.height / videoItem.videoSize.width).toFloat()).toFloat()
                    )
                }
            )
        }
    }

    // findYouMission 单播通知分发
    @MessageBinding
    fun onServiceUnicastEvent(event: UnicastMessage) {
        // Parse errors and failures in the handlers are logged and swallowed, so one bad unicast
        // does not crash the dialog. Messages with other server or function names are ignored.
        try {
            if (event.serverName == "findYouMission" && event.funcName == "kissLotteryUnicast") {
                val unicast = KissLotteryUnicast.parseFrom(event.message)
                handleLotteryUnicast(unicast)
            } else if (event.serverName == "findYouMission" && event.funcName == ("kissScoreUpdateUnicast")) {
                handleKissScoreUpdateUnicast(KissScoreUpdateUnicast.parseFrom(event.message))
            } else if (event.serverName == "findYouMission" && event.funcName == ("kissLevelUpgradeUnicast")) {
                handleKissLevelUpgradeUnicast(KissLevelUpgradeUnicast.parseFrom(event.message))
            }
        } catch (e: Exception) {
            KLog.e("SweetKissDialog", "onServiceUnicastEvent error ${e.message}")
        }
    }
}
