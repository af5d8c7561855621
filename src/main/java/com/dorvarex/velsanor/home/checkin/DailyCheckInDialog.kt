/*
 * Shows a fixed-size daily check-in dialog with a four-column grid of missions, a title holding
 * the current mission index, and a sign button whose state comes from DailyCheckInUtil. The view
 * is set up once in onViewCreated, and reporting events are sent on open, on close and on each
 * sign tap. A sign tap disables the button until the submit callback returns. On success the grid,
 * button and title refresh. On failure a message is toasted, and code 1009 also closes the dialog
 * one second later.
 */
package com.dorvarex.velsanor.home.checkin

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlinx.android.synthetic.main.dialog_daily_check_in.*
import tv.athena.klog.api.KLog

class DailyCheckInDialog : BaseDialog(), IDialog {

    /**
     * Set by the dialog manager through setDismissListener and run after every dismissal in
     * onDismiss.
     */
    private var dismissListener: (() -> Unit)? = null
    
    var adapter: DailyCheckInAdapter? = null
        private set
    
    /**
     * Bound to the main looper so the delayed dismiss after a 1009 failure runs on the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_daily_check_in, container)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_Fullscreen)
    }

    override fun onResume() {
        super.onResume()
        // Sized here rather than at creation because the dialog window exists by onResume; this
        // gives a 304 by 450 dp window.
        this.dialog?.window?.setLayout(
            ScreenUtil2.dpToPx(304),
            ScreenUtil2.dpToPx(450)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        
        // Sent each time the view is created, so a recreated dialog reports another entry.
        DailyCheckInUtil.reportEntryEvent()
    }

    @SuppressLint("StringFormatMatches")
    private fun initView() {
        rv_check_in.apply {
            val layoutManager = GridLayoutManager(this@DailyCheckInDialog.context, 4)
            layoutManager.orientation = GridLayoutManager.VERTICAL
            // Positions 0–11 fill three rows of four and position 12 takes the first cell of row
            // four. Position 13 then spans the remaining three columns, completing that row.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 13) 3 else 1
                }
            }
            this.layoutManager = layoutManager
            
            // 初始化 adapter
            this@DailyCheckInDialog.adapter = DailyCheckInAdapter().apply {
                // If there is no mission list, the grid is empty rather than failing.
                setData(DailyCheckInUtil.missionList ?: arrayListOf())
            }
            this.adapter = this@DailyCheckInDialog.adapter
        }
        
        // 更新标题文字
        tv_title.text = context?.getString(
            R.string.check_in_title, 
            DailyCheckInUtil.currentMissionIndex
        )
        
        // 根据签到状态更新按钮
        updateSignButton()
        
        // 根据渠道分支控制UI显示
        setupIcon()
    }

    /**
     * 根据渠道分支控制图标显示
     */
    private fun setupIcon() {
        // Only the tcduiai flavor hides the icon. Every other flavor keeps the layout default.
        when (BasicConfig.getFlavor()) {
            "tcduiai" -> {
                // tcduiai 渠道不显示图标
                ViewUtils.hide(iv_icon)
            }
            else -> {
                // 其他渠道保持显示
            }
        }
    }

    private fun initListeners() {
        iv_close.noDoubleClick {
            dismiss()
            // The close report is sent after dismiss is requested, on every close tap.
            DailyCheckInUtil.reportResultOne()
        }
    }


    /**
     * 根据签到状态更新签到按钮
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSignButton() {
        // The button is clickable only while a check-in is unfinished. Otherwise it shows the
        // disabled image and has no listener.
        if (DailyCheckInUtil.hasUnfinishedCheckIn()) {
            iv_sign?.setImageResource(R.drawable.check_in_click_bg)
            iv_sign?.noDoubleClick {
                // 防止重复点击：立即设置为禁用状态
                iv_sign.isEnabled = false
                // 添加视觉反馈：降低透明度
                iv_sign.alpha = 0.6f
                
                // The button is re-enabled before the isAdded check, so it is restored even when
                // the rest of the result is ignored.
                DailyCheckInUtil.submitCheckIn { success, code, message ->
                    // 恢复按钮状态
                    iv_sign?.isEnabled = true
                    iv_sign?.alpha = 1f
                    
                    // The result can arrive after the dialog has left its activity, so no view,
                    // context or dismiss work is done then.
                    if (!isAdded) {
                        KLog.i("upDataClickBn", "isAdded false")
                        return@submitCheckIn
                    }
                    
                    if (success) {
                        // 签到成功
                        adapter?.notifyDataSetChanged()
                        // Re-evaluates the button, so a finished check-in switches it to the
                        // disabled image and removes its listener.
                        updateSignButton()
                        
                        // 更新标题
                        tv_title.text = context?.getString(
                            R.string.check_in_title, 
                            DailyCheckInUtil.currentMissionIndex
                        )
                    } else {
                        // 签到失败处理
                        when (code) {
                            // For a full quota the toast shows first and the dialog closes 1000 ms
                            // later.
                            1009 -> {
                                // 签到人数已满
                                ToastUtil.showToast("今日签到人数已满，明天早点来吧")
                                mainHandler.postDelayed({
                                    dismiss()
                                }, 1000)
                            }
                            else -> {
                                // 显示错误信息
                                ToastUtil.showToast(message)
                            }
                        }
                    }
                }
                
                // Runs on every tap outside the callback, so it does not depend on the submit
                // outcome.
                DailyCheckInUtil.reportResultZero()
            }
        } else {
            iv_sign?.setImageResource(R.drawable.check_in_click_bg_noclick)
            iv_sign?.setOnClickListener(null)
        }
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        // Always reports to the manager that the dialog was shown.
        show(act)
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun canReplace(): Boolean {
        // Tells the manager this dialog may not be replaced while it is showing.
        return false
    }

    override fun getTagName(): String {
        return "DailyCheckInDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
