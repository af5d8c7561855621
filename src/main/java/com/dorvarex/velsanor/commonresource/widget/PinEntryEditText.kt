/*
 * A numeric, password-style field capped at pinLength characters by a length filter; a text
 * watcher calls the listener with the text each time its length becomes exactly pinLength.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A digit field for a PIN of pinLength digits; the listener gets the PIN once the last digit is
 * typed.
 */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(str: CharSequence)
    }

    /**
     * Setting it replaces the whole filters array with one new LengthFilter, so any other filters
     * set on the field are dropped.
     */
    var pinLength: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var listener: OnPinEnteredListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(pinLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Equality rather than >= makes the listener fire on reaching the full length:
                // with pinLength 4, typing the 4th digit fires it, and deleting one digit and
                // typing it again fires it again.
                if (s != null && s.length == pinLength) {
                    listener?.onPinEntered(s.toString())
                }
            }
        })
    }

    /**
     * Null clears the listener, and only one listener is held at a time.
     */
    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        this.listener = listener
    }
}
