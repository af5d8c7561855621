/*
 * Resolves the package that owns the app's resources, looks up string resources by name in that
 * package with a fallback value, and scans the installed-package list for a package name or its
 * version. The resource lookups use the Context passed in, while the package scans use
 * RuntimeInfo.context.
 */
package tv.athena.thirdparty.impl.appinfo

import android.content.Context
import kotlin.jvm.JvmStatic
import tv.athena.util.RuntimeInfo

internal object AppPackageUtils {
    /**
     * 获取当前应用包名
     * @param context 上下文
     * @return 应用包名
     */
    @JvmStatic
    fun getAppPackageName(context: Context): String {
        val applicationInfo = context.applicationContext.applicationInfo
        // An icon id above 0 means the app declares an icon, so the package that owns that icon
        // resource is used. This package can differ from context.packageName, and with no icon the
        // manifest package name is used.
        return if (applicationInfo.icon > 0) {
            context.resources.getResourcePackageName(applicationInfo.icon)
        } else {
            context.packageName
        }
    }

    @JvmStatic
    fun getResourceId(context: Context, key: String, resourceType: String): Int {
        val packageName = getAppPackageName(context)
        return context.resources.getIdentifier(key, resourceType, packageName)
    }

    @JvmStatic
    fun getStringResource(context: Context, key: String, defaultValue: String): String {
        val resources = context.resources
        if (resources != null) {
            val resourceId = getResourceId(context, key, "string")
            // getIdentifier returns 0 when no resource has this name and type, so the default is
            // returned instead of calling getString.
            if (resourceId > 0) {
                return resources.getString(resourceId)
            }
        }
        return defaultValue
    }

    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean {
        // This is a linear scan of every installed package, and the first entry whose name equals
        // the argument wins.
        val pInfo = RuntimeInfo.context.packageManager.getInstalledPackages(0)
        pInfo?.let {
            for (i in it.indices) {
                if (it[i].packageName == packageName) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getPackageVersion(packageName: String): String {
        val  pm = RuntimeInfo.context.packageManager
        try {
            val pinfo = pm.getInstalledPackages(0)
            pinfo?.let {
                for (i in it.indices) {
                    if (it[i].packageName == packageName) {
                        // A null versionName gives "", just as an exception or no match does.
                        return it[i].versionName ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }
}
