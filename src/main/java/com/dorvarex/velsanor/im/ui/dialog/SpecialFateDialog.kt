/*
 * Shows a fixed 300dp-wide dialog that stays open on back presses and outside touches and has a
 * single go-to-chat button. It sends one IHiido event when its view is created. Tapping the button
 * dismisses the dialog, runs gotoChatListener and sends a second event. Through IDialog, a manager
 * can show the dialog and register a dismiss callback, which onDismiss fires on every dismissal.
 * Views are found through an id cache that onDestroyView clears.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import java.util.HashMap
import tv.athena.core.axis.Axis

class SpecialFateDialog : BaseDialog(), IDialog {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427597, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initListeners()

        Axis.getService(IHiido::class.java)?.sendEvent("53004", "0006")
    }

    private fun initListeners() {
        (findCachedView(R.id.tv_goto_chat) as TextView).noDoubleClick {
            // Dismiss is requested before the listener runs, so the registered dismissListener is
            // also triggered by this tap.
            dismiss()
            gotoChatListener?.invoke()

            Axis.getService(IHiido::class.java)?.sendEvent("53003", "0007")
        }
    }

    /**
     * Set by the caller; if it stays null, tapping only dismisses the dialog and logs the event.
     */
    var gotoChatListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_FRAME, 2131755780)
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume, so the size and cancel rules are set again each time the dialog
        // comes back to the foreground.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(false)
        // With both set to false, the dialog closes only through the button or a dismiss call from
        // code.
        dialog?.setCancelable(false)
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        show(act)
        // Always reports success to the manager after calling show.
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    /**
     * Only the most recently set callback is kept.
     */
    private var dismissListener: (() -> Unit)? = null

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    private fun setupViews() {
    }

    override fun canReplace(): Boolean {
        return false
    }

    override fun getTagName(): String {
        return "SpecialFateDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops view references from the destroyed hierarchy so that lookups after the view is
        // recreated find the new views.
        clearCachedViews()
    }

    private var viewCache: HashMap<Int, View>? = null

    fun clearCachedViews() {
        viewCache?.clear()
    }

    /**
     * Returns the cached view, or looks it up on the root view and caches it; it returns null,
     * caching nothing, when there is no view or no match.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId) ?: return null
            viewCache!![viewId] = view
        }
        return view
    }
}
