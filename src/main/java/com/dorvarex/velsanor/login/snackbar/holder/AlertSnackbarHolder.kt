/*
 * Alert-style snackbar content. It inflates its layout, sets a placeholder view to the status bar
 * height when hosted by an Activity, and shows the given string in its alert text view. The value
 * passed to setType is ignored, so only the text differs between alerts.
 */
package com.dorvarex.velsanor.login.snackbar.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.yy.simpleui.snackbar.SnackbarBaseViewHoler

class AlertSnackbarHolder(context: Context) : SnackbarBaseViewHoler<String>(context) {


    override fun initView() {
        val context = mContext
        // Outside an Activity, the placeholder keeps the height given by the layout.
        if (context is Activity) {
            val layoutParams = mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams
            layoutParams.height = ScreenUtil2.getStatusBarHeight(context)
            mRootView.findViewById<View>(R.id.viewFakeStatusBar).layoutParams = layoutParams
        }
    }

    override fun onCreateView(context: Context?): View {
        return LayoutInflater.from(context).inflate(2131427968, null)
    }

    protected fun setAlertText(text: String?) {
        val textView: TextView = mRootView.findViewById(R.id.alert)
        textView.text = text
    }

    override fun setType(type: Int): SnackbarBaseViewHoler<String> {
        return this
    }

    override fun update(data: Any?) {
        // A null value is accepted and passed to the text view. Any non-String value throws on the
        // cast.
        setAlertText(data as String?)
    }
}
