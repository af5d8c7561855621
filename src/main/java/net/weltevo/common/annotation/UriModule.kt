package net.weltevo.common.annotation

/**
 * Marks a class whose @UriRoute methods are routes; WelteVoLoader registers an entry for each.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class UriModule
