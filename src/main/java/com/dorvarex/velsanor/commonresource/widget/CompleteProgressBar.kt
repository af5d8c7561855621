/*
 * Draws a two-stage progress bar with markers at 60 and 100, where the filled part is a view
 * resized to a share of this layout's measured width. After attachment, initViews sets up three
 * things: marker clicks that open gold dialogs, a horizontal gradient on the fill that is flipped
 * for right-to-left, and a wait for the first layout pass to learn the width. setupData records
 * whether the mission response succeeded and which stages are done. setProgress then sizes the
 * fill and picks which marker or check mark to show from those flags. Call setupData before
 * setProgress, since setupData changes no views itself.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.ProgressGoldDialog
import com.dorvarex.velsanor.framework.util.RtlUtil2
import com.dorvarex.velsanor.framework.widget.dialog.DialogListener
import com.yy.spf.proto.nano.SpfMission
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

class CompleteProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TAG = "CompleteProgressBar"

        /**
         * Two gradient stop colors, resolved once through the application context when the
         * companion object first loads, rather than through this view's own context.
         */
        private val color = listOf(
            ContextCompat.getColor(RuntimeInfo.getAppContext(), 2131034191),
            ContextCompat.getColor(RuntimeInfo.getAppContext(), 2131034332)
        )
    }

    /**
     * Becomes true once a successful response reports a score of 60 or more; only setupData writes
     * it.
     */
    var hasFinish60 = false
    private set
    private var hasFinish100 = false

    /**
     * Read-only access to hasFinish100 for callers.
     */
    val hashFinish100: Boolean
        get() = hasFinish100

    /**
     * Measured width of this whole layout in pixels; it stays 0 until the first layout pass with a
     * positive width, and the fill width is a share of it.
     */
    private var downViewWidth = 0
    /**
     * Last value passed to setProgress, kept so it can be replayed once the width is known.
     */
    private var mCompleteness = 0
    /**
     * Whether the last setupData response had code 0; while it is false, setProgress hides every
     * marker and check mark.
     */
    private var completeTask = false
    init {
        LayoutInflater.from(context).inflate(2131427788, this, true)
    }

    private var mVisibilityStateListener: DialogListener? = null

    /**
     * The listener is read at click time and handed to each new dialog, so setting it after
     * attachment still reaches later dialogs.
     */
    fun setProgressGoldDialogShowListener(listener: DialogListener) {
        mVisibilityStateListener = listener
    }

    /**
     * Skipped in the layout editor preview. Each attach runs initViews again, setting the click
     * handlers anew and adding another one-shot layout listener.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        initViews()
    }

    private fun initViews() {
        // Every click builds a new dialog: the 60 marker uses the type50 gold type and the 100
        // marker uses type100.
        findViewById<LinearLayout>(R.id.ll_target_60).setOnClickListener() {
            val dialog = ProgressGoldDialog.newInstance(ProgressGoldDialog.Companion.GoldType.type50)
            dialog.setVisibilityStateListener(mVisibilityStateListener)
            dialog.show(context)
        }
        findViewById<LinearLayout>(R.id.ll_target_100).setOnClickListener {
            val dialog = ProgressGoldDialog.newInstance(ProgressGoldDialog.Companion.GoldType.type100)
            dialog.setVisibilityStateListener(mVisibilityStateListener)
            dialog.show(context)
        }

        // The corner radius is 2dp converted to pixels. In right-to-left layouts the gradient runs
        // right to left, so the first color stays at the start of the fill.
        val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color.toIntArray())
        drawable.cornerRadius = SizeUtils.dp2px(2f).toFloat()
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        if (RtlUtil2.isRtl()) {
            drawable.orientation = GradientDrawable.Orientation.RIGHT_LEFT
        }
        findViewById<View>(R.id.view_progress_up).background = drawable
        getViewWidth()
    }

    /**设置进度条的底部间距
     * @param marginBottom
     * */
    fun progressBarMarginBottom(marginBottom: Int) {
        // The params object is changed in place and not reassigned, so the new margin only shows
        // on the next layout pass.
        val layoutParams = findViewById<View>(R.id.view_progress_down).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = marginBottom
    }

    /**设置标题的底部间距
     * @param marginBottom
     * */
    fun titleMarginBottom(marginBottom: Int) {
        val layoutParams = findViewById<TextView>(R.id.tv_progress_title).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = marginBottom
    }

    /**获取进度条的宽度和初始化目标*/
    private fun getViewWidth() {
        // Listens until this layout reports a positive measured width, then removes itself, so the
        // work below runs once per registration.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0) {
                    downViewWidth = measuredWidth
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    adjustTargetMargins()
                    // Replays the stored progress, because any setProgress call made before layout
                    // sized the fill from a width of 0.
                    setProgress(mCompleteness)
                    }
            }
        })
    }

    private fun adjustTargetMargins() {
        KLog.i(TAG, "downViewWidth = $downViewWidth")
        // The 60 marker's end margin is 40% of the width less half of 36dp. For example, a width
        // of 500px with 36dp at 108px gives 200 - 54 = 146px.
        val siw = downViewWidth * 0.4f
        val wdp = SizeUtils.dp2px(36f)
        val layoutParams60 = findViewById<LinearLayout>(R.id.ll_target_60).layoutParams as ConstraintLayout.LayoutParams
        layoutParams60.marginEnd = (siw - wdp / 2f).toInt()
        findViewById<LinearLayout>(R.id.ll_target_60).layoutParams = layoutParams60

        // The check mark uses the same 40% point less half of 12dp, so at that density it gets 200
        // - 18 = 182px.
        val wdp60 = SizeUtils.dp2px(12f)
        val layoutParams60f = findViewById<ImageView>(R.id.iv_finish_60).layoutParams as ConstraintLayout.LayoutParams
        layoutParams60f.marginEnd = (siw - wdp60 / 2f).toInt()
        findViewById<ImageView>(R.id.iv_finish_60).layoutParams = layoutParams60f
    }

    /**
     * 设置标题的颜色和字号大小
     * @param textColor
     * @param textSize
     */
    fun setTitle(@ColorInt textColor: Int, textSize: Float) {
        findViewById<TextView>(R.id.tv_progress_title).setTextColor(textColor)
        findViewById<TextView>(R.id.tv_progress_title).textSize = textSize
    }

    val completeProgress: Int
        get() = mCompleteness

    /**
     * Only a response with code 0 updates the stage flags; any other code clears completeTask and
     * leaves both flags at their last values.
     */
    fun setupData(missionData: SpfMission.GetMissionProgressInfoResp){
        Log.i("CompleteProgressBar", "missionData is ${missionData.code}")
        if (missionData.code == 0) {
            completeTask = true
            // Reads only the first entry; an empty list counts as 0.
            val missionScore = missionData.missionProgressMsg.missionDetailProgressMsgList.getOrNull(0)?.missionScore ?: 0
            val missionTargetScore = missionData.missionProgressMsg.missionDetailProgressMsgList.getOrNull(0)?.missionTargetScore ?: 0
            // A score of 75 sets only hasFinish60, and 100 or more sets both flags. A score below
            // 0 matches no branch, so the flags keep their previous values.
            when {
                //未完成
                missionScore in 0..59 -> {
                    hasFinish60 = false
                    hasFinish100 = false
                }
                //完成第一阶段，未完成第二阶段
                missionScore in 60..99 -> {
                    hasFinish60 = true
                    hasFinish100 = false
                }
                //完成100%第一阶段已完成
                missionScore >= 100 -> {
                    hasFinish60 = true
                    hasFinish100 = true
                }
            }
        } else {
            completeTask = false
        }
    }

    /**设置进度*/
    @SuppressLint("SetTextI18n")
    fun setProgress(completeness: Int) {
        mCompleteness = completeness
        KLog.i(TAG, "completeness = $completeness,hasFinish60 = $hasFinish60,hasFinish100 = $hasFinish100, downViewWidth = $downViewWidth")

        // The title shows the raw value, while the fill and the markers use it capped at 100; so
        // 130 prints 130 but fills the full width.
        val completenessCoerce = completeness.coerceAtMost(100)
        findViewById<TextView>(R.id.tv_progress_title).text = context.getString(2131691011, completeness)

        // The fill width is the stored width times the capped share, so 300px at 45 gives 135px.
        // Zero or negative progress gives a 1px fill.
        val upViewWidth = if (completenessCoerce > 0) downViewWidth.times(completenessCoerce / 100f) else 1f
        val layoutParams = findViewById<View>(R.id.view_progress_up).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = upViewWidth.toInt()
        findViewById<View>(R.id.view_progress_up).layoutParams = layoutParams
        // Each stage follows the same rule. If it is not reached, the target shows and the check
        // hides. If it is reached and progress is at or past its threshold, the check shows. If it
        // is reached but progress is below the threshold, both are hidden.
        if (completeTask) {
            if (hasFinish60) {//完成第一阶段
                if (completenessCoerce >= 60) {
                    findViewById<ImageView>(R.id.iv_finish_60).visibility = VISIBLE
                    findViewById<LinearLayout>(R.id.ll_target_60).visibility = GONE
                } else {
                    findViewById<ImageView>(R.id.iv_finish_60).visibility = GONE
                    findViewById<LinearLayout>(R.id.ll_target_60).visibility = GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_target_60).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_finish_60).visibility = GONE
            }
            if (hasFinish100) {
                //完成第二阶段
                if (completenessCoerce >= 100) {
                    findViewById<ImageView>(R.id.iv_finish_100).visibility = VISIBLE
                    findViewById<LinearLayout>(R.id.ll_target_100).visibility = GONE
                } else {
                    findViewById<ImageView>(R.id.iv_finish_100).visibility = GONE
                    findViewById<LinearLayout>(R.id.ll_target_100).visibility = GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_target_100).visibility = VISIBLE
                findViewById<ImageView>(R.id.iv_finish_100).visibility = GONE
            }
        } else {
            hideAllTargets()
        }
    }

    /**隐藏所有目标和完成标记*/
    private fun hideAllTargets() {
        findViewById<LinearLayout>(R.id.ll_target_60).visibility = GONE
        findViewById<ImageView>(R.id.iv_finish_60).visibility = GONE
        findViewById<LinearLayout>(R.id.ll_target_100).visibility = GONE
        findViewById<ImageView>(R.id.iv_finish_100).visibility = GONE
    }

    /**
     * 替换进度条背景
     */
    fun setDownViewBackGround(drawable: Int) {
        // Takes a drawable resource id and replaces the background of the lower bar view that the
        // fill is drawn over.
        findViewById<View>(R.id.view_progress_down).setBackgroundResource(drawable)
    }
}
