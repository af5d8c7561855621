/*
 * Presents a dialog with three choices: leave, report, and minimize; a tap on the root view
 * dismisses it. Leave and minimize mark exitActionTaken, send a stats event through IHiido, and
 * call the listener, but only leave dismisses the dialog. When exitActionTaken is still false,
 * onDismiss sends a different event, and then it always drops the listener. Child views are found
 * through a per-id cache that is cleared when the view is destroyed.
 */
package com.duowan.voice.room.exitminimize.view

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido

import tv.athena.core.axis.Axis

class RoomExitOptionDialog : BaseDialog() {

    private var actionListener: ActionListener? = null

    /**
     * This flag is set only by the leave and minimize clicks. onDismiss sends its own event only
     * while it is false.
     */
    private var exitActionTaken: Boolean = false

    private var dialogTag: String = "BackCheckDialog"

    override fun getTagName(): String {
        return dialogTag
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    fun setActionListener(listener: ActionListener?): RoomExitOptionDialog {
        this.actionListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131755249)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427417, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val exitBtn: LinearLayout? = getChildView(R.id.ll_leave) as LinearLayout?

        exitBtn?.setOnClickListener {
            // This is set before the listener call and the dismiss, so the dismiss that follows
            // does not send the onDismiss event.
            exitActionTaken = true
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0021", "2")
            actionListener?.onExitClick()
            // This runs after onExitClick, because onDismiss clears actionListener. The
            // AllowingStateLoss variant still dismisses if the host state is already saved.
            this.dismissAllowingStateLoss()
        }

        val reportBtn = getChildView(R.id.ll_block_report) as LinearLayout?
        reportBtn?.setOnClickListener {
            this.context?.run {
                // This assumes the dialog's context is an Activity. The report choice neither
                // dismisses the dialog nor sets exitActionTaken.
                Axis.getService(IFeedbackLogService::class.java)?.toFeedback(this as Activity, 7)
            }
        }

        val minimizeBtn = getChildView(R.id.ll_minimize) as LinearLayout?
        minimizeBtn?.setOnClickListener {
            exitActionTaken = true
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0021", "3")
            // The dialog stays open here; a later dismiss still skips the onDismiss event because
            // the flag is set.
            actionListener?.onMinimizeClick()
        }

        val rootView = getChildView(R.id.rl_root) as RelativeLayout?
        rootView?.setOnClickListener {
            // A dismiss from here leaves exitActionTaken false, so onDismiss sends its event.
            this.dismissAllowingStateLoss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!exitActionTaken) {
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0024", "2", "2")
        }
        // After a dismiss, clicks no longer reach any listener; setActionListener must be called
        // again before reuse.
        actionListener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog tied to this context once the fragment is destroyed.
        LoadingDialogUtils.dismiss(this.context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing the cache makes a recreated
        // view be looked up again.
        clearViewCache()
    }

    interface ActionListener {
        fun onExitClick()
        fun onMinimizeClick()
    }

    /**
     * Created on the first lookup and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun getChildView(resId: Int): View? {
        if (null == viewCache){
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A cached null counts as a miss, so an id with no matching view is searched again on
        // every call.
        if (null == view){
            // Before onCreateView has produced a view, this returns null and caches nothing.
            val contentView = this.view ?: return null
            view = contentView.findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    fun clearViewCache(){
        viewCache?.clear()
    }

}
