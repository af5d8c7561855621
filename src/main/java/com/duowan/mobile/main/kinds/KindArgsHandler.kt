package com.duowan.mobile.main.kinds

import android.content.Context

/**
 * Process-wide entry to the kinds: the builder binds the storage, handleArgs injects the modules'
 * syringes, getKind returns the variant the stored layer value selects.
 */
object KindArgsHandler {
    private lateinit var manager: KindManager
    private var context: Context? = null
    private var enabled = true

    @JvmStatic
    fun bindStorage(storage: KindStorage, factory: KindWrapperFactory) {
        manager = KindManager(storage, factory)
    }

    @JvmStatic
    fun setContext(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun handleArgs(args: Array<String>?) {
        args?.forEach { manager.injectModule(it) }
    }

    @JvmStatic
    fun <T : Kind> getKind(clz: Class<T>): T = manager.getKind(clz)
}
