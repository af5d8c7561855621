/*
 * Sign-in service whose config() hands out the settings to apply.
 */
package tv.athena.auth.api

interface IAuthService {
    fun config(): IAuthConfig
}
