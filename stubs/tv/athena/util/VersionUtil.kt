// Stand-in for the Athena utilities (not served): the app's version from its PackageInfo.
package tv.athena.util

import android.content.Context
import android.content.pm.PackageInfo

/** The installed version of the app: name (e.g. "1.2.3") and code. */
class LocalVersion(private val name: String, private val code: Long) {
    val version: String get() = name
    val versionCode: Long get() = code

    fun getVersionName(): String = name
    fun getVersionName(context: Context?): String = name
    fun versionName(): String = name
    fun getAppVersion(): String = name
    fun appVersion(): String = name
}

object VersionUtil {
    @JvmStatic
    fun packageInfo(context: Context?): PackageInfo? {
        val c = context ?: RuntimeInfo.appContext ?: return null
        return try {
            c.packageManager.getPackageInfo(c.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getLocalVersion(context: Context?): LocalVersion {
        val info = packageInfo(context)
        @Suppress("DEPRECATION")
        return LocalVersion(info?.versionName ?: "", info?.versionCode?.toLong() ?: 0L)
    }

    @JvmStatic fun getLocalVer(context: Context?): LocalVersion = getLocalVersion(context)
    @JvmStatic fun getVersionInfo(context: Context?): LocalVersion = getLocalVersion(context)
    @JvmStatic fun getVersionName(context: Context?): String = getLocalVersion(context).getVersionName()
    @JvmStatic fun getVersionCode(context: Context?): Int = getLocalVersion(context).versionCode.toInt()
}

object VersionUtils {
    @JvmStatic fun getLocalVersion(context: Context?): LocalVersion = VersionUtil.getLocalVersion(context)
    @JvmStatic fun getVersionName(context: Context?): String = VersionUtil.getVersionName(context)
}

object VersionInfo {
    @JvmStatic fun get(context: Context?): LocalVersion = VersionUtil.getLocalVersion(context)
}

object VersionHelper {
    @JvmStatic fun of(context: Context?): LocalVersion = VersionUtil.getLocalVersion(context)
}

object AppInfoUtil {
    @JvmStatic fun getAppInfo(context: Context?): LocalVersion = VersionUtil.getLocalVersion(context)
}
