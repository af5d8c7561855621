/*
 * Routes activity-related calls from web pages to the host web API. invoke picks a handler by
 * method name, and each handler forwards the raw param to IJsSupportWebApi. For the fetch and
 * subscribe methods it also forwards the callback. Each handler returns the method name as its
 * synchronous result. The instance registers on SlyBus when created and unregisters only in
 * release, so release must be called for the bus to drop it.
 */
package com.dorvarex.velsanor.jsmodule

import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import tv.athena.core.sly.SlyBus

/**
 * 活动相关 JS 模块，请求转交给 webApi 处理
 */
class ActivityJsModule : IJsApiModule {

    companion object {
    }

    private var moduleId: String = "activity"

    init {
        SlyBus.register(this)
    }

    override fun moduleName(): String {
        return moduleId
    }

    /**
     * An unknown or null method yields the serialized ResultData(-1). A null webApi makes every
     * handler do nothing, but the handler still returns its method name.
     */
    override fun invoke(method: String?, param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        when(method) {
            "fetchActEntryData" ->{
               return  fetchActEntry(param, callback, webApi)
            }

            "subscribeActEntryData" ->{
                return subscribeActEntry(param, callback, webApi)
            }
            "openActDetail" -> {
                return openActDetailPage(param, callback, webApi)
            }

            "closeActWebView" ->{
                return closeActWebPage(param, callback, webApi)
            }
        }

        return toJson(ResultData(-1))
    }

    private fun fetchActEntry(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        webApi?.fetchActEntryData(param, callback)
        return "fetchActEntryData"
    }

    private fun subscribeActEntry(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        webApi?.subscribeActEntryData(param, callback)
        return "subscribeActEntryData"
    }

    private fun openActDetailPage(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        // Unlike fetch and subscribe, the open and close handlers never pass the callback on, so
        // the page gets no asynchronous reply from them.
        webApi?.openActDetail(param)
        return "openActDetail"
    }

    private fun closeActWebPage(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        webApi?.closeActWebView(param)
        return "closeActWebView"
    }

    override fun release() {
        SlyBus.unregister(this)
    }

    private fun toJson(data: ResultData): String {
        return SelfJsonParser.toJson(data)
    }
}
