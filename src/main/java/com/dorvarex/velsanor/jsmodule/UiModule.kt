/*
 * Bridges named calls from a web page to native app actions. invoke matches the method string
 * against the action fields and hands the raw JSON param, the page callback and the web API
 * wrapper to one private handler. Most handlers answer twice: synchronously, by returning an
 * unquoted JSON ResultData from invoke, and through the callback, with the same result wrapped by
 * quoteJson. Payment handlers return code 0 as soon as a flow starts and report the outcome later.
 * payCallback and loginCallback keep the latest page callback so SlyBus event handlers can answer
 * it. goTo and showFullActivityView share lastClickTime as a one-second throttle, and fragmentRef
 * links showFullActivityView to closeFullActivityView.
 */
package com.dorvarex.velsanor.jsmodule

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.FindPasswordEvent
import com.dorvarex.velsanor.login.been.LoginBindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.LoginResultEvent
import com.dorvarex.velsanor.login.been.NextVerifyEvent
import com.dorvarex.velsanor.login.been.UnBindThirdPartSuccessEvent
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.share.api.ShowType
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.vip.VipLevelChecker
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.dorvarex.velsanor.webview.fragment.WebViewDialogFragment
import com.google.gson.Gson
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import org.json.JSONObject
import tv.athena.auth.api.LoginState
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.revenue.api.data.ConsumeConfirmRequest
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.util.ToastUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.TaskExecutor
import tv.athena.annotation.MessageBinding

/**
 * All handlers of one instance share the mutable fields below: the stored callbacks, the throttle
 * timestamp and the full-screen dialog reference.
 */
class UiModule : IJsApiModule {
    /**
     * Returns moduleIdName, the key this module reports through IJsApiModule.
     */
    override fun moduleName(): String {
        return moduleIdName
    }

    /**
     * Returned by moduleName. It is a var, but nothing in this class reassigns it.
     */
    private var moduleIdName = "ui"
    /**
     * Each action string must equal the method name the page sends. invoke compares them with
     * string equality, so matching is exact and case-sensitive.
     */
    private var showProgressWindowAction = "showProgressWindow"//显示进度框
    private var toastAction = "toast"//短toast
    /**
     * startRecord and endRecord carry no param. invoke routes them to runOnActivityThread and
     * postToActivityThread.
     */
    private var startRecordAction = "startRecord"//触发录音方法
    private var endRecordAction = "endRecord"//结束录音通知前端
    private var goVisitorPageAction = "goVisitorPage"//去访客页面
    private var goFriendPageAction = "goFriendPage"//去朋友页面
    private var showChargeAction = "showCharge"//显示充值界面
    private var payPackageAction = "payPackage"//购买礼包
    private var payNormalAction = "payNormal"//充值
    private var subscribeMemberAction = "subscribeMember"//开通会员发起支付
    private var showChargeDialogAction = "showChargeDialog"//显示充值dialog
    /**
     * closeWebview and popViewController behave the same: each finishes the hosting activity and
     * reports code 0.
     */
    private var closeWebviewAction = "closeWebview"//关闭WebView
    private var popViewControllerAction = "popViewController"//关闭WebView
    private val gotoAction = "goto"//跳转到app的某个一页面
    private val showLoginDialogAction = "showLoginDialog"//显示登陆界面
    private val setNavigationBarAction = "setNavigationBar"//设置标头
    private val showShareDialogAction = "showShareDialog"//显示分享弹窗
    /**
     * Unlike showLoginDialog, this action stores the callback and answers it only when a
     * LoginResultEvent arrives.
     */
    private val showLoginDialogWithCallbackAction = "showLoginDialogWithCallback"//显示登陆界面
    private val showFullActivityViewAction = "showFullActivityView"//显示全屏弹窗
    private val closeFullActivityViewAction = "closeFullActivityView"//关闭全屏弹窗
    private val saveFileAction = "saveFile"//保存文件/图片
    private val onOsBindMobileSuccessAction = "onOsBindMobileSuccess"//绑定手机号成功回调
    private val showVerifyAction = "showVerify"//关闭页面并发起验证
    private val lgnBindMobileSuccessAction = "lgnBindMobileSuccess"//登录绑定手机号成功
    private val onOsThirdUnbindSuccessAction = "onOsThirdUnbindSuccess"//解绑第三方账号成功
    private val openCameraOrAlbumAction = "openCameraOrAlbum"//拉起相机或者相册
    private val sendGiftAction = "sendGift"//发送礼物
    private val closeWebViewDialogAction = "closeWebViewDialog"// 关闭WebView对话框
    private val setPullRefreshEnableAction = "setPullRefreshEnable"//设置webview下拉刷新
    private val hasJoinRoomAction = "hasJoinRoom"//是否已加入房间
    private val onFindPasswordAction = "onFindPassword"//找回密码回调
    private val vipSubscribeAction = "vipSubscribe" // VIP续费

    /**
     * Set by showCharge, payPackage, payNormal, subscribeMember and showChargeDialog, but not by
     * vipSubscribe or sendGift. It is read by the two pay broadcast handlers and cleared by
     * release. Each new payment call overwrites it, so only the latest page callback receives
     * broadcast results.
     */
    private var payCallback: IJsApiModule.IJSCallback? = null
    /**
     * Stored by showLoginDialogWithCallback and answered by onLoginFromEvent for every later login
     * result.
     */
    private var loginCallback: IJsApiModule.IJSCallback? = null
    private val gson = Gson()
    /**
     * Weak, so holding the last full-screen dialog for closeFullActivityView does not keep a
     * dismissed fragment alive.
     */
    private var fragmentRef: WeakReference<WebViewDialogFragment>? = null
    /**
     * Bound to the main looper. openCameraOrAlbum and showChargeDialog post UI work through it
     * whatever thread invoke runs on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Registers this instance on SlyBus so the @MessageBinding methods below receive login and
        // pay events from construction onward.
        SlyBus.subscribe(this)
    }

    /**
     * Dispatches on the method name. A null or unknown name falls to the else branch, which
     * returns code -1 and never touches the callback. The returned string is the synchronous
     * answer to the page. Most handlers return toJson of a ResultData, while a few return an
     * action name or an empty string.
     */
    override fun invoke(method: String?, param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        return when (method) {
            showProgressWindowAction -> {//显示进度框
                showProgressWindow(param, callback, webApi)
            }
            toastAction -> {//短toast
                showToast(callback, param)
            }
            goVisitorPageAction -> {//去访客页面
                goVisitorPage(callback, webApi)
            }
            goFriendPageAction -> {
                goFriendPage(callback, webApi)
            }
            showChargeAction -> {//显示充值界面
                showCharge(param, callback, webApi)
            }
            payPackageAction -> {//购买礼包
                payPackage(param, callback, webApi)
            }
            payNormalAction -> {//充值
                payNormal(param, callback, webApi)
            }
            subscribeMemberAction -> {//开通会员发起支付
                subscribeMember(param, callback, webApi)
            }
            showChargeDialogAction -> {//显示充值dialog
                showChargeDialog(param, callback, webApi)
            }
            closeWebviewAction -> {
                closeWebview(callback, webApi)
            }
            gotoAction -> {
                goTo(param, callback)
            }
            popViewControllerAction -> {
                popViewController(callback, webApi)
            }
            showLoginDialogAction -> {
                showLoginDialog(callback, webApi)
            }
            setNavigationBarAction -> {
                setNavigationBar(param, callback, webApi)
            }
            showShareDialogAction -> {
                showShareDialog(param, callback, webApi)
            }
            showLoginDialogWithCallbackAction -> {
                showLoginDialogWithCallback(callback, webApi)
            }
            showFullActivityViewAction -> {
                showFullActivityView(param, callback, webApi)
            }
            closeFullActivityViewAction -> {
                closeFullActivityView(callback, webApi)
            }
            saveFileAction -> {
                saveFile(param, callback, webApi)
            }
            onOsBindMobileSuccessAction -> {
                // The two finish-and-notify handlers take only webApi. They ignore param and never
                // invoke the callback.
                finishAndNotifyBindPhone(webApi)
            }
            onFindPasswordAction -> {
                finishAndNotifyFindPassword(webApi)
            }
            startRecordAction -> {
                // Neither record action reads param. The handlers only queue a runnable on the
                // activity's UI thread.
                runOnActivityThread(webApi, callback)
            }
            endRecordAction -> {
                postToActivityThread(webApi, callback)
            }
            showVerifyAction -> {
                showVerify(param, webApi, callback)
            }
            lgnBindMobileSuccessAction -> {
                loginBindPhoneSuccess(param, webApi, callback)
            }
            onOsThirdUnbindSuccessAction -> {
                onOsThirdUnbindSuccess(param, webApi, callback)
            }
            openCameraOrAlbumAction -> {
                openCameraOrAlbum(param, webApi, callback)
            }
            sendGiftAction -> {
                sendGift(param, callback, webApi)
            }
            closeWebViewDialogAction -> {
                closeWebViewDialog(callback, webApi)
            }
            setPullRefreshEnableAction -> {
                setPullRefreshEnable(param, callback, webApi)
            }
            hasJoinRoomAction -> {
                hasJoinRoom(param, callback, webApi)
            }
            vipSubscribeAction -> {
                vipSubscribe(param, callback, webApi)
            }
            else -> toJson(ResultData(-1))
        }
    }

    /**
     * Answers with a bare "1" or "0", not quoted JSON, and returns an empty string. If the
     * IBlinddate service is missing, the answer is "0".
     */
    private fun hasJoinRoom(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val iBlind = Axis.getService(IBlinddate::class.java)
        val result = iBlind?.hasJoinRoom() ?: false
        callback?.invokeCallback(if (result) "1" else "0")
        return ""
    }

    /**
     * Queues GoVisitorRunnable, built with this module, webApi and callback, on the activity's UI
     * thread. It returns "startRecord" when the runnable was queued and "" when there is no live
     * activity.
     */
    fun runOnActivityThread(webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        // Checks only isDestroyed. Unlike isActivityGone, it still queues work on an activity that
        // is finishing.
        if (webApi?.getActivity() != null && !webApi.getActivity().isDestroyed()) {
            webApi.getActivity().runOnUiThread(GoVisitorRunnable(this, webApi, callback))
            return startRecordAction
        }
        return ""
    }

    /**
     * Same pattern as runOnActivityThread, but queues GoFriendRunnable and returns "endRecord" on
     * success.
     */
    fun postToActivityThread(webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        if (webApi?.getActivity() != null && !webApi.getActivity().isDestroyed()) {
            webApi.getActivity().runOnUiThread(GoFriendRunnable(this, webApi, callback))
            return endRecordAction
        }
        return ""
    }

    /**
     * Finishes the web page's activity, then posts BindPhoneSuccessEvent carrying the requestCode
     * read from the page URL. The code falls back to 0 when the parameter is absent or not an
     * integer.
     */
    private fun finishAndNotifyBindPhone(webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        var requestCode = 0
        if (webApi != null) {
            //绑定后，关闭当前的webview
            webApi.activity.finish()
            //获取预设的 requestCode
            val requestCodeStr = UrlParser.getParam(webApi.getUrl(), "requestCode")
            // Example: a URL ending in requestCode=12 posts BindPhoneSuccessEvent(12). A value
            // such as "abc" throws NumberFormatException, which is logged, and the event carries
            // 0.
            try {
                if (requestCodeStr.isNotEmpty()) {
                    requestCode = requestCodeStr.toInt()
                }
            } catch (e: Exception) {
                KLog.info("UiModule", "parse requestCode error", e)
            }
        } else {
            // With no webApi the result code is -1, but the event below is still sent, with
            // requestCode 0.
            data.code = -1
        }
        // Sent in both branches, so listeners hear of the bind even when the page could not be
        // closed.
        SlyBus.sendMessage(BindPhoneSuccessEvent(requestCode))
        return toJson(data)
    }

    /**
     * Same shape as finishAndNotifyBindPhone without the request code. It finishes the activity,
     * marks -1 when webApi is null, and always posts FindPasswordEvent.
     */
    private fun finishAndNotifyFindPassword(webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        if (webApi != null) {
            webApi.activity.finish()
        } else {
            data.code = -1
        }
        SlyBus.sendMessage(FindPasswordEvent())
        return toJson(data)
    }

    /**
     * Treats a null, finishing or destroyed activity as unusable. The payment handlers and several
     * navigation handlers gate on it before touching the activity.
     */
    private fun isActivityGone(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    private fun goVisitorPage(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        if (webApi != null && !isActivityGone(webApi.activity)) {
        }

        return toJson(ResultData(0))
    }

    /**
     * Opens the friend page through IPersonalService only for a live activity. It reports code 0
     * even when nothing was opened.
     */
    private fun goFriendPage(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        if (webApi != null && !isActivityGone(webApi.activity)) {
            val pService = Axis.getService(IPersonalService::class.java)
            pService?.gotoFriend(webApi.activity)
        }
        return toJson(data)
    }

    /**
     * A failure from finish is recorded in errorMsg while code stays 0, so the page must check
     * errorMsg rather than code to detect it.
     */
    private fun closeWebview(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        webApi?.run {
            try {
                if (!isActivityGone(activity)) {
                    activity.finish()
                }
            } catch (e: Exception) {
                data.errorMsg = e.toString()
                KLog.warn("UiModule", "finish error = $e")
            }
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Identical in effect to closeWebview. Only the log text differs.
     */
    private fun popViewController(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        webApi?.run {
            try {
                if (!isActivityGone(activity)) {
                    activity.finish()
                }
            } catch (e: Exception) {
                data.errorMsg = e.toString()
                KLog.warn("UiModule", "popViewController error = $e")
            }
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Opens the login activity only when the user is not logged in. The callback receives code 0
     * right away, which reflects that the request was handled, not the login outcome.
     */
    private fun showLoginDialog(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            if (!LoginState.isLogin()) {
                Axis.getService(ILoginService::class.java)?.apply {
                    toLoginActivity(webApi?.activity)
                }
            }
        } catch (e: Exception) {
            KLog.warn("UiModule", "showLoginDialog error = $e")
            data.errorMsg = e.toString()
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * The callback is stored before anything else and is not invoked here. When already logged in,
     * no screen opens and the callback waits for the next LoginResultEvent.
     */
    private fun showLoginDialogWithCallback(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        this.loginCallback = callback
        val data = ResultData(0)
        try {
            if (!LoginState.isLogin()) {
                Axis.getService(ILoginService::class.java)?.apply {
                    toLoginActivity(webApi?.activity)
                }
            }
        } catch (e: Exception) {
            KLog.info("UiModule", "showlogindialog error = %s", e.toString())
            data.errorMsg = e.toString()
        }
        return toJson(data)
    }

    /**
     * Timestamp of the last throttled call, shared by showFullActivityView and goTo. It starts at
     * construction time, so a call within one second of construction is skipped.
     */
    private var lastClickTime = System.currentTimeMillis()

    private fun showFullActivityView(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            // Temporarily reuses the field to hold elapsed milliseconds. Example: a last call at
            // 10 000 and now at 10 400 gives 400, so the call is skipped; now at 11 500 gives 1
            // 500, so it runs.
            lastClickTime = System.currentTimeMillis() - lastClickTime
            if (lastClickTime >= 1000) {
                // A missing uri becomes "", which the check below rejects. Malformed JSON throws
                // into the outer catch and sets errorMsg.
                val uri = JSONObject(param).optString("uri", "")
                KLog.info("UiModule", "showFullActivityView uri:$param")
                // Needs a non-empty uri and a BaseActivity host. Otherwise nothing is shown, yet
                // the result is still code 0.
                if (!TextUtils.isEmpty(uri) && webApi != null && webApi.activity is BaseActivity) {
                    // Dismisses the previously shown full-screen dialog so at most one from this
                    // module is tracked at a time.
                    if (fragmentRef != null && fragmentRef?.get() != null) {
                        fragmentRef?.get()?.dismissAllowingStateLoss()
                    }
                    val fragment = WebViewDialogFragment.newInstance(uri, -1, false)

                    // 对WebViewDialogFragment加以弹窗样式
                    fragment.setDialogBuilder(FullActivityDialogBuilder(webApi))

                    try {
                        if (!fragment.isAdded) {
                            // Casts the host to FragmentActivity to reach its
                            // supportFragmentManager. The fragment is shown under the tag
                            // "showFullActivityView".
                            fragment.show((webApi.activity as FragmentActivity).supportFragmentManager, "showFullActivityView")
                        } else {
                            KLog.info("UiModule", "DialogFragment is add")
                        }
                    } catch (e: IllegalStateException) {
                        // Only IllegalStateException from show is caught here and logged. The
                        // reference below is still stored.
                        KLog.debug("UiModule", "mWebViewDialogFragment.show error ", e)
                    }

                    // Stored so closeFullActivityView, or the next call, can dismiss this
                    // fragment.
                    fragmentRef = WeakReference(fragment)

                }
            } else {
                KLog.info("UiModule", "showFullActivityView 点击太快了=$lastClickTime")
            }
            // Reset to now whether the call ran or was skipped. Example: calls arriving every 500
            // ms are all skipped after the first, because each one restarts the one-second window.
            lastClickTime = System.currentTimeMillis()
        } catch (e: Exception) {
            KLog.info("UiModule", "showFullActivityView error = %s", e.toString())
            data.errorMsg = e.toString()
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Dismisses the fragment from the last showFullActivityView if it is still referenced. With
     * nothing shown, or the fragment already collected, it does nothing and still reports code 0.
     */
    private fun closeFullActivityView(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            if (fragmentRef != null) {
                fragmentRef?.get()?.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            KLog.info("UiModule", "closeFullActivityView error = %s", e.toString())
            data.errorMsg = e.toString()
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Expects "data" to be a data URI and "type" to select the target folder. It decodes the
     * base64 image and writes it to a new file named with a timestamp.
     */
    private fun saveFile(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            val paramJson = JSONObject(param)
            val dataStr = paramJson.optString("data")
            val mtype = paramJson.optString("type")
            // Example: "data:image/png;base64,AAAA" splits at the comma into
            // "data:image/png;base64" and "AAAA".
            val dataList = dataStr.split(",")
            // Taking the part after "/" of "data:image/png;base64" gives "png;base64", which is
            // cut at ";" to leave "png".
            val suffix = dataList[0].split("/")[1].substringBefore(";")
            val context = RuntimeInfo.getContext()
            // Type "image" targets the Pictures/velsanor folder on external storage. Any other
            // type targets a "saveFile" folder under the app's external cache.
            val dir = if (mtype == "image") {
                val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "velsanor"
                File(path)
            } else {
                File(context.externalCacheDir, "saveFile")
            }
            if (!dir.exists()) {
                // mkdir creates only the final directory level.
                dir.mkdir()
            }
            // Example name: the current millisecond count followed by ".png".
            val fileName = "${System.currentTimeMillis()}.${suffix}"
            val file = File(dir, fileName)

            if (!file.exists()) {
                // The empty file is created on the calling thread, before any decoding happens.
                file.createNewFile()
            }

            // Decoding and compression run on a background thread. onResult runs on the main
            // thread.
            TaskExecutor {
                // dataList[1] is the base64 payload after the first comma.
                val byteArray = Base64.decode(dataList[1], Base64.DEFAULT)
                val bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                // Only a "png" suffix, in any case, is written as PNG. Any other suffix is
                // compressed as JPEG.
                val format = if (suffix.equals("png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

                // save bitmap to file
                try {
                    FileOutputStream(file).use { out ->
                        bmp.compress(format, 100, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    // Removes the partly written file before rethrowing, so a failed write leaves
                    // no file behind.
                    file.delete()
                    throw e
                }
            }.runOn(TaskExecutor.BACKGROUND)
                    .callbackOn(TaskExecutor.MAIN)
                    .onResult {

                if (mtype == "image") {
                    // Only images are handed to the media scanner, listed as JPEG or PNG, so they
                    // become visible to gallery apps.
                    MediaScannerConnection.scanFile(context, arrayOf(file.getAbsolutePath()), arrayOf("image/jpeg", "image/png"), SaveFileScanListener)
                }
                // The callback gets code 0 only after the file has been written.
                callback?.invokeCallback(quoteJson(data))
            }.execute()
        } catch (e: Exception) {
            // Catches synchronous failures such as a payload without a comma, which makes
            // dataList[1] out of range. In that case errorMsg is set and the callback is not
            // invoked.
            KLog.info("UiModule", "saveFile error = %s", e.toString())
            data.errorMsg = e.toString()
        }

        // Returned before the background write finishes, so code 0 here does not mean the file was
        // saved.
        return toJson(data)
    }

    /**
     * Maps a successful login to code 0 and a failed one to -1, then answers the callback stored
     * by showLoginDialogWithCallback. It does nothing if none was stored.
     */
    @MessageBinding
    fun onLoginFromEvent(event: LoginResultEvent) {
        val data = ResultData(if (event.loginResult) 0 else -1)
        loginCallback?.invokeCallback(quoteJson(data))
    }

    /**
     * Passes both param and callback to webApi, which handles the callback. This method only
     * reports exceptions in errorMsg.
     */
    private fun setNavigationBar(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        webApi?.run {
            try {
                webApi.setNavigationBar(param, callback)
            } catch (e: Exception) {
                KLog.info("UiModule", "setNavigationBar error = %s", e.toString())
                data.errorMsg = e.toString()
            }
        }
        return toJson(data)
    }

    /**
     * Reads url, title, imageUrl, channel and description from the param and shows the share
     * dialog through IBlinddate. Absent fields arrive as empty strings.
     */
    private fun showShareDialog(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            val paramJson = JSONObject(param)
            val url = paramJson.optString("url")
            val title = paramJson.optString("title")
            val imageUrl = paramJson.optString("imageUrl")
            val channel = paramJson.optString("channel")
            val desc = paramJson.optString("description")
            val showType = paramJson.optString("showType") ?: ShowType.LINK.value
            // Only a showType equal to the IMAGE value selects image sharing. Anything else,
            // including an absent field, selects LINK.
            val type = if (showType == ShowType.IMAGE.value) ShowType.IMAGE else ShowType.LINK
            KLog.info("UiModule", "mShowShareDialog uri:$param")
            val act = webApi?.activity
            // Without an activity, no dialog is shown, yet the callback still gets code 0.
            if (act != null) {
                val iBlind = Axis.getService(IBlinddate::class.java)
                iBlind?.showShareDialog(activity = act, url = url, title = title,
                    imageUrl = imageUrl, channel = channel, type = 1, description = desc, showType = type)
            }
        } catch (e: Exception) {
            data.errorMsg = e.toString()
            KLog.info("UiModule", "showShareDialog error = %s", e.toString())
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Hands the param's uri to IUriService. It is throttled by the same lastClickTime as
     * showFullActivityView, so a goto within one second of a full-screen view call, or of another
     * goto, is skipped.
     */
    private fun goTo(param: String?, callback: IJsApiModule.IJSCallback?): String {
        val data = ResultData(0)
        try {
            lastClickTime = System.currentTimeMillis() - lastClickTime
            if (lastClickTime >= 1000) {
                val uri = JSONObject(param).optString("uri", "")
                KLog.info("UiModule", "goto uri:$param")
                val uService = Axis.getService(IUriService::class.java)
                // A missing uri is passed on as an empty string.
                uService?.handlerUri(uri)
            } else {
                KLog.info("UiModule","goto 点击太快了=$lastClickTime")
            }
            lastClickTime = System.currentTimeMillis()
        } catch (e: Exception) {
            KLog.warn("UiModule", "goto error = %s", e.toString())
            data.errorMsg = e.toString()
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Closes the page, echoes the raw param back in data, and posts NextVerifyEvent with the
     * param's verifyToken.
     */
    private fun showVerify(data: String?, webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        val rsData = ResultData(0)
        try {
            if (webApi != null) {
                //关闭当前的webview
                webApi.activity.finish()
            } else {
                rsData.code = -1
            }
            // The raw param string is returned to the page unchanged in the data field.
            rsData.data = data
            // {
            //    verifyToken: 'xxx'
            // }
            val verifyToken = JSONObject(data).getString("verifyToken")
            SlyBus.sendMessage(NextVerifyEvent(verifyToken))
            KLog.info("UiModule", "showVerify message $verifyToken")
        } catch (e: Exception) {
            KLog.info("UiModule", "showVerify error = %s", e.toString())
            rsData.code = -1
        }
        callback?.invokeCallback(quoteJson(rsData))
        return toJson(rsData)
    }

    /**
     * 绑定手机号成功
     */
    private fun loginBindPhoneSuccess(data: String?, webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        val rsData = ResultData(0)
        try {
            if (webApi != null) {
                //关闭当前的webview
                webApi.activity.finish()
            } else {
                rsData.code = -1
            }
            rsData.data = data

            val message = Gson().fromJson(data, LoginBindPhoneSuccessEvent::class.java)
            KLog.info("UiModule", "loginBindPhoneSuccess,message:$message")
            SlyBus.sendMessage(message)
        } catch (e: Exception) {
            KLog.info("UiModule", "loginBindPhoneSuccess error = %s", e.toString())
            rsData.code = -1
        }
        callback?.invokeCallback(quoteJson(rsData))
        return toJson(rsData)
    }

    /**
     * 解绑第三方登录成功
     *
     */
    private fun onOsThirdUnbindSuccess(data: String?, webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        val rsData = ResultData(0)
        try {
            if (webApi != null) {
                //关闭当前的webview
                webApi.activity.finish()
            } else {
                rsData.code = -1
            }
            rsData.data = data
            val message = UnBindThirdPartSuccessEvent()
            KLog.info("UiModule", "onOsThirdUnbindSuccess,message:$message")
            SlyBus.sendMessage(message)
        } catch (e: Exception) {
            KLog.info("UiModule", "onOsThirdUnbindSuccess error = %s", e.toString())
            rsData.code = -1
        }
        callback?.invokeCallback(quoteJson(rsData))
        return toJson(rsData)
    }

    /**
     * 拉起相机或者相册
     */
    private fun openCameraOrAlbum(data: String?, webApi: IJsSupportWebApi?, callback: IJsApiModule.IJSCallback?): String {
        val rsData = ResultData(0)

        try {
            // Parsing comes first, so malformed JSON yields -1 before the activity is checked.
            val json = JSONObject(data)


            // With no activity, the callback gets -1 and the method returns at once, so nothing is
            // queued.
            webApi?.activity ?: run {
                rsData.code = -1
                callback?.invokeCallback(quoteJson(rsData))
                return toJson(rsData)
            }


            mainHandler.post(OpenCameraRunnable(this, json, webApi, callback))
        } catch (t: Throwable) {
            // Catches any Throwable, not only exceptions, and turns it into code -1.
            rsData.code = -1
        }

        // Reports queueing, not the camera outcome: code 0 once the runnable is posted, or -1
        // after a parse failure.
        callback?.invokeCallback(quoteJson(rsData))
        return toJson(rsData)
    }

    /**
     * 显示充值页面
     */
    private fun showCharge(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "chargeVip,param :$param")
        if (callback == null || webApi == null || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }
        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        // Payment is refused while teenager mode is on, and the page gets -1 without a callback.
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }

        // The let block always yields a string, so the elvis branch runs only when param is null.
        return param?.let {
            try {
                // Stored before the flow starts so the pay broadcast handlers can also answer this
                // page.
                payCallback = callback
                val activity = webApi.activity
                // Gson maps the param fields onto ProductInfo.
                val info = gson.fromJson(it, ProductInfo::class.java)
                Axis.getService(IPayDiffService::class.java)?.payAndSubscript(activity, info, IMiddlePayService.ChargeSource.ROOM_CHARGE, 0,
                        object : IPayCallback<String> {
                            override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                                KLog.warn("UiModule", "success: $data")
                                ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success))
                                // On success, the page gets code 0 and "1000" is reported under
                                // PAY_AND_SUBSCRIPT. On failure, below, the failure code is
                                // reported instead.
                                respondOk(callback)
                                Axis.getService(IReportCode::class.java)?.apply {
                                    reportCode(ReportCodeURI.PAY_AND_SUBSCRIPT, "1000")
                                }

                            }

                            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                            }

                            override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                                KLog.warn("UiModule", "fail: code=$code, reason=$reason")
                                // The page receives the payment SDK's code, with its reason in
                                // msg.
                                respondError(callback, code, reason)
                                Axis.getService(IReportCode::class.java)?.apply {
                                    reportCode(ReportCodeURI.PAY_AND_SUBSCRIPT, code.toString())
                                }
                            }

                            override fun onPayStart() {

                            }
                        })
                // Means the flow was started, not that payment succeeded. The outcome arrives
                // through the callback.
                toJson(ResultData(0))
            } catch (e: Exception) {
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    // Reached only for a null param. The page hears -1 both through the callback
                    // and through the return value.
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }

    }

    /**
     * 购买礼包
     */
    private fun payPackage(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "payPackage,param :$param")

        if (callback == null || webApi == null || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }

        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }

        return param?.let {
            try {
                payCallback = callback
                val activity = webApi.activity
                val packageParams = JSONObject(it)
                val propsId = packageParams.optInt("propsId", 0)
                val productId = packageParams.optString("productId", "")
                val srcAmount = packageParams.optDouble("srcAmount", 0.0)
                val srcCurrencySymbol = packageParams.optString("srcCurrencySymbol", "")
                val info = ProductInfo()
                info.productId = productId
                info.srcAmount = srcAmount
                info.srcCurrencySymbol = srcCurrencySymbol
                // Success and failure are reported under PAY_AND_PACKAGE, using the same "1000"
                // success convention as showCharge.
                Axis.getService(IPayDiffService::class.java)?.payPackage(activity, propsId, info, object : IPayCallback<String> {

                    override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "success: $data")
                        ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.buy_package_success))
                        respondOk(callback)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY_AND_PACKAGE, "1000")
                        }

                    }

                    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {

                    }

                    override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "fail: code=$code, reason=$reason")
                        respondError(callback, code, reason)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY_AND_PACKAGE, code.toString())
                        }
                    }

                    override fun onPayStart() {

                    }
                });

                toJson(ResultData(0))
            } catch (e: Exception) {
                KLog.error("UiModule", "payPackage fail", e)
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }
    }

    /**
     * 充值
     */
    private fun payNormal(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "payNormal,param :$param")

        if (callback == null
                || webApi == null
                || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }

        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }

        return param?.let {
            try {
                payCallback = callback
                val activity = webApi.activity
                val info = gson.fromJson(it, ProductInfo::class.java)

                val expandMap = mutableMapOf<String, Any>()

                // Example: an expand of {"isPayCharge":true} yields isPayCharge=true and targetUid
                // set to the current chat uid, or 0 when IIMChatService is missing. If isPayCharge
                // is false, or the text is absent, the map stays empty.
                if (info != null && info.expand != null) {
                    val paramJson = JSONObject(info.expand)
                    // The contains check keeps getBoolean from throwing on a missing key. A
                    // present but non-boolean value still throws and makes the method return -1.
                    if (info.expand.contains("isPayCharge") && paramJson.getBoolean("isPayCharge")) {
                        expandMap["isPayCharge"] = true
                        val targetUid = Axis.getService(IIMChatService::class.java)?.getCurrentChatUid() ?: 0L
                        expandMap["targetUid"] = targetUid
                    }
                }
                KLog.info("UiModule", "expandMap $expandMap")

                // Uses ChargeSource.ROOM_CHARGE. Results are reported under ReportCodeURI.PAY.
                Axis.getService(IPayDiffService::class.java)?.pay(activity, info, IMiddlePayService.ChargeSource.ROOM_CHARGE, object : IPayCallback<String> {
                    override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "success: $data")
                        ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success_broadcast))
                        respondOk(callback)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY, "1000")
                        }
                    }

                    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                    }

                    override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "fail: code=$code, reason=$reason")
                        respondError(callback, code, reason)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY, code.toString())
                        }
                    }

                    override fun onPayStart() {

                    }
                }, expandMap = expandMap, fromH5 = true)

                toJson(ResultData(0))
            } catch (e: Exception) {
                KLog.info("UiModule", "payNormal :" + e.stackTrace)
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }
    }

    /**
     * 开通会员发起支付
     */
    private fun subscribeMember(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "subscribeMember,param :$param")
        if (callback == null || webApi == null || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }
        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }

        return param?.let {
            try {
                payCallback = callback
                val activity = webApi.activity
                Axis.getService(IPayDiffService::class.java)?.subscribeMember(activity, IMiddlePayService.ChargeSource.ROOM_CHARGE, "0", object : IPayCallback<String> {
                    override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "success: $data")
                        ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success))
                        respondOk(callback)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY, "1000")
                        }
                    }

                    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                    }

                    override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                        KLog.warn("UiModule", "fail: code=$code, reason=$reason")
                        respondError(callback, code, reason)
                        Axis.getService(IReportCode::class.java)?.apply {
                            reportCode(ReportCodeURI.PAY, code.toString())
                        }
                    }

                    override fun onPayStart() {

                    }
                });

                toJson(ResultData(0));
            } catch (e: Exception) {
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }
    }

    /**
     * VIP 续费
     */
    private fun vipSubscribe(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.info("UiModule", "vipSubscribe param:$param $callback $webApi")
        if (callback == null || webApi == null || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }

        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }

        return param?.let {
            try {
                val activity = webApi.activity
                // A null parse result returns -1 straight from vipSubscribe without invoking the
                // callback.
                val productInfo = gson.fromJson(it, ProductInfo::class.java) ?: run {
                    KLog.warn("UiModule", "vipSubscribe parse productInfo error")
                    return toJson(ResultData(-1))
                }
                if (activity != null && !activity.isFinishing) {
                    KLog.info("UiModule", "vipSubscribe info $productInfo")
                    // Always OTHER_CHARGE here, unlike the ROOM_CHARGE used by the other payment
                    // handlers.
                    val chargeSource = IMiddlePayService.ChargeSource.OTHER_CHARGE
                    // Channel 1 is chosen only for usedChannelType 2030. Every other value gives
                    // 0.
                    val chargePayChannel = if (productInfo.usedChannelType == 2030) 1 else 0
                    // 已是高级VIP时不再订阅普通VIP
                    if (VipLevelChecker.isUserVipLevel(UserVipLevel.SENIOR) && chargePayChannel == 0) {
                        KLog.info("UiModule", "vipSubscribe isSeniorVip, subscribe normal vip, return")
                        activity.runOnUiThread(VipNormalRunnable(activity))
                        return toJson(ResultData(-1))
                    }
                    // The bottom dialog is built and shown on the UI thread. Each button starts
                    // payAndSubscript with its own PayType and shares the same product, source,
                    // channel and callback.
                    activity.runOnUiThread(object : Runnable {
                        override fun run() {
                            val info = productInfo
                            CommonBottomDialog.Builder(activity)
                                    .addButton(ButtonItem(RuntimeInfo.getContext().getString(R.string.ali_pay), object : ButtonItem.OnClickListener {
                                        override fun onClick() {
                                            Axis.getService(IPayUIService::class.java)?.payAndSubscript(activity, PayType.ALI_PAY, info, chargeSource, chargePayChannel, object : IPayCallback<String> {
                                                override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                                                    KLog.warn("UiModule", "vipSubscribe success: $data")
                                                    ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success))
                                                    // Unlike the other payment handlers, success and
                                                    // failure here are not reported through IReportCode.
                                                    respondOk(callback)
                                                }

                                                override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                                                }

                                                override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                                                    KLog.warn("UiModule", "vipSubscribe fail: code=$code, reason=$reason")
                                                    respondError(callback, code, reason)
                                                }

                                                override fun onPayStart() {

                                                }
                                            })
                                        }
                                    }))
                                    .addButton(ButtonItem(RuntimeInfo.getContext().getString(R.string.wechat_pay), object : ButtonItem.OnClickListener {
                                        override fun onClick() {
                                            Axis.getService(IPayUIService::class.java)?.payAndSubscript(activity, PayType.WECHAT_PAY, info, chargeSource, chargePayChannel, object : IPayCallback<String> {
                                                override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                                                    KLog.warn("UiModule", "vipSubscribe success: $data")
                                                    ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success))
                                                    respondOk(callback)
                                                }

                                                override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                                                }

                                                override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                                                    KLog.warn("UiModule", "vipSubscribe fail: code=$code, reason=$reason")
                                                    respondError(callback, code, reason)
                                                }

                                                override fun onPayStart() {

                                                }
                                            })
                                        }
                                    }))
                                    .build()
                                    .show()
                        }

                    })
                    // Returned once the dialog is queued. A result reaches the callback only after
                    // the user picks a method and the payment ends.
                    toJson(ResultData(0))
                } else {
                    toJson(ResultData(-1))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        } ?: run {
            callback.invokeCallback(quoteJson(ResultData(-1)))
            return toJson(ResultData(-1))
        }
    }

    /**
     * 显示充值dialog
     */
    private fun showChargeDialog(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "showChargeDialog,param :$param")
        if (callback == null
                || webApi == null
                || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }
        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }
        return param?.let {
            try {
                payCallback = callback
                val activity = webApi.activity
                mainHandler.post(object : Runnable {
                    override fun run() {
                        Axis.getService(IPayUIService::class.java)?.showChargeDialog(activity, object : IPayCallback<String> {
                            override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                                KLog.warn("UiModule", "success: $data")
                                ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success_broadcast))
                                respondOk(callback)
                            }

                            override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {

                            }

                            override fun onFail(code: Int, reason: String?, payCallBackBean: PayCallBackBean?) {
                                KLog.warn("UiModule", "fail: code=$code, reason=$reason")
                                respondError(callback, code, reason)
                            }

                            override fun onPayStart() {

                            }
                        })
                    }
                })
                // Returned right after posting, before the dialog is visible.
                toJson(ResultData(0))
            } catch (e: Exception) {
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }
    }

    /**
     * 发送礼物
     */
    private fun sendGift(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        KLog.warn("UiModule", "sendGift,param :$param")
        if (callback == null
                || webApi == null
                || isActivityGone(webApi.activity)) {
            return toJson(ResultData(-1))
        }
        val iTeenagerService = Axis.getService(ITeenagerService::class.java)
        if (iTeenagerService?.isTeenagerMode() == true) {
            ToastUtils.Toaster.show(R.string.teenager_mode_no_toast)
            return toJson(ResultData(-1))
        }
        return param?.let {
            try {
                val packageParams = JSONObject(it)
                webApi.sendGift(
                        packageParams.optInt("propsId"),
                        packageParams.optInt("count"),
                        packageParams.optLong("receiveUid"),
                        packageParams.optString("receiveNickName"),
                        object : JsSupportWebApiAdapter.ICallback<String> {
                            override fun onSuccess(data: String?) {
                                callback.invokeCallback(quoteJson(ResultData(0)))
                            }

                            override fun onFail(errorCode: Int, desc: String?) {
                                // A failure passes the sender's error code straight through as the
                                // result code, with desc in msg, or "" when desc is null.
                                callback.invokeCallback(quoteJson(ResultData(errorCode).apply { msg = desc ?: "" }))
                            }
                        })

                // Means the request was handed to webApi. The gift outcome arrives through the
                // callback.
                toJson(ResultData(0))
            } catch (e: Exception) {
                e.printStackTrace()
                toJson(ResultData(-1))
            }
        }
                ?: run {
                    callback.invokeCallback(quoteJson(ResultData(-1)))
                    return toJson(ResultData(-1))
                }
    }


    /**
     * Delegates closing to webApi. Exceptions go to errorMsg with code 0, and nothing happens when
     * webApi is null.
     */
    private fun closeWebViewDialog(callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        webApi?.run {
            try {
                webApi.closeWebViewDialog()
            } catch (e: Exception) {
                data.errorMsg = e.toString()
                KLog.warn("UiModule", "closeWebViewDialog error = $e")
            }
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * A missing isRefresh means false, so pull-to-refresh is turned off. Malformed JSON sets
     * errorMsg and changes nothing.
     */
    private fun setPullRefreshEnable(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            val paramJson = JSONObject(param)
            val isRefresh = paramJson.optBoolean("isRefresh", false)

            webApi?.enablePullRefresh(isRefresh)
        } catch (e: Exception) {
            data.errorMsg = e.toString()
            KLog.warn("UiModule", "setPullRefreshEnable error = $e")
        }

        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }


    /**
     * On a CurrencyChargeRequest broadcast, the stored payCallback gets code 0. The event value is
     * only logged. Without a stored callback, the event is ignored.
     */
    @MessageBinding
    fun onPayCurrencyChargeEvent(value: CurrencyChargeRequest?) {
        if (payCallback == null) {
            KLog.info("UiModule", "mPayCallback==null")
            return
        }
        KLog.info("UiModule", "普通充值广播成功！PayCurrencyChargeEvent:value" + value)
        respondOk(payCallback)
    }

    /**
     * Same as onPayCurrencyChargeEvent, but for ConsumeConfirmRequest broadcasts.
     */
    @MessageBinding
    fun onPayConsumeConfirmEvent(value: ConsumeConfirmRequest?) {
        if (payCallback == null) {
            KLog.info("UiModule", "mPayCallback==null")
            return
        }
        KLog.info("UiModule", "礼包购买广播成功！PayConsumeConfirmEvent:value" + value)
        respondOk(payCallback)
    }

    /**
     * Shared success reply: code 0 through quoteJson.
     */
    private fun respondOk(callback: IJsApiModule.IJSCallback?) {
        val data = ResultData(0)
        callback?.invokeCallback(quoteJson(data))
    }

    /**
     * Puts the payment code in code and the reason, which may be null, in msg.
     */
    private fun respondError(callback: IJsApiModule.IJSCallback?, code: Int, reason: String?) {
        val data = ResultData(code)
        data.msg = reason
        callback?.invokeCallback(quoteJson(data))
    }


    /**
     * Shows the param's msg text, or an empty string when absent. Malformed JSON sets errorMsg
     * instead.
     */
    private fun showToast(callback: IJsApiModule.IJSCallback?, param: String?): String {
        val data = ResultData(0)
        try {
            val paramJson = JSONObject(param)
            val msg = paramJson.optString("msg", "")
            val duration = paramJson.optInt("duration", 0)
            if (duration == 0) {
                ToastUtil.showToast(msg)
            } else {
                ToastUtil.showToast(msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            data.errorMsg = e.toString()
        }
        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * show true opens webApi's progress dialog with an empty message. A false or missing show
     * hides it.
     */
    private fun showProgressWindow(param: String?, callback: IJsApiModule.IJSCallback?, webApi: IJsSupportWebApi?): String {
        val data = ResultData(0)
        try {
            val paramJson = JSONObject(param)
            val show = paramJson.optBoolean("show", false)
            if (show) {
                webApi?.showProgressDialog("", false, 5000)
            } else {
                webApi?.hideProgressDialog()
            }
        } catch (e: Exception) {
            KLog.warn("UiModule", "dealProgress error = $e")
            data.errorMsg = e.toString()
        }

        callback?.invokeCallback(quoteJson(data))
        return toJson(data)
    }

    /**
     * Used for the synchronous return value of invoke, without the quoting that callback results
     * get.
     */
    private fun toJson(data: ResultData): String {
        return SelfJsonParser.toJson(data)
    }

    /**
     * Serializes any value and wraps it in single quotes. Most callback results in this class go
     * through it. It is internal rather than private, so it is reachable from the same module.
     */
    internal fun quoteJson(data: Any?): String {
        return "'${SelfJsonParser.toJson(data)}'"
    }

    /**
     * Drops only payCallback, so pay broadcasts are ignored until another payment call stores a
     * new callback.
     */
    override fun release() {
        payCallback = null
    }

    companion object
}
