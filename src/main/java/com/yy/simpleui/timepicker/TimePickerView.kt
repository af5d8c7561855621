/*
 * Wraps the platform DatePickerDialog. Builder stores the initial date, the allowed range, the
 * texts and the outside-tap setting, and build() hands the builder to the view. Each show() makes
 * a fresh dialog from these settings. The chosen day reaches the listener as a Date at midnight of
 * that day in the default time zone, with a null View. Builder setters for sizes, colours, labels,
 * cyclic scrolling and similar options return the builder without storing anything.
 */
package com.yy.simpleui.timepicker

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * A date picker built by Builder: show() opens a date dialog at the set date within the set range,
 * with the title and button texts given; submitting hands the chosen date to the listener.
 */
class TimePickerView private constructor(private val builder: Builder) {

    fun interface OnTimeSelectListener {
        fun onTimeSelect(date: Date, v: View?)
    }

    /**
     * Starts as the builder's date. setDate replaces it for later show() calls, and null means
     * today.
     */
    private var date: Calendar? = builder.date

    fun setDate(date: Calendar?) {
        this.date = date
    }

    fun show() {
        val current = date ?: Calendar.getInstance()
        val dialog = DatePickerDialog(
            builder.context,
            { _, year, month, dayOfMonth ->
                val picked = Calendar.getInstance().apply {
                    // clear() drops the time of day that getInstance filled in, so the result is
                    // 00:00:00.000 of the picked day. The month from the dialog is 0-based, which
                    // is what Calendar.set expects.
                    clear()
                    set(year, month, dayOfMonth)
                }
                builder.listener.onTimeSelect(picked.time, null)
            },
            current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH)
        )
        // The limits are set in epoch milliseconds. When a limit is not given, the picker keeps
        // its own default range.
        builder.startDate?.let { dialog.datePicker.minDate = it.timeInMillis }
        builder.endDate?.let { dialog.datePicker.maxDate = it.timeInMillis }
        builder.titleText?.let { dialog.setTitle(it) }
        // Passing the dialog itself as the button listener keeps DatePickerDialog's own handling,
        // so the positive button still delivers the date through the callback above.
        builder.submitText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, dialog) }
        builder.cancelText?.let { dialog.setButton(DialogInterface.BUTTON_NEGATIVE, it, dialog) }
        // This only covers taps outside the dialog. The back key is not affected by it.
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable)
        dialog.show()
    }

    class Builder(internal val context: Context, internal val listener: OnTimeSelectListener) {
        internal var date: Calendar? = null
        internal var startDate: Calendar? = null
        internal var endDate: Calendar? = null
        internal var titleText: String? = null
        internal var submitText: String? = null
        internal var cancelText: String? = null
        internal var outSideCancelable = true

        /** Which of year, month, day, hour, minute, second are picked; this picker picks the date. */
        fun setType(type: BooleanArray) = this

        fun setCancelText(text: String?) = apply { cancelText = text }

        fun setSubmitText(text: String?) = apply { submitText = text }

        fun setContentSize(size: Int) = this

        fun setTitleSize(size: Int) = this

        fun setSubCalSize(size: Int) = this

        fun setTitleText(text: String?) = apply { titleText = text }

        fun setOutSideCancelable(cancelable: Boolean) = apply { outSideCancelable = cancelable }

        fun isCyclic(cyclic: Boolean) = this

        fun setTitleColor(color: Int) = this

        fun setSubmitColor(color: Int) = this

        fun setCancelColor(color: Int) = this

        fun setTitleBgColor(color: Int) = this

        fun setBgColor(color: Int) = this

        fun setDate(date: Calendar?) = apply { this.date = date }

        fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
            this.startDate = startDate
            this.endDate = endDate
        }

        fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = this

        fun isCenterLabel(centerLabel: Boolean) = this

        fun isDialog(dialog: Boolean) = this

        fun setIsOversea(oversea: Boolean) = this

        fun build(): TimePickerView = TimePickerView(this)
    }
}
