/*
 * Process-wide caches of A/B test string and integer configs, keyed by layer key.
 */
package com.duowan.mobile.main.kinds

object ABTestCache {
    val stringConfigs: MutableMap<String, String> = HashMap()
    val intConfigs: MutableMap<String, Int> = HashMap()
}
