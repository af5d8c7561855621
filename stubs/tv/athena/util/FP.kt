// Stand-in for the Athena utilities (not served): emptiness checks on strings, collections, maps and arrays;
// a byte count as readable text.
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

    /** A byte count as text: "512B", "200KB", "5MB" (one decimal when not whole, e.g. "1.5MB"). */
    @JvmStatic fun formatBytes(bytes: Int): String {
        val units = arrayOf("B", "KB", "MB", "GB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val rounded = Math.round(value * 10) / 10.0
        val text = if (rounded % 1.0 == 0.0) rounded.toLong().toString() else rounded.toString()
        return text + units[unit]
    }
}
