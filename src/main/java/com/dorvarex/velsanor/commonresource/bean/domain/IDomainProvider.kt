package com.dorvarex.velsanor.commonresource.bean.domain

/**
 * Hosts of one service environment.
 */
interface IDomainProvider {
    val empUrlHost: String
    val revenueUrlHost: String
    val webViewUrlHost: String
}
