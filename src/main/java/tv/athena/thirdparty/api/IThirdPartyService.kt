/*
 * Third-party service whose config() starts the chained setup that ends in apply().
 */
package tv.athena.thirdparty.api

interface IThirdPartyService {
    fun config(): IThirdPartyConfig
}
