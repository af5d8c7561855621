/*
 * Runs a quick video match screen. On view creation it subscribes to several view-model and
 * service flows, wires the buttons, and calls loadMatching, which may show a one-time guide dialog
 * before startMatch asks the view model to begin matching. startMatch branches on the response
 * code into a recharge dialog, a certification dialog, background-music setup, or a failure toast.
 * Any nonzero code switches the screen to its failed state, which showMatchFailed and
 * hideMatchFailed toggle while stopping or restarting the animation jobs kept in fields. The
 * fields charged, needsReload and finished carry state between the flows, the dialogs and
 * onResume.
 */
package com.dorvarex.velsanor.home.quick.view

import com.velsanor.proto.liveplay.nano.VideoMatch
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.framework.kt.TagFactory
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.KeyValueStore
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.quick.repo.IVQMUserInfo
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchMaleRepo
import com.dorvarex.velsanor.home.quick.repo.MatchingStateChecker
import com.dorvarex.velsanor.home.quick.vm.VQMthViewMainModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.opensource.svgaplayer.SVGAImageView
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.pref.SharedPref

class QuickMatchSubFragment : AbsBaseFragment() {
    /**
     * Both jobs are created by playAnimations and cancelled by stopAnimations.
     */
    private var namesAnimationJob: Job? = null
    private var fullBgAnimationJob: Job? = null
    /**
     * Holds the last value from the charge unicast flow. When it is true, the recharge dialog's
     * confirm button restarts matching instead of opening quick charge, and the cancel event's
     * last argument becomes "1" rather than "2".
     */
    private var charged = false
    /**
     * Holds the most recent recharge or certification dialog. loadMatching and the charge
     * collector dismiss it, so a new attempt does not leave an older dialog on screen.
     */
    private var dialog: CommonDialog? = null
    /**
     * loadMatching cancels this job at its start, so a reload stops the previous startMatch
     * coroutine, including one still waiting in its 3-second delay.
     */
    private var matchJob: Job? = null
    /**
     * Set when the user confirms certification. onResume clears it before calling loadMatching, so
     * each confirmation causes at most one reload.
     */
    private var needsReload = false
    /**
     * Assigned in onAttach. Reading it before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VQMthViewMainModel
    override fun getTags(): String {
        return logTag
    }

    private val logTag = TagFactory.buildTag("QuickMatchSubFragment", "VQM")
    /**
     * Set by the tick collector just before it finishes the activity. onResume reads it to close
     * the screen again if the fragment resumes after a successful match.
     */
    private val finished = AtomicBoolean(false)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory delegates to NewInstanceFactory, so VQMthViewMainModel must have a
        // no-argument constructor. Keying the provider on this fragment ties the model's lifetime
        // to the fragment.
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return ViewModelProvider.NewInstanceFactory().create(modelClass)
                    }
                },
            ).get(VQMthViewMainModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(2131427586, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // When the service has no flow, the safe call skips collection. Otherwise each emitted
            // state with a nonzero code shows the failed screen.
            viewModel.getMatchingStateFlow()?.collect {
                if (it.code != 0) {
                    showMatchFailed()
                }
            }
        }
        lifecycleScope.launch {
            // Every emission counts as a match success: the music is turned off, finished is set,
            // and the activity closes. The previous value returned by getAndSet is ignored.
            viewModel.getTickFlow().collect {
                viewModel.toggleBgm(false, "match suc")
                finished.getAndSet(true)
                requireActivity().finish()

            }
        }
        lifecycleScope.launch {
            // The empty onEach and flowOn only affect the upstream. Each charge result, true or
            // false, is stored in charged, dismisses the open dialog and restarts matching.
            viewModel.getChargeUnicast()?.onEach {}?.flowOn(Dispatchers.Main)?.collect {
                charged = it
                dialog?.dismissAllowingStateLoss()
                loadMatching()
            }
        }
        lifecycleScope.launch {
            // Each timeout emission from the IVQMUserInfo service shows the failed state.
            Axis.getService(IVQMUserInfo::class.java)?.timeout()?.collect {
                showMatchFailed()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_quit_quick_match).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // When nothing is matching, the activity closes at once. Otherwise cancelMatch
                    // is suspended on first, so the cancel finishes before the music stops and the
                    // activity closes.
                    if (!isMatching()) {
                        KLog.info(logTag, "先开启匹配")
                        requireActivity().finish()
                        return
                    }
                    lifecycleScope.launch {
                        viewModel.cancelMatch(true)
                        viewModel.toggleBgm(false, "click_quit")
                        requireActivity().finish()
                    }
                }
            }
        )
        requireView().findViewById<TextView>(R.id.btn_video_quick_match_back).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val textView = requireView().findViewById<TextView>(R.id.btn_video_quick_match_back)
                    // The label equals the failed-state text only after showMatchFailed has set
                    // it. Any other label, including the running one from hideMatchFailed, calls
                    // loadMatching and then closes the activity.
                    if (textView.text == null || textView.text != getString(2131691821)) {
                        loadMatching()
                        requireActivity().finish()
                        return
                    }

                    Axis.getService(IHiido::class.java)?.sendEvent("57017", "0002")

                    //打开聊天页面
                    Axis.getService(IUriService::class.java)?.handlerUri(
                        String.format(VelsanorUriConstant.IM.value, 0))
                    requireActivity().finish()
                    // Called right after finish so the chat open animations apply to this
                    // activity's exit transition.
                    requireActivity().overridePendingTransition(R.anim.chat_open_enter, R.anim.chat_open_exit)

                }
            }
        )
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requireActivity().finish()
                }
            }
        )
        lifecycleScope.launch {
            viewModel.getBgmFlow()?.onEach {}?.flowOn(Dispatchers.Main)?.collect {
                // A true value picks the first drawable and false picks the second; the chosen one
                // is placed as the top compound drawable of the music button.
                val img = ResourceUtils.getDrawable(if (it) 2131165882 else 2131165881)
                requireView().findViewById<TextView>(R.id.tv_quick_match_bgm).setCompoundDrawablesWithIntrinsicBounds(null, img, null, null)
            }
        }
        requireView().findViewById<TextView>(R.id.tv_quick_match_bgm).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Music can only be toggled while matching. The choice is cached as 1 for on
                    // and 2 for off, and startMatch later turns music on for 1 or for a missing
                    // value (-1), leaving it off for 2.
                    if (!isMatching()) {
                        KLog.info(logTag, "先开启匹配")
                        return
                    }
                    val on = !viewModel.isBgmOn()
                    viewModel.toggleBgm(on, "click")
                    KeyValueStore.getInstance().putInt("cacheVideoQuickSwitch", if (on) 1 else 2)
                }
            }
        )
        // The first match attempt starts once every collector and click listener is set up.
        loadMatching()
    }

    /**
     * Each call resets the screen to the running state and cancels the old match job. The guide
     * appears only when not already matching and the preference is true, defaulting to true when
     * absent. The flag is cleared before the dialog is shown: the first call shows the guide, and
     * every later call goes straight to startMatch.
     */
    private fun loadMatching() {
        dialog?.dismissAllowingStateLoss()
        hideMatchFailed()
        matchJob?.cancel()
        if (!isMatching() && BoolUtils.isTrue(SharedPref.instance()?.getBoolean("match_video_guide_show_key", true))) {
            SharedPref.instance()?.putBoolean("match_video_guide_show_key", false)

            val singleDialog = CommonSingleDialog()
            singleDialog.title = ResourceUtils.getString(2131691981)
            singleDialog.content = ResourceUtils.getString(2131691980)
            singleDialog.confirmText = ResourceUtils.getString(2131691979)
            // Confirming sends the event, closes the guide and starts matching.
            singleDialog.confirmCallback = {
                Axis.getService(IHiido::class.java)?.sendEvent("58017", "0002")
                singleDialog.dismiss()
                startMatch()
            }
            // The dialog cannot be cancelled, so it ends only through confirm or the timer below,
            // and both of these call startMatch.
            singleDialog.isCancelable = false
            Axis.getService(IHiido::class.java)?.sendEvent("58017", "0001")
            singleDialog.show(this)

            // 3秒后自动关闭引导并开始匹配
            lifecycleScope.launch {
                delay(3000)
                // The isShowing check stops the timer from starting a second match after the user
                // has already confirmed.
                if (BoolUtils.isTrue(singleDialog.dialog?.isShowing)) {
                    singleDialog.dismiss()
                    startMatch()
                }
            }
            return
        }

        startMatch()
    }

    private fun startMatch() {

        matchJob = lifecycleScope.launch {
            // A null response becomes code -1. It falls into the generic branch, which shows a
            // toast, shows the failed state and sends the event with "2".
            val start = viewModel.startMatch() ?: VideoMatch.StartMatchResp().apply { code = -1 }
            if (start.code == 1001) {
                // 请求充值
                Axis.getService(IHiido::class.java)?.sendEvent("57002", "0001")
                // The dialog is built only after this delay. If matchJob is cancelled meanwhile,
                // no dialog appears.
                delay(3000)

                dialog = CommonDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("充值后马上匹配你的缘分")
                    .setContent("您的钻石余额不足，充值后才能继续哦！")
                    .setCancelText("放弃缘分")
                    .setConfirmText("马上匹配")
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            lifecycleScope.launch {
                                // Cancel goes through the IVQuickMatchMaleRepo service, not the
                                // view model, and then closes the activity. The event's last
                                // argument reports whether a charge was already received.
                                Axis.getService(IVQuickMatchMaleRepo::class.java)?.cancelMatch(true)
                                requireActivity().finish()
                            }
                            Axis.getService(IHiido::class.java)?.sendEvent("57002", "0002", "1", if (!charged) "2" else "1")
                        }
                    })
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            // When already charged, matching restarts directly. Otherwise the
                            // quick charge result only decides the event's last argument.
                            if (charged) {
                                loadMatching()
                                Axis.getService(IHiido::class.java)?.sendEvent("57016", "0002", "2", "1")
                                return
                            }
                            lifecycleScope.launch {
                                val awaitCharge = awaitCharge()
                                Axis.getService(IHiido::class.java)?.sendEvent("57016", "0002", "2", if (awaitCharge) "1" else "2")
                            }
                        }
                    }).build()
                // Shown through the activity's fragment manager under the tag "charge".
                dialog?.show(requireActivity().supportFragmentManager, "charge")
            } else if (start.code == 1008) {
                // 请求实名认证
                dialog = CommonDialog.Builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent(ResourceUtils.getString(2131690911))
                    .setCancelText(ResourceUtils.getString(2131690912))
                    .setConfirmText(ResourceUtils.getString(2131690914))
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            // Set before certification starts, so the next onResume after the user
                            // returns reloads matching.
                            needsReload = true
                            Axis.getService(ICertificationService::class.java)?.startCertification(activity)
                        }
                    })
                    .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                        override fun onCancel() {
                            lifecycleScope.launch {
                                Axis.getService(IVQuickMatchMaleRepo::class.java)?.cancelMatch(true)
                                requireActivity().finish()
                            }
                        }
                    }).build()
                dialog?.show(requireActivity())
            } else if (start.code == 0) {
                val bgm = KeyValueStore.getInstance().getInt("cacheVideoQuickSwitch", -1)
                if (bgm == 1 || bgm == -1) {
                    // A cached 1 or a missing entry (-1) turns music on; a cached 2 leaves it off.
                    viewModel.toggleBgm(true, "enter")
                }
            } else {
                // The text comes from start.message through TagFactory.orDefault with a fallback
                // that includes the code. When message is null, the whole argument passed to the
                // toast is null.
                ToastUtil.show(start.message?.let { TagFactory.orDefault(it, "视频速配失败${start.code}") })
            }
            // This covers 1001 and 1008 as well, so the failed state sits behind the recharge and
            // certification dialogs.
            if (start.code != 0) {
                showMatchFailed()
            }
            // The free-message toast is shown whatever the response code is.
            if (!TextUtils.isEmpty(start.freeMsg)) {
                ToastUtil.show(start.freeMsg)
            }

            // The last argument is "1" for code 0 and "2" for every other code.
            Axis.getService(IHiido::class.java)?.sendEvent("57014", "0002", if (start.code == 0) "1" else "2")
        }
    }

    /**
     * Suspends until the quick charge callback answers: onSuccess resumes with true and onFail
     * with false, while status and start callbacks are ignored. When the pay service is absent,
     * the elvis branch resumes with false at once. requireActivity throws if the fragment has been
     * detached.
     */
    private suspend fun awaitCharge(): Boolean {
        return suspendCancellableCoroutine { cont ->
            val activity = requireActivity()
            Axis.getService(IPayUIService::class.java)?.quickCharge(
                activity,
                object : IPayCallback<String> {
                    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.info(logTag, "充值成功")
                        cont.resume(true, null)
                    }

                    override fun onFail(i: Int, s: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.info(logTag, "充值失败")
                        cont.resume(false, null)
                    }

                    override fun onPayStatus(
                        purchaseStatus: PurchaseStatus,
                        payCallBackBean: PayCallBackBean?
                    ) {
                    }

                    override fun onPayStart() {
                    }
                }
            ) ?: cont.resume(false, null)
        }
    }

    /**
     * The label set here is what the back button compares against. A gender other than 0,
     * including a missing user, selects the first background image, matching the rule in
     * playAnimations.
     */
    private fun showMatchFailed() {
        requireView().findViewById<TextView>(R.id.tv_match_failed).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.btn_video_quick_match_back).setText(getString(2131691821))
        stopAnimations()
        requireView().findViewById<ImageView>(R.id.imv_failed_bg).setVisibility(View.VISIBLE)
        if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender != 0) {
            requireView().findViewById<ImageView>(R.id.imv_failed_bg).setImageResource(2131165916)
        } else {
            requireView().findViewById<ImageView>(R.id.imv_failed_bg).setImageResource(2131165917)
        }
        Axis.getService(IHiido::class.java)?.sendEvent("57017", "0001")
    }

    /**
     * Called at the start of every loadMatching. It restores the running label and restarts both
     * animations.
     */
    private fun hideMatchFailed() {
        requireView().findViewById<TextView>(R.id.tv_match_failed).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.btn_video_quick_match_back).setText(getString(2131691824))
        playAnimations()
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before loadMatching, so a later resume does not reload again.
        if (needsReload) {
            needsReload = false
            loadMatching()
        }

        // 已匹配成功或正处于1v1通话时关闭页面
        if (finished.get() || BoolUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function())) {
            requireActivity().finish()
        }
    }

    /**
     * Uses the nullable view, so when the view is already gone only the job cancellations take
     * effect.
     */
    private fun stopAnimations() {
        fullBgAnimationJob?.cancel()
        namesAnimationJob?.cancel()
        view?.findViewById<SVGAImageView>(R.id.sv_full_bg)?.stopAnimation()
        view?.findViewById<SVGAImageView>(R.id.sv_full_bg)?.setVisibility(View.GONE)
        view?.findViewById<SVGAImageView>(R.id.sv_names)?.stopAnimation()
        view?.findViewById<SVGAImageView>(R.id.sv_names)?.setVisibility(View.GONE)
    }

    private fun playAnimations() {
        // Both assets play in separate coroutines; the background asset depends on gender in the
        // same way as the failed image.
        fullBgAnimationJob = lifecycleScope.launch {
            view?.findViewById<SVGAImageView>(R.id.sv_full_bg)?.setVisibility(View.VISIBLE)
            if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender != 0) {
                TagFactory.playAsset(requireView().findViewById<SVGAImageView>(R.id.sv_full_bg), "home_video_quick_match_male.svga")
            } else {
                TagFactory.playAsset(requireView().findViewById<SVGAImageView>(R.id.sv_full_bg), "home_video_quick_match_female.svga")
            }
        }
        namesAnimationJob = lifecycleScope.launch {
            view?.findViewById<SVGAImageView>(R.id.sv_names)?.setVisibility(View.VISIBLE)
            TagFactory.playAsset(requireView().findViewById<SVGAImageView>(R.id.sv_names), "home_video_quick_match_names.svga")
        }
    }

    /**
     * Returns false when the service or its current state value is null; otherwise
     * MatchingStateChecker decides.
     */
    private fun isMatching(): Boolean {
        val repo = Axis.getService(IVQMUserInfo::class.java)
        val value = repo?.matchingStateFlow()?.value
        return BoolUtils.isTrue(if (value == null) null else MatchingStateChecker.isMatching(value))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops both animations with true and turns the music off when the view is torn down.
        requireView().findViewById<SVGAImageView>(R.id.sv_full_bg).stopAnimation(true)
        requireView().findViewById<SVGAImageView>(R.id.sv_names).stopAnimation(true)
        viewModel.toggleBgm(false, "onDestroyView")
    }

    companion object {
    }
}
