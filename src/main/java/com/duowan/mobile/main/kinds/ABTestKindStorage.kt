/*
 * Supplies kind values from the A/B test SDK and remembers each fetched integer or string in
 * ABTestCache. After that, later lookups of the same key are answered from the cache without
 * asking the SDK again. The boolean and put operations do nothing.
 */
package com.duowan.mobile.main.kinds

import com.yy.abtest.YYABTestSDK

class ABTestKindStorage : KindStorage {
    companion object{

    }
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return false
    }

    override fun putBoolean(key: String, value: Boolean) {
    }

    override fun putInt(key: String, value: Int) {
    }

    /**
     * On a miss, stores the layer's paramId value (0 when the layer has no config) and reports a
     * layer event. Any result of 0 or less yields defaultValue: a cached 0 with defaultValue 5
     * returns 5.
     */
    override fun getInt(key: String, defaultValue: Int, paramId: String): Int {
        var tmp2: Int?
        if (ABTestCache.intConfigs.containsKey(key)) {
            tmp2 = ABTestCache.intConfigs[key]
        } else {
            ABTestCache.intConfigs[key] = YYABTestSDK.getInstance().getLayerConfig(key)?.optInt(paramId) ?: 0
            YYABTestSDK.getInstance().reportLayerEvent(key)
            tmp2 = YYABTestSDK.getInstance().getLayerConfig(key)?.optInt(paramId) ?: 0
        }
        if (tmp2 != null && tmp2.toInt() > 0) {
            LoggerFacade.i("Kinds", "[getInt] key = $key  config = $tmp2")
            return tmp2.toInt()
        } else {
            LoggerFacade.i("Kinds", "[getInt] key = $key  config is null, get the defaultValue = " + defaultValue)
            return defaultValue
        }
    }

    override fun putString(key: String, value: String) {

    }

    override fun getString(key: String, defaultValue: String): String {
        val tmp2: String?
        if (ABTestCache.stringConfigs.containsKey(key)) {
            tmp2 = ABTestCache.stringConfigs[key]
        } else {
            // The SDK result is cached even when it is empty, so later lookups of that key return
            // defaultValue without querying the SDK.
            ABTestCache.stringConfigs.put(key, YYABTestSDK.getInstance().getConfigAndReportHido(key))
            tmp2 = ABTestCache.stringConfigs[key]
        }
        if (tmp2 != null && tmp2.length > 0) {
            LoggerFacade.i("Kinds", "[getString] key = $key  config = $tmp2")
            return tmp2
        } else {
            LoggerFacade.i("Kinds", "[getString] key = $key  config is null, get the defaultValue = " + defaultValue)
            return defaultValue
        }
    }

    override fun isDebug(): Boolean {
        return false
    }
}
