/*
 * Resolves app configuration values by key through three layers: the remote AppConfig service, a
 * SharedPreferences copy in AppConfigPrefs, and the per-key default held in AppConfigKey. init
 * must run first; it sets the ConfigTemplates flavor, subscribes for Sly messages and starts
 * AppConfig. Each ConfigChangedEvent then refreshes changed string values in the preferences and
 * empties the object cache that getObject fills from JSON.
 */
package com.dorvarex.velsanor.framework.appconfig

import android.util.Log
import com.dorvarex.velsanor.framework.util.JsonUtils
import java.util.concurrent.ConcurrentHashMap
import tv.athena.annotation.MessageBinding
import tv.athena.config.manager.AppConfig
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.klog.api.KLog

/**
 * @Description: 应用配置
 */
object AppConfigV2 {

    private val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * The explicit JVM name stops this property's getter from clashing with getInstance() below
     * for Java callers.
     */
    @JvmStatic
    @get:JvmName("instanceValue")
    val instance: AppConfigV2
        get() = this

    @JvmStatic
    fun getInstance(): AppConfigV2 = this

    /**
     * Same as getString; the name some callers use.
     */
    fun getString3(key: AppConfigKey): String = getString(key)

    fun getConfig(key: AppConfigKey): String = getString(key)

    fun <T> getConfig(key: AppConfigKey, clazz: Class<T>): T? = getObject(key, clazz)

    /**
     * The int value widened to Long.
     */
    fun getLong(key: AppConfigKey): Long = getInt(key).toLong()

    /**
     * An empty string counts as missing at every layer. A non-empty remote value always wins and
     * is copied to prefs, so a later empty remote read still returns it. The default must be a
     * String for the cast.
     */
    fun getString(key: AppConfigKey): String {
        //1 尝试从接口获取配置
        val value = AppConfig.getString(key.key, "")
        if(value.isNotEmpty()) {
            //如果能从接口获取到value，则将value存到sp
            AppConfigPrefs.getInstance()?.putString(key.key, value)
            return value
        } else {
            //2 尝试从sp获取配置
            val shareValue = AppConfigPrefs.getInstance()?.getString(key.key) ?: ""
            Log.i("AppConfig", "getString() key: $key, mShared value: $shareValue")
            if(shareValue.isNotEmpty()) {
                //如果能从sp获取到，则直接返回
                return shareValue
            } else {
                //3 尝试从默认配置获取
                val defaultValue = findDefaultValue(key) as String
                //保存到sharedPreferences
                AppConfigPrefs.getInstance()?.putString(key.key, defaultValue)
                return defaultValue
            }
        }
    }

    /**
     * Parsed objects are cached by key string only, so a second call with another clazz gets the
     * first object back. A null parse is not cached, and an exception yields null.
     */
    fun <T> getObject(key: AppConfigKey, clazz: Class<T>): T? {
        return try {
            if (cache.containsKey(key.key)) return cache[key.key] as T
            val obj = JsonUtils.fromJson(getString(key), clazz)
            obj?.run {
                cache[key.key] = obj
            }
            obj
        } catch (e: Exception) {
            KLog.i("AppConfig", "get() error: ${e.message}")
            null
        }
    }

    /**
     * After the first call stores a value, later calls read prefs only and skip AppConfig.
     */
    fun getBoolean(key: AppConfigKey): Boolean {
        return if (AppConfigPrefs.getInstance()!!.contains(key.key)) {
            AppConfigPrefs.getInstance()!!.getBoolean(key.key, false)
        } else {
            val value = AppConfig.getBoolean(key.key, findDefaultValue(key) as Boolean)
            AppConfigPrefs.getInstance()?.putBoolean(key.key, value)
            value
        }
    }

    /**
     * Same prefs-first order as getBoolean, with the AppConfigKey default passed to AppConfig when
     * nothing is stored.
     */
    fun getInt(key: AppConfigKey): Int {
        return if (AppConfigPrefs.getInstance()!!.contains(key.key)) {
            AppConfigPrefs.getInstance()!!.getInt(key.key, 0)
        } else {
            val value = AppConfig.getInt(key.key, findDefaultValue(key) as Int)
            AppConfigPrefs.getInstance()?.putInt(key.key, value)
            value
        }
    }

    /**
     * Scans every AppConfigKey for a matching key string, and the last match wins. With no match,
     * a bare Any() comes back and fails the callers' casts.
     */
    private fun findDefaultValue(key: AppConfigKey):Any {
        var value: Any = Any()
        for(keyValue in AppConfigKey.values()) {
            if (keyValue.key == key.key) {
                value = keyValue.value
            }
        }
        return value
    }

    fun init(code: String, url: String, flavorName: String) {
        ConfigTemplates.setFlavor(flavorName)
        tv.athena.core.sly.Sly.subscribe(this)
        AppConfig.init(code, url)
        KLog.i("AppConfig", "start init AppConfig $flavorName")
    }

    @MessageBinding(scheduler = 1)
    fun notifyChangedConfig(event: ConfigChangedEvent) {

        KLog.i("AppConfig", "init AppConfig success")

        //更新所有过期的配置
        synchronized(AppConfigV2::class.java) {
            event.configs.forEach {
                val value = AppConfig.getString(it, "")
                val shareValue = AppConfigPrefs.getInstance()?.getString(it, "")
                // Empty remote values never overwrite prefs, and unchanged ones are skipped.
                if (value.isNotEmpty() && value != shareValue) {
                    AppConfigPrefs.getInstance()?.putString(it, value)
                }
            }
        }

        KLog.i("AppConfig", "clean AppConfig cache")
        //每次成功更新后，如果以前缓存了，待缓存中的配置，需要移除
        cache.clear()
        logConfigs(event.configs)
    }

    private fun logConfigs(configs: List<String>) {
        configs.forEach {
            KLog.i("AppConfig", "$it:${AppConfig.getString(it, "")}")
        }
    }

}
