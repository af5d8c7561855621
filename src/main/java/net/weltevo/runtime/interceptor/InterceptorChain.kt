/*
 * A list of interceptors that is itself an interceptor, advanced one step per call through a
 * shared index.
 */
package net.weltevo.runtime.interceptor

import android.content.Context

class InterceptorChain : Interceptor {

    private val interceptors: MutableList<Interceptor> = ArrayList()
    private var index = 0

    fun addInterceptor(interceptor: Interceptor) {
        // Front insertion means the last added interceptor runs first.
        interceptors.add(0, interceptor)
    }

    /**
     * 依次调用下一个拦截器，全部执行完后重置下标
     */
    override fun doIntercept(context: Context, uri: String, chain: InterceptorChain): Boolean {
        if (interceptors.isEmpty()) return false else if (index == interceptors.size) {
            index = 0
            return false
        }

        // Each interceptor continues the walk by calling back into this chain, and reaching the
        // end resets index and returns false.
        return interceptors[index++].doIntercept(context, uri, this)
    }

    fun copy(): InterceptorChain {
        return InterceptorChain().apply {
            this@InterceptorChain.interceptors.forEach { interceptor ->
                interceptors.add(interceptor)
            }
        }
    }
}
