package com.dorvarex.velsanor.revenue.util

import android.app.Activity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog

/**
 * The revenue dialogs shown on a revenue failure: frozen account, not enough of a package gift,
 * and a charge that is credited late.
 */
object RevenueDialogHelper {

    /** The account is frozen: cancel and confirm (contact) run the given callbacks. */
    @JvmStatic
    @JvmOverloads
    fun showFrozenDialog(activity: Activity, cancelCallback: Runnable? = null, confirmCallback: Runnable? = null) {
        if (activity.isFinishing || activity.isDestroyed) return
        CommonDialog.Builder()
            .setContent(activity.getString(R.string.charge_forbidden_content))
            .setCancelText(activity.getString(R.string.charge_forbidden_cancel))
            .setConfirmText(activity.getString(R.string.charge_forbidden_contact))
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    cancelCallback?.run()
                }
            })
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    confirmCallback?.run()
                }
            })
            .build()
            .show(activity)
    }

    /** Not enough of the named gift is left to send. */
    @JvmStatic
    fun showGiftNoEnough(activity: Activity, giftName: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        CommonDialog.Builder()
            .setTitle(giftName)
            .setContent(activity.getString(R.string.gift_no_enough_do_with_kindly))
            .setConfirmText(activity.getString(R.string.i_know))
            .build()
            .show(activity)
    }

    /** The server reports that a charge is credited late. */
    @JvmStatic
    fun showAccountDelayDialog(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        CommonDialog.Builder()
            .setTitle(activity.getString(R.string.revenue_tips))
            .setContent(activity.getString(R.string.charge_success_tip))
            .setConfirmText(activity.getString(R.string.i_know))
            .build()
            .show(activity)
    }
}
