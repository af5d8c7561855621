/*
 * Turns a URI string carried in the "extra_uri" intent extra into navigation inside the app.
 * onCreate checks the saved login state: users without a usable login are sent to the login
 * screen, and everyone else has the URI parsed and dispatched on its host. Some hosts map straight
 * to one screen or action. Grouped hosts go to route methods that choose again by path, and the
 * leaf methods read query parameters, fill in defaults and call service interfaces looked up
 * through Axis. The parsed URI lives in a field that every route method reads, and after dispatch
 * the activity finishes without setting any content view.
 */
package com.dorvarex.velsanor.schemalaunch

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.pay.PayUpEvent
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.permissions.PermissionSettings
import java.net.URLDecoder

class SchemeActivity : FragmentActivity() {
    /**
     * Holds the parsed URI. It is null until handleIntent assigns it, so every route and open
     * method below is only meaningful when called from inside handleIntent's dispatch.
     */
    private var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(TAG, "SchemeActivity oncreate")

        // Registration here is paired with the unregister in onDestroy, so the bus never keeps a
        // reference past this activity's lifetime.
        SlyBus.register(this)
        // The finish call lives in handleIntent, so only the logged-in path closes this activity.
        dispatchByLoginState()
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    private fun dispatchByLoginState() {
        // All three checks must pass: the last account allows auto login, its uid is nonzero, and
        // the current uid is nonzero. For example, a saved account with autoLogin true but a
        // current uid of 0 still goes to login.
        if (AuthModelHolder.getLastLoginAccount().autoLogin && AuthModelHolder.getLastLoginAccount().uid != 0L && AuthModelHolder.getUid() != 0L) {
            KLog.w(TAG, "AuthModel.getLastLoginAccount().autoLogin = ${AuthModelHolder.getLastLoginAccount().autoLogin}," +
                "AuthModel.getLastLoginAccount().userId = ${AuthModelHolder.getLastLoginAccount().uid}")
            handleIntent()
        } else {
            KLog.d(TAG, "go to login")
            Axis.getService(ILoginService::class.java)?.toLoginActivity(this@SchemeActivity)
        }
    }

    private fun handleIntent() {
        // A missing extra becomes an empty string, which parses to a URI without a host. Such a
        // URI falls through to the else branch, where jumpHomeWhenNoExit decides what happens.
        uri = Uri.parse(intent?.getStringExtra("extra_uri") ?: "")
        val jumpHomeWhenNoExit = intent?.getBooleanExtra("extra_jump_home_when_no_exit", false) ?: false
        KLog.d(TAG, "current uri is = $uri, host = ${uri?.host}, path = ${uri?.path}")
        TryCatchUtils.tryCatch({
            val host = uri?.host
            // Branches are tested top to bottom and the first host that matches wins. Hosts
            // grouped with || are told apart later by the route methods, which look at the path.
            when {
                host == VelsanorUriConstant.FLUTTER_WEB.host -> {
                    KLog.d(TAG, "url to flutter web")
                    openWebFromQuery()
                }
                host == VelsanorUriConstant.WEB.host -> {
                    KLog.d(TAG, "uri handler WEB")
                    openWebFromUrlParam()
                }
                host == VelsanorUriConstant.INDEX.host -> {
                    KLog.d(TAG, "uri handler INDEX")
                    openHome()
                }
                host == VelsanorUriConstant.IM.host || host == VelsanorUriConstant.IM_CHAT.host -> {
                    KLog.d(TAG, "uri handler IM")
                    openImChat()
                }
                host == VelsanorUriConstant.FANS.host -> {
                    KLog.d(TAG, "uri handler fans")
                    openFans()
                }
                host == VelsanorUriConstant.VISTOR.host -> {
                    KLog.d(TAG, "uri handler VISTOR")
                    handleVisitors()
                }
                host == VelsanorUriConstant.VIP.host -> {
                    KLog.d(TAG, "uri handler VIP")
                    openVip()
                }
                host == VelsanorUriConstant.GUARD.host -> {
                    KLog.d(TAG, "uri handler GUARD")
                    openGuardPage()
                }
                // routeMe matches on the path alone. A URI reaches a screen only if its host is in
                // this list and its path equals one of routeMe's constants; any other path opens
                // nothing.
                host == VelsanorUriConstant.ME.host
                        || host == VelsanorUriConstant.SETTING.host ||
                        host == VelsanorUriConstant.ABOUT_US.host
                        || host == VelsanorUriConstant.BLOCK_LIST.host ||
                        host == VelsanorUriConstant.FOLLOWING_LIST.host
                        || host == VelsanorUriConstant.WALLET.host ||
                        host == VelsanorUriConstant.FACE_IDENTIFY.host || host == VelsanorUriConstant.BIND_PHONE.host ||
                        host == VelsanorUriConstant.FRIEND_LIST.host -> {
                    KLog.d(TAG, "uri handler ME")
                    routeMe()
                }
                host == VelsanorUriConstant.CERTIFY_REAL_NAME.host -> {
                    KLog.d(TAG, "uri handler CERTIFY_REAL_NAME")
                    Axis.getService(ICertificationService::class.java)?.toCertificationPage(this@SchemeActivity)
                }
                host == VelsanorUriConstant.FEEDBACK.host || host == VelsanorUriConstant.FEEDBACK_V2.host -> {
                    KLog.d(TAG, "uri handler FEEDBACK")
                    openFeedback()
                }
                host == VelsanorUriConstant.ROOMS.host -> {
                    KLog.d(TAG, "uri handler ROOMS")
                    openRoomsTab()
                }
                host == VelsanorUriConstant.ENTRANCEROOM.host -> {
                    KLog.d(TAG, "uri handler ENTRANCEROOM")
                    openEntranceRoom()
                }
                host == VelsanorUriConstant.LOGIN.host -> {
                    KLog.d(TAG, "uri handler login")
                    openLogin()
                }
                host == VelsanorUriConstant.PROFILE_EDITOR.host || host == VelsanorUriConstant.PROFILE_TARGET.host -> {
                    KLog.d(TAG, "uri handler profile")
                    routeProfile()
                }
                host == VelsanorUriConstant.MAIN_INDEX.host -> {
                    KLog.d(TAG, "uri handler main")
                    openSelectedTab()
                }
                host == VelsanorUriConstant.PREPARE_VIEW.host -> {
                    KLog.d(TAG, "uri handler prepareview")
                    openPrepareView()
                }
                host == VelsanorUriConstant.SYSTEM_SETTING.host -> {
                    KLog.d(TAG, "uri handler system setting")
                    requestPermissions()
                }
                host == VelsanorUriConstant.PAY_UPGRADE.host -> {
                    KLog.d(TAG, "uri handler system PAY_UPGRADE")
                    sendPayUpEvent()
                }
                host == VelsanorUriConstant.VIDEO_CHAT_INVITEE.host || host == VelsanorUriConstant.VIDEO_CHAT_CALL.host -> {
                    KLog.d(TAG, "uri handler system VIDEO_CHAT")
                    // If the path matches neither constant, this branch does nothing.
                    when(uri?.path) {
                        VelsanorUriConstant.VIDEO_CHAT_INVITEE.path -> {
                            KLog.d(TAG, "uri handler VIDEO_CHAT_INVITEE")
                            handleVideoChat()
                        }
                        VelsanorUriConstant.VIDEO_CHAT_CALL.path -> {
                            val uid = uri?.getQueryParameter("uid")
                            // from defaults to 1 and mediaType to 0. A non-numeric value makes
                            // toInt throw here, outside the inner try below, so the error goes to
                            // the outer TryCatchUtils handler.
                            val from = uri?.getQueryParameter("from")?.toInt() ?: 1
                            val mediaType = uri?.getQueryParameter("mediaType")?.toInt() ?: 0
                            // Each unlisted number falls back to IM. For example, from=3 gives
                            // INVITE_FROM_MATCH and from=9 gives INVITE_FROM_IM.
                            val videoChatFrom = when(from) {
                                1 -> VideoChatFrom.INVITE_FROM_IM
                                2 -> VideoChatFrom.INVITE_FROM_PROFILE
                                3 -> VideoChatFrom.INVITE_FROM_MATCH
                                4 -> VideoChatFrom.INVITE_FROM_MASK
                                5 -> VideoChatFrom.INVITE_FROM_GUIDE_DIALOG
                                6 -> VideoChatFrom.INVITE_FROM_SYSTEM_MSG
                                7 -> VideoChatFrom.INVITE_FROM_TICKET
                                else -> VideoChatFrom.INVITE_FROM_IM
                            }
                            KLog.d(TAG, "start1v1WithUid uid: $uid, from: $from, mediaType: $mediaType")
                            // The inner try covers the uid conversion and the service call. A
                            // non-numeric uid is logged here and does not reach the outer handler.
                            // A missing uid is passed as 0, and only mediaType 1 selects VIDEO, so
                            // an absent mediaType starts AUDIO.
                            try {
                                Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(this@SchemeActivity, uid?.toLong()?: 0L, videoChatFrom, if (mediaType == 1) ChatType.VIDEO else ChatType.AUDIO)
                            } catch(e: Exception) {
                                KLog.d(TAG, "VIDEO_CHAT_CALL() e: ${e.message}")
                            }
                        }
                    }
                }
                host == VelsanorUriConstant.DYNAMIC_DETAIL.host || host == VelsanorUriConstant.DYNAMIC_PUBLISH.host || host == VelsanorUriConstant.DYNAMIC.host -> {
                    KLog.d(TAG, "uri handler about dynamic")
                    routeDynamic()
                }
                else -> {
                    // The flag comes from the "extra_jump_home_when_no_exit" extra and defaults to
                    // false, so an unknown host only logs unless the caller asked for the home
                    // fallback.
                    if (jumpHomeWhenNoExit) {
                        openHome()
                        KLog.d(TAG, "uri handler nothing,to Home")
                    } else {
                        KLog.d(TAG, "uri handler nothing")
                    }
                }
            }
        }) {
            // The failure handler passed to TryCatchUtils only logs the error; no screen is opened
            // for it.
            KLog.e(TAG, "handler error,$it")
        }

        // This runs once tryCatch returns, after any target screen was started, so this activity
        // leaves no entry of its own behind.
        finish()
    }

    /**
     * Called only for the three dynamic hosts, and picks the screen by path. A path matching none
     * of the three opens nothing.
     */
    private fun routeDynamic() {
        KLog.d(TAG, "handler2DynamicModel = ${uri?.path}")
        when (uri?.path) {
            VelsanorUriConstant.DYNAMIC_DETAIL.path -> {
                openDynamicDetail()
            }
            VelsanorUriConstant.DYNAMIC_PUBLISH.path -> {
                openDynamicPublish()
            }
            VelsanorUriConstant.DYNAMIC.path -> {
                openDynamicHome()
            }
        }
    }

    private fun openDynamicDetail() {
        // An absent dynamicId is sent as 0. A non-numeric one makes toLong throw, and that error
        // reaches the handler in handleIntent.
        val dynamicId = uri?.getQueryParameter("dynamicId")?.toLong() ?: 0L
        KLog.d(TAG, "handler2DynamicDetail() dynamicId: $dynamicId")
        Axis.getService(IDynamicService::class.java)?.toDynamicDetailActivity(this@SchemeActivity, dynamicId)
    }

    private fun openDynamicPublish() {
        Axis.getService(IDynamicService::class.java)?.toDynamicPublishActivity(this@SchemeActivity)
    }

    private fun openDynamicHome() {
        Axis.getService(IHomeService::class.java)?.toHome(this@SchemeActivity, tabName = TabNames.dynamicTab)
    }

    private fun handleVideoChat() {
        // The raw params string, which may be null, is handed to the video chat service unparsed.
        val params = uri?.getQueryParameter("params")
        KLog.d(TAG, "handlerVideoChat() params: $params")
        Axis.getService(IVideoChatService::class.java)?.handlerVideoChatPush(params, this@SchemeActivity)
    }

    private fun openWebFromUrlParam() {
        // everything after "url=" in the raw uri string
        val url = uri?.toString()?.let { s -> s.indexOf("url=").takeIf { it >= 0 }?.let { s.substring(it + 4) } }
        // Only the "/h5" path opens a page. Other paths, or an empty URL, do nothing.
        when (uri?.path) {
            "/h5" -> {
                if (!url.isNullOrEmpty()) {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(this@SchemeActivity, URLDecoder.decode(url, "UTF-8"))
                }
            }
        }
    }

    private fun openWebFromQuery() {
        // getQueryParameter returns a value that is already decoded and ends at the next "&". The
        // URLDecoder call below then decodes it once more, so "%2541" becomes "%41" and then "A",
        // and any "+" turns into a space.
        val url = uri?.getQueryParameter("url")
        when (uri?.path) {
            "/h5" -> {
                if (!url.isNullOrEmpty()) {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(this@SchemeActivity, URLDecoder.decode(url, "UTF-8"))
                }
            }
        }
    }

    private fun openHome() {
        Axis.getService(IHomeService::class.java)?.toHome(this@SchemeActivity)
    }

    private fun openImChat() {
        // An empty uid opens the IM tab instead of a chat. A non-numeric uid makes toLong throw,
        // and the error goes to handleIntent's handler.
        val targetuid = uri?.getQueryParameter("uid")?.let{ it } ?: ""
        val msgTime = uri?.getQueryParameter("subTab")?.let { it } ?: -1
        KLog.d(TAG, "get targetuid = $targetuid")
        if (targetuid.isNotEmpty()) {
            Axis.getService(IIMChatService::class.java)?.toChat(this@SchemeActivity, targetuid.toLong(), from = ChatFrom.PUSH)
        } else {
            Axis.getService(IHomeService::class.java)?.toHome(this, tabName = TabNames.imTab)
        }
        // The activity is closed here, and handleIntent calls finish again after this returns.
        finish()
    }

    private fun openFans() {
        Axis.getService(IPersonalService::class.java)?.toFans(this@SchemeActivity)
    }

    private fun handleVisitors() {
        // Only logs; this host opens no screen.
        KLog.d(TAG, "handler2Vistors 4.2把最近访客挪到了IM外面")
    }

    private fun routeMe() {
        KLog.d(TAG, "path = ${uri?.path}")
        when (uri?.path) {
            VelsanorUriConstant.FRIEND_LIST.path -> openFriendList()
            VelsanorUriConstant.ME.path -> openMeTab()
            VelsanorUriConstant.SETTING.path -> openSetting()
            VelsanorUriConstant.ABOUT_US.path -> openAboutUs()
            VelsanorUriConstant.FOLLOWING_LIST.path -> openFollowing()
            VelsanorUriConstant.BLOCK_LIST.path -> openBlockList()
            VelsanorUriConstant.WALLET.path -> openWallet()
            VelsanorUriConstant.FACE_IDENTIFY.path -> openFaceIdentify()
            VelsanorUriConstant.CERTIFY_PAGE.path -> openCertifyPage()
            VelsanorUriConstant.BIND_PHONE.path -> openBindPhone()
        }
    }

    private fun openFriendList() {
        Axis.getService(IPersonalService::class.java)?.gotoFriend(this@SchemeActivity)
    }

    private fun openMeTab() {
        Axis.getService(IHomeService::class.java)?.toHome(this, tabName = TabNames.meTab)
    }

    private fun openSetting() {
        Axis.getService(IPersonalService::class.java)?.gotoSetting(this@SchemeActivity)
    }

    private fun openAboutUs() {
        Axis.getService(IPersonalService::class.java)?.gotoAboutUs(this@SchemeActivity)
    }

    private fun openBlockList() {
        Axis.getService(IPersonalService::class.java)?.gotoBlockList(this@SchemeActivity)
    }

    private fun openFollowing() {
        Axis.getService(IPersonalService::class.java)?.gotoFollowing(this@SchemeActivity)
    }

    private fun openWallet() {
        // The "index" parameter picks the wallet tab and defaults to 0. A non-numeric value throws
        // on toInt.
        val tabIndex = uri?.getQueryParameter("index")?.toInt() ?: 0
        Axis.getService(IPayUIService::class.java)?.toWallActivity(this@SchemeActivity, tabIndex)
    }

    private fun openFaceIdentify()  {
        // An absent "from" counts as "1". "2" maps to TAKEMIC_AWARD, "3" to DAILY_TASK, and every
        // other value maps to ME.
        var from = uri?.getQueryParameter("from") ?: "1"
        val types = when(from) {
            "1" -> IFaceIdentifyService.From.ME
            "2" -> IFaceIdentifyService.From.TAKEMIC_AWARD
            "3" -> IFaceIdentifyService.From.DAILY_TASK
            else -> IFaceIdentifyService.From.ME
        }
        Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(this@SchemeActivity, types)
    }

    private fun routeProfile() {
        // Picks editor or target profile by path; any other path opens nothing.
        when (uri?.path) {
            VelsanorUriConstant.PROFILE_EDITOR.path -> openProfileEditor()
            VelsanorUriConstant.PROFILE_TARGET.path -> openProfileTarget()
        }
    }

    private fun openProfileEditor() {
        // All three values go to the service as strings, with defaults of "" for the field to jump
        // to, "1000" and "2".
        val jumpField = uri?.getQueryParameter("edit") ?: ""
        val hiidoStaticType = uri?.getQueryParameter("hiidoStaticType") ?: "1000"
        val from = uri?.getQueryParameter("from") ?: "2"
        Axis.getService(IPersonalService::class.java)?.gotoProfileEditor(this, from, jumpField, hiidoStaticType)
    }

    private fun openProfileTarget() {
        // Without a uid parameter, the profile shown is the logged-in user's own, taken from
        // AuthModelHolder.getUid().
        val uid = uri?.getQueryParameter("uid")?.toLong() ?: AuthModelHolder.getUid()
        val extraMessage = uri?.getQueryParameter("extraMessage") ?: ""
        val refer = uri?.getQueryParameter("from") ?: ""
        Axis.getService(IUserService::class.java)?.toProfile(uid = uid, context = this@SchemeActivity, extraMessage = extraMessage, from = refer)
    }

    private fun openVip() {
        Axis.getService(IVipUIService::class.java)?.toVip(this, IVipUIService.FromType.TYPE_PERSONAL)
    }

    private fun openGuardPage() {
        // Query keys and local names differ: targetUid comes from "uid", recordId from "sid",
        // guardType from "playType", sid from "target" and playType from "roomType". The values
        // are passed in the order shown below, with realAnchorUid before playType. Missing numbers
        // default to 0, except guardType and playType, which default to 1.
        val targetUid= uri?.getQueryParameter("uid")?.toLong() ?: 0
        val recordId= uri?.getQueryParameter("sid")?.toLong() ?: 0
        val guardType= uri?.getQueryParameter("playType")?.toInt() ?: 1
        val sid= uri?.getQueryParameter("target")?.toLong() ?: 0
        val playType= uri?.getQueryParameter("roomType")?.toInt() ?: 1
        val realAnchorUid= uri?.getQueryParameter("realAnchorUid")?.toLong() ?: 0
        Axis.getService(IGiftUIService::class.java)?.toGuardPage(this@SchemeActivity, targetUid, recordId, guardType, sid, realAnchorUid, playType)
    }

    private fun openFeedback() {
        Axis.getService(IFeedbackLogService::class.java)?.toFeedback(this@SchemeActivity, 0)
    }

    private fun openRoomsTab() {
        Axis.getService(IHomeService::class.java)?.toHome(this, tabName = TabNames.roomTab)
    }

    private fun openEntranceRoom() {
        val playType = uri?.getQueryParameter("roomType")?.toLong() ?: 0
        val from = uri?.getQueryParameter("from") ?: "5"
        val sid = uri?.getQueryParameter("sid")?.toLong() ?: 0
        // String.toBoolean is true only for "true" in any letter case, so "requestSeat=1" or
        // "requestSeat=yes" gives false, the same as an absent key.
        val requestMic = uri?.getQueryParameter("requestSeat")?.toBoolean() ?: false
        val requestGift = uri?.getQueryParameter("showGift")?.toBoolean() ?: false
        val isChatRoom = uri?.getQueryParameter("isChatRoom")?.toBoolean() ?: false
        KLog.d(TAG, "handler2EntranceRoom roomType = $playType，sid = $sid,requestMic = $requestMic" +
            " from" + from + ", isChatRoom = $isChatRoom")
        // apply with this.toBlinddate calls the service only if Axis returned one. The named
        // arguments pass requestMic as requestSeat, requestGift as showGift and isChatRoom as
        // showChatRoom.
        Axis.getService(IBlinddate::class.java)?.apply {
            this.toBlinddate(
                context = this@SchemeActivity, from = from, sid = sid,
                requestSeat = requestMic, showGift = requestGift, showChatRoom = isChatRoom
            )
        }
    }

    private fun openLogin() {
        Axis.getService(ILoginService::class.java)?.toLoginActivity(this)
    }

    private fun openSelectedTab() {
        // The query value is passed to the home service unchecked as the tab name. Without it the
        // home tab opens.
        val selectedTab = uri?.getQueryParameter("selectedTab") ?: TabNames.homeTab
        Axis.getService(IHomeService::class.java)?.toHome(this, tabName = selectedTab)
    }

    private fun openPrepareView() {
        Axis.getService(IBlinddate::class.java)?.apply {
            // Calls the same service method as openEntranceRoom, but positionally, with only the
            // context and a fixed from value of "5".
            this.toBlinddate(this@SchemeActivity, "5")
        }
    }

    private fun requestPermissions() {
        // The request is started from this activity, and handleIntent finishes the activity right
        // after this returns.
        PermissionSettings.createSettingRequest(this).start()
    }

    private fun openCertifyPage() {
        Axis.getService(ICertificationService::class.java)?.toCertificationPage(this)
    }

    private fun openBindPhone() {
        Axis.getService(IAccountService::class.java)?.toBindPhonePage(this)
    }

    private fun sendPayUpEvent() {
        // Opens no screen. It only posts the event, which reaches whatever subscribers are
        // registered on SlyBus at that moment.
        SlyBus.post(PayUpEvent())
    }

    companion object {
        private const val TAG = "SchemeActivity"
    }
}
