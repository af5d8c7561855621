/*
 * Read-only view of the path and query parameters of a URI; create builds it from the map that a
 * BaseUriEntry gives for a Uri2. The typed getters never throw: a missing key gives null, 0 or
 * false, and a value that cannot be parsed gives 0 or false.
 */
package net.weltevo.runtime

import net.weltevo.common.Uri2
import net.weltevo.runtime.entry.BaseUriEntry

class WelteVoParameter(
    private val parameter: Map<String, String>
) {
    fun get(key: String): String? {
        return parameter[key]
    }

    fun getInt(key: String): Int {
        val value = parameter[key]
        // For example, "12" gives 12, while "abc" or a missing key gives 0.
        return if (value != null) value.parseIntOrZero() else 0
    }

    fun getBoolean(key: String): Boolean {
        val value = parameter[key]
        return if (value != null) value.parseBooleanOrFalse() else false
    }

    override fun toString(): String {
        return "WelteVoParameter(parameter=$parameter)"
    }

    companion object {
        fun create(uri: Uri2, baseUriEntry: BaseUriEntry): WelteVoParameter {
            val paramMap = baseUriEntry.getPathAndQueryParameterMap(uri)
            return WelteVoParameter(paramMap)
        }
    }
}
