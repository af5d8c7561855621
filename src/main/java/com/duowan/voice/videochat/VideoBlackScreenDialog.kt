/*
 * Shows a non-cancelable dialog with a tip text read from app config as HTML, plus a cancel button
 * and a confirm button. The host sets confirmCallback and cancelCallback before showing it. Each
 * button dismisses the dialog first and then runs its callback if one is set. Once the dialog
 * starts, its width is fixed to 83% of the real screen width.
 */
package com.duowan.voice.videochat

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class VideoBlackScreenDialog: BaseDialog() {



    /**
     * Optional hooks; if left null, tapping the button only dismisses the dialog.
     */
    var confirmCallback: (() -> Unit)? = null
    var cancelCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent)
        // Blocks back-press and outside-touch dismissal, so only the two buttons close the dialog.
        isCancelable = false
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is only available from onStart, so the size is applied here; 0.83f
        // gives 83% of the real width.
        val winWidth = ScreenUtil2.instance.percentOfRealWidth(0.83f)
        dialog?.window?.setLayout(winWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root's layout params are not used; onStart sets the
        // window size instead.
        return LayoutInflater.from(context).inflate(
            R.layout.dialog_videochat_blackscreen, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.tv_blackScreenTips)?.let {
            it.setText(Html.fromHtml(AppConfigV2.instance.getString3(AppConfigKey.VIDEO_BLACK_SCREEN_TIP)))
        }
        this.view?.findViewById<TextView>(R.id.tv_blackScreenCancel)?.let {
            // This event is sent while the view is being set up, not when the button is tapped.
            Axis.instance.getService(IHiido::class.java)?.sendEvent("56002", "0001", "0")
            it.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Allowing state loss avoids an exception if the click arrives after the host
                    // has saved its state.
                    this@VideoBlackScreenDialog.dismissAllowingStateLoss()
                    cancelCallback?.invoke()
                }
            })
        }

        this.view?.findViewById<TextView>(R.id.tv_videoBlackScreenConfirm)?.let {
            Axis.instance.getService(IHiido::class.java)?.sendEvent("56007", "0001", "1")
            it.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    this@VideoBlackScreenDialog.dismissAllowingStateLoss()
                    confirmCallback?.invoke()
                }
            })
        }
    }

    /**
     * Returns a fixed tag name for this dialog class.
     */
    override fun getTagName(): String =  "VideoBlackScreenDialog"

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
