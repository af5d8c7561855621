/*
 * Snackbar content that shows a tip and a feedback link. Tapping the link asks the feedback
 * service, found through Axis, to open feedback for the hosting Activity. Like the other holders,
 * it sets a placeholder to the status bar height inside an Activity and ignores the value given to
 * setType.
 */
package com.dorvarex.velsanor.login.snackbar.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.yy.simpleui.snackbar.SnackbarBaseViewHoler
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FeedbackSnackbarHolder(context: Context) : SnackbarBaseViewHoler<String>(context) {
    override fun onCreateView(context: Context?): View {
        return LayoutInflater.from(context).inflate(2131427969, null)
    }

    override fun initView() {
        // The listener is attached once when the view is set up, so reuse of the holder keeps the
        // same click handling.
        mRootView.findViewById<TextView>(R.id.tv_feedback).setOnClickListener { openFeedback() }
        val context = mContext
        if (context is Activity) {
            val layoutParams = mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams
            layoutParams.height = ScreenUtil2.getStatusBarHeight(context)
            mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams = layoutParams
        }
    }

    protected fun setTipText(text: String?) {
        val textView: TextView = mRootView.findViewById(R.id.tv_tip)
        textView.text = text
    }

    private fun openFeedback() {
        val service = Axis.getService(IFeedbackLogService::class.java)
        // Both the service and an Activity context are needed. If either is missing, the tap only
        // logs an error.
        if (null != service && (mContext is Activity)) {
            service.toFeedback(mContext as Activity, 0)
        } else {
            KLog.e("toFeedback", "null == toFeedback")
        }
    }

    override fun setType(type: Int): SnackbarBaseViewHoler<String> = this

    override fun update(data: Any?) {
        // A null tip is accepted; any non-String value throws on the cast.
        setTipText(data as String?)
    }
}
