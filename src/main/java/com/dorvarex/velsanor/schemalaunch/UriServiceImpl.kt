/*
 * Turns app URI strings into UI actions and registers itself as the IUriService implementation.
 * handlerUri first checks that the current activity is alive. It then parses the string and
 * dispatches on its host: it may open an external browser, show dialogs or pages through services
 * looked up with Axis, or start QuickMatchActivity. Any host it does not match is forwarded to
 * SchemeActivity with the raw string. handlerVelsanorRouterJump fills a VelsanorUriConstant
 * template with arguments and feeds the result back into handlerUri. Most branches return silently
 * when there is no top activity.
 */
package com.dorvarex.velsanor.schemalaunch

import android.content.Intent
import android.net.Uri
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.quick.view.QuickMatchActivity
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.webview.api.IWebViewService
import java.net.URLDecoder
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IUriService::class)
class UriServiceImpl : IUriService {

    companion object{
        val TAG = "UriServiceImpl"
    }

    override fun handlerUri(uri: String?) {
        handlerUri(uri, false)
    }

    /**
     * jumpHomeWhenNoExit is used only in the fallback branch, where it is passed on to
     * SchemeActivity as an extra; every matched host ignores it.
     */
    override fun handlerUri(uri: String?, jumpHomeWhenNoExit: Boolean) {
        // The liveness check comes before the empty check, so a null or empty uri still shows the
        // toast when the current activity is not alive.
        if (!ActivityUtils.isAlive(RuntimeInfo.getCurrentActivity())) {
            ToastUtil.showToastRes(R.string.tips_if_live_end)
            return
        }

        KLog.i(TAG, "handlerUri uri = $uri")
        // The literal text "null" is rejected along with null and empty input, so a string built
        // from a null value is not parsed.
        if (uri.isNullOrEmpty() || uri == "null") {
            return
        }

        val uriObj = Uri.parse(uri)
        val host = uriObj.host
        when (host) {
            VelsanorUriConstant.WEB_BROWSER.host -> {
                openH5Url(uriObj)
            }
            VelsanorUriConstant.WEB_DIALOG.host -> {
                showWebViewDialog(uriObj)
            }
            VelsanorUriConstant.STRIKE_UP_DIALOG.host -> {
                showStrikeUpDialog(uriObj)
            }
            VelsanorUriConstant.BATCH_HELLO_DIALOG.host -> {
                showBatchHelloDialog(uriObj)
            }
            VelsanorUriConstant.VIDEO_MATCH.host->{
                Axis.getService(IHomeService::class.java)?.tryEnterVideoMatch()
            }
            VelsanorUriConstant.VIDEO_MATCH_NEW.host -> {
                val activity = BasicConfig.topActivity ?: return
                activity.startActivity(Intent(activity, QuickMatchActivity::class.java))
            }
            VelsanorUriConstant.SWEET_KISS_DIALOG.host -> {
                val activity = BasicConfig.topActivity ?: return
                try {
                    // from defaults to "im". With "1v1" the target uid comes from the video chat
                    // service; otherwise it is the current IM chat uid. If the service or uid is
                    // missing, 0 is passed.
                    val from = uriObj.getQueryParameter("from") ?: "im"
                    val uid = if (from == "1v1") {
                        Axis.getService(IVideoChatService::class.java)?.getTargetUid()
                    } else {
                        Axis.getService(IIMChatService::class.java)?.getCurrentChatUid()
                    }
                    Axis.getService(IIMChatService::class.java)?.showSweetKissDialog(activity, uid ?: 0)
                } catch (e: Exception) {
                    KLog.i("SchemeActivity", "SWEET_KISS_DIALOG e: ${e.message}")
                }
            }
            VelsanorUriConstant.SHOW_CHARGE_DIALOG.host -> {
                KLog.i("SchemeActivity", "show charge dialog")
                val activity = BasicConfig.topActivity
                activity ?: return
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(activity)
            }
            // This branch only logs the uid, giftId and giftIcon query parameters; it starts no
            // action.
            VelsanorUriConstant.SEND_GIFT.host -> {
                KLog.i("SchemeActivity", "send gift to user ${uriObj.getQueryParameter("uid")} ${uriObj.getQueryParameter("giftId")} ${uriObj.getQueryParameter("giftIcon")}")
            }
            VelsanorUriConstant.GUARD_LIST.host -> {
                val activity = BasicConfig.topActivity
                activity ?: return
                Axis.getService(IIMChatService::class.java)?.gotoGuardListPage(activity)
            }
            VelsanorUriConstant.KEFU.host -> {
                // Unlike the other branches, this one reads notDestroyedTopActivity rather than
                // topActivity.
                val activity = BasicConfig.notDestroyedTopActivity
                activity ?: return
                Axis.getService(IFeedbackLogService::class.java)?.toKefu(activity)
            }
            VelsanorUriConstant.VOICE_CARD.host -> {
                showVoiceCardPage()
            }
            VelsanorUriConstant.TEMPLATE_CREATE.host -> {
                showTopicAudioEditDialog()
            }
            else -> {
                // The fallback uses the application-level context, which need not be an activity.
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from such a
                // context.
                val context = ContextHolder.getContext() ?: return
                val intent = Intent(context, SchemeActivity::class.java)
                intent.putExtra("extra_uri", uri)
                intent.putExtra("extra_jump_home_when_no_exit", jumpHomeWhenNoExit)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private fun showTopicAudioEditDialog() {
        val activity = BasicConfig.topActivity
        activity ?: return
        Axis.getService(IIMChatService::class.java)?.showTopicAudioEditDialog(activity)
    }

    private fun showVoiceCardPage() {
        val activity = BasicConfig.topActivity
        activity ?: return
        Axis.getService(IUserService::class.java)?.gotoVoiceCard(activity)
    }

    /**
     * The uri argument is not read; the dialog is shown with the top activity only.
     */
    private fun showBatchHelloDialog(uri: Uri?) {
        val activity = BasicConfig.topActivity
        activity ?: return
        Axis.getService(IHomeService::class.java)?.showBatchHelloDialog(activity)
    }


    private fun openH5Url(uriObj: Uri?) {
        val uriPath = uriObj?.path
        val h5Url = uriObj?.toString()?.substring(uriObj.toString().indexOf("url=") + 4)
        if (uriPath == "/h5" && !h5Url.isNullOrEmpty()) {
            // Uri.decode undoes the percent-encoding so the browser receives a plain URL.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Uri.decode(h5Url)))
            BasicConfig.topActivity?.startActivity(intent)
        }
    }

    private fun showWebViewDialog(uriObj: Uri?) {
        val uriPath = uriObj?.path
        val h5Url = uriObj?.toString()?.substring(uriObj.toString().indexOf("url=") + 4)
        if (uriPath == "/h5" && !h5Url.isNullOrEmpty()) {
            val activity = BasicConfig.topActivity
            activity ?: return
            // URLDecoder also turns '+' into a space, which differs from the Uri.decode used for
            // the browser branch.
            Axis.getService(IWebViewService::class.java)?.showWebViewDialog(activity, URLDecoder.decode(h5Url, "UTF-8"))
        }
    }

    private fun showStrikeUpDialog(uri: Uri?) {
        val activity = BasicConfig.topActivity
        activity ?: return
        val homeService = Axis.getService(IHomeService::class.java)
        homeService?.let {
            // When the query has no from parameter, "1" is passed to the home service.
            val from = uri?.getQueryParameter("from")?: "1"
            homeService.showStrikeUpDialog(activity,from)
        }
    }

    override fun handlerVelsanorRouterJump(uri: VelsanorUriConstant?, vararg params: Any?) {
        handlerVelsanorRouterJump(uri,false,*params )
    }

    override fun handlerVelsanorRouterJump(uri: VelsanorUriConstant?, jumpHomeWhenNoExit: Boolean, vararg params: Any?) {
        val uriString = uri?.value
        // Each argument is converted with toString, so a null argument is substituted as the text
        // "null".
        val paramList = params.toList().map { it.toString() }
        if (!uriString.isNullOrEmpty()) {
            TryCatchUtils.tryCatch({
                var result = String.format(uriString, *paramList.toTypedArray())
                KLog.d(TAG, "result url is = $result")
                handlerUri(result, jumpHomeWhenNoExit)
            }, {
                KLog.e(TAG, "url format error, = $it")
            })
        }

    }

    /**
     * The argument is compared with the bare VIDEO_MATCH host, so a full URI string that includes
     * a scheme returns false.
     */
    override fun isVideoMatchUri(uri: String): Boolean {
        return (VelsanorUriConstant.VIDEO_MATCH.host == uri)
    }
}
