package com.duowan.mobile.main.kinds

/**
 * Keeps the total of sizeOf2 over all entries at or below maxSize by dropping least recently used
 * entries.
 */
class LruCache2<K, V>(maxSize: Int) {
    private val map: LinkedHashMap<K, V>
    private var size = 0
    private var maxSize = 0
    private var putCount = 0
    private var createCount = 0
    private var evictionCount = 0
    private var hitCount = 0
    private var missCount = 0
    init {
        this.maxSize = maxSize
        require(this.maxSize > 0) { "maxSize <= 0" }
        // Access order (third argument true) moves an entry to the end on every get or put, so the
        // first entry in iteration is always the least recently used.
        this.map = LinkedHashMap<K,V>(0, 0.75f, true)
    }
    /**
     * Returns the value for `key` if it exists in the cache or can be
     * created by `#create`. If a value was returned, it is moved to the
     * head of the queue. This returns null if a value is not cached and cannot
     * be created.
     */
    operator fun get(key: K): V? {
        // Null keys are rejected even when K is a nullable type.
        if (key == null) {
            throw NullPointerException("key == null")
        }

        synchronized(this) {
            val mapValue = map.get(key)
            if (mapValue != null) {
                hitCount++
                return mapValue
            }
            missCount++
        }

        /*
         * Attempt to create a value. This may take a long time, and the map
         * may be different when create() returns. If a conflicting value was
         * added to the map while create() was working, we leave that value in
         * the map and release the created value.
         */
        var createdValue: V? = create(key)
        // create in this class returns null, so a miss returns null here.
        if (createdValue == null) {
            return null
        }
        var mapValue: V?

        synchronized(this) {
            createCount++
            mapValue = map.put(key, createdValue!!)
            // Another thread stored a value while create ran; that value is put back and returned,
            // and the created one is discarded.
            if (mapValue != null) {
                // There was a conflict so undo that last put
                map.put(key, mapValue!!)
            } else {
                size += safeSizeOf(key, createdValue!!)
            }
        }

        if (mapValue != null) {
            entryRemoved(false, key, createdValue!!, mapValue!!)
            return mapValue
        } else {
            trimToSize(maxSize)
            return createdValue
        }
    }
    /**
     * Caches `value` for `key`. The value is moved to the head of
     * the queue.
     *
     * @return the previous value mapped by `key`.
     */
    fun put(key: K, value: V?): V? {
        if (key == null || value == null) {
            throw NullPointerException("key == null || value == null")
        }
        var previous: V?
        synchronized(this) {
            putCount++
            size += safeSizeOf(key, value)
            previous = map.put(key, value)
            if (previous != null) {
                size -= safeSizeOf(key, previous!!)
            }
        }

        if (previous != null) {
            entryRemoved(false, key, previous!!, value)
        }

        // Trimming runs outside the lock, so concurrent puts can leave the cache briefly above
        // maxSize.
        trimToSize(maxSize)
        return previous
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.

     * @param maxSize the maximum size of the cache before returning. May be -1
     */
    fun trimToSize(maxSize: Int) {
        while (true) {
            var key: K
            var value: V
            synchronized(this) {
                // A negative size, or a non-zero size with no entries, means sizeOf2 gave
                // different results for the same entry.
                if (size < 0 || map.isEmpty() && size != 0) {
                    throw IllegalStateException(javaClass.getName() + ".sizeOf() is reporting inconsistent results!")
                }

                // With maxSize -1 this only returns once the map is empty, so every entry is
                // evicted.
                if (size <= maxSize || map.isEmpty()) {
                    return
                }

                val toEvict = map.entries.iterator().next()
                key = toEvict.key
                value = toEvict.value
                map.remove(key)
                size -= safeSizeOf(key, value)
                evictionCount++
            }
            // Called outside the lock, once per evicted entry, after the entry is already gone.
            entryRemoved(true, key, value, null)
        }
    }
    /**
     * Returns the size of the entry for `key` and `value` in
     * user-defined units.  The default implementation returns 1 so that size
     * is the number of entries and max size is the maximum number of entries.
     *
     *
     * An entry's size must not change while it is in the cache.
     */
    protected fun sizeOf2(key: K, value: V): Int {
        // Every entry counts as 1, so maxSize is a count of entries.
        return 1
    }
    /**
     * A helper method to get the size of a value and validate its result
     */
    private fun safeSizeOf(key: K, value: V): Int {
        val result = sizeOf2(key, value)
        // A negative size would let size drop below zero, which trimToSize treats as inconsistent.
        if (result < 0) {
            throw IllegalStateException("Negative size: " + key + "=" + value)
        }
        return result
    }

    /**
     * Called for entries that have reached the tail of the least recently used
     * queue and are be removed. The default implementation does nothing.
     *
     *
     * The method is called without synchronization: other threads may
     * access the cache while this method is executing.
     *
     * @param evicted true if the entry is being removed to make space, false
     * *     if the removal was caused by a call to [.put].
     * *
     * @param newValue the new value for `key`, if it exists. If non-null,
     * *     this removal was caused by a [.put]. Otherwise it was caused by
     * *     an eviction.
     */
    protected fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) {
    }

    /**
     * Called after a cache miss to compute a value for the corresponding key.
     * Returns the computed value or null if no value can be computed. The
     * default implementation returns null.
     *
     *
     * The method is called without synchronization: other threads may
     * access the cache while this method is executing.
     *
     *
     * If a value for `key` exists in the cache when this method
     * returns, the created value will be released with [.entryRemoved]
     * and discarded. This can occur when multiple threads request the same key
     * at the same time (causing multiple values to be created), or when one
     * thread calls [.put] while another is creating a value for the same
     * key.
     */
    protected fun create(key: K): V? {
        return null
    }

    @Synchronized override fun toString(): String {
        val accesses = hitCount + missCount
        val hitPercent = if (accesses != 0)
            // Integer division truncates: 2 hits out of 3 accesses gives 66.
            100 * hitCount / accesses
        else
            0
        return String
                .format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                        maxSize, hitCount, missCount, hitPercent)
    }
}
