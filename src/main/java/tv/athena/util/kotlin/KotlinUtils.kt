/*
 * Starts Activity T from the receiver's context, letting block configure the Intent before launch.
 */
package tv.athena.util.kotlin

import android.app.Activity
import android.content.Intent

inline fun <reified T : Activity> AndroidContext.startActivity(block: Intent.() -> Unit = {}) = context.startActivity(Intent(context, T::class.java).apply(block))
