/*
 * Loads a generated syringe class for each module by name and lets it inject into the registry
 * maps passed in. Loaded syringes are kept in a six-entry LRU cache and reused. A module whose
 * loading or injection threw is recorded and never retried, and injectModule returns false for it.
 * init must run before injectModule because both fields are lateinit.
 */
package com.duowan.mobile.main.kinds

import com.duowan.mobile.main.kinds.wrapper.KindWrapper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 注入服务  管理多模块的KindMapSyringe
 */
internal class KindSyringeService  {

    private lateinit var syringeCache: LruCache2<String, KindMapSyringe>
    private lateinit var failedModules: MutableList<String>

    fun init(){
        syringeCache = LruCache2(6)
        failedModules = CopyOnWriteArrayList()
    }

    fun injectModule(moduleName: String, feature: Map<String, Class<out Kind>>, wrappers: Map<Class<out Kind>, Class<out KindWrapper<*, *>>>): Boolean {
        // For moduleName "Home" this gives com.duowan.mobile.kinds.KindMapSyringeKINDSHome.
        val fullName: String = "com.duowan.mobile.kinds.KindMapSyringeKINDS" + moduleName
        LoggerFacade.i("Kinds", "[KindSyringeService-inject] inject module = $fullName")
        try {
            if (!failedModules.contains(fullName)) {
                var syringe: KindMapSyringe? = syringeCache.get(fullName)
                if (syringe == null) {
                    val injectClass = Class.forName(fullName)
                    syringe = injectClass.getConstructor().newInstance() as KindMapSyringe
                }

                // Injection runs again on every call that is not blocked by a failure, even when
                // the syringe came from the cache.
                syringe.injectFeatureInto(feature, wrappers)
                syringeCache.put(fullName, syringe)
                return true
            }
            return false
        } catch (e: Exception) {
            failedModules.add(fullName)
            return false
        }
    }
}
