package tv.athena.util.permissions.helper

/**
 * What a request does with its outcome: the granted or denied permissions, or Unit on return
 * from the settings page.
 */
interface Action<T> {
    fun onAction(data: T)
}
