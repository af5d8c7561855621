/*
 * An Int-valued kind that only fixes MixedKindWrapper's value type to Int, passing every
 * constructor argument through unchanged.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class IntKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: Int,
    clz: Class<T>,
    valueCount: Int,
    alias: String,
    group: String
) : MixedKindWrapper<T, Int>(storage, storageKey, dfValue, clz, valueCount, alias, group)
