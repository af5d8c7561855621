/*
 * Completion callback that removes the observable's entry from viewModelJobs, whatever the cause.
 */
package net.telrira.lib

internal class ViewModelJobRemover(private val observable: ViewModelObservable) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        viewModelJobs.remove(observable)
    }
}
