/*
 * Reads this app's PackageInfo once through the application context and derives version name,
 * version code, package name, label and device brand and model, each cached in its own lazy. If
 * the package lookup throws, packageInfo is null and each value taken from it falls back to "" or
 * 0. versionName feeds baseVersionName, which drops everything from "-SNAPSHOT" on, and that feeds
 * the dot-free sanitized name.
 */
package com.ixnezo.richtextparser.framework.appinfo

import android.content.pm.PackageInfo
import android.os.Build
import com.ixnezo.richtextparser.richtext.RichTextContext

object AppInfo2 {

    private val packageInfoLazy2 = lazy { packageInfo?.versionName ?: "" }

    //app versionCode
    private val versionCodeLazy = lazy { packageInfo?.versionCode?.toString() ?: "" }

    //app versionCode
    private val versionCodeIntLazy = lazy { packageInfo?.versionCode ?: 0 }

    //app packageName
    private val packageNameLazy = lazy { packageInfo?.packageName ?: "" }

    //app 名称
    private val appLabelLazy = lazy {
        packageInfo?.let {
            RichTextContext.appContext
                .packageManager
                .getApplicationLabel(it.applicationInfo!!).toString()
        } ?: ""
    }

    /**
     * 将版本名称中的.替换为0
     */
    private val sanitizedVersionNameLazy = lazy {
        // For example, "1.2.3" becomes "10203".
        baseVersionName.replace(".", "0")
    }
    /**
     * 获取versionName, 处理-SNAPSHOT.这种字符
     */
    val baseVersionName: String
        get() {
            return if (versionName.contains("-SNAPSHOT")) {
                // For example, "2.5.0-SNAPSHOT.1" splits to give "2.5.0".
                versionName.split("-SNAPSHOT")[0]
            } else {
                versionName
            }
        }

    private var placeholder = ""

    val versionName: String
        get() {
            return packageInfoLazy2.value
        }


    /**
     * 获取包信息
     */
    val packageInfo: PackageInfo? by lazy {
        // Any exception from the lookup is swallowed, so callers must handle null.
        try {
            RichTextContext.appContext
                .packageManager
                .getPackageInfo(RichTextContext.appContext.packageName, 0)
        } catch (e: Exception) {
            null
        }
    }

    //品牌
    private val brandLazy = lazy { Build.BRAND }

    //型号
    private val modelLazy = lazy { Build.MODEL }

    /**
     * 是否是快照版本
     * @return 是否是快照版本
     */
    private val isSnapshotLazy = lazy { versionName.contains("-SNAPSHOT") }
}
