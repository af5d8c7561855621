package net.telrira.lib

/**
 * Whether a view model has been cleared.
 */
enum class ViewModelState {
    NotCleared,
    Cleared
}
