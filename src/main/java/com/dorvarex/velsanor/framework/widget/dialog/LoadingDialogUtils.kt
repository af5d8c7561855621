/*
 * Top-level helpers that show or dismiss a LoadingDialogV2 from whatever host the caller holds.
 * Each helper checks whether the host is a FragmentActivity or a Fragment, picks that host's
 * fragment manager, and hands the work to basedialogfragment. Show and dismiss use the same TAG,
 * so dismiss finds the dialog that show added. Any other host, including null, is only logged and
 * nothing is shown or dismissed.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import tv.athena.klog.api.KLog

private const val TAG = "LoadingDialogV2"

/**
 * Builds a LoadingDialogV2Param from the arguments, turns it into a Bundle, and shows the dialog
 * under TAG. A timeout of 0 means the dialog never dismisses itself.
 */
fun showLoadingDialog2(context: Any?, timeout: Long = 0L, cancelTouchOutside: Boolean = true,
                      cancelable: Boolean = true, content: String = "") {
    KLog.info(TAG, "showLoadingDialog, context: $context")
    val _context = context

    if (_context is FragmentActivity) {
        val fragmentManager: FragmentManager = _context.getSupportFragmentManager()

        val dialogV2Param = LoadingDialogV2Param(content, timeout = timeout,
            cancelable = cancelable, cancelTouchOutside = cancelTouchOutside)
        net.rentalor.basedialogfragment.show(_context, fragmentManager, LoadingDialogV2::class.java,
            TAG, dialogV2Param.toBundle())
    } else if (_context is Fragment) {
        // A Fragment host uses its child manager, so the dialog must be dismissed through the same
        // Fragment and not through its activity, whose manager is a different one.
        val fragmentManager: FragmentManager = _context.childFragmentManager
        val dialogV2Param = LoadingDialogV2Param(content, timeout = timeout,
            cancelable = cancelable, cancelTouchOutside = cancelTouchOutside)
        net.rentalor.basedialogfragment.show(_context.context, fragmentManager, LoadingDialogV2::class.java,
            TAG, dialogV2Param.toBundle())
    } else {
        KLog.info(TAG, "showLoadingDialog() error context: $_context")
    }
}

/**
 * Looks up the dialog by TAG in the host's manager, so the context passed here must be the same
 * kind of host, and the same host, that was passed to showLoadingDialog2.
 */
fun dismissLoadingDialog2(context: Any?) {
    KLog.info(TAG, "dismissLoadingDialog, context: $context")
    val _context = context

    if (_context is FragmentActivity) {
        val fragmentManager: FragmentManager = _context.getSupportFragmentManager()
        net.rentalor.basedialogfragment.dismiss(fragmentManager, TAG)
    } else if (_context is Fragment) {
        val fragmentManager: FragmentManager = _context.childFragmentManager
        net.rentalor.basedialogfragment.dismiss(fragmentManager, TAG)
    } else {
        KLog.info(TAG, "dismissLoadingDialog() error context: $_context")
    }
}
