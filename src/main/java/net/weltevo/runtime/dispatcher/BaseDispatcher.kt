/*
 * A handler that receives a WelteVoParameter with a Context and reports the route string it
 * serves.
 */
package net.weltevo.runtime.dispatcher

import android.content.Context
import androidx.annotation.Keep
import net.weltevo.runtime.WelteVoParameter

@Keep
interface BaseDispatcher {

    fun dispatch(welteVoParameter: WelteVoParameter, context: Context)

    fun route(): String
}
