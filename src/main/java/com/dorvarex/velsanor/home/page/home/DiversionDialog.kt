/*
 * Dialog fragment that shows a recommended room's title, content and cover image, with one button
 * that opens the room through IBlinddate. Call setRoom before showing. If no room is set, the
 * views stay unfilled and only the show event is sent. The operated flag tells a button close
 * apart from any other dismissal, so onDismiss sends a different IHiido event in each case.
 * Through IDialog, a dialog manager can show it, replace it and register a dismiss listener.
 */
package com.dorvarex.velsanor.home.page.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission.NewUserRecommendRoom
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class DiversionDialog : BaseDialog(), IDialog {

    /**
     * 是否已点击操作按钮
     */
    private var operated = false

    override fun getTagName(): String = "DiversionDialog"

    /**
     * Only setRoom can write this, and setRoom returns the dialog so it can be chained before
     * showing.
     */
    var room: NewUserRecommendRoom? = null
        private set

    private var dismissListener: (()->Unit)? = null
    fun setRoom(data: NewUserRecommendRoom): DiversionDialog {
        room = data
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog is built.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.WebPopupDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_diversion_operate, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        room?.let {
            requireView().findViewById<TextView>(R.id.tv_title).run { text = it.title }
            requireView().findViewById<TextView>(R.id.tv_content).run { text = it.content }
            GlideUtils.loadImage(requireView().findViewById<RoundCornerImageView>(R.id.iv_cover), it.iconUrl)
            requireView().findViewById<TextView>(R.id.tv_operate).setOnClickListener {
                // operated is set before dismissAllowingStateLoss, so onDismiss skips its "2"
                // event. A button click therefore sends "1" only, and a back-press or outside tap
                // sends "2" only.
                operated = true
                Axis.getService(IBlinddate::class.java)?.toBlinddate(requireContext(), "9", room!!.sid)
                Axis.getService(IHiido::class.java)?.sendEvent("30900", "0002", "1")

                dismissAllowingStateLoss()
            }
        }

        // This event is sent on every view creation, whether or not a room was set.
        Axis.getService(IHiido::class.java)?.sendEvent("30900", "0001")


    }

    /**
     * Always reports the dialog as shown.
     */
    override fun showByManager(act: FragmentActivity) : Boolean{
        show(act)
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    /**
     * The dismiss listener is invoked on every dismissal, after the analytics event.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!operated) {
            Axis.getService(IHiido::class.java)?.sendEvent("30900", "0002", "2")
        }
        dismissListener?.invoke()
    }

    override fun canReplace() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
