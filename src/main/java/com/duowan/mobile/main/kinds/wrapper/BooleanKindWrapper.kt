/*
 * Base class for kinds with a Boolean value. It passes the storage, key, default, alias and group
 * to BaseKindWrapper, and also takes a Kind class and an optional debug flag.
 */
package com.duowan.mobile.main.kinds.wrapper

import com.duowan.mobile.main.kinds.Kind
import com.duowan.mobile.main.kinds.KindStorage

abstract class BooleanKindWrapper<T: Kind> @JvmOverloads constructor(storage: KindStorage,
                                                                     storageKey: String,
                                                                     dfValue: Boolean,
                                                                     clz: Class<T>,
                                                                     alias: String,
                                                                     group: String,
                                                                     private val mEnableDebug: Boolean = false)
    : BaseKindWrapper<T, Boolean>(storage, storageKey, dfValue, alias, group) {

    /**
     * A fixed array of two slots, all null at construction.
     */
    private val kinds = arrayOfNulls<Kind>(2)
}
