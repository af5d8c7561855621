/*
 * Copies UpdateManager's values into mutable properties when constructed, so later changes in
 * UpdateManager do not reach an existing builder. Callers override fields directly or through the
 * chaining setters, then call build, which passes the builder itself to UpdateHelper.
 */
package com.duowan.appupdatelib.builder

import android.content.Context
import com.duowan.appupdatelib.UpdateHelper
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.defaultimp.DefaultCheckListener
import com.duowan.appupdatelib.defaultimp.DefaultFileDownloadListener2
import com.duowan.appupdatelib.defaultimp.DefaultNetworkService
import com.duowan.appupdatelib.listener.ICheckListener
import com.duowan.appupdatelib.listener.IFileDownloadListener
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateDialog

/**
 * One update check's settings: UpdateManager's values, with the dialog, download folder, network
 * type and listeners the caller sets; build() makes the UpdateHelper that runs it.
 */
class UpdateBuilder(context: Context) {
    var mContext: Context? = context
    var appId: String = UpdateManager.getAppId()
    var appVersion: String = UpdateManager.sourceVersion
    var hdid: String = UpdateManager.hdid
    var yyno: String = UpdateManager.yyno
    var channel: String = UpdateManager.getChannel()
    var ispType: String = UpdateManager.getIspType()
    var netType: String = UpdateManager.getNetType()
    var osVersion: String = UpdateManager.getOsVersion()
    var uid: String = UpdateManager.getUid()
    var countryCode: String = UpdateManager.getCountryCode()
    var flavor: String = UpdateManager.getFlavor()
    var downloadDir: String = UpdateManager.downloadDir
    /** Download only on Wi-Fi unless other networks are allowed. */
    var wifiOnly: Boolean = !UpdateManager.allowDownload
    var silentInstall: Boolean = UpdateManager.forceInstall
    /**
     * Null until setUpdateDialog or a direct assignment; unlike the listeners and network service
     * below, which each start as a new default instance, no dialog is supplied by default.
     */
    var updateDialog: IUpdateDialog? = null
    var downloadListener: IFileDownloadListener = DefaultFileDownloadListener2()
    var networkService: INetWorkService = DefaultNetworkService()
    var checkListener: ICheckListener = DefaultCheckListener()

    fun setUpdateDialog(dialog: IUpdateDialog): UpdateBuilder {
        updateDialog = dialog
        return this
    }

    /**
     * The setters only assign and return this, so calls chain:
     * UpdateBuilder(ctx).setDownloadDir(dir).setNetType(t).build().
     */
    fun setDownloadDir(dir: String): UpdateBuilder {
        downloadDir = dir
        return this
    }

    fun setNetType(netType: String): UpdateBuilder {
        this.netType = netType
        return this
    }

    fun setFileDownloadListener(listener: IFileDownloadListener): UpdateBuilder {
        downloadListener = listener
        return this
    }

    /**
     * Each call makes a new UpdateHelper over this same builder object, so two builds share one
     * set of settings.
     */
    fun build(): UpdateHelper = UpdateHelper(this)
}
