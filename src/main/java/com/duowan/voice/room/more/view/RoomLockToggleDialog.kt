package com.duowan.voice.room.more.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for a room's password: to enter a locked room, or for the host to lock it. The callback
 * gets the text entered, or null when the user backs out.
 */
class RoomLockToggleDialog : DialogFragment() {

    companion object {
        /** Entering a locked room. */
        const val TYPE_ENTER = 0

        fun defaultType(): Int = TYPE_ENTER
    }

    var type: Int = TYPE_ENTER

    var passwordCallback: ((String?) -> Unit)? = null

    fun show(activity: Activity?) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) return
        show(fragmentActivity.supportFragmentManager, "RoomLockToggleDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> passwordCallback?.invoke(input.text?.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> passwordCallback?.invoke(null) }
            .create()
    }
}
