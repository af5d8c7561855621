package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind

/**
 * Holds one A/B layer: its stored value and the Kind variant that value selects.
 */
interface KindWrapper<T : Kind, V> {
    fun instance(): T

    fun storageKey(): String

    fun defaultValue(): V

    fun storageValue(): Any

    fun putValue(value: Any)

    fun type(): Class<out Any>
}
