/*
 * Share service whose config() yields the IShareConfig to apply before any share works.
 */
package tv.athena.share.api

interface IShareService {
    fun config(): IShareConfig
}
