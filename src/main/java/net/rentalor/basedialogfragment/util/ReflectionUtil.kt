package net.rentalor.basedialogfragment.util

import com.github.kittinunf.result.Result
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Field access and annotated-callback calls by reflection for the dialog library.
 */
object ReflectionUtil {

    private fun findField(cls: Class<*>, name: String): Field {
        var c: Class<*>? = cls
        while (c != null) {
            try {
                return c.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /** Reads the field (static when target is null). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getField(cls: Class<*>, target: Any?, name: String): Result<T?, Exception> =
        Result.of { findField(cls, name).get(target) as T? }

    /** Sets the field (static when target is null). */
    fun setField(cls: Class<*>, target: Any?, name: String, value: Any?): Result<Unit, Exception> =
        Result.of { findField(cls, name).set(target, value) }

    /** Sets the field; throws when it can't. */
    fun setFieldValue(cls: Class<*>, target: Any?, name: String, value: Any?) {
        findField(cls, name).set(target, value)
    }

    /**
     * Calls every method of cls and its superclasses that carries the annotation and passes the
     * filter, with args; returns the last call's value (null when none was called).
     */
    fun <A : Annotation> invokeCallbacks(
        cls: Class<*>,
        target: Any,
        annotationClass: Class<A>,
        args: Array<out Any>,
        filter: (A) -> Boolean
    ): Any? {
        var result: Any? = null
        val seen = HashSet<String>()
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (method: Method in c.declaredMethods) {
                val annotation = method.getAnnotation(annotationClass) ?: continue
                val key = method.name + method.parameterTypes.joinToString()
                if (!seen.add(key) || !filter(annotation)) continue
                method.isAccessible = true
                result = method.invoke(target, *args.copyOf(method.parameterTypes.size))
            }
            c = c.superclass
        }
        return result
    }
}
