/*
 * Talks to the update server and starts APK downloads. checkForUpdate builds a signed query URL
 * and sends it asynchronously through the shared HTTP client. It reports request statistics for a
 * failure, a success or a non-zero server code, and hands the raw body to the caller's callback.
 * download picks a downloader from UpdateManager settings and keeps it in downloadTask, which
 * cancelDownload later uses, so cancelling affects only the most recently started task.
 */
package com.duowan.appupdatelib.defaultimp

import android.text.TextUtils
import com.duowan.appupdatelib.UpdateManager
import com.duowan.appupdatelib.bean.RequestEntity
import com.duowan.appupdatelib.bean.UpdateEntity
import com.duowan.appupdatelib.download.DownloadTask
import com.duowan.appupdatelib.download.MultiThreadDownloader
import com.duowan.appupdatelib.download.SingleThreadDownloader
import com.duowan.appupdatelib.download.FallbackDownloader
import com.duowan.appupdatelib.http.HttpClientProvider
import com.duowan.appupdatelib.listener.INetWorkService
import com.duowan.appupdatelib.logs.AppLogger
import com.duowan.appupdatelib.config.RetryConfig
import com.duowan.appupdatelib.config.StatReporter
import com.duowan.appupdatelib.utils.HdidEncoder
import com.duowan.appupdatelib.utils.UpdateUtils
import com.yy.gslbsdk.HttpDnsService
import com.yy.hiidostatis.api.StatisContent
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.util.Calendar

internal class DefaultNetworkService : INetWorkService {

    companion object {
        private const val TAG = "DefaultNetworkService"
    }

    /**
     * Holds the task started by the latest download call; it is null until then, so calling
     * cancelDownload before any download does nothing.
     */
    private var downloadTask: DownloadTask? = null


    override fun checkForUpdate(url: String, params: RequestEntity, callBack: INetWorkService.Callback) {
        val client = HttpClientProvider.getClient()

        val request = Request.Builder()
            .url(buildRequestUrl(url, params))
            .build()

        AppLogger.instance.i(TAG, "checkForUpdate ${buildRequestUrl(url, params)}")
        val call = client.newCall(request)

        // Taken just before enqueue, so reqConsumeKey measures queueing plus network time up to
        // the callback.
        val startTime = System.currentTimeMillis()
        call.enqueue(object : Callback {
            // Runs on the HTTP client's callback thread; unlike onSuccess, onError is called here
            // directly rather than posted to the main thread.
            override fun onFailure(call: Call, e: IOException) {
                try {
                    val endTime = System.currentTimeMillis()
                    val statEvent = StatisContent()
                    statEvent.put(StatReporter.instance.reqConsumeKey, (endTime - startTime))
                    val hostUrl = url
                    val uri = URI(hostUrl)
                    // Server IPs come from the HttpDnsService lookup of the URL's host, joined
                    // with commas; any exception here, such as a bad URI, only skips the report.
                    statEvent.put(
                        StatReporter.instance.serverIpKey,
                        HttpDnsService.getService().getIpsByHost(uri.host).mIps.joinToString(",")
                    )
                    statEvent.put(StatReporter.instance.stateKey, 0)
                    statEvent.put(StatReporter.instance.reasonKey, e.message)
                    statEvent.put(StatReporter.instance.stageKey, 0)
                    statEvent.put(StatReporter.instance.urlKey, hostUrl)
                    StatReporter.instance.report(statEvent)
                } catch (e: Exception) {
                    AppLogger.instance.e(TAG, e)
                }
                callBack.onError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val endTime = System.currentTimeMillis()
                // Read once into a string that is reused for logging, both JSON parses and the
                // callback, since the body stream can be consumed only once.
                val rspStr = response.body()?.string()
                AppLogger.instance.i(TAG, "response = $rspStr")
                try {
                    // Code 0 counts as success. The data object must carry ruleId and
                    // targetVersion, otherwise the thrown JSONException drops this success report.
                    // Any parse error, including a non-JSON body, is caught below and only logged.
                    if (JSONObject(rspStr).getInt("code") == 0) {
                        val resut = JSONObject(rspStr).getJSONObject("data")
                        //请求成功的返回则统计
                        val statEvent = StatisContent()
                        statEvent.put(
                            StatReporter.instance.reqConsumeKey,
                            (endTime - startTime)
                        )
                        statEvent.put(StatReporter.instance.stageKey, RetryConfig.instance.offset)
                        statEvent.put(StatReporter.instance.urlKey, url)
                        val uri = URI(url)
                        statEvent.put(StatReporter.instance.stateKey, 1)
                        statEvent.put(
                            StatReporter.instance.serverIpKey,
                            HttpDnsService.getService().getIpsByHost(uri.host).mIps.joinToString(
                                ","
                            )
                        )
                        statEvent.put(StatReporter.instance.ruleIdKey, resut.getInt("ruleId"))
                        statEvent.put(StatReporter.instance.targetVerKey, resut.getString("targetVersion"))
                        statEvent.put(StatReporter.instance.rspCodeKey, response.code())
                        StatReporter.instance.report(statEvent)
                    } else {
                        //失败
                        val statEvent = StatisContent()
                        // For a non-zero code the whole body is sent as the reason, together with
                        // the HTTP status code.
                        val hostUrl = url
                        val uri = URI(hostUrl)
                        statEvent.put(
                            StatReporter.instance.serverIpKey,
                            HttpDnsService.getService().getIpsByHost(uri.host).mIps.joinToString(",")
                        )
                        statEvent.put(StatReporter.instance.stateKey, 0)
                        statEvent.put(StatReporter.instance.rspCodeKey, response.code())
                        statEvent.put(StatReporter.instance.stageKey, RetryConfig.instance.offset)
                        statEvent.put(StatReporter.instance.urlKey, hostUrl)
                        statEvent.put(StatReporter.instance.reasonKey, rspStr)
                        StatReporter.instance.report(statEvent)
                    }
                } catch (e: Exception) {
                    AppLogger.instance.e(TAG, e)
                }
                // The raw body reaches onSuccess whatever its code; an empty or missing body
                // is reported through onError.
                if (!TextUtils.isEmpty(rspStr))
                    UpdateUtils.postToMain(Runnable { callBack.onSuccess(rspStr!!) }, 0L)
                else
                    callBack.onError(IOException("Empty response body"))

            }
        })
    }

    /**
     * Selection example: a parallel count of 3 gives a MultiThreadDownloader built with count 3. A
     * count of 1 gives SingleThreadDownloader when allowDownload is true, otherwise
     * FallbackDownloader. Each call overwrites downloadTask.
     */
    override fun download(updateEntity: UpdateEntity, callback: DownloadService.DownloadCallbackImpl) {

        if (UpdateManager.getParallelCount() > 1) {
            downloadTask =
                MultiThreadDownloader(updateEntity, UpdateManager.getParallelCount(), callback)
            downloadTask!!.start()
        } else {
            if (UpdateManager.allowDownload) {
                downloadTask = SingleThreadDownloader(updateEntity, callback)
                downloadTask!!.start()
            } else {
                downloadTask = FallbackDownloader(updateEntity, callback)
                downloadTask!!.start()
            }
        }
    }


    /**
     * Passes the task's current progress into cancel, read at the moment of cancelling.
     */
    override fun cancelDownload() {
        downloadTask?.let {
            it.cancel(it.getProgress())
        }
    }

    /**
     * Builds the query by plain concatenation: timestamp, sourceVersion, n and manual always come
     * first, then each optional field only when non-empty. Example: a base url with sourceVersion
     * 2.1 and manual true yields base?timestamp=...&sourceVersion=2.1&n=...&manual=true, followed
     * by &uid=... if uid is set. Only flavor is URL-encoded; all other values are appended as they
     * are.
     */
    private fun buildRequestUrl(url: String, entity: RequestEntity): String {
        val params = StringBuffer(url)
        params.append("?")
        val calendar = Calendar.getInstance()
        val dateFormat = UpdateUtils.getDateFormat("yyyyMMddhhmmss")
        // The same timestamp string is both sent and fed to the signature, so both must come from
        // this one format call.
        val timestamp = dateFormat.format(calendar.time)
        params.append("timestamp=$timestamp&")
        params.append("sourceVersion=${entity.sourceVersion}&")
        // n carries UpdateUtils.sign over appid, timestamp and appKey; appKey itself is not added
        // to the URL.
        params.append("n=${UpdateUtils.sign(entity.appid, timestamp, entity.appKey)}&")
        params.append("manual=${entity.manual}")
        if (!TextUtils.isEmpty(entity.uid)) {
            params.append("&uid=${entity.uid}")
        }
        if (!TextUtils.isEmpty(entity.hdid)) {
            // The hdid is sent only in its HdidEncoder form under y9, with yv=1 alongside.
            val y9 = HdidEncoder.encode(entity.hdid)
            params.append("&y9=$y9&yv=1")
        }
        if (!TextUtils.isEmpty(entity.yyno)) {
            params.append("&yyno=${entity.yyno}")
        }
        if (!TextUtils.isEmpty(entity.channel)) {
            params.append("&channel=${entity.channel}")
        }
        if (!TextUtils.isEmpty(entity.ispType)) {
            params.append("&ispType=${entity.ispType}")
        }
        if (!TextUtils.isEmpty(entity.netType)) {
            params.append("&netType=${entity.netType}")
        }
        if (!TextUtils.isEmpty(entity.osVersion)) {
            params.append("&osVersion=${entity.osVersion}")
        }
        if (!TextUtils.isEmpty(entity.country)) {
            params.append("&country=${entity.country}")
        }
        if (!TextUtils.isEmpty(entity.flavor)) {
            params.append("&flavor=${URLEncoder.encode(entity.flavor, "UTF-8")}")
        }
        AppLogger.instance.i(TAG, "request url = $params")
        return params.toString()
    }
}
