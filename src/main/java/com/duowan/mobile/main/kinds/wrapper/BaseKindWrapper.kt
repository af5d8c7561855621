package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

/**
 * Keeps the storage, key, default value and the alias/group shown for the layer.
 */
abstract class BaseKindWrapper<T : Kind, V>(
    private val storage: KindStorage,
    private val storageKey: String,
    private val dfValue: V,
    val alias: String,
    val group: String
) : KindWrapper<T, V> {

    fun storage(): KindStorage = storage

    override fun storageKey(): String = storageKey

    override fun defaultValue(): V = dfValue
}
