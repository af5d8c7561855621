/*
 * initProducts and setSCode return an IThirdPartyConfig so calls chain before apply().
 */
package tv.athena.thirdparty.api

interface IThirdPartyConfig {
    fun initProducts(products: MutableList<ThirdPartyProduct>): IThirdPartyConfig

    fun setSCode(sCode: Int): IThirdPartyConfig

    fun apply(): Boolean
}
