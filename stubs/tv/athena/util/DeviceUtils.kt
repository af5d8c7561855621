// Stand-in for the Athena utilities (not served): device id, model, OS version, process, language and channel facts.
package tv.athena.util

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.util.Locale

/** What DeviceUtils.getInstance gives: the same device id reads. */
object DeviceIds {
    fun getDeviceId(context: Context?): String = DeviceUtils.getDeviceId(context)
}

class DeviceUtils private constructor() {
    companion object {
        @JvmStatic fun getInstance(context: Context?): DeviceIds = DeviceIds

        /** The Android ID of the device, "" when there is none. */
        @SuppressLint("HardwareIds")
        @JvmStatic
        fun getDeviceId(context: Context?): String {
            val c = context ?: RuntimeInfo.appContext ?: return ""
            return Settings.Secure.getString(c.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }
    }
}

object DeviceInfo {
    @JvmStatic fun getMachine(): String = Build.MODEL ?: ""
    @JvmStatic fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""
}

object ProcessUtils {
    @JvmStatic fun getMyProcessName(): String = Application.getProcessName() ?: ""
}

object LanguageUtil {
    /** The default locale's language tag, e.g. "zh-CN". */
    @JvmStatic fun getLanguage(): String = Locale.getDefault().toLanguageTag()
}

object LocaleUtils {
    @JvmStatic fun getCountry(): String = Locale.getDefault().country
}

object SdkUtils {
    /** The distribution channel: the app's "from" meta-data, "" without one. */
    @JvmStatic
    fun getFrom(context: Context?): String {
        val c = context ?: RuntimeInfo.appContext ?: return ""
        return try {
            val info = c.packageManager.getApplicationInfo(c.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("from")?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}

object AppContext {
    @JvmStatic fun getContext(): Context = RuntimeInfo.appContext
}

object AppContextUtil {
    @JvmStatic fun getAppContext(): Context = RuntimeInfo.appContext
}
