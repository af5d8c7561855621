/*
 * Holds optional service routing settings; all of them are nullable and null by default.
 */
package com.dorvarex.velsanor.commonresource.bean

data class ServerConfig2(
    val s2sname: String? = null,
    val serviceName: String? = null,
    val functionName: String? = null,
    val broadcastGroupType: Long? = null,
    val bucket:String?=null,
    val businessBucket:String?=null
) {
    /**
     * Replaces the generated text only to print the label ServerConfig instead of ServerConfig2;
     * the fields and their order match the constructor.
     */
    override fun toString(): String {
        return "ServerConfig(" +
                "s2sname=$s2sname, " +
                "serviceName=$serviceName, " +
                "functionName=$functionName, " +
                "broadcastGroupType=$broadcastGroupType, " +
                "bucket=$bucket, " +
                "businessBucket=$businessBucket)"
    }
}
