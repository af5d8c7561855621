/*
 * Keeps an in-memory table that maps server-supplied origin hosts to replacement hosts, which
 * HostReplacer reads when it rewrites URLs. refreshDomains calls the velsanorRcs service's
 * getClientDomainNames function through ProtocolService. Only a reply with code 0 reaches the
 * filter, and only a non-empty result replaces the table. Until that happens the table stays null
 * and every lookup returns the host it was given.
 */
package com.dorvarex.velsanor.commonresource.bean.domain

import android.net.Uri
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.google.protobuf.nano.MessageNano
import tv.athena.config.manager.AppConfig
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

object DomainManager {
    /**
     * Null until the first usable reply; failed or empty refreshes leave the previous table in
     * place.
     */
    private var hostReplaceMap: Map<String, String>? = null

    fun refreshDomains() {
        queryClientDomainName(object :
            IDataCallback<VelsanorRcs.GetClientDomainNameResp> {
            override fun onDataLoaded(result: VelsanorRcs.GetClientDomainNameResp) {
                val map = mutableMapOf<String, String>()
                result.data?.apply {
                    for (item in this) {
                        // Drops blank names and hosts mapped to themselves; when an originName
                        // repeats, the later newName wins, so [a→b, a→c] keeps a→c.
                        if (item.originName.isNotBlank() && item.newName.isNotBlank() && item.originName != item.newName) {
                            map[item.originName] = item.newName
                        }
                    }
                }
                if (map.isNotEmpty()) {
                    setHostReplaceMap(map)
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
    }

    private fun setHostReplaceMap(map: Map<String, String>?) {
        KLog.info("DomainExt", "setHostReplaceMap $map")
        this.hostReplaceMap = map

        map?.let {
            // 配置服务的域名被替换时重新加载配置
            if (map.containsKey(Uri.parse("http://apipubless.platform.example").host ?: "")) {
                AppConfig.reload()
            }
        }
    }

    fun isHostReplaceMapEmpty(): Boolean {
        return hostReplaceMap.isNullOrEmpty()
    }

    /**
     * @return 从replace map中获取[host]对应的新的host，如果没有对应的key，返回值还是传入的[host]
     */
    fun replaceHostByConfig(host: String): String {
        // Exact key lookup: with {a.example→b.example}, a.example gives b.example and c.example
        // comes back unchanged.
        return hostReplaceMap?.get(host) ?: host
    }

    private fun queryClientDomainName(
        callback: IDataCallback<VelsanorRcs.GetClientDomainNameResp>?) {
        KLog.info("DomainExt", "queryClientDomainName")
        val req = VelsanorRcs.GetClientDomainNameReq()
        val u = SvcRequest()
        u.functionName = "getClientDomainNames"
        u.serverName ="velsanorRcs"
        u.reqParam = req

        ProtocolService.sendRequest(u, object : ProtocolService.CallBack<VelsanorRcs.GetClientDomainNameResp>{
            override fun get(): VelsanorRcs.GetClientDomainNameResp = VelsanorRcs.GetClientDomainNameResp()

            override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                KLog.error("DomainExt", "queryClientDomainName fail, error = $errorCode, ex:$ex")
                // Transport failures reach the callback as code -1 with the fail result's text.
                callback?.onDataNotAvailable(-1, errorCode.toString())
            }

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorRcs.GetClientDomainNameResp>) {
                KLog.info("DomainExt", "queryClientDomainName success, response = ${response.message as VelsanorRcs.GetClientDomainNameResp}")
                // A non-zero code is reported as unavailable with the server's message, which
                // refreshDomains ignores.
                if ((response.message as VelsanorRcs.GetClientDomainNameResp).code == 0) {
                    callback?.onDataLoaded(response.message as VelsanorRcs.GetClientDomainNameResp)
                } else {
                    callback?.onDataNotAvailable(-1,  (response.message as VelsanorRcs.GetClientDomainNameResp).message)
                }
            }
        } )
    }
}
