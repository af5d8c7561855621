// Stand-in for the YY media framework (com.yy.mediaframework, not served): emptiness checks.
package com.yy.mediaframework.utils

object FP {
    @JvmStatic
    fun empty(s: CharSequence?): Boolean = s == null || s.isEmpty()

    @JvmStatic
    fun empty(c: Collection<*>?): Boolean = c == null || c.isEmpty()

    @JvmStatic
    fun empty(m: Map<*, *>?): Boolean = m == null || m.isEmpty()
}
