/*
 * One step of a URI-handling chain, where returning true ends processing.
 */
package net.weltevo.runtime.interceptor

import android.content.Context

interface Interceptor {

    /**
     * 对uri进行处理，如果返回true，则表示执行结束，直接交给上层的执行逻辑。否则继续执行的流程
     */
    fun doIntercept(context: Context, uri: String, chain: InterceptorChain): Boolean
}
