/*
 * Provides the raw data sources for video effects: a request for AR sticker groups from the remote
 * expression service, and the default filter list parsed from a bundled JSON asset.
 * fetchArStickers only prepares the Observable, and the network call happens when it is
 * subscribed.
 */
package com.dorvarex.velsanor.videobeauty.repository

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.videobeauty.bean.filter.FilterEffectItem
import com.dorvarex.velsanor.videobeauty.bean.sticker.ComEmoticonGroupInfo
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.io.IOException
import java.io.InputStream
import tv.athena.core.axis.Axis
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionUtil
import tv.athena.util.toBean

object VideoEffectDataRepository {

    fun fetchArStickers(): Observable<DataResult<List<ComEmoticonGroupInfo>>> {

        val appVersion = VersionUtil.getLocalVersion(RuntimeInfo.await()).getAppVersion()
        // The test environment switches to the test host; every other environment uses the
        // production host. The video.effect.host property points both at another server.
        val devPart = System.getProperty("video.effect.host") ?: when (isTestEnvironment()) {
            true -> "http://test-api.example"
            else -> "https://api.example"
        }

        val url = "$devPart/expression/common"
        KLog.info("VideoEffectDataRepository",
            "url=$url os=2 version=$appVersion，country = CN")
        // Both the HTTP service and the API proxy must exist. A missing one throws here, on the
        // calling thread, before any Observable is returned.
        return Axis.getService(IHttpService::class.java)!!
            .create(IOvoApi::class.java)!!
            .getArSticker(url, appVersion, "2", "CN")
    }

    @Throws(IOException::class)
    fun loadDefaultFilters(): DataResult<List<FilterEffectItem>> {
        val inputStream: InputStream = RuntimeInfo.await().assets.open("defaultFilterList.json")

        // The buffer is sized by available() and filled with one read. use closes the stream even
        // if reading throws.
        val bytes = inputStream.use { stream ->
            ByteArray(stream.available()).also { buffer -> stream.read(buffer) }
        }

        val content = String(bytes)
        // TypeToken keeps the generic element type, which a plain class literal would lose to
        // erasure, so parsing yields FilterEffectItem objects.
        val typeToken = object : TypeToken<ArrayList<FilterEffectItem>>() {}.type
        val list = content.toBean<ArrayList<FilterEffectItem>>(typeToken)

        val result = DataResult<List<FilterEffectItem>>()
        result.code = 0
        // A null parse result throws here, and a successful one is always wrapped with code 0.
        result.data = list!!
        return result
    }

    private fun isTestEnvironment(): Boolean {
        // Environments are compared by their value field, so any environment other than TEST
        // counts as production.
        return EnvSetting.getEnv().value == Env.TEST.value
    }
}
