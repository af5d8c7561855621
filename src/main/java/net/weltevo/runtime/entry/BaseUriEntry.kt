/*
 * Compiles the entry's scheme, host and path into an anchored regular expression when the entry is
 * constructed, then uses it to test URIs and extract named path values. Each placeholder becomes a
 * value pattern with one capture group, so capture n belongs to the n-th placeholder. Query
 * parameters are merged over the path values.
 */
package net.weltevo.runtime.entry

import androidx.annotation.Keep
import java.util.regex.Pattern
import net.weltevo.common.Uri2
import net.weltevo.common.WelteVoLogger
import net.weltevo.common.trimTrailingSlash

/**
 * 路由处理类的基类
 * 本类初始化的时候就将规则中的路径参数替换为正则的确切规则
 * scheme + "://" + host + path => 正则表达式
 * 其中v为: ([a-zA-Z0-9_#'!+%~,\-\.\@\$\:]+)
 * 其中P为: %7B(([a-zA-Z][a-zA-Z0-9_-]*))%7D
 */
@Keep
abstract class BaseUriEntry : UriEntry {
    companion object {
        private const val PARAM = "([a-zA-Z][a-zA-Z0-9_-]*)"
        private const val PARAM_VALUE = "([a-zA-Z0-9_#'!+%~,\\-\\.\\@\\$\\:]+)"
        private const val PARAM_REGEX = "%7B($PARAM)%7D"
        private val PARAM_PATTERN: Pattern = Pattern.compile(PARAM_REGEX)

        /**
         * 从路由中解析出参数名
         */
        private fun parsePathParameters(route: String): Set<String> {
            val matcher = PARAM_PATTERN.matcher(route)

            val pathParameters = mutableSetOf<String>()
            while (matcher.find()) {
                pathParameters.add(matcher.group(1))
            }

            return pathParameters
        }
    }

    /**
     * Parsed during construction, so route() must already return a parseable URI at that point; a
     * null parse throws.
     */
    val uri: Uri2 = Uri2.parse(route())
        ?: throw IllegalArgumentException("route is invalidate uri: ${route()}")

    val schemeHostPath: String = uri.schemeHostPath().trimTrailingSlash()

    val pathParameter = parsePathParameters(schemeHostPath)

    val schemeHostPathRegexString =
        schemeHostPath.replace(PARAM_REGEX.toRegex(), PARAM_VALUE)
            .let { "^$it$" }

    val regex = Pattern.compile(schemeHostPathRegexString)

    /**
     * 是否匹配到路由
     */
    fun match(uri: Uri2): Boolean {
        val actual = uri.schemeHostPath().trimTrailingSlash()
        WelteVoLogger.log("match check [$actual] -> regex:$schemeHostPathRegexString actual($uri)")
        // Because of the ^ and $ anchors, find() accepts only a whole-string match, and trailing
        // slashes are trimmed on both sides first.
        return regex.matcher(actual).find()
    }

    /**
     * 获取路径参数
     * 进来的uri scheme+host+path 的group1，2, ...，对应到pathParameter一一映射（空值不放入）
     */
    fun getPathParameterMap(inputUri: Uri2): MutableMap<String, String> {
        val pathParameter = mutableMapOf<String, String>()

        val matcher = regex.matcher(inputUri.schemeHostPath().trimTrailingSlash())
        // A URI that does not match yields an empty map.
        if (matcher.matches()) {
            var index = 1
            // Names are re-read from the route, so a name used twice keeps its last non-blank
            // capture.
            val names = PARAM_PATTERN.matcher(schemeHostPath)
            while (names.find()) {
                val param = names.group(1)
                // Group n belongs to the n-th placeholder in the route; blank values are left out.
                val value = matcher.group(index++)
                if (value?.trim()?.isNotEmpty() == true) {
                    pathParameter[param] = value
                }
            }
        }
        return pathParameter
    }

    /**
     * 获取路径参数和query参数
     */
    fun getPathAndQueryParameterMap(inputUri: Uri2): MutableMap<String, String> {
        val parameter = getPathParameterMap(inputUri)

        inputUri.queryNames().forEach { name ->
            inputUri.queryValues(name).forEach { value ->
                if (parameter.containsKey(name)) {
                    WelteVoLogger.log("Duplicate parameter name in path and query param: $name")
                }

                // A query value overwrites a path value of the same name, and for a repeated query
                // name the last value wins.
                parameter[name] = value
            }
        }

        return parameter
    }
}
