/*
 * Fluent setup for the module. setSCode takes effect at once in ThirdPartyImpl, while products are
 * only collected until apply() passes them on for handler setup.
 */
package tv.athena.thirdparty.impl

import tv.athena.thirdparty.api.IThirdPartyConfig
import tv.athena.thirdparty.api.ThirdPartyProduct

internal object ThirdPartyConfigImpl : IThirdPartyConfig {

    private val products = mutableListOf<ThirdPartyProduct>()

    override fun initProducts(products: MutableList<ThirdPartyProduct>): IThirdPartyConfig {
        // Products accumulate across calls and duplicates are kept.
        this.products.addAll(products)

        return this
    }

    override fun setSCode(sCode: Int): IThirdPartyConfig {
        ThirdPartyImpl.setSCode(sCode)
        return this
    }

    override fun apply(): Boolean {
        ThirdPartyImpl.initProducts(products)
        return true
    }

}
