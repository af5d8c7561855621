/*
 * Serializes a list of media results with the module's quoteJson and passes the JSON to the JS
 * callback, if there is one.
 */
package com.dorvarex.velsanor.jsmodule

import com.dorvarex.velsanor.webview.api.IJsApiModule

internal class UiModule2ResultCallback(private val module: UiModule, private val callback: IJsApiModule.IJSCallback?, private val list: List<ResultMediaData>) {
    operator fun invoke() {
        callback?.invokeCallback(module.quoteJson(list))
    }
}
