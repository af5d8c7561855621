package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

/**
 * A layer of valueCount variants: each registered under the stored value that selects it. The
 * instance is the variant of the stored value, or of the default value when none matches; one
 * object is kept per variant.
 */
abstract class MixedKindWrapper<T : Kind, V>(
    storage: KindStorage,
    storageKey: String,
    dfValue: V,
    private val clz: Class<T>,
    valueCount: Int,
    alias: String,
    group: String
) : BaseKindWrapper<T, V>(storage, storageKey, dfValue, alias, group) {

    private val values = arrayOfNulls<Any>(valueCount)
    private val kinds = arrayOfNulls<Class<out T>>(valueCount)
    private val instances = arrayOfNulls<Kind>(valueCount)
    private var registered = false

    /** Registers the variants with registerVariant (some wrappers name it registerKinds). */
    protected open fun registerVariants() {}

    protected open fun registerKinds() {}

    protected fun registerVariant(value: V, index: Int, kind: Class<out T>) {
        values[index] = value
        kinds[index] = kind
    }

    protected fun registerKind(value: V, index: Int, kind: Class<out T>) = registerVariant(value, index, kind)

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun instance(): T {
        if (!registered) {
            registerVariants()
            registerKinds()
            registered = true
        }
        var index = values.indexOf(storageValue())
        if (index < 0 || kinds[index] == null) index = values.indexOf(defaultValue())
        if (index < 0 || kinds[index] == null) {
            throw IllegalStateException("no variant of ${clz.simpleName} for ${storageKey()}")
        }
        return (instances[index] ?: kinds[index]!!.getDeclaredConstructor().newInstance()
            .also { instances[index] = it }) as T
    }
}
