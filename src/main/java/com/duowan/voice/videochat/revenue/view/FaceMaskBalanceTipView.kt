/*
 * Shows a balance tip panel with a content text and a confirm button in one of two styles, and in
 * the second style it counts down and then hides itself. performStyle sets the texts for the style
 * being entered. For the second style it also starts a coroutine that lowers mCountDownFrom once a
 * second and rewrites the text on the main thread. A click on the confirm button runs the handler
 * from setQuickChargeHandler and then sends a statistics event tagged with the current style.
 */
package com.duowan.voice.videochat.revenue.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.hiidostatis.defs.obj.Property
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis

class FaceMaskBalanceTipView constructor(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * Null until setQuickChargeHandler is called; until then a click only sends the event.
     */
    private var mChargeHandler: (() -> Unit)? = null

    private var mBalanceTipsTimerJob: Job? = null

    //倒计时展示余额不足面板的倒计时数值
    private var mCountDownFrom = 30

    private var currentStyle: Style = Style.NONE
    fun getCurrentStyle(): Style {
        return currentStyle
    }
    /**
     * Inflating with attachToRoot true adds the layout's children to this view and returns this
     * view, so every findViewById searches them. The unsynchronized lazy is first read in initView
     * during construction.
     */
    private val attachRootView by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_face_mask_balance_tip_view, this, true)
    }

    init {
        orientation = VERTICAL
        initView()
    }

    private fun initView() {
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_ensure)
            ?.noDoubleClickNetJudge {
                mChargeHandler?.invoke()
                reportEnsureClick()
            }
    }

    private fun reportEnsureClick() {
        Axis.getService(IHiido::class.java)?.sendEvent(
            "55003", "0001", Property().apply {
                // key1 is "2" for a click on the second-style panel and "1" for the first style or
                // NONE.
                putString("key1", if (currentStyle == Style.STYLE_OF_SECOND_TIP) "2" else "1")
            })
    }

    fun setQuickChargeHandler(h: () -> Unit) {
        mChargeHandler = h
    }

    /**
     * Texts are reset only on a change into a style, so calling again with the current style just
     * makes the view visible. NONE only records the state.
     */
    fun performStyle(style: Style) {
        visibility = View.VISIBLE
        when {
            currentStyle != Style.STYLE_OF_FIRST_TIP && style == Style.STYLE_OF_FIRST_TIP -> {
                mBalanceTipsTimerJob?.cancel()
                setFirstTipTexts()
            }
            currentStyle != Style.STYLE_OF_SECOND_TIP && style == Style.STYLE_OF_SECOND_TIP -> {
                // Reset before setSecondTipTexts so that the first number shown is 30.
                mCountDownFrom = 30
                setSecondTipTexts()
                startCountDown()
            }
        }
        currentStyle = style
    }

    private fun startCountDown() {
        mBalanceTipsTimerJob?.cancel()
        // GlobalScope is not tied to the view, so performStyle and onDetachedFromWindow cancel
        // this job themselves. The loop runs off the main thread, and each UI change switches to
        // Main.
        mBalanceTipsTimerJob = GlobalScope.launch {
            delay(1000)
            while (true) {
                --mCountDownFrom
                // Example: starting from 30, the numbers 29 down to 0 appear once a second. About
                // 31 s after the start the value reaches -1 and the view is hidden.
                if (mCountDownFrom < 0) {
                    withContext(Dispatchers.Main) { ViewUtils.hide(this@FaceMaskBalanceTipView) }
                    return@launch
                }
                notifyUpdateText()
                delay(1000)
            }
        }
    }

    private suspend fun notifyUpdateText() = withContext(Dispatchers.Main) {
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_content).text =
            String.format(
                ContextHolder.resHelper.getString(R.string.str_nobalance_tips),
                mCountDownFrom
            )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the countdown loop so it no longer updates a view that has left the window.
        mBalanceTipsTimerJob?.cancel()
        mBalanceTipsTimerJob = null
    }

    private fun setSecondTipTexts() {
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_content).text =
            String.format(
                ContextHolder.resHelper.getString(R.string.str_nobalance_tips),
                mCountDownFrom
            )
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_ensure).text =
            ContextHolder.resHelper.getString(R.string.str_short_of_balance_goto_charge)
    }

    private fun setFirstTipTexts() {
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_content).text =
            ContextHolder.resHelper.getString(R.string.str_face_trial_complete_tip)
        attachRootView.findViewById<TextView>(R.id.face_mask_balance_tip_ensure).text =
            ContextHolder.resHelper.getString(R.string.str_face_trial_complete_jump_to_charge)
    }

    companion object {
        enum class Style {
            NONE, STYLE_OF_FIRST_TIP, STYLE_OF_SECOND_TIP
        }
    }

}
