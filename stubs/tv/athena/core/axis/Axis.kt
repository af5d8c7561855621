// Stand-in for the Athena Axis service locator (not served): builds each service through its generated binder.
package tv.athena.core.axis

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * Service locator. A service interface `a.b.IFoo` is built by the class `a.b.IFoo$$AxisBinder`
 * (an [AxisProvider]); the service is built once and the same instance is returned afterwards.
 * A service that is an [AxisLifecycle] gets init() when built. With no binder the answer is null.
 */
class Axis {
    companion object {
        @JvmField
        val INSTANCE: Companion = this

        @JvmStatic
        val instance: Companion
            get() = this

        private val services = ConcurrentHashMap<Class<*>, Any>()

        @JvmStatic
        fun <T> getService(clazz: Class<T>): T? {
            services[clazz]?.let {
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
            synchronized(services) {
                services[clazz]?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T
                }
                val service = build(clazz) ?: return null
                services[clazz] = service as Any
                if (service is AxisLifecycle) service.init()
                return service
            }
        }

        private fun <T> build(clazz: Class<T>): T? {
            val binderClass = try {
                Class.forName(clazz.name + "\$\$AxisBinder", true, clazz.classLoader)
            } catch (e: ClassNotFoundException) {
                Log.w("Axis", "no binder for ${clazz.name}")
                return null
            }
            @Suppress("UNCHECKED_CAST")
            val provider = binderClass.getDeclaredConstructor().apply { isAccessible = true }
                .newInstance() as AxisProvider<T>
            return provider.buildAxisPoint(clazz)
        }

        @JvmStatic fun <T> get(clazz: Class<T>): T? = getService(clazz)
        @JvmStatic fun <T> service(clazz: Class<T>): T? = getService(clazz)
        @JvmStatic fun <T> getAxisPoint(clazz: Class<T>): T? = getService(clazz)
        @JvmStatic fun <T> getApi(clazz: Class<T>): T? = getService(clazz)
        @JvmStatic fun <T> getServiceApi(clazz: Class<T>): T? = getService(clazz)

        inline fun <reified T> service(): T? = getService(T::class.java)
        inline fun <reified T> serviceOf(): T? = getService(T::class.java)
    }
}
