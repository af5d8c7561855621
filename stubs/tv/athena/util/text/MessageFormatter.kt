// Stand-in for the Athena text utilities (not served): fills each "{}" of a pattern with the next argument.
package tv.athena.util.text

object MessageFormatter {
    @JvmStatic
    fun format(pattern: String?, vararg args: Any?): String {
        if (pattern == null) return "null"
        val out = StringBuilder()
        var from = 0
        var i = 0
        while (true) {
            val at = pattern.indexOf("{}", from)
            if (at < 0 || i >= args.size) break
            out.append(pattern, from, at).append(args[i++].toString())
            from = at + 2
        }
        return out.append(pattern, from, pattern.length).toString()
    }
}
