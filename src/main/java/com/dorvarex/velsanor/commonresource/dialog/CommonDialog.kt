/*
 * Shows a dialog fragment with a title, a message and cancel/confirm buttons, configured through a
 * nested Builder. Builder setters fill one DialogParams, and build() attaches that same object to
 * a new CommonDialog. When the view is created, bindViews replays every stored value through the
 * dialog's own setters, which record the value in params and update whichever views exist. Setters
 * called before the view exists therefore only record, and bindViews applies them later. onStart
 * sets the window width and the cancel rules, and two separate dismiss hooks run: one from
 * onDestroyView and one from onDismiss.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class CommonDialog : BaseDialog(), IDialog {

    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var contentView: TextView? = null
    private var titleView: TextView? = null

    /**
     * Set only by Builder.build(). Every use is a safe call, so a CommonDialog created directly
     * binds nothing, and onStart then makes it non-cancelable.
     */
    private var params: Builder.DialogParams? = null

    /**
     * Used as the log tag by this class's Log.i calls. It can be changed with setTagName.
     */
    private var tagName = "CommonDialog"

    override fun getTagName(): String {
        return tagName
    }

    class Builder {
        /**
         * build() hands over this exact instance, not a copy. Builder calls made after build()
         * still change the built dialog's settings.
         */
        private val params = DialogParams()

        fun setTitle(title: String): Builder {
            params.title = title
            return this
        }

        fun setContent(content: String): Builder {
            params.content = content
            return this
        }

        fun setGravity(gravity: Int): Builder {
            params.gravity = gravity
            return this
        }

        fun hideCancel(hide: Boolean): Builder {
            params.hideCancel = hide
            return this
        }

        fun hideConfirm(hide: Boolean): Builder {
            params.hideConfirm = hide
            return this
        }

        fun setConfirmText(confirm: String): Builder {
            params.confirmText = confirm
            return this
        }

        fun setCancelText(cancel: String): Builder {
            params.cancelText = cancel
            return this
        }

        fun setOnConfirmListener(listener: OnConfirmListener): Builder {
            params.onConfirmListener = listener
            return this
        }

        fun setOnCancelListener(listener: OnCancelListener): Builder {
            params.onCancelListener = listener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            params.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            params.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        // 支持设定显示时长，设定后过一段时间会自动隐藏
        fun setDurationSeconds(durationSeconds: Int): Builder {
            // Values of 0 or less mean no auto-hide, because bindViews only schedules the
            // dismissal when the value is greater than 0.
            params.durationSeconds = durationSeconds
            return this
        }

        fun setDismissListener2(listener: (() -> Unit)?): Builder{
            params.dismissListener = listener
            return this
        }


        fun setThrottleClicks(throttleClicks: Boolean): Builder {
            params.throttleClicks = throttleClicks
            return this
        }

        fun build(): CommonDialog {
            val dialog = CommonDialog()
            dialog.params = params
            return dialog
        }

        class DialogParams {
            var title: String? = null
            var content: String? = null
            val contentIsHtml: Boolean = false
            var confirmText: String? = null
            var cancelText: String? = null
            var onConfirmListener: OnConfirmListener? = null
            var onCancelListener: OnCancelListener? = null

            var hideCancel: Boolean = false
            var hideConfirm: Boolean = false
            var gravity: Int = Gravity.START
            var cancelable: Boolean = true
            var canceledOnTouchOutside: Boolean = true
            /**
             * Nullable, but the click setters compare it with == true, so null behaves like false.
             */
            var throttleClicks: Boolean? = false
            var durationSeconds: Int = 0
            val contentPadding: Int = 24
            var dismissListener: (() -> Unit)? = null

        }

        fun interface OnCancelListener {
            fun onCancel()
        }

        fun interface OnConfirmListener {
            fun onConfirm()
        }
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(getTagName(), "onCreate")
        // params is not written to the Bundle. A restored instance would have no configuration, so
        // it is dismissed instead, and setStyle is skipped.
        if (savedInstanceState != null) {
            Log.i(getTagName(), "dismiss when save state is not null.")
            this.dismissAllowingStateLoss()
            return
        }
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(getTagName(), "onCreateView")
        return inflater.inflate(R.layout.common_dialog_common_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(getTagName(), "onViewCreated")
        bindViews(view)
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.tv_title)
        contentView = view.findViewById(R.id.tv_content)
        cancelView = view.findViewById(R.id.tv_cancel)
        confirmView = view.findViewById(R.id.tv_confirm)

        // The order matters. setTitle runs before setContent, and setContent picks its text size
        // from whether a title is set. The listeners are set after the texts, but neither depends
        // on the other.
        params?.apply {
            setCancelText(cancelText)
            setOnCancelListener(onCancelListener)
            hideCancel(hideCancel)
            setConfirmText(confirmText)
            setOnConfirmListener(onConfirmListener)
            hideConfirm(hideConfirm)
            setTitle(title)
            setContent(content)
            setGravity(gravity)
            applyContentPadding(contentPadding, view)

            // For example, 3 seconds gives a 3000 ms delay posted on titleView. Multiplying by
            // 1000L keeps the arithmetic in Long.
            if (durationSeconds > 0) {
                titleView?.postDelayed({
                    // The fragment may already have been removed when the delay ends, so it is
                    // only dismissed while still added. dismissAllowingStateLoss avoids failing if
                    // the state has already been saved.
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }, durationSeconds * 1000L)
            }
        }
    }

    private fun applyContentPadding(padding: Int, view: View) {
        view.findViewById<LinearLayout>(R.id.ll_content).setPadding(
            0,
            ViewUtils.toPixelsScaled(padding),
            0,
            ViewUtils.toPixelsScaled(padding)
        )
    }

    override fun onDestroyView() {
        // Runs the Builder's setDismissListener2 callback when the view is torn down. This is
        // separate from the dismissListener that onDismiss invokes.
        params?.dismissListener?.invoke()
        super.onDestroyView()
    }

    /**
     * A null or empty title hides the view, but a later non-empty title only sets the text and
     * does not make the view visible again.
     */
    fun setTitle(title: String?): CommonDialog {
        params?.title = title
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        } else {
            titleView?.visibility = View.GONE
        }
        return this
    }

    fun setContent(content: String?): CommonDialog {
        params?.content = content
        if (!TextUtils.isEmpty(content)) {
            if (params?.contentIsHtml == true) {
                contentView?.text = Html.fromHtml(content)
            } else {
                contentView?.text = content
            }
            // With a title, the message uses R.color.color222222 at 14sp. Without one, it uses
            // R.color.color000000 at 16sp.
            if (!TextUtils.isEmpty(params?.title)) {
                contentView?.setTextColor(RuntimeInfo.getAppContext().resources.getColor(R.color.color222222))
                contentView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                contentView?.setTextColor(RuntimeInfo.getAppContext().resources.getColor(R.color.color000000))
                contentView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        } else {
            // A null or empty message hides the content view.
            contentView?.visibility = View.GONE
        }
        return this
    }

    fun setGravity(gravity: Int): CommonDialog {
        params?.gravity = gravity
        contentView?.gravity = gravity
        return this
    }

    /**
     * Passing false only records the value. It never makes an already hidden button or divider
     * visible again.
     */
    fun hideCancel(hide: Boolean): CommonDialog {
        params?.hideCancel = hide
        if (hide) {
            // The divider is only touched once the view exists. The divider is hidden when
            // either button is.
            view?.findViewById<View>(R.id.view_line)?.visibility = View.GONE
            cancelView?.visibility = View.GONE
        }
        return this
    }

    /**
     * This hides the same view_line divider that hideCancel hides.
     */
    fun hideConfirm(hide: Boolean): CommonDialog {
        params?.hideConfirm = hide
        if (hide) {
            view?.findViewById<View>(R.id.view_line)?.visibility = View.GONE
            confirmView?.visibility = View.GONE
        }
        return this
    }

    fun setConfirmText(confirm: String?): CommonDialog {
        params?.confirmText = confirm
        // A null or empty text leaves the text from the layout unchanged. The same holds in
        // setCancelText.
        if (!TextUtils.isEmpty(confirm)) {
            confirmView?.text = confirm
        }
        return this
    }

    fun setCancelText(cancel: String?): CommonDialog {
        params?.cancelText = cancel
        if (!TextUtils.isEmpty(cancel)) {
            cancelView?.text = cancel
        }
        return this
    }

    fun setOnConfirmListener(listener: Builder.OnConfirmListener?): CommonDialog {
        params?.onConfirmListener = listener
        // Only when throttleClicks is true is the click routed through noDoubleClickNetJudge.
        // Otherwise a plain click listener is used. Either way, the listener runs first and then
        // hide() is called, even when the listener is null.
        if (params?.throttleClicks == true) {
            confirmView?.let {
                it.noDoubleClickNetJudge {
                    listener?.onConfirm()
                    hide()
                }
            }
        } else {
            confirmView?.setOnClickListener {
                listener?.onConfirm()
                hide()
            }
        }
        return this
    }

    fun setOnCancelListener(listener: Builder.OnCancelListener?): CommonDialog {
        params?.onCancelListener = listener
        if (params?.throttleClicks == true) {
            cancelView?.let {
                it.noDoubleClickNetJudge {
                    listener?.onCancel()
                    hide()
                }
            }
        } else {
            cancelView?.setOnClickListener {
                listener?.onCancel()
                hide()
            }
        }
        return this
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the 300dp width and the cancel flags are applied again each
        // time. Without params, both flags fall back to false.
        dialog?.window?.setLayout(dpToPx(300), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(params?.cancelable ?: false)
        dialog?.setCanceledOnTouchOutside(params?.canceledOnTouchOutside ?: false)
    }

    private fun dpToPx(dp: Int): Int {
        // This uses the system display metrics and truncates the result. For example, 300dp at a
        // density of 2.625 is 787.5, which becomes 787 px.
        val density = Resources.getSystem().displayMetrics.density
        return (dp * density).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setTagName(name: String): CommonDialog {
        tagName = name
        return this
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        show(act)
        // This always reports true after calling show.
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This listener comes from setDismissListener, not from the Builder. It runs on every
        // dismissal, in addition to the params callback in onDestroyView.
        dismissListener?.invoke()
    }

    private var dismissListener: (() -> Unit)? = null

    override fun setDismissListener(listener: () -> Unit) {
        // Each call replaces the previous listener. Only one is kept.
        dismissListener = listener
        KLog.info("ConfirmDialog", "setDismissListener mDismissListener")
    }

    override fun canReplace(): Boolean {
        return false
    }
}
