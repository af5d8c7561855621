// Stand-in for the Athena utilities (not served): JSON text to an object of the given type, through Gson.
package tv.athena.util

import com.google.gson.Gson
import java.lang.reflect.Type

fun <T> String.toBean(type: Type): T? = try {
    Gson().fromJson<T>(this, type)
} catch (e: Exception) {
    null
}
