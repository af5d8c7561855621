/*
 * Runs the rest of the interceptor chain, then hands the URI to the first registered entry that
 * matches it.
 */
package net.weltevo.runtime.interceptor

import android.content.Context
import net.weltevo.common.Uri2
import net.weltevo.runtime.WelteVoParameter
import net.weltevo.runtime.entry.EntryRegistry

/**
 * 路由分发拦截器
 */
class DispatchInterceptor : Interceptor {

    override fun doIntercept(context: Context, uri: String, chain: InterceptorChain): Boolean {
        // The remaining interceptors run first, and dispatch still happens even if they returned
        // true.
        val result = chain.doIntercept(context, uri, chain)

        var hasDispatch = false

        val parsedUri = Uri2.parse(uri)
        if (parsedUri != null) {
            // 查找处理该Uri的Rule
            for ((_, rule) in EntryRegistry.entrys) {
                if (rule.match(parsedUri)) {
                    // 分发给匹配到的Rule
                    rule.dispatch(
                        WelteVoParameter.create(
                            parsedUri,
                            rule
                        ), context
                    )
                    hasDispatch = true
                    break
                }
            }
        }

        return result || hasDispatch
    }
}
