/*
 * Shows a dialog with male and female choices. Tapping either one reports the pick to an optional
 * callback, true for male and false for female, then closes the dialog.
 */
package com.dorvarex.velsanor.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

class ConfirmGenderDialog : BaseDialog() {

    /**
     * Stays null until setListener is called, so a tap with no listener only dismisses.
     */
    private var listener: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427993, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_male).setOnClickListener {
            listener?.invoke(true)
            // Dismissal tolerates state that is already saved, so a late tap does not throw.
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_female).setOnClickListener {
            listener?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

    override fun getTagName() = "ConfirmGenderDialog"

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setListener(listener: ((Boolean) -> Unit)?): ConfirmGenderDialog {
        this.listener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
