/*
 * Reads, builds and rewrites the query part of URL strings. parseParams splits everything after
 * the first '?' into a key/value map. getBaseUrl keeps what comes before that '?'. appendParam and
 * appendParams add pairs as plain text. replaceParam combines these: it parses the URL, changes
 * the map and rebuilds the URL from the base plus the map. Values are joined and split as stored,
 * with no encoding or decoding.
 */
package com.dorvarex.velsanor.framework.util

import android.net.Uri
import android.text.TextUtils
import tv.athena.klog.api.KLog

object  UrlParser {
    private const val TAG = "UrlParser"

    @JvmStatic
    fun getQueryParams(url: String?): MutableMap<String, String> = parseParams(url)

    @JvmStatic
    fun parseParams(url: String?): MutableMap<String, String> {
        // Stays empty for a null URL, a URL with no '?', or one ending in '?'.
        val result = mutableMapOf<String, String>()
        if (null != url) {
            try {
                if (url.contains("?")) {
                    val paramsPos = url.indexOf("?") + 1
                    if (paramsPos < url.length) {
                        var paramsStr = url.substring(paramsPos)
                        // A query with '&', or a single pair other than invitedCode, is parsed
                        // pair by pair; a lone invitedCode pair is read through Uri.
                        if (paramsStr.contains("&") || !paramsStr.startsWith("invitedCode")) {
                            val params = paramsStr.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (param in params) {
                                if (param.contains("=")) {
                                    // Only an exact key=value pair keeps its value. "a=" drops its
                                    // trailing empty piece and "a=b=c" has three pieces, so both
                                    // store "". A later duplicate key overwrites an earlier one.
                                    // Pieces without '=' are skipped.
                                    val item = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (item.size == 2) {
                                        result[item[0]] = item[1]
                                    } else {
                                        result[item[0]] = ""
                                    }
                                }
                            }
                        }
                        else {
                            // Here Uri does the parsing, so the value comes back decoded.
                            val itemParam = Uri.parse(url).getQueryParameter("invitedCode")
                            if (itemParam != null) {
                                result["invitedCode"] = itemParam
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                KLog.e(TAG, e.toString(), e)
            }
        }

        KLog.i(TAG, "getUrlParams,params:$result")

        return result
    }

    @JvmStatic
    fun getBaseUrl(url: String?): String {
        // Returns the text before the first '?', or the whole URL if there is none.
        if (null == url) {
            return ""
        }
        var base: String = url
        if (base.contains("?")) {
            val paramsPos = base.indexOf("?")
            base = base.substring(0, paramsPos)
        }
        return base
    }

    @JvmStatic
    fun getParam(url: String?, key: String?): String {
        // Returns "" when the key is absent, as well as for a null URL or a null or empty key.
        return if (null == url || null == key || key.isEmpty()) {
            ""
        } else parseParams(url)[key]
                ?: ""
    }

    // 会新增重复的参数
    @JvmStatic
    fun appendParam(url: String?, key: String, value: String): String {
        // Returns the URL unchanged, or "" for null, when the key or value is empty.
        if (url == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            KLog.w(TAG, "params error url:$url key:$key value:$value")
            return url ?: ""
        }
        val result = StringBuilder(url)
        var searchIndex:Boolean
        if (!url.contains("?")) {
            result.append("?")
            searchIndex = true
        } else {
            // A URL that already ends with '?' gets no '&' before the new pair.
            searchIndex = url.endsWith("?")
        }
        if (searchIndex) {
            result.append("$key=$value")
        } else {
            result.append("&$key=$value")
        }
        return result.toString()
    }

    // 会新增重复的参数，也可以新增多个参数
    @JvmStatic
    fun appendParams(url: String?, params: Map<String, String>?): String {
        // Returns the URL unchanged, or "" for null, when there are no params.
        if (url == null|| params == null || params.isEmpty()) {
            KLog.w(TAG, "params error url:$url")
            return url ?: ""
        }
        val result = StringBuilder(url)
        var searchIndex:Boolean
        if (!url.contains("?")) {
            result.append("?")
            searchIndex = true
        } else {
            searchIndex = url.endsWith("?")
        }
        if (searchIndex) {
            var index = 0
            for (key in params.keys) {
                result.append("$key=${params[key]}")
                if (index < params.size - 1) {
                    result.append("&")
                }
                index++
            }
        } else {
            for (key in params.keys) {
                result.append("&$key=${params[key]}")
            }
        }
        return result.toString()
    }

    @JvmStatic
    fun replaceParam(url: String?, replaceKey: String, replaceValue: String, isAdd: Boolean): String {
        if (url == null  || TextUtils.isEmpty(replaceKey) || TextUtils.isEmpty(replaceValue)) {
            KLog.w(TAG, "params error url:$url replaceKey:$replaceKey replaceValue:$replaceValue")
            return url ?: ""
        }
        // Rebuilding from base plus map drops query pieces that had no '=', and it keeps map order
        // rather than the original order.
        val baseUrl = getBaseUrl(url)
        val paramMap = parseParams(url)
        // When isAdd is false and the key is absent, the URL is returned unchanged.
        return if (paramMap.containsKey(replaceKey) || isAdd) {
            paramMap[replaceKey] = replaceValue
            appendParams(baseUrl, paramMap)
        } else {
            url
        }
    }
}
