/*
 * Parses with org.json's opt getters, so missing fields become defaults rather than errors. Only
 * text that is not valid JSON throws, and that is logged and returned as null. One shared instance
 * is used through instance.
 */
package com.duowan.appupdatelib.utils

import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.logs.AppLogger
import org.json.JSONObject

/**
 * Reads the check answer {"code":0,"data":{...}}: a new version when code is 0 and data names a
 * target version; otherwise null (no new version).
 */
class UpdateJsonParser private constructor() {
    fun parseJson(json: String): UpdateEntity? {
        return try {
            val root = JSONObject(json)
            // A missing code reads as -1, so an answer without a code counts as no new version.
            if (root.optInt("code", -1) != 0) return null
            val data = root.optJSONObject("data") ?: return null
            val targetVersion = data.optString("targetVersion")
            if (targetVersion.isEmpty()) return null
            UpdateEntity().apply {
                setVer(targetVersion)
                ruleId = data.optInt("ruleId")
                setMd5(data.optString("md5"))
                setApkUrl(data.optString("apkUrl"))
                setIsForce(data.optBoolean("force"))
                setConfigPath(data.optString("configPath"))
                val cdn = data.optJSONArray("cdnList")
                // A missing cdnList gives an empty list, never null.
                setCdnList(if (cdn == null) emptyList() else (0 until cdn.length()).map { cdn.optString(it) })
                // The patch fields become null when absent or empty, so a null check on them tells
                // whether a patch is offered.
                diffPatchUrl = data.optString("diffPatchUrl").ifEmpty { null }
                diffPatchMd5 = data.optString("diffPatchMd5").ifEmpty { null }
                isSilentDownload = data.optBoolean("silentDownload")
                des = data.optString("description")
                sourceVersion = data.optString("sourceVersion")
                sourceVerMd5 = data.optString("sourceVerMd5")
                sourcePkgUri = data.optString("sourcePkgUri")
                sourceChannel = data.optString("sourceChannel")
            }
        } catch (e: Exception) {
            AppLogger.e("UpdateJsonParser", e)
            null
        }
    }

    companion object {
        @JvmStatic
        val instance = UpdateJsonParser()
    }
}
