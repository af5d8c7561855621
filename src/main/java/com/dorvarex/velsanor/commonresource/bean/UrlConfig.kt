package com.dorvarex.velsanor.commonresource.bean

/**
 * Page urls under the names some callers use; ApiUrls builds them.
 */
object UrlConfig {
    @JvmStatic
    fun getGoldUrl(): String = ApiUrls.goldShopUrl
}
