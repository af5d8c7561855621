package tv.athena.util.kotlin

import android.content.Context

/**
 * Anything that carries an Android context, so activities can be started from it.
 */
interface AndroidContext {
    val context: Context
}
