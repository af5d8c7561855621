package com.dorvarex.velsanor.api

/**
 * Flavour-specific look of the "Me" tab.
 */
interface IPersonalConfig {

    data class TitleInfo(val title: String, val titleColor: Int)

    fun getTitleInfo(): TitleInfo
}
