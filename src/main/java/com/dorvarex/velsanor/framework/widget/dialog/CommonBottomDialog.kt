/*
 * Lays out the whole sheet once, in the constructor, from the title and rows the Builder collected
 * through chained setters; build or show creates the dialog. Row listeners are looked up by row
 * index when a row is clicked.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Action sheet at the bottom of the screen: an optional title, one row per button and a cancel
 * row. A click on a row closes the sheet, then runs the row's listener.
 */
class CommonBottomDialog private constructor(context: Context, private val builder: Builder) :
    Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        // Every row is 50 dp high, e.g. 150 px at density 3; the cast truncates.
        val rowHeight = (50 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        builder.title?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                gravity = builder.titleGravity
                setTextColor(Color.GRAY)
                textSize = 13f
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        // Rows keep the order they were added in, and that order is also the index key of
        // itemListeners.
        builder.buttons.forEachIndexed { index, item ->
            root.addView(createRow(item.text) {
                // Dismisses rather than cancels, so the cancel listener does not run for a row
                // click.
                dismiss()
                item.listener?.onClick()
                // Rows from addItem have no ButtonItem listener and get only this call; rows from
                // addButton have no entry here.
                builder.itemListeners[index]?.invoke(this, index)
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        // The cancel row calls cancel(), so the Builder's cancel listener runs, as it does for
        // back and outside touches.
        root.addView(createRow(context.getString(android.R.string.cancel)) { cancel() },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight).apply {
                // An 8 dp gap separates the cancel row from the rows above.
                topMargin = (8 * density).toInt()
            })
        setContentView(root)
        setCanceledOnTouchOutside(true)
        builder.cancelListener?.let { listener -> setOnCancelListener { listener.run() } }
        window?.let {
            // A transparent window background, bottom gravity and full width make the white rows
            // sit flush at the bottom of the screen.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createRow(text: String?, onClick: () -> Unit): View {
        return TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            textSize = 16f
            setBackgroundColor(Color.WHITE)
            setOnClickListener { onClick() }
        }
    }

    class Builder(private val context: Context?) {

        internal var title: String? = null
        internal var titleGravity: Int = Gravity.CENTER
        internal val buttons = ArrayList<ButtonItem>()
        internal val itemListeners = HashMap<Int, (DialogInterface, Int) -> Unit>()
        internal var cancelListener: Runnable? = null

        /** How the title text sits in its row (a Gravity value). */
        fun setGravity(gravity: Int): Builder {
            titleGravity = gravity
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun addButton(item: ButtonItem): Builder {
            buttons.add(item)
            return this
        }

        fun addButton(text: String?, listener: ButtonItem.OnClickListener?): Builder {
            return addButton(ButtonItem(text, listener))
        }

        /**
         * A row whose listener gets the dialog and the row's index.
         */
        fun addItem(text: String?, listener: (DialogInterface, Int) -> Unit): Builder {
            // Keyed by the current row count, which is the index the new row gets; after two
            // addButton calls the listener is stored under 2.
            itemListeners[buttons.size] = listener
            return addButton(ButtonItem(text, null))
        }

        /** Runs when the sheet is cancelled (cancel row, back, touch outside). */
        fun setOnCancelListener(listener: Runnable?): Builder {
            cancelListener = listener
            return this
        }

        /**
         * The context must not be null here; a null one throws.
         */
        fun build(): CommonBottomDialog = CommonBottomDialog(context!!, this)

        fun show(): CommonBottomDialog = build().also { it.show() }
    }
}
