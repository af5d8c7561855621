package net.weltevo.common

/**
 * A route uri split into scheme, host, path and query. Text is kept as written (no decoding), except
 * that the braces of a {name} path placeholder are held encoded as %7B and %7D.
 */
data class Uri2(
    val scheme: String,
    val host: String,
    val path: String,
    val query: String?
) {

    fun schemeHostPath(): String = "$scheme://$host$path"

    private val queryPairs: List<Pair<String, String>> by lazy {
        query?.split('&')?.filter { it.isNotEmpty() }?.map {
            val eq = it.indexOf('=')
            if (eq < 0) it to "" else it.substring(0, eq) to it.substring(eq + 1)
        } ?: emptyList()
    }

    /** Query parameter names in order of first appearance. */
    fun queryNames(): Set<String> = queryPairs.mapTo(LinkedHashSet()) { it.first }

    /** Every value of the query parameter, in order. */
    fun queryValues(name: String): List<String> = queryPairs.filter { it.first == name }.map { it.second }

    override fun toString(): String = schemeHostPath() + (query?.let { "?$it" } ?: "")

    companion object {
        private val URI_REGEX = Regex("^([a-zA-Z][a-zA-Z0-9+.-]*)://([^/?#]*)([^?#]*)(?:\\?([^#]*))?(?:#.*)?$")

        /** Null when the text is not scheme://host[path][?query]. */
        @JvmStatic
        fun parse(text: String?): Uri2? {
            val match = URI_REGEX.matchEntire(text?.trim() ?: return null) ?: return null
            val (scheme, host, path, query) = match.destructured
            return Uri2(
                scheme,
                host,
                path.replace("{", "%7B").replace("}", "%7D"),
                if (match.groups[4] == null) null else query
            )
        }
    }
}
