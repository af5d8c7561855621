package tv.athena.service.api

/**
 * Settings of the service channel, collected by chained setters and put in force by apply().
 */
interface ISvcConfig {
    fun setAppId(appId: Long): ISvcConfig
    fun setAreaCode(areaCode: String): ISvcConfig
    fun setServerIp(serverIp: String): ISvcConfig
    fun setServerPort(port: Int): ISvcConfig
    fun setDefaultHeaders(headers: Map<String, String>): ISvcConfig
    fun setDefaultRouteArgs(routeArgs: Map<String, String>): ISvcConfig
    fun setSCode(sCode: Int): ISvcConfig
    fun apply()
}
