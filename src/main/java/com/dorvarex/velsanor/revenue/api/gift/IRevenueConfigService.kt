/*
 * Declares the revenue configuration contract: init takes a RevenueConfig, and the other methods
 * answer queries for server settings, VIP images, confession-gift checks, the last charge result
 * and the gift-record URL.
 */
package com.dorvarex.velsanor.revenue.api.gift

import tv.athena.revenue.api.RevenueConfig

interface IRevenueConfigService {
    fun init(revenueConfig: RevenueConfig)
    /**
     * Nullable, so callers must handle a missing server configuration.
     */
    fun getServerConfig(): ServerConfig?
    /**
     *  取得中台需要的配置
     */
    fun getMiddleRevenueConfig(): RevenueConfig?

    /**
     *  取得本地配置的所有revenue service name 列表
     */
    fun getAllRevenueSrvName(): List<String> 

    fun getVipImageList(): List<String>?

    fun getSeniorVipImageList(): List<String>?

    fun showLargeConsumeDialog(content: String)

    fun isConfessionGift(giftType: Int): Boolean

    /**
     * Accepts a null gift type, which isConfessionGift does not.
     */
    fun isAdvancedConfessionGift(giftType: Int?): Boolean

    fun lastChargeResultCode(): Int

    /**
     *  取得礼物赠送记录的URL
     */
    fun getGiftRecordUrl(): String
}
