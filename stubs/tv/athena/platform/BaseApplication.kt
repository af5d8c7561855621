// Stand-in for the Athena platform (not served): the Application base that fills RuntimeInfo.
package tv.athena.platform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import tv.athena.util.RuntimeInfo

/**
 * Sets RuntimeInfo (application context, package and process name, debug flag from isDebugger)
 * and keeps its top activity and foreground state from the activity lifecycle; applies the
 * subclass's default log config at create and runs delayTask once the main thread is idle.
 */
abstract class BaseApplication : Application() {

    open fun isDebugger(): Boolean = false
    open fun enableMultiDex(): Boolean = false
    open fun userLogDefaultConfig(): Boolean = false
    open fun delayTask() {}
    open fun crashAppId(): String = ""

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        RuntimeInfo.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        RuntimeInfo.init(this)
        RuntimeInfo.setDebuggable(isDebugger())
        registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        userLogDefaultConfig()
        Looper.myQueue().addIdleHandler {
            delayTask()
            false
        }
    }
}
