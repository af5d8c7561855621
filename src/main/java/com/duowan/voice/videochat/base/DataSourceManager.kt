/*
 * Holds the shared chat parameters and a map from IDataSource interfaces to registered data
 * sources, which callers fetch by interface. register files a source under each qualifying
 * interface, and loadAll calls loadData on every entry. unregister and clearAll call clearData
 * before dropping entries.
 */
package com.duowan.voice.videochat.base

import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import tv.athena.klog.api.KLog

object DataSourceManager {

    private val TAG = DataSourceManager::class.java.simpleName

    private val dataSources = mutableMapOf<Class<*>, IDataSource>()

    /**
     * The JvmName renames stop the property's generated accessors from clashing with the explicit
     * getChatParams and setChatParams functions, which have the same JVM signatures. The instance
     * getter is renamed for the same reason, because of getInstance.
     */
    @get:JvmName("chatParamsValue") @set:JvmName("chatParamsValue")
    var chatParams: ChatParams? = null

    @get:JvmName("instanceValue")
    val instance: DataSourceManager
        get() = this

    fun getInstance(): DataSourceManager = this

    fun getChatParams(): ChatParams? {
        return chatParams
    }

    fun setChatParams(params: ChatParams?) {
        this.chatParams = params
    }

    // registered under every IDataSource interface of the class and of its superclass
    fun register(dataSource: IDataSource) {
        dataSource.javaClass.interfaces.forEach {
            if (IDataSource::class.java.isAssignableFrom(it)) {
                dataSources[it] = dataSource
            }
        }
        // Only the immediate superclass's direct interfaces are checked, not those of further
        // ancestors.
        dataSource.javaClass.superclass?.interfaces?.forEach {
            if (IDataSource::class.java.isAssignableFrom(it)) {
                dataSources[it] = dataSource
            }
        }
    }

    fun unregister(dataSource: IDataSource) {
        KLog.i(TAG, "before remove size ${dataSources.size}")
        TryCatchUtils.tryCatch({
            var s: Class<*> = dataSource.javaClass
            val keys = mutableListOf<Class<*>>()
            dataSources.forEach {
                if (it.value == dataSource) {
                    s = it.key
                    // A source filed under several interfaces matches several times, so clearData
                    // runs only on the first match.
                    if (keys.isEmpty()) it.value.clearData()
                    keys.add(it.key)
                }
            }
            KLog.i(TAG, "remove $s")
            // Removal happens after the loop so that the map is not changed while forEach walks
            // it.
            keys.forEach { dataSources.remove(it) }
            dataSources.remove(s)
        })
        KLog.i(TAG, "after remove size ${dataSources.size}")
    }

    fun <T : IDataSource> getDataSource(dataSourceClass: Class<T>): T? {
        return dataSources[dataSourceClass] as? T
    }

    /**
     * Resolves T at the call site, so getDataSource<ILinkDS>() looks up the ILinkDS key. It
     * returns null when nothing is filed under exactly that interface.
     */
    inline fun <reified T : IDataSource> getDataSource(): T? = getDataSource(T::class.java)

    /**
     * 所有的DS都已经加载完
     */
    fun loadAll() {
        KLog.i(TAG, "allDataSourceLoaded ${dataSources.size}")
        dataSources.forEach {
            it.value.loadData()
        }
    }

    fun clearAll() {
        KLog.i(TAG, "destroy ${dataSources.size}")
        dataSources.forEach {
            it.value.clearData()
        }
        dataSources.clear()
    }

}
