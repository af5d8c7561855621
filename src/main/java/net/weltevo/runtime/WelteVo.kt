/*
 * Static entry point for URI interception, backed by one shared interceptor chain. init must run
 * first: it sends WelteVoLogger output to the Android debug log, runs the loader class's static
 * init by reflection, then appends a DispatchInterceptor to the chain. intercept passes a URI and
 * a Context into that chain, and also passes the chain itself as the third argument.
 */
package net.weltevo.runtime

import android.content.Context
import android.util.Log
import java.lang.reflect.InvocationTargetException
import net.weltevo.common.WelteVoLogger
import net.weltevo.runtime.interceptor.DispatchInterceptor
import net.weltevo.runtime.interceptor.InterceptorChain

class WelteVo {

    companion object {

        val interceptor = InterceptorChain()

        @JvmStatic
        fun init() {
            WelteVoLogger.logHandler = { Log.d("WelteVo", it) }
            initLoader()
            interceptor.addInterceptor(DispatchInterceptor())
        }

        @JvmStatic
        fun intercept(uri: String, context: Context) {
            interceptor.doIntercept(context, uri, interceptor)
        }

        // Invokes the static init method of the loader class, looked up by name.
        private fun initLoader() {
            val cls = "net.weltevo.runtime.WelteVoLoader"
            try {
                val method = Class.forName(cls).getMethod("init")
                // Passing null as the receiver works only for a static method; an exception thrown
                // inside init arrives wrapped in InvocationTargetException.
                method.invoke(null)
            } catch (e: ClassNotFoundException) {
                throw RuntimeException("Cannot find implementation for $cls does not exist", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor $cls", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of $cls", e)
            } catch (e: IllegalArgumentException) {
                throw RuntimeException("Cannot find static init method $cls", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Cannot invoke static init method $cls", e)
            }
        }
    }
}
