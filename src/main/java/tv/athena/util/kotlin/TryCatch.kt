package tv.athena.util.kotlin

import android.util.Log

/**
 * Runs the block; a throwable it raises is logged and swallowed, and the result is then null.
 */
inline fun <T> tryCatch(block: () -> T): T? = try {
    block()
} catch (e: Throwable) {
    Log.e("tryCatch", "caught", e)
    null
}
