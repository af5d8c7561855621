/*
 * Runs one version check through the helper's network service and routes the answer back into the
 * helper. A success calls onAfterCheck and then parseJson. A parsed entity goes to findNewVersion;
 * null clears the checking flag and goes to noNewVersion. A failure clears the flag after
 * onAfterCheck. A missing service clears the flag and calls neither hook.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.UpdateHelper
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.listener.IUpdateChecker
import com.duowan.appupdatelib.listener.IUpdateHelper
import com.duowan.appupdatelib.logs.AppLogger

/**
 * Sends the check through the helper's network service; an answer with a new version goes to
 * findNewVersion, any other answer to noNewVersion, a failure only ends the check.
 */
internal class DefaultUpdateChecker : IUpdateChecker {
    override fun checkVersion(url: String, request: RequestEntity, updateHelper: IUpdateHelper) {
        val service = updateHelper.networkService
        if (service == null) {
            AppLogger.e(TAG, "no network service")
            endCheck(updateHelper)
            return
        }
        service.checkForUpdate(url, request, object : INetWorkService.Callback {
            override fun onSuccess(result: String) {
                updateHelper.onAfterCheck()
                val entity = updateHelper.parseJson(result)
                if (entity != null) {
                    updateHelper.findNewVersion(entity, updateHelper)
                } else {
                    endCheck(updateHelper)
                    updateHelper.noNewVersion(updateHelper)
                }
            }

            override fun onError(throwable: Throwable) {
                AppLogger.e(TAG, "check failed", throwable)
                updateHelper.onAfterCheck()
                endCheck(updateHelper)
            }
        })
    }

    /**
     * Clears the flag only when the helper is the concrete UpdateHelper; other IUpdateHelper
     * implementations are left untouched. It is not called on a new version, so the flag stays set
     * through findNewVersion.
     */
    private fun endCheck(updateHelper: IUpdateHelper) {
        (updateHelper as? UpdateHelper)?.checking = false
    }

    companion object {
        private const val TAG = "DefaultUpdateChecker"
    }
}
