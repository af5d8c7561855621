/*
 * Observer that, when the view model is cleared, unregisters itself and cancels the given job.
 */
package net.telrira.lib

import kotlinx.coroutines.CompletableJob

class ViewModelJobCanceller(
    private val observable: ViewModelObservable,
    private val completableJob: CompletableJob
) : ViewModelObserver {
    override fun onCleared() {
        observable.removeObserver(this)
        completableJob.cancel()
    }
}
