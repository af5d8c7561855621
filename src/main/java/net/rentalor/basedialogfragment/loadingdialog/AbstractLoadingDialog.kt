/*
 * Base for loading dialogs. It creates a grey LoadingDrawable once the view is inflated and runs
 * it between onStart and onStop. It can also dismiss itself after a timeout taken from its
 * parameters.
 */
package net.rentalor.basedialogfragment.loadingdialog

import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.rentalor.basedialogfragment.BaseDialogFragment
import net.telrira.lib.lifecycleScope

abstract class AbstractLoadingDialog<T:BaseLoadingParam> : BaseDialogFragment<T>() {
    private var loadingDrawable: LoadingDrawable? = null

    protected fun getLoadingDrawable(): LoadingDrawable? {
        return loadingDrawable
    }

    /**
     * Falls back to 0 when there is no dialogParam, which disables auto-dismiss.
     */
    open fun getTimeout(): Long = dialogParam?.timeout  ?: 0

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        loadingDrawable = LoadingDrawable().apply{
            setColor(0xFF666666.toInt())
        }
    }

    override fun onStart() {
        super.onStart()

        loadingDrawable?.start()

        // Only a positive timeout starts a delay. Each onStart launches a new one, so the timer
        // restarts when the fragment is started again.
        if (getTimeout() > 0) {
            lifecycle.lifecycleScope().launch {
                delay(getTimeout())
                safeDismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        loadingDrawable?.stop()
    }
}
