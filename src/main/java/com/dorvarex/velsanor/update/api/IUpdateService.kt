/*
 * Declares the update service contract. Callers pass an UpdateConfig to setUpdateConfig and call
 * init, then start a manual or an automatic check (type 0 means automatic). Afterwards they can
 * read the icon, hint text and new version, and ask for the install prompt from an activity.
 */
package com.dorvarex.velsanor.update.api

import android.content.Context
import com.dorvarex.velsanor.framework.platform.BaseActivity

interface IUpdateService {

    fun init(): Boolean

    fun setUpdateConfig(cfg: UpdateConfig)
    /**
     * 检查指定平台为类型的更新
     * 手动检查
     */
    fun checkForUpdateManaul(context: Context)

    /**
     * 检查指定平台为类型的更新
     * 自动检查
     */
    fun checkForUpdateAuto(context: Context)

    /**
     * 检查指定平台为类型的更新
     * type 0 自动检查
     */
    fun checkForUpdate(context: Context, type: Int)

    /**
     * 获取App的icon
     */
    fun getAppIcon(): Int?

    /**
     * 获取版本提示信息
     */
    fun getAppUpdateHintVersion(): String?

    /**
     * 获取检查到的新版本的版本号
     */
    fun getNewVersion(): String?

    /**
     * 需要时弹出安装提示
     */
    fun showInstallDialogNeed(activity: BaseActivity)

}
