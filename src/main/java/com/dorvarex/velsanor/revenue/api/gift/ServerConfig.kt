/*
 * Holds optional, read-only service names and bucket settings, the type returned by
 * IRevenueConfigService.getServerConfig.
 */
package com.dorvarex.velsanor.revenue.api.gift

class ServerConfig(
        val s2sname: String? = null,
        val serviceName: String? = null,
        val functionName: String? = null,
        val broadcastGroupType: Long? = null,
        val bucket: String? = null,
        val businessBucket: String? = null)  {
    /**
     * As a plain class it gets no generated toString, so this lists every field by hand.
     */
    override fun toString(): String {
        return "ServerConfig(s2sname=$s2sname, serviceName=$serviceName, functionName=$functionName, broadcastGroupType=$broadcastGroupType, bucket=$bucket, businessBucket=$businessBucket)"
    }
}
