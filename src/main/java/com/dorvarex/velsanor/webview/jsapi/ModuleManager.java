package com.dorvarex.velsanor.webview.jsapi;

import com.dorvarex.velsanor.webview.api.IJsApiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JS API modules of one web page, by module name. A module added under a name already in use
 * replaces the old one, which is released.
 */
public class ModuleManager {
    private final Map<String, IJsApiModule> modules = new ConcurrentHashMap<>();

    public void addModule(IJsApiModule module) {
        if (module == null) {
            return;
        }
        IJsApiModule old = modules.put(module.moduleName(), module);
        if (old != null && old != module) {
            old.release();
        }
    }

    public void removeModuleByName(String name) {
        if (name == null) {
            return;
        }
        IJsApiModule old = modules.remove(name);
        if (old != null) {
            old.release();
        }
    }

    public IJsApiModule getModule(String name) {
        return name == null ? null : modules.get(name);
    }

    public void release() {
        for (IJsApiModule module : modules.values()) {
            module.release();
        }
        modules.clear();
    }
}
