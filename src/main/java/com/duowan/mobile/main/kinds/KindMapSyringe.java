package com.duowan.mobile.main.kinds;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;

import java.util.Map;

/**
 * Generated per module (com.duowan.mobile.kinds.KindMapSyringeKINDS&lt;module&gt;): puts the module's
 * layer keys and kind wrappers into the registry's maps.
 */
public interface KindMapSyringe {
    void injectFeatureInto(Map<String, Class<? extends Kind>> featureMap,
                           Map<Class<? extends Kind>, Class<? extends KindWrapper<?, ?>>> wrapperMap);
}
