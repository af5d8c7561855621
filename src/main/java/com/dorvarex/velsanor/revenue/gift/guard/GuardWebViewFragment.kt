/*
 * Embeds a web page in a child fragment that comes from the web view service, and gives the page a
 * UI client and a JS bridge. Through the bridge the page can show or hide a loading dialog, close
 * the host through a dismiss callback, toggle pull-to-refresh and send gifts through the gift
 * service. setArgs must run before the view is created, because initView reads the stored url and
 * ids. A fresh view registers on SlyBus, so matching unicast messages are escaped and pushed into
 * the page as a JavaScript call. onDestroy detaches the bridge, drops pending posts, hides loading
 * and unregisters.
 */
package com.dorvarex.velsanor.revenue.gift.guard

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouBroadcast
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.webview.api.IWebViewFragment
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.api.IWebViewUIClient
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

class GuardWebViewFragment : Fragment() {

    private var uid = 0L
    private var sid = 0L
    private var target = 0L
    private var mDismissRunnable: Runnable? = null
    private var mViewFragment: IWebViewFragment? = null
    private var url: String = ""
    private var realAnchorUid = 0L
    private var roomType = 1
    /**
     * Handler() binds to the looper of the thread that builds the fragment, and web callbacks post
     * their dialog changes onto that looper.
     */
    internal val mHandler = Handler()
    private var playType = 1

    /**
     * Stores every value initView and the bridge later read, so it must be called before
     * onViewCreated; dismissRunnable is what closeWebViewDialog runs.
     */
    fun setArgs(url: String, uid: Long, sid: Long, playType: Int, target: Long, realAnchorUid: Long, roomType: Int, dismissRunnable: Runnable? = null) {
        this.url = url
        this.uid = uid
        this.sid = sid
        this.playType = playType
        this.target = target
        this.realAnchorUid = realAnchorUid
        this.roomType = roomType
        this.mDismissRunnable = dismissRunnable
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_guard_webview, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view restored from saved state returns here, so no web fragment is created and no bus
        // registration happens; mViewFragment stays null and onBackPress then returns false.
        if(savedInstanceState != null) {
            return
        }
        SlyBus.register(this)
        initView()
    }

    private fun initView() {
        val webviewSvc = Axis.getService(IWebViewService::class.java)
        KLog.i(TAG, "uid:$uid,sid:$sid,playType:$playType,target:$target,roomType:$roomType")
        KLog.i(TAG, "url:$url")
        // The !! assertions throw if the web view service is not available or returns no fragment.
        mViewFragment = webviewSvc!!.getWebViewFragment(url)
        mViewFragment!!.apply {
            setWebViewUIClient(object : IWebViewUIClient {
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return false
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ) {
                }

                override fun onReceivedTitle(
                    view: WebView,
                    title: String
                ) {
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String
                ) {
                    // Posting rather than calling directly runs hideLoading on the handler's
                    // looper after the current callback finishes.
                    mHandler.post { hideLoading() }
                }


            })


            setIJsSupportWebApi(object : JsSupportWebApiAdapter() {

                override fun getActivity() = requireActivity()

                override fun showProgressDialog(label: String, cancelable: Boolean, timeout: Int) {
                    mHandler.post { showLoading() }
                }

                override fun hideProgressDialog() {
                    mHandler.post { hideLoading() }
                }

                override fun getUrl(): String {
                    return this@GuardWebViewFragment.url
                }

                override fun closeWebViewDialog() {
                    // Skips the dismiss callback once the fragment is destroyed, so a late close
                    // request from the page does nothing.
                    val state = lifecycle.currentState
                    KLog.i(TAG, "closeWebViewDialog() state: $state")
                    if (state == Lifecycle.State.DESTROYED) return
                    mDismissRunnable?.run()
                }

                override fun enablePullRefresh(enable: Boolean) {
                    getActivity().runOnUiThread {
                        mViewFragment?.enablePullRefresh(enable)
                    }

                }

                override fun sendGift(
                    propsId: Int,
                    count: Int,
                    receiveUid: Long,
                    receiveNickName: String?,
                    callback: ICallback<String>?
                ) {
                    val giftService = Axis.getService(IGiftUIService::class.java)
                    // The same 2028 value is passed to findGift, sendGift and getGiftList, so all
                    // three calls must keep it the same.
                    val gift = giftService?.findGift(propsId, 2028)
                    val toUser = VelsanorUser.UserInfo().apply {
                        uid = receiveUid
                        nickName = receiveNickName
                    }
                    val extendMap = HashMap<String, Long>()
                    // The send happens only inside this asynchronous callback; if IBlinddate is
                    // unavailable, sendGift is never called and the JS callback is never invoked.
                    Axis.getService(IBlinddate::class.java)?.getGuardGiftExtendMap(toUser.uid) { map ->
                        extendMap.putAll(map)
                        // These keys are written after putAll, so they overwrite any roomType or
                        // realAnchorUid entries that come from the service map.
                        extendMap["roomType"] = roomType.toLong()
                        extendMap["realAnchorUid"] = realAnchorUid
                        // context!! throws if the fragment has been detached by the time the
                        // extend map arrives.
                        Axis.getService(IGiftUIService::class.java)?.sendGift(context!!, 2028, gift, toUser, count, sid, true, extendMap, sendResultCallback = object : IDataCallback<SendGiftResult> {
                            override fun onDataLoaded(bean: SendGiftResult) {
                                callback?.onSuccess("success")
                            }

                            override fun onDataNotAvailable(error: Int, desc: String) {
                                callback?.onFail(error, desc)
                            }
                        })
                    }
                }
            })

            // The web fragment goes into fl_webview with commitAllowingStateLoss, so the commit
            // still runs after state is saved. The loading dialog shown next stays up until
            // onPageFinished hides it.
            val webView = webViewFragment
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_webview, webView, "guard_webview")
                .commitAllowingStateLoss()
            showLoading()
        }
        // Requests the gift list for this sid and the logged-in uid, using the same 2028 value as
        // the gift lookup.
        Axis.getService(IGiftUIService::class.java)?.getGiftList(sid, AuthModelHolder.getAuthedUid(), 2028, null)
    }

    private fun showLoading() {
        LoadingDialogUtils.show(context)
    }

    private fun hideLoading() {
        LoadingDialogUtils.hide(context)
    }

    fun onBackPress(): Boolean {
        mViewFragment?.run {
            // Returns true only when the page had history to go back to; otherwise the caller
            // handles the back press itself.
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return false
    }

    @MessageBinding
    fun onH5PassThroughUnicast(event: UnicastMessage) {
        // Only messages with this exact service and method pair are handled; all others are
        // ignored.
        if (event.serviceName == "velsanorLivePlay" && event.methodName == "passThroughUnicast") {
            try {
                val message = FindYouBroadcast.H5PassThroughUnicast.parseFrom(event.payload)
                KLog.i(TAG, "onH5PassThroughUnicast, message:${message}")
                // Forward the unicast to the page's JS handler
                val payload = "{\"type\":${message.type},\"data\":${message.data}}"
                // The escaped payload sits inside single quotes, so it must contain no raw quote,
                // backslash or line terminator.
                val script = "javascript:onH5GuardUnicast('${escapeJsString(payload)}')"
                KLog.d(TAG, "script:$script")
                mViewFragment?.loadJavaScript(script) { value ->
                    KLog.d(TAG, "onReceiveValue,value:$value")
                }
            } catch (e: Exception) {
                // A parse failure is only logged, so a bad payload never reaches the page.
                KLog.e(TAG, "parse onH5PassThroughUnicast error", e)
            }
        }
    }

    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length + 16)
        for (c in value) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c == '<' || c == '>' || c == '&' || c == '%' || c.toInt() < 0x20 || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.toInt()))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewFragment?.run {
            // Clearing the bridge stops later calls from the page from reaching this destroyed
            // fragment.
            setIJsSupportWebApi(null)
        }
        // Drops any queued showLoading or hideLoading posts before the final hideLoading below.
        mHandler.removeCallbacksAndMessages(null)
        hideLoading()
        SlyBus.unregister(this)
    }

    companion object {
        private const val TAG = "GuardWebViewFragment"
    }
}
