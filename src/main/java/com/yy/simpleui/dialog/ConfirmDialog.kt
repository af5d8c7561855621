/*
 * Shows a confirmation dialog with a title, a body and two buttons, set up from a group of
 * options. A Builder fills one ConfirmParams object, and build hands that object to a new
 * ConfirmDialog. initView applies the options to the inflated views, and onStart applies the width
 * and the cancel behaviour. Callers set every option before build, then attach the dialog through
 * one of the show overloads, which use a fixed tag. Either button runs its listener, if one is
 * set, and then dismisses the dialog.
 */
package com.yy.simpleui.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R

class ConfirmDialog : DialogFragment() {
    /**
     * Set only by Builder.build. If the dialog was made any other way it stays null, initView
     * leaves the layout's defaults in place, and onStart makes the dialog not cancelable.
     */
    private var mConfirmParams: Builder.ConfirmParams? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Params are not saved with the state, so a recreated dialog is closed
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        setStyle(STYLE_NO_TITLE, 2131755263)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427787, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(rootView: View) {
        tvTitle = rootView.findViewById(R.id.tv_title)
        tvContent = rootView.findViewById(R.id.tv_content)
        tvCancel = rootView.findViewById(R.id.tv_cancel)
        tvConfirm = rootView.findViewById(R.id.tv_confirm)
        // Without params the views keep what the layout gives them, and no click listeners are
        // attached.
        if (mConfirmParams == null) {
            return
        }
        // Empty or null text keeps the layout's own label, so an unset button text does not blank
        // the button.
        if (!TextUtils.isEmpty(mConfirmParams!!.cancelText)) {
            tvCancel?.text = mConfirmParams!!.cancelText
        }
        // The style is applied whether or not custom text was given.
        if (mConfirmParams!!.cancelStyle != null) {
            val style = mConfirmParams!!.cancelStyle
            tvCancel?.let {
                style?.let { it1 ->
                    it.setTextAppearance(context, it1)
                }
            }
        }
        // The listener runs before dismissal. The button closes the dialog even when no listener
        // is set.
        tvCancel?.setOnClickListener {
            if (mConfirmParams!!.cancelListener != null) {
                mConfirmParams!!.cancelListener!!.onCancel()
            }
            this@ConfirmDialog.hide()
        }
        // The view is hidden after its listener is attached, so the listener stays set but cannot
        // be clicked while the view is GONE.
        if (mConfirmParams!!.hideCancel) {
            tvCancel?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mConfirmParams!!.confirmText)) {
            tvConfirm?.text = mConfirmParams!!.confirmText
        }
        if (mConfirmParams!!.confirmStyle != null) {
            val style = mConfirmParams!!.confirmStyle
            tvConfirm?.let {
                style?.let { it1 ->
                    it.setTextAppearance(context, it1)
                }
            }
        }
        tvConfirm?.setOnClickListener {
            if (mConfirmParams!!.confirmListener != null) {
                mConfirmParams!!.confirmListener!!.onConfirm()
            }
            this@ConfirmDialog.hide()
        }
        if (mConfirmParams!!.hideConfirm) {
            tvConfirm?.visibility = View.GONE
        }
        // Unlike the buttons, the title is hidden when it is empty, and its style is applied only
        // when it shows.
        if (!TextUtils.isEmpty(mConfirmParams!!.title)) {
            tvTitle?.text = mConfirmParams!!.title
            if (mConfirmParams!!.titleStyle != null) {
                val style = mConfirmParams!!.titleStyle
                tvTitle?.let {
                    style?.let { it1 ->
                        it.setTextAppearance(context, it1)
                    }
                }
            }
        } else {
            tvTitle?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(mConfirmParams!!.content)) {
            // With parseContentHtml set, markup such as <b>Hi</b> is shown as a bold Hi instead of
            // the raw tags.
            if (mConfirmParams!!.parseContentHtml) {
                tvContent?.text = Html.fromHtml(mConfirmParams!!.content)
            } else {
                tvContent?.text = mConfirmParams!!.content
            }
            if (mConfirmParams!!.contentStyle != null) {
                val style = mConfirmParams!!.contentStyle
                tvContent?.let {
                    style?.let { it1 ->
                        it.setTextAppearance(context, it1)
                    }
                }
            }
        } else {
            tvContent?.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed at 300 dp, for example 825 px at density 2.75. It is set here because
        // the dialog window exists by onStart.
        dialog?.window?.setLayout(300.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Falls back to false when there are no params, which differs from the ConfirmParams
        // default of true.
        dialog?.setCancelable(mConfirmParams?.cancelable ?: false)
        dialog?.setCanceledOnTouchOutside(mConfirmParams?.canceledOnTouchOutside ?: false)
    }

    /**
     * Dismisses without needing the state to be unsaved, so it can run after onSaveInstanceState.
     * Any exception is only printed.
     */
    fun hide() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(activity: FragmentActivity) {
        try {
            // The fixed tag lets the dialog be found later through the activity's fragment manager
            // with findFragmentByTag.
            show(activity.supportFragmentManager, "confirm_dialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(fragment: Fragment) {
        try {
            // Uses the child fragment manager, so the dialog is tied to the fragment's lifecycle,
            // not the activity's.
            show(fragment.childFragmentManager, "confirm_dialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show(context: Context) {
        try {
            // The smart cast sends the call below to the FragmentActivity overload. Any other
            // context, such as an application context, only logs and shows nothing.
            if (context is FragmentActivity) {
                show(context)
            } else {
                Log.i(TAG, "showConfirmDialog fail")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun Int.dpToPx(): Int {
        // Uses the system display metrics and truncates the result, so 300 at density 2.625 gives
        // 787.5, which becomes 787.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    companion object {
        private const val TAG = "ConfirmDialog"
    }

    class Builder {
        /**
         * One params object per builder. Each setter writes into it and returns the builder for
         * chaining.
         */
        private val params = ConfirmParams()

        fun title(title: String): Builder {
            params.title = title
            return this
        }

        fun titleStyle(@StyleRes style: Int): Builder {
            params.titleStyle = style
            return this
        }

        fun content(content: String): Builder {
            params.content = content
            return this
        }

        fun contentStyle(@StyleRes style: Int): Builder {
            params.contentStyle = style
            return this
        }

        fun hideCancel(hideCancel: Boolean): Builder {
            params.hideCancel = hideCancel
            return this
        }

        fun hideConfirm(hideConfirm: Boolean): Builder {
            params.hideConfirm = hideConfirm
            return this
        }

        fun parseContentHtml(parseContentHtml: Boolean): Builder {
            params.parseContentHtml = parseContentHtml
            return this
        }

        fun confirmText(confirm: String): Builder {
            params.confirmText = confirm
            return this
        }

        fun confirmStyle(@StyleRes style: Int): Builder {
            params.confirmStyle = style
            return this
        }

        fun cancelText(cancel: String): Builder {
            params.cancelText = cancel
            return this
        }

        fun cancelStyle(@StyleRes style: Int): Builder {
            params.cancelStyle = style
            return this
        }

        fun confirmListener(listener: OnConfirmListener): Builder {
            params.confirmListener = listener
            return this
        }

        fun cancelListener(listener: OnCancelListener): Builder {
            params.cancelListener = listener
            return this
        }

        fun cancelable(cancel: Boolean): Builder {
            params.cancelable = cancel
            return this
        }

        fun canceledOnTouchOutside(cancel: Boolean): Builder {
            params.canceledOnTouchOutside = cancel
            return this
        }

        /**
         * Passes the builder's own params object, not a copy. Setter calls made on this builder
         * before the dialog's view is created still change what the dialog shows.
         */
        fun build(): ConfirmDialog {
            val dialog = ConfirmDialog()
            dialog.mConfirmParams = params
            return dialog
        }

        /**
         * A single-method interface, so a lambda can be passed to confirmListener.
         */
        fun interface OnConfirmListener {
            fun onConfirm()
        }

        fun interface OnCancelListener {
            fun onCancel()
        }

        /**
         * Every field is optional. Null styles and empty texts leave the layout as it is, and both
         * cancel flags default to true.
         */
        class ConfirmParams {
            var title: String? = null
            var titleStyle: Int? = null
            var content: String? = null
            var contentStyle: Int? = null
            var hideConfirm: Boolean = false
            var hideCancel: Boolean = false
            var parseContentHtml: Boolean = false
            var confirmText: String? = null
            var confirmStyle: Int? = null
            var cancelText: String? = null
            var cancelStyle: Int? = null
            var confirmListener: OnConfirmListener? = null
            var cancelListener: OnCancelListener? = null
            var cancelable: Boolean = true
            var canceledOnTouchOutside: Boolean = true
        }
    }
}
