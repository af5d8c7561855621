/*
 * Shows and dismisses BaseDialogFragment instances by tag through a FragmentManager. Each call is
 * wrapped in Result.of, so null arguments, failed casts or a missing fragment come back as a
 * failure rather than being thrown. On success the result carries the tag.
 */
package net.rentalor.basedialogfragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.kittinunf.result.Result
import net.renvetro.SLogger
import net.renvetro.SLoggerFactory

internal val logger : SLogger = SLoggerFactory.getLogger("BaseDialogFragment")

fun <T:BaseDialogFragment<P>, P:DialogParam> show(context:Context?, fm:FragmentManager?, cls:Class<T>?, tag:String?, args: Bundle? = null, targetFragment: Fragment? = null) =
    Result.of {
        context ?: throw IllegalArgumentException("context must not null")
        fm ?: throw IllegalArgumentException("FragmentManager must not null")
        cls ?: throw IllegalArgumentException("Class must not null")
        tag ?: throw IllegalArgumentException("Tag must not null")

        // An existing fragment under this tag is reused, so calling show again with the same tag
        // does not add a second one; the isAdded check below then skips showing it.
        val fragment =  fm.findFragmentByTag(tag) ?: Fragment.instantiate(context, cls.canonicalName)

        fragment as T

        if (args != null) {
            fragment.arguments = args
        }
        if (targetFragment != null) {
            fragment.setTargetFragment(targetFragment, 88000)
        }
        if (!fragment.isAdded) {
            fragment.showDialogFragment(fm, tag)
        }

        tag
    }


fun dismiss(fm:FragmentManager?,tag:String?) = Result.of {
    fm ?: throw IllegalArgumentException("FragmentManager must not null")
    tag ?: throw IllegalArgumentException("Tag must not null")

    // An unknown tag is a failure, but a found fragment that is not a BaseDialogFragment is left
    // showing and the call still succeeds.
    val fragment = fm.findFragmentByTag(tag) ?: throw IllegalStateException("Can not found fragment by tag:$tag")

    (fragment as? BaseDialogFragment<*>)?.dismissDialogFragment()

    tag
}
