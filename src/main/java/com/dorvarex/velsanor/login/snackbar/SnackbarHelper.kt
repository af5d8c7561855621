/*
 * Shows one login-related snackbar under an anchor view, choosing one of three lazily created
 * holders by error code range. Negative codes go to the feedback holder, 0 through 999 to the
 * code-send holder, and anything above 999 to the alert holder. The code is passed to setType, and
 * the text comes from the caller's args or from a string resource. Holders are kept and reused, so
 * each keeps its last style and text between calls.
 */
package com.dorvarex.velsanor.login.snackbar

import android.content.Context
import android.view.View
import com.dorvarex.velsanor.login.snackbar.holder.AlertSnackbarHolder
import com.dorvarex.velsanor.login.snackbar.holder.CodeSendSnackbarHolder
import com.dorvarex.velsanor.login.snackbar.holder.FeedbackSnackbarHolder
import com.yy.simpleui.snackbar.SnackbarBaseViewHoler
import com.yy.simpleui.snackbar.TSnackbar

class SnackbarHelper(private val mContext: Context, private val anchor: View) {

    /**
     * Built on first use and reused for every later negative code, so the same root view is handed
     * to each new snackbar.
     */
    private val feedbackHolder by lazy { FeedbackSnackbarHolder(mContext) }

    private val codeSendHolder by lazy { CodeSendSnackbarHolder(mContext) }

    private val alertHolder by lazy { AlertSnackbarHolder(mContext) }

    /**
     * The last snackbar shown, kept only so that dismiss, and the next show4 call through it, can
     * hide it.
     */
    private var snackbar: TSnackbar? = null

    /**
     * Codes with no branch below, such as 10 or -4, still show the chosen holder with whatever
     * text and style it kept from an earlier call.
     */
    fun show4(errorCode: Int, vararg args: String) {
        val holder: SnackbarBaseViewHoler<String>  = when {
            errorCode < 0 ->  feedbackHolder
            errorCode in 0..999 -> codeSendHolder
            errorCode > 999 -> alertHolder
            else -> alertHolder
        }
        when (errorCode) {
            -3 -> {
                val dataString = if(args.isNotEmpty()) args[0] else ""
                holder.setType(-3).setData(dataString)
            }
            -2 -> {
                val dataString = mContext.resources.getString(2131690585)
                holder.setType(-2).setData(dataString)
            }
            -1 -> {
                val dataString = mContext.resources.getString(2131690579)
                holder.setType(-1).setData(dataString)
            }
            1000 -> {
                val dataString = if(args.isNotEmpty()) args[0] else ""
                holder.setType(1000).setData(dataString)
            }
            1 -> {
                val digit = mContext.resources.getString(2131690588)
                // With args "a" and "b", the text becomes the resource string followed by " a b".
                // With fewer than two args, only the resource string is shown.
                val dataString = if(args.size > 1) String.format("$digit %s %s", args[0], args[1])
                else digit
                // Data is set before type here. For the code-send holder, setType only changes the
                // background, so this order does not alter the text.
                holder.setData(dataString).setType(1)
            }
            2 -> {
                val dataString = mContext.resources.getString(2131690587)
                holder.setType(2).setData(dataString)
            }
            3 -> {
                val dataString = mContext.resources.getString(2131690586)
                holder.setType(3).setData(dataString)
            }
            4 -> {
                val dataString = mContext.resources.getString(2131690584)
                holder.setType(4).setData(dataString)
            }
            5 -> {
                val dataString = mContext.resources.getString(2131690580)
                holder.setType(5).setData(dataString)
            }
            6 -> {
                holder.setType(6).setData(mContext.resources.getString(2131690787))
            }
            7 -> {
                val dataString = mContext.resources.getString(2131690583)
                holder.setType(7).setData(dataString)
            }
            8 -> {
                val dataString = mContext.resources.getString(2131690537)
                holder.setType(8).setData(dataString)
            }
            9 -> {
                val dataString = mContext.resources.getString(2131690540)
                holder.setType(9).setData(dataString)
            }
        }
        // Hides the previous snackbar first, so at most one from this helper is visible.
        dismiss()
        snackbar = TSnackbar.make(anchor, holder.rootView, 5000).show()
    }

    fun dismiss() {
        if (snackbar != null && snackbar!!.isShown) {
            snackbar?.dismiss()
        }
    }

}
