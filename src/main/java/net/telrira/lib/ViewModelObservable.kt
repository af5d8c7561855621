/*
 * Contract for a view model that registers clearing observers and reports its state.
 */
package net.telrira.lib

interface ViewModelObservable {
    fun addObserver(observer: ViewModelObserver)

    fun removeObserver(observer: ViewModelObserver)

    fun currentState(): ViewModelState
}
