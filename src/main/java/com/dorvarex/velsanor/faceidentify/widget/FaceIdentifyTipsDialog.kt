/*
 * Shows a tips dialog whose title, content and button text come from data passed to show(). It
 * logs an event when it appears and another for each button, and its confirm button opens the face
 * identify page. show() builds a fresh instance and sets dialogFrom and dialogData before showing
 * it. onViewCreated then binds the text and wires the listeners, so both read fields that live
 * only in memory.
 */
package com.dorvarex.velsanor.faceidentify.widget

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.live.utils.DimensUtils

class FaceIdentifyTipsDialog : BaseDialog() {

    private var dialogFrom: IFaceIdentifyService.DialogFrom? = null
    private var dialogData: IFaceIdentifyService.FaceIdentifyTipsDialogData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            2131755249
        )
        // Those two fields are not saved, so a dialog recreated from saved state would have no
        // data, and it is dismissed instead.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427418, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setupListeners()
    }

    override fun getTagName() = "FaceIdentifyTipsDialog"


    private fun bindViews() {
        // With no data, the layout's own text stays in place.
        val item = dialogData ?: return
        view?.findViewById<TextView>(R.id.tv_title)?.text = item.title
        view?.findViewById<TextView>(R.id.tv_content)?.text = item.content
        view?.findViewById<TextView>(R.id.tv_confirm)?.text = item.button
    }

    private fun setupListeners() {

        // This is sent once per view creation, and the source value falls back to 1 when
        // dialogFrom is null.
        Axis.getService(IHiido::class.java)?.sendEvent(
            "21301", "0007", "${dialogFrom?.value ?: 1}"
        )

        // Close and confirm send the same event, told apart by the last argument: "2" for close
        // and "1" for confirm.
        requireView().findViewById<ImageView>(R.id.iv_close).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent(
                "21301", "0008", "${dialogFrom?.value ?: 1}", "2"
            )
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent(
                "21301", "0008", "${dialogFrom?.value ?: 1}", "1"
            )

            // If this service is not registered, only the dismiss below runs.
            Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(
                activity,
                IFaceIdentifyService.From.ME
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so it is sized here: 300 dp wide,
        // with height wrapping its content.
        dialog?.window?.run {
            setLayout(
                DimensUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Back dismisses the dialog, but a tap outside does not.
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
    }

    companion object {

        fun show(
            activity: Activity?,
            dialogFrom: IFaceIdentifyService.DialogFrom,
            item: IFaceIdentifyService.FaceIdentifyTipsDialogData?
        ) {
            FaceIdentifyTipsDialog().also {
                it.dialogFrom = dialogFrom
                it.dialogData = item
                it.show(activity)
            }
        }
    }

}
