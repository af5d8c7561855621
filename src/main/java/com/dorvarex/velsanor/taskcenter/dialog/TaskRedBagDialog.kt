/*
 * Shows a fixed-width, non-cancelable task-center reward pop-up that opens on a pulsing closed
 * cover and, when that cover is tapped, switches to one of two opened panels. Callers supply data
 * through onMissionFinished (one finished mission, panel 1) or onGroupProgress (a mission group
 * and its mission list, panel 2). Whichever of these ran last sets redBagType, and the open tap
 * passes that value to updateView. updateView hides the panel recorded in currentState before
 * showing the requested one, so at most one panel is visible. The scale animators run only while
 * the cover is shown, and they are cancelled when the cover is left or the dialog is dismissed.
 */
package com.dorvarex.velsanor.taskcenter.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.yy.spf.proto.nano.SpfMission.MissionFinishedNotice
import com.yy.spf.proto.nano.SpfMission.MissionGroupProgress
import com.yy.spf.proto.nano.SpfMission.MissionProgressMsg
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * <p> 任务中心红包弹窗
 */
class TaskRedBagDialog : BaseDialog(),IDialog {

    companion object {
        private const val TAG = "TaskRedBagDialog"
    }

    /**
     * Selects the panel that the open tap shows: 1 after onMissionFinished, 2 after
     * onGroupProgress. It stays -1 if neither ran, and the tap then hides the cover without
     * showing any panel.
     */
    private var redBagType: Int = -1
    // 任务群进度
    private var groupProgress: MissionGroupProgress? = null

    /**
     * Copy of the group's mission list in server order. It drives the next-task row, the jump
     * target and the grid.
     */
    private var progressMsgs: ArrayList<MissionProgressMsg>? = null

    private var finishedNotice: MissionFinishedNotice? = null

    private val taskItemAdapter: TaskRedBagItemAdapter by lazy { TaskRedBagItemAdapter() }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called here, before the dialog is built, so that the frameless style
        // takes effect.
        setStyle(STYLE_NO_FRAME, R.style.dialog_fragment_style)
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume: 300 dp wide with height wrapping the content. Turning off
        // cancel means back and outside taps do nothing, so only iv_close and the next-task button
        // dismiss the dialog.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300),ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_first_open_red_bag, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KLog.i(TAG, "current red bag type is $redBagType")
        setupRecyclerView()
        initListeners()
        // Every display starts on the closed cover (state 0). currentState is still -1, so nothing
        // is hidden first.
        updateView(0)

        val hiido = Axis.getService(IHiido::class.java)
        hiido?.sendEvent("56004", "0006")
    }

    private fun setupRecyclerView() {
        val taskList = requireView().findViewById<RecyclerView>(R.id.rv_first_open_tasks)
        // The mission grid uses three columns.
        taskList.layoutManager = GridLayoutManager(taskList.context, 3)
        taskList.adapter = taskItemAdapter
    }

    private var scaleXAnimator: ObjectAnimator? = null

    private var scaleYAnimator: ObjectAnimator? = null

    private fun startAnimations() {

        // Cancels any running pair first, so calling this twice does not stack two infinite
        // animators on the same view.
        stopAnimations()

        // Each cycle scales the open button from 1.0 to 1.1 and back to 1.0 over 2000 ms, and it
        // repeats forever. The X and Y animators share identical settings and start back to back,
        // so the button grows uniformly.
        scaleXAnimator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_open), "scaleX", 1.0f, 1.1f, 1.0f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        scaleXAnimator?.start()

        scaleYAnimator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.iv_open), "scaleY", 1.0f, 1.1f, 1.0f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        scaleYAnimator?.start()

    }

    private fun stopAnimations() {
        scaleXAnimator?.cancel()
        scaleXAnimator = null

        scaleYAnimator?.cancel()
        scaleYAnimator = null
    }

    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.iv_open).noDoubleClick {
            // Switches from the cover to the panel chosen by the last data callback. Example:
            // after onMissionFinished, this calls updateView(1), which hides the cover, stops the
            // pulse and shows fl_red_bag_open.
            updateView(redBagType)
        }
        requireView().findViewById<ImageView>(R.id.iv_close).noDoubleClick {
            dismiss()
        }

        requireView().findViewById<FrameLayout>(R.id.fl_first_open_next).noDoubleClick {

            // Opens the first unfinished mission's jumpUrl, if there is one. The dialog closes
            // whether or not a mission was found.
            findFirstUnfinishedMsg()?.let {
                Axis.getService(IUriService::class.java)?.handlerUri(it.jumpUrl)
            }

            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_income).noDoubleClick {
            (context as? BaseActivity)?.let {
                Axis.getService(IPayUIService::class.java)?.toChargePage(it, true)
            }
        }
    }

    fun onGroupProgress(result: MissionGroupProgress) {
        redBagType = 2
        groupProgress = result

        // An empty list leaves progressMsgs unchanged, null on first use, and updateView then
        // gives the adapter an empty list.
        if (result.missionProgressMsg.isNotEmpty()) {
            progressMsgs = arrayListOf<MissionProgressMsg>().apply {
                addAll(result.missionProgressMsg)
            }
        }
    }

    /**
     * Returns the first mission in list order whose isFinish is false. It returns null when the
     * list is null, empty or fully finished.
     */
    private fun findFirstUnfinishedMsg(): MissionProgressMsg? {
        progressMsgs?.forEach {
            if (!it.isFinish) {
                return it
            }
        }
        return null
    }

    fun onMissionFinished(result: MissionFinishedNotice) {
        redBagType = 1
        finishedNotice = result
    }

    private var currentState = -1
    /**
     * Two-step switch: the first when hides whatever currentState shows, and the second shows
     * state. Any value other than 0, 1 or 2 only hides the current panel.
     */
    private fun updateView(state: Int) {

        when (currentState) {
            0 -> {
                stopAnimations()
                requireView().findViewById<View>(R.id.fl_red_bag_cover).visibility = View.GONE
            }
            1 -> {

                requireView().findViewById<View>(R.id.fl_red_bag_open).visibility = View.GONE

            }
            2 -> {

                requireView().findViewById<View>(R.id.fl_red_bag_open_first).visibility = View.GONE

            }
        }

        when (state) {
            0 -> {
                requireView().findViewById<View>(R.id.fl_red_bag_cover).visibility = View.VISIBLE
                startAnimations()
            }
            1 -> {

                requireView().findViewById<TextView>(R.id.tv_open_award).apply {
                    // Reward text is taken from the finished notice and stays null if
                    // onMissionFinished was never called.
                    text = finishedNotice?.missionProgressMsg?.missionRewardMsg?.showRewardNum
                    typeface = FontCache.getTypeface("DINCond-Black.otf")
                }
                requireView().findViewById<TextView>(R.id.tv_open_unit).apply {
                    text = finishedNotice?.missionProgressMsg?.missionRewardMsg?.showRewardUnit
                }

                requireView().findViewById<View>(R.id.fl_red_bag_open).visibility = View.VISIBLE

                Axis.getService(IHiido::class.java)?.sendEvent("56005", "0009", finishedNotice?.missionProgressMsg?.missionRewardMsg?.showRewardNum.toString(),finishedNotice?.missionProgressMsg?.missionId.toString())
            }
            2 -> {

                requireView().findViewById<TextView>(R.id.tv_first_open_award).apply {
                    text = groupProgress?.showRewardNum
                    typeface = FontCache.getTypeface("DINCond-Black.otf")
                }
                requireView().findViewById<TextView>(R.id.tv_first_open_unit).apply {
                    text = groupProgress?.showRewardUnit
                }

                // The next-task title, its reward and the statistics event are set only when an
                // unfinished mission exists.
                findFirstUnfinishedMsg()?.let {
                    requireView().findViewById<TextView>(R.id.tv_first_open_next_title).apply {
                        text = it.missionName
                    }
                    requireView().findViewById<TextView>(R.id.tv_first_open_next_award).apply {
                        text = "+${it.missionRewardMsg.showRewardNum}${it.missionRewardMsg.showRewardUnit}" // 单位为数字之后
                    }

                    Axis.getService(IHiido::class.java)?.sendEvent("56005", "0009", groupProgress?.showRewardNum.toString(), "\u5973\u6027\u6ce8\u518c\u7ea2\u5305")
                }

                // The grid is refreshed every time panel 2 opens, using an empty list when no
                // missions were stored.
                taskItemAdapter.setMissions(progressMsgs ?: arrayListOf())

                requireView().findViewById<View>(R.id.fl_red_bag_open_first).visibility = View.VISIBLE
            }
        }

        // Recorded so the next call knows which panel to hide.
        currentState = state
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        show(act)
        // Always reports that the dialog was shown.
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun canReplace(): Boolean {
        // Returns false for every request to replace this dialog.
        return false
    }

    override fun getTagName(): String {
        return "TaskRedBagDialog"
    }

    private var dismissListener: (() -> Unit)? = null
    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The animators repeat forever, so they are cancelled here before the registered dismiss
        // listener is notified.
        stopAnimations()
        dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
