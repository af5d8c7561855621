/*
 * Registers the service-channel Axis service, which hands out one settings object per instance.
 * That object collects values through chained setters and passes them all to ServiceImpl.start
 * when apply() is called. Nothing reaches ServiceImpl until apply(), and each further apply()
 * calls start again with the current values.
 */
package tv.athena.service.impl

import tv.athena.annotation.ServiceRegister
import tv.athena.service.api.ISvcConfig
import tv.athena.service.api.ISvcService

@ServiceRegister(serviceInterface = ISvcService::class)
class SvcServiceImpl : ISvcService {

    /**
     * Each instance has one settings object, so config() returns the same object each time and
     * values set through it persist between calls.
     */
    private val config = SvcConfig()

    override fun config(): ISvcConfig = config

    /**
     * Keeps the last value of each setting; apply() starts ServiceImpl with all of them.
     */
    private class SvcConfig : ISvcConfig {
        private var appId = 0L
        private var areaCode = ""
        private var serverIp = ""
        private var port = 0
        private var headers: Map<String, String> = emptyMap()
        private var routeArgs: Map<String, String> = emptyMap()
        /**
         * Defaults to ServiceImpl.serviceCode, so apply() without setSCode passes that code.
         */
        private var sCode = ServiceImpl.serviceCode

        override fun setAppId(appId: Long): ISvcConfig {
            this.appId = appId
            return this
        }

        override fun setAreaCode(areaCode: String): ISvcConfig {
            this.areaCode = areaCode
            return this
        }

        override fun setServerIp(serverIp: String): ISvcConfig {
            this.serverIp = serverIp
            return this
        }

        override fun setServerPort(port: Int): ISvcConfig {
            this.port = port
            return this
        }

        override fun setDefaultHeaders(headers: Map<String, String>): ISvcConfig {
            this.headers = headers
            return this
        }

        override fun setDefaultRouteArgs(routeArgs: Map<String, String>): ISvcConfig {
            this.routeArgs = routeArgs
            return this
        }

        override fun setSCode(sCode: Int): ISvcConfig {
            this.sCode = sCode
            return this
        }


        /**
         * Passes all seven settings in one call. Settings left unset go in as their defaults, such
         * as port 0, empty strings and empty maps.
         */
        override fun apply() {
            ServiceImpl.start(appId, areaCode, serverIp, port, headers, routeArgs, sCode)
        }
    }
}
