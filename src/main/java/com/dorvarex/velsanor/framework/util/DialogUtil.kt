/*
 * Shows BaseDialogFragment subclasses through the dialog library's show function.
 */
package com.dorvarex.velsanor.framework.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.rentalor.basedialogfragment.DialogParam
import tv.athena.klog.api.KLog

object DialogUtil {

    /**
     * Shows the dialog in the activity's fragment manager under tag; any other context is logged
     * and ignored.
     */
    @JvmStatic
    fun <T : BaseDialogFragment<P>, P : DialogParam> showDialog(
        context: Context?, cls: Class<T>, tag: String, args: Bundle? = null, targetFragment: Fragment? = null
    ) {
        // A ContextWrapper around an activity, or the application context, fails this cast and
        // takes the logged early return.
        val activity = context as? FragmentActivity
        if (activity == null) {
            KLog.i("DialogUtil", "showDialog() error context: $context")
            return
        }
        // args and targetFragment default to null; with no @JvmOverloads, Java callers pass all
        // five arguments.
        net.rentalor.basedialogfragment.show(activity, activity.supportFragmentManager, cls, tag, args, targetFragment)
    }
}
