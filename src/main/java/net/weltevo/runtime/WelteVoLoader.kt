package net.weltevo.runtime

import androidx.annotation.Keep
import com.dorvarex.velsanor.StartSplashUriEntry
import com.dorvarex.velsanor.login.LoginUriEntry
import kotlin.jvm.JvmStatic
import net.weltevo.runtime.entry.EntryRegistry

/**
 * Route table of the app's @UriModule classes, one entry per @UriRoute:
 * SplashUriModule.startSplash (weltevo://app/startsplash) and LoginUriModule.startLogin
 * (weltevo://login/startlogin). WelteVo.init calls init() by name.
 */
@Keep
class WelteVoLoader {
    companion object {
        @JvmStatic
        fun init() {
            EntryRegistry.registerEntry(StartSplashUriEntry())
            EntryRegistry.registerEntry(LoginUriEntry())
        }
    }
}
