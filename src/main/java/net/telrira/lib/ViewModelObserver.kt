package net.telrira.lib

/**
 * Told once when the observed view model is cleared.
 */
interface ViewModelObserver {
    fun onCleared()
}
