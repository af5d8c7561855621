/*
 * Contract for a route handler: the route pattern it serves and the callback run after a URI
 * matches it.
 */
package net.weltevo.runtime.entry

import android.content.Context
import androidx.annotation.Keep
import net.weltevo.runtime.WelteVoParameter

@Keep
interface UriEntry {

    /**
     * 该Entry处理的路由规则
     */
    fun route(): String

    /**
     * 当Uri匹配到该Rule之后的回调
     */
    fun dispatch(welteVoParameter: WelteVoParameter, context: Context)
}
