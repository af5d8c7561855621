// Stand-in for the Athena utilities (not served): emptiness checks on strings, collections, maps and arrays.
package tv.athena.util

object FP {
    @JvmStatic fun empty(s: CharSequence?): Boolean = s == null || s.isEmpty()
    @JvmStatic fun empty(c: Collection<*>?): Boolean = c == null || c.isEmpty()
    @JvmStatic fun empty(m: Map<*, *>?): Boolean = m == null || m.isEmpty()
    @JvmStatic fun empty(a: Array<*>?): Boolean = a == null || a.isEmpty()

    @JvmStatic fun isEmpty(s: CharSequence?): Boolean = empty(s)
    @JvmStatic fun isEmpty(c: Collection<*>?): Boolean = empty(c)
    @JvmStatic fun isEmpty(m: Map<*, *>?): Boolean = empty(m)
    @JvmStatic fun isEmpty(a: Array<*>?): Boolean = empty(a)

    @JvmStatic fun isNotEmpty(s: CharSequence?): Boolean = !empty(s)
    @JvmStatic fun isNotEmpty(c: Collection<*>?): Boolean = !empty(c)

    @JvmStatic fun 꿽(s: CharSequence?): Boolean = empty(s)
    @JvmStatic fun 꿽(c: Collection<*>?): Boolean = empty(c)
    @JvmStatic fun 꿽(a: Array<*>?): Boolean = empty(a)
}
