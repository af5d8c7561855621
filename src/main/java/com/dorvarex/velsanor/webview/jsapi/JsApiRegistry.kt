/*
 * Keeps one JS API module per module name in a concurrent map. Registering a name again releases
 * the old module before storing the new one.
 */
package com.dorvarex.velsanor.webview.jsapi

import com.dorvarex.velsanor.webview.api.IJsApiModule
import java.util.concurrent.ConcurrentHashMap

object JsApiRegistry {
    val modules: MutableMap<String, IJsApiModule> = ConcurrentHashMap<String, IJsApiModule>()
    fun register(iApiModule: IJsApiModule) {
        // 释放同名 module 资源
        modules.remove(iApiModule.moduleName())?.release()
        modules[iApiModule.moduleName()] = iApiModule
    }
}
