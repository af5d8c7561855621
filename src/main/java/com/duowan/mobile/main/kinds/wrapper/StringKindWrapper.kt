/*
 * A String-valued kind that only fixes MixedKindWrapper's value type to String, passing every
 * constructor argument through unchanged.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class StringKindWrapper<T : Kind>(
    storage: KindStorage,
    storageKey: String,
    dfValue: String,
    clz: Class<T>,
    valueCount: Int,
    alias: String,
    group: String
) : MixedKindWrapper<T, String>(storage, storageKey, dfValue, clz, valueCount, alias, group)
