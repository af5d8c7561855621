/*
 * An Int-valued kind whose reads pass mParamId to the storage, while writes store by key alone.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class LayerKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: Int,
    clz: Class<T>,
    valueCount: Int,
    alias: String,
    group: String,
    private val mParamId: String
) : MixedKindWrapper<T, Int>(storage, storageKey, dfValue, clz, valueCount, alias, group) {

    /**
     * storageValue and putValue(Any) connect untyped callers to the typed int methods below.
     */
    override fun storageValue(): Any = getStoredValue()

    override fun putValue(value: Any) {
        // The cast throws ClassCastException if a non-Int value is passed in.
        putValue(value as Int)
    }

    /**
     * Reports the primitive int class, not the boxed Integer.
     */
    override fun type(): Class<out Any> = Integer.TYPE

    /**
     * Falls back to defaultValue() when the storage has no value for this key and parameter id.
     */
    fun getStoredValue(): Int =
        storage().getInt(storageKey(), defaultValue(), mParamId)

    protected fun putValue(value: Int) {
        storage().putInt(storageKey(), value)
    }
}
