package com.dorvarex.velsanor.framework.util

import android.content.pm.PackageInfo
import android.text.TextUtils
import tv.athena.util.RuntimeInfo

object InstalledAppUtil {
    /**
     * 判断设备是否安装某个应用程序
     *
     * @param packageName 应用程序的包名
     * @return true - 已安装，false - 未安装
     */
    fun isPackageInstalled(packageName: String?): Boolean {
        // A null or empty name returns false here, so the non-null assertion further down cannot
        // fail.
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        var packageInfos: List<PackageInfo> = RuntimeInfo.App().packageManager.getInstalledPackages(0)
        if (packageInfos != null && packageInfos.isNotEmpty()) {
            for (i in packageInfos.indices) {

                // Only an installed package whose name equals the given text counts as
                // installed.
                if (!TextUtils.isEmpty(packageInfos[i].packageName) && packageInfos[i].packageName == packageName!!) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断是设备是否安装了微信
     *
     * @return true - 已安装，false - 未安装
     */
    fun isWeChatInstalled(): Boolean {
        return isPackageInstalled("com.tencent.mm")
    }

    /**
     * 判断是设备是否安装了qq
     *
     * @return true - 已安装，false - 未安装
     */
    fun isQQInstalled(): Boolean {
        return isPackageInstalled("com.tencent.mobileqq")
    }
}
