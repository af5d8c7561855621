package net.weltevo.common.annotation

/**
 * The route a @UriModule method handles; its UriEntry matches this url.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class UriRoute(val url: String)
