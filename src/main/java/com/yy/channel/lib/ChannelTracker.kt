/*
 * Sends an attribution request and then reports a statistics event built from the reply. track
 * returns an Observable that, on subscription, checks appId and the newInstall flag, then gathers
 * a token found in the MorseCodec-decoded clipboard, the app version, screen and OS values and the
 * caller's params, and posts them through the builder's HTTP client. The reply is parsed with
 * Gson, wrapped in ChannelRsp, stored in ChannelRspHolder and emitted. A statistics event follows
 * only when a channel code came back; it carries device info and a once-per-day flag kept in
 * shared preferences. Every helper reads its settings from the one TracerBuilder given at
 * construction.
 */
package com.yy.channel.lib

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import com.google.gson.Gson
import com.yy.channel.lib.morse.MorseCodec
import com.yy.hiidostatis.api.HiidoSDK
import com.yy.hiidostatis.api.StatisContent
import io.reactivex.Observable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern
import kotlin.math.ceil

class ChannelTracker(
    private var builder: TracerBuilder
) {
    /**
     * Debug builders post to the test host and all others to the production host; the choice is
     * made once, at construction.
     */
    val url: String = if (builder.isDebugEnv())
        "https://test-tracker.example/channel/track/info"
    else
        "https://tracker.example/channel/track/info"

    object Shared

    /**
     * 返回rx对象
     * @return Observable<ChannelRsp>
     */
    fun track() = buildObservable(builder)

    /**
     * 提取令牌文本
     * @return String
     */
    private fun extractMarkedText(): String {
        // A null or empty clipboard yields an empty token, which later sets strongMatch to 0.
        if (builder.clipboard.isNullOrEmpty()) return ""
        val decoded = MorseCodec.decode(builder.clipboard ?: "")
        // A non-greedy match takes the first span between two ※ markers and keeps the markers,
        // e.g. decoded "ab※x1※c※" gives "※x1※"; with no such span the token is empty.
        val pattern = Pattern.compile("※(.*?)※")
        val matcher = pattern.matcher(decoded)
        return if (matcher.find()) {
            "※${matcher.group(1)}※"
        } else ""
    }

    /**
     * 构建Observable<ChannelRsp>对象
     * @param builder TracerBuilder
     * @return Observable<ChannelRsp>
     */
    private fun buildObservable(builder: TracerBuilder): Observable<ChannelRsp> {
        // Either missing field fails the stream with a message naming it; appId is checked first,
        // so when both are missing the message names appId.
        return if (TextUtils.isEmpty(builder.appId) || builder.newInstall == null) {
            Single.create<ChannelRsp> {
                it.onError(
                    Throwable(
                        when {
                            TextUtils.isEmpty(builder.appId) -> "appId is  empty"
                            builder.newInstall == null -> "newInstall flag is  null"
                            else -> "something err"
                        }
                    )
                )
            }.toObservable()
        } else {
            // The block runs on each subscription, so every subscriber triggers its own HTTP post.
            Single.create<ChannelRsp> { emitter ->
                val params = hashMapOf<String, String?>()
                params["appid"] = builder.appId
                val token = extractMarkedText();
                params["token"] = token
                params["appver"] = getVersionName(builder.application)
                // strongMatch is 1 only when a marked token was found in the clipboard.
                params["strongMatch"] = if (TextUtils.isEmpty(token)) "0" else "1"
                params.putAll(buildDeviceParams(builder.application!!))
                // Caller params are added last, so they overwrite device or built-in values under
                // the same key.
                params.putAll(builder.params)
                // Both hdid and uid must resolve to non-empty values before the post; see getHdid
                // and getUid for their fallbacks.
                if (TextUtils.isEmpty(getHdid()) || TextUtils.isEmpty(getUid())) {
                    throw IllegalArgumentException("缺少参数")
                }
                builder.http!!.post(url, params, object : IHttpCallback {
                    override fun onResponse(response: String) {
                        try {
                            val rspData = parseResponse(response)
                            val rsp = ChannelRsp(rspData, response)
                            // The holder is updated and success emitted before the channel-code
                            // check, so a reply without a channel code still succeeds but sends no
                            // report.
                            ChannelRspHolder.setRsp(rsp)
                            emitter.onSuccess(rsp)
                            if (rspData.data == null || rspData.data?.channelCode.isNullOrEmpty()) {
                                return
                            }
                            report(params, rspData)
                        } catch (e: Throwable) {
                            emitter.onError(e)
                        }
                    }

                    // HTTP failures end the stream with the error text; errCode is not passed on.
                    override fun onError(errCode: Int, error: String) {
                        emitter.onError(Throwable(error))
                    }
                })
            }.toObservable()
        }
    }

    /**
     * 解析回包成ResponseData对象
     * @param response String
     * @return ResponseData
     */
    private fun parseResponse(response: String): ResponseData {
        // Empty and malformed bodies both yield a default ResponseData instead of throwing; parse
        // failures are logged.
        if (TextUtils.isEmpty(response)) return ResponseData()
        return try {
            Gson().fromJson(response, ResponseData::class.java)
        } catch (tt: Throwable) {
            builder.logger?.e("ChannelTracer", "err happen,", tt)
            ResponseData()
        }
    }

    /**
     * 发送统计
     * @param map Map<String, String?>
     * @param rspData ResponseData
     * @return Unit
     */
    private fun report(map: Map<String, String?>, rspData: ResponseData) {
        // Values missing from the response are sent as "-1".
        val content = StatisContent()
        content.put("appid", getAppId())
        content.put("token", (resolveToken(map, rspData) ?: "-1"))
        content.put("action", rspData.data?.data?.action ?: "-1")
        content.put("hdid", getHdid())
        content.put("uid", getUid())
        content.put("channel_code", rspData.data?.channelCode)
        // newInstall cannot be null here, because buildObservable rejects null before posting. New
        // installs send 1 and event type 1000, and others send 0 and 1001.
        content.put("first_install", if (builder.newInstall!!) "1" else "0")
        content.put("strong_match", map["strongMatch"])
        content.put("event_type", if (builder.newInstall!!) "1000" else "1001")
        content.put("bak4", checkFirstToday())
        content.put("bak5", (rspData.data?.data?.extend ?: "-1"))
        content.put("boot_mode", builder.retryCount)
        content.put("sys", "2")
        content.put("boot_mode", "-1")
        content.put("appver", getVersionName(builder.application))
        addDeviceInfo(content)

        // Sent as the webchanneltrack event through the statistics SDK, then logged when a logger
        // is set.
        HiidoSDK.instance().reportStatisticContent("webchanneltrack", content)
        builder.logger?.d("ChannelTracer", "report_info:$content")
    }

    /**
     * 获取token
     * @param map Map<String, String?>
     * @param rspData ResponseData
     * @return String?
     */
    private fun resolveToken(map: Map<String, String?>, rspData: ResponseData): String? {
        // The clipboard token wins; only when it is empty does the server's token fill in, e.g.
        // token "" with server token "k" gives "k".
        val token = map["token"]
        return when {
            token.isNullOrEmpty() -> return rspData.data?.token
            else -> map["token"]
        }
    }

    /**
     * 获取app id
     * @return String
     */
    private fun getAppId(): String {
        // An empty appId falls back to the appid entry in params, then to a fixed default string.
        return when {
            builder.appId.isEmpty() -> builder.params["appid"] ?: "YOUR_APP_ID"
            else -> builder.appId
        }
    }

    /**
     * 获取hd id
     * @return String
     */
    private fun getHdid(): String {
        // sourceTag supplies hdid; when it is empty, the hdid entry in params is used, or else an
        // empty string.
        return when {
            builder.sourceTag.isEmpty() -> builder.params["hdid"] ?: ""
            else -> builder.sourceTag
        }
    }

    /**
     * 获取uid
     * @return String
     */
    private fun getUid(): String {
        // extraInfo supplies uid in the same way, falling back to the uid entry in params or an
        // empty string.
        return when {
            builder.extraInfo.isEmpty() -> builder.params["uid"] ?: ""
            else -> builder.extraInfo
        }
    }

    /**
     * 是否每天首次统计
     * @return String
     */
    private fun checkFirstToday(): String {
        // Returns "1" for the first report of a calendar day and "0" otherwise, storing the report
        // time in milliseconds under today_report_key in the channel_tracker preferences.
        return try {
            val pref = builder.application!!.getSharedPreferences("channel_tracker", 0)
            val last = pref.getString("today_report_key", "0")
            when {
                // With no stored time yet, this report counts as the first today and stores the
                // current time.
                TextUtils.equals(last, "0") -> {
                    pref.edit().putString("today_report_key", "${System.currentTimeMillis()}")
                        .apply()
                    "1"
                }
                // The stored time and now are compared as yyyyMMdd strings in the default time
                // zone, e.g. stored on the 3rd and now the 4th gives "1" and refreshes the stored
                // time, while the same day gives "0".
                TextUtils.isDigitsOnly(last) -> {
                    val format = SimpleDateFormat("yyyyMMdd")
                    val formatDay = format.format(Date(last.toLong()))
                    val today = format.format(Date(System.currentTimeMillis()))
                    if (formatDay == today) "0" else {
                        pref.edit().putString("today_report_key", "${System.currentTimeMillis()}")
                            .apply()
                        "1"
                    }
                }
                else -> "0"
            }
        } catch (tt: Throwable) {
            // Any failure, such as a null application, reports "0".
            builder.logger?.e("ChannelTracer", "err", tt)
            "0"
        }
    }

    /**
     * 格式化器参数
     * @param f Float
     * @return String
     */
    private fun formatNumber(f: Float): String {
        // Whole numbers print without decimals: 3.0 gives "3", while 2.75 keeps its fraction and
        // gives "2.75".
        val result = f.toInt()
        return if (f * 10000.0 == result * 10000.0) {
            result.toString()
        } else {
            f.toString()
        }
    }

    /**
     * 构建设备相关
     * @param application Application
     * @return Map<String, String>
     */
    private fun buildDeviceParams(application: Application): Map<String, String> {
        // Copies the app's display metrics, then replaces the pixel sizes with the real screen
        // size. getScreenSize puts the longer side first, so width becomes the shorter side and
        // the values are portrait whatever the rotation.
        val resources: Resources = builder.application!!.resources
        val dm = DisplayMetrics()
        dm.setTo(resources.displayMetrics)
        val wh: Pair<Int, Int> = getScreenSize(application)
        dm.widthPixels = wh.second
        dm.heightPixels = wh.first

        val params = hashMapOf<String, String>()
        params["devicePixelRatio"] = formatNumber(dm.density)
        // The logical size is pixels over density, rounded up, e.g. 1080 px at density 2.75 is
        // 392.7 and becomes 393.
        params["width"] =
            ceil((dm.widthPixels / dm.density).toDouble()).toFloat().toInt().toString()
        params["height"] =
            ceil((dm.heightPixels / dm.density).toDouble()).toFloat().toInt().toString()
        params["os"] = "android"
        params["osVersion"] = Build.VERSION.RELEASE
        return params
    }

    /**
     * 获取屏幕宽高
     * @param application Application
     * @return Pair<Int, Int>
     */
    private fun getScreenSize(application: Application): Pair<Int, Int> {
        // Both sides stay 0 when the window service or display lookup throws, since the exception
        // is caught and ignored.
        var verticalScreenWidth = 0
        var verticalScreenHeight = 0
        try {
            val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = windowManager.defaultDisplay
            val realDisplayMetrics = Point()
            // API 19 and later use the display's real size; older versions use getSize.
            if (Build.VERSION.SDK_INT >= 19) {
                d.getRealSize(realDisplayMetrics)
            } else {
                d.getSize(realDisplayMetrics)
            }
            // The larger dimension is always returned first.
            if (realDisplayMetrics.y > realDisplayMetrics.x) {
                verticalScreenWidth = realDisplayMetrics.y
                verticalScreenHeight = realDisplayMetrics.x
            } else {
                verticalScreenWidth = realDisplayMetrics.x
                verticalScreenHeight = realDisplayMetrics.y
            }
        } catch (tt: Throwable) {
        }
        return Pair(verticalScreenWidth, verticalScreenHeight)
    }

    /**
     * 添加设备信息
     * @param content StatisContent
     * @return Unit
     */
    private fun addDeviceInfo(content: StatisContent) {
        // Unlike buildDeviceParams, this uses the current display metrics as they are and
        // truncates instead of rounding up, so width and height can differ from the request, e.g.
        // 392.7 becomes 392.
        val resources = builder.application!!.resources
        val dm = resources.displayMetrics
        //像素密度比
        val pixelRatio = dm.density
        //像素密度比：
        content.put("device_pixel_ratio", formatNumber(dm.density))
        //当前设备的逻辑宽度
        content.put("width", (dm.widthPixels / pixelRatio).toInt().toString())
        //当前设备逻辑高度
        content.put("height", (dm.heightPixels / pixelRatio).toInt().toString())
        //当前设备操作系统前缀 iOS/Android/Windows/
        content.put("os", "android")
        //操作系统版本
        content.put("osver", Build.VERSION.RELEASE)
        //手机型号，比如iPhone11,2
        content.put("model", Build.MODEL)
        //客服端平台，PC/WEB/MOB
        content.put("sys", "2")
    }

    /**
     * 获取app版本号
     * @param application Application?
     * @return String
     */
    private fun getVersionName(application: Application?): String {
        // A null application, package manager or version name gives an empty string; an exception
        // during the lookup gives "-1".
        return try {
            application?.packageManager?.getPackageInfo(application.packageName, 0)?.versionName
                ?: ""
        } catch (tt: Throwable) {
            "-1"
        }
    }
}
