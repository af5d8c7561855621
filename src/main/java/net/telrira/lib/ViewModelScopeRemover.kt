/*
 * Completion callback that removes the observable's entry from viewModelScopes, whatever the
 * cause.
 */
package net.telrira.lib

internal class ViewModelScopeRemover(private val observable: ViewModelObservable) :
    Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        viewModelScopes.remove(observable)
    }
}
