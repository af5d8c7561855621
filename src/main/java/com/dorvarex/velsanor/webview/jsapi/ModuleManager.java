package com.dorvarex.velsanor.webview.jsapi;

import com.dorvarex.velsanor.webview.api.IJsApiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS API modules one page's JavaScriptInterface answers, by module name. The modules are the
 * shared ones of JsApiRegistry, so dropping them here does not release them.
 */
class ModuleManager {
    private final Map<String, IJsApiModule> modules = new ConcurrentHashMap<>();

    void addModule(IJsApiModule module) {
        if (module != null) {
            modules.put(module.moduleName(), module);
        }
    }

    void removeModuleByName(String name) {
        if (name != null) {
            modules.remove(name);
        }
    }

    IJsApiModule getModule(String name) {
        return name == null ? null : modules.get(name);
    }

    void release() {
        modules.clear();
    }
}
