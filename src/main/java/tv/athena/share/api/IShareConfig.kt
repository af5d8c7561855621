/*
 * Share service configuration, finished by apply(), which returns a Boolean.
 */
package tv.athena.share.api

interface IShareConfig {
    fun apply(): Boolean
}
