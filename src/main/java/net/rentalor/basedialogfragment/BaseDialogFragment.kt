/*
 * Provides an abstract DialogFragment whose layout, window size, dim, gravity and cancelability
 * come from a parameter object P, read from the arguments in onCreate, replaced by any saved copy,
 * and written back in onSaveInstanceState. onStart applies the window settings. Dismiss and cancel
 * events pass through weak-reference listeners into the final onDismiss and onCancel. Those run an
 * optional lambda, then reflectively invoke tag-matched annotated callbacks on the activity and
 * the target fragment. Showing and dismissing must go through showDialogFragment and
 * dismissDialogFragment, because the framework entry points throw.
 */
package net.rentalor.basedialogfragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.aivacom.tcduiai.R
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.failure
import net.rentalor.basedialogfragment.callback.DialogCancelCallback
import net.rentalor.basedialogfragment.callback.DialogDismissCallback
import net.rentalor.basedialogfragment.util.ReflectionUtil
import org.parceler.Parcels
import java.lang.ref.WeakReference

abstract class BaseDialogFragment<P : DialogParam> : DialogFragment() {

    companion object {
        // Falls back to the framework's key when the field can't be read
        private val savedDialogStateTag: String? = ReflectionUtil.getField<String>(DialogFragment::class.java, null, "SAVED_DIALOG_STATE_TAG").let {
            when (it) {
                is Result.Success -> it.value
                is Result.Failure -> "android:savedDialogState"
            }
        }
    }

    /**
     * Stays null when neither the arguments nor the saved state hold a parameter, and the getters
     * below then use their defaults.
     */
    protected var dialogParam: P? = null
        private set
    private val dismissListener: DismissListener
    private val cancelListener: CancelListener

    init {
        // The runnable only reads dismissListener when it runs, so that field is assigned two
        // lines later. This lets the framework's own deferred dismiss reach the same path as a
        // dialog dismiss.
        ReflectionUtil.setField(DialogFragment::class.java, this, "mDismissRunnable", Runnable {
            dialog?.let { dismissListener.onDismiss(it) }
        }).failure {
            L.logger().error("mDismissRunnable set error", it)
        }
        dismissListener = DismissListener(this)
        cancelListener = CancelListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogParam = Parcels.unwrap(arguments?.getParcelable("BaseDialogFragment.dialogParam"))
        // Saved state wins over arguments, and the elvis keeps the argument value when the saved
        // bundle has none.
        dialogParam = Parcels.unwrap(savedInstanceState?.getParcelable("BaseDialogFragment.dialogParam")) ?: dialogParam
        // A width of 0 counts as unset and becomes the px316dp dimension. Without a context it
        // stays 0.
        if (dialogParam?.dialogWidth == 0) {
            dialogParam?.dialogWidth = context?.resources?.getDimensionPixelOffset(R.dimen.px316dp) ?: 0
        }
        // With no parameter the dialog is cancelable.
        isCancelable = dialogParam?.cancelable ?: true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A resource id of 0 or less inflates nothing. onViewInflated is then skipped and the
        // fragment has no view.
        val view = if (getLayoutResource() > 0) inflater.inflate(getLayoutResource(), container, false) else null
        view?.let { onViewInflated(view) }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current parameter, including any resolved width, so onCreate can restore it
        // after recreation.
        outState.putParcelable("BaseDialogFragment.dialogParam", Parcels.wrap(dialogParam))
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The background is made transparent and the decor padding is cleared, so only the
        // inflated layout's own drawing and the sizes below shape the window. Assigning the edited
        // attributes back makes the window apply them.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                width = getDialogWidth()
                height = getDialogHeight()
                dimAmount = getDialogDimAmount()
                gravity = getDialogGravity()
            }
            window.decorView.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Final, so subclasses hook dismissal through getDismissCallback or annotated methods and
     * cannot skip the reflective dispatch.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getDismissCallback()?.invoke(dialog)
        callCallback(DialogDismissCallback::class.java) {
            callbackContainer: DialogDismissCallback -> callbackContainer.tag == tag
        }.failure {
            L.logger().error("dismiss callback error", it)
        }
    }

    /**
     * Calls annotated methods on the activity first, then on the target fragment, passing args as
     * an array. An activity failure is only logged, so the returned Result reflects the target
     * fragment call alone, and it holds null when there is no target.
     */
    fun <A : Annotation> callCallback(
        callbackAnnotationClass: Class<A>,
        vararg args: Any,
        annotationFilter: (A) -> Boolean): Result<Any?, Exception> {
        return Result.of {
            activity?.let {
                ReflectionUtil.invokeCallbacks(it.javaClass, it, callbackAnnotationClass, args, annotationFilter)
            }
        }.let {
            it.failure { ex -> L.logger().error("activity callback error", ex) }
            // The target fragment is called whether or not the activity call succeeded
            try {
                Result.Success<Any?, Exception>(
                    targetFragment?.let {
                        ReflectionUtil.invokeCallbacks(it.javaClass, it, callbackAnnotationClass, args, annotationFilter)
                    }
                )
            } catch (ex: Exception) {
                Result.error(ex)
            }
        }
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getCancelCallback()?.invoke(dialog)
        callCallback(DialogCancelCallback::class.java) {
            callbackContainer: DialogCancelCallback -> callbackContainer.tag == tag
        }.failure {
            L.logger().error("cancel callback error", it)
        }
    }

    open fun getLayoutResource(): Int = dialogParam?.layoutResource ?: 0

    /**
     * These getters feed onStart. Without a parameter the window wraps its content, has no dim and
     * no gravity.
     */
    open fun getDialogWidth(): Int = dialogParam?.dialogWidth ?: ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = dialogParam?.dialogHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogDimAmount(): Float = dialogParam?.dimAmount ?: 0.0f
    open fun getDialogGravity(): Int = dialogParam?.gravity ?: Gravity.NO_GRAVITY

    /**
     * Subclasses override these to supply a lambda, which runs before the annotated callbacks.
     */
    protected open fun getDismissCallback(): ((dialog: DialogInterface) -> Unit)? = dismissCallback
    protected open fun getCancelCallback(): ((dialog: DialogInterface) -> Unit)? = cancelCallback

    private var dismissCallback: ((dialog: DialogInterface) -> Unit)? = null
    private var cancelCallback: ((dialog: DialogInterface) -> Unit)? = null

    /**
     * super.show can throw IllegalStateException, for example once the manager has saved its
     * state. The fallback sets the flags that show would have set and adds the fragment with a
     * commit that tolerates state loss. A second failure is only logged.
     */
    fun showDialogFragment(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (ex: IllegalStateException) {
            // Marks the fragment as shown by reflection and commits allowing state loss
            L.logger().error("super.show() error", ex)
            try {
                ReflectionUtil.setFieldValue(DialogFragment::class.java, this, "mShownByMe", true)
                ReflectionUtil.setFieldValue(DialogFragment::class.java, this, "mDismissed", false)
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex1: Throwable) {
                L.logger().error("commitAllowingStateLoss error", ex1)
            }
        }
    }

    /**
     * The framework show and dismiss methods throw so callers use the wrappers. The wrappers call
     * super directly and so never reach these overrides.
     */
    @Deprecated("Please use showDialogFragment()")
    final override fun show(manager: FragmentManager, tag: String?) {
        throw NoSuchMethodError("Please use showDialogFragment()!")
    }

    @Deprecated("Please use showDialogFragment()")
    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        throw NoSuchMethodError("Please use showDialogFragment()!")
    }

    @Deprecated("Please use dismissDialogFragment()")
    final override fun dismiss() {
        throw NoSuchMethodError("Please use dismissDialogFragment()!")
    }

    @Deprecated("Please use dismissDialogFragment()")
    final override fun dismissAllowingStateLoss() {
        throw NoSuchMethodError("Please use dismissDialogFragment()!")
    }

    /**
     * Always dismisses allowing state loss, and any throwable is logged rather than rethrown.
     */
    protected fun safeDismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (ex: Throwable) {
            L.logger().error("safeDismiss error", ex)
        }
    }

    fun dismissDialogFragment() {
        safeDismiss()
    }

    @MainThread
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // With showsDialog false, the base onActivityCreated skips its own dialog setup. This
        // method then does that setup itself, installing the listeners defined below.
        val oldShowsDialog = showsDialog
        showsDialog = false//hack DialogFragment.onActivityCreated()

        super.onActivityCreated(savedInstanceState)

        showsDialog = oldShowsDialog

        // A fragment embedded as a plain view needs no dialog wiring.
        if (!showsDialog) {
            return
        }
        val v = view
        val dialog = dialog
        if (dialog != null) {
            // The served fragment library's DialogFragment already put the view into the dialog
            // (and throws there for a view attached to a container).
            if (v != null && v.parent == null) {
                dialog.setContentView(v)
            }
            activity?.let {
                dialog.setOwnerActivity(it)
            }
            dialog.setCancelable(isCancelable)
            dialog.setOnCancelListener(cancelListener)
            dialog.setOnDismissListener(dismissListener)
            // A null bundle or a missing dialog entry leaves the dialog in its fresh state.
            if (savedInstanceState != null) {
                val dialogState = savedInstanceState.getBundle(savedDialogStateTag)
                dialogState?.let {
                    dialog.onRestoreInstanceState(it)
                }
            }
        }
    }

    /**
     * The weak reference stops the dialog from keeping the fragment alive. If the fragment has
     * been collected, the event is dropped.
     */
    class DismissListener(dialogFragment: BaseDialogFragment<*>) : DialogInterface.OnDismissListener {
        private val dialogFragmentRef = WeakReference(dialogFragment)

        override fun onDismiss(dialog: DialogInterface) {
            val dialogFragment = dialogFragmentRef.get()
            dialogFragment?.onDismiss(dialog)
        }
    }

    /**
     * Forwards cancel events to the fragment the same way, also dropping them once the fragment is
     * gone.
     */
    class CancelListener(dialogFragment: BaseDialogFragment<*>) : DialogInterface.OnCancelListener {
        private val dialogFragmentRef = WeakReference(dialogFragment)

        override fun onCancel(dialog: DialogInterface) {
            val dialogFragment = dialogFragmentRef.get()
            dialogFragment?.onCancel(dialog)
        }
    }

    /**
     * Called with the freshly inflated view, before onCreateView returns it, and only when a
     * layout resource was given.
     */
    open fun onViewInflated(view: View) {
    }
}
