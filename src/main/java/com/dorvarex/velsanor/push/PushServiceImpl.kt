/*
 * Sets up the push library and binds push state to the user's login session. init configures and
 * starts YYPush in every process, but only in the main process does it join SlyBus and report the
 * first open after install. Login and logout events, delivered through PushServiceImplSlyBinder,
 * bind and unbind the account. PrefManager holds the state these steps share: the push token, the
 * bound uid, a login flag and a per-environment "first open sent" flag. Incoming push payloads are
 * parsed for a deep link, which is handed to WelteVo.
 */
package com.dorvarex.velsanor.push

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.push.api.IPushService
import com.dorvarex.velsanor.push.api.bean.MiddleStyleNotifyInfo
import com.dorvarex.velsanor.push.api.bean.NotifyInfo
import com.yy.pushsvc.YYPush
import com.yy.pushsvc.bridge.IYYPushTokenCallback
import com.yy.pushsvc.core.OptionConfig
import com.yy.pushsvc.template.TemplateConfig
import com.yy.pushsvc.template.TemplateManager
import java.net.URLEncoder
import net.weltevo.runtime.WelteVo
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.event.LoginEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = IPushService::class)
class PushServiceImpl : IPushService {

    companion object{
        @JvmStatic
        val TAG: String = "PushServiceImpl"
        /**
         * Not read anywhere in this class.
         */
        private val DEFAULT_FLAG = "1"
        /**
         * Prefix of the per-environment preference key; reportFirstOpen appends the environment
         * value.
         */
        val SEND_PUSH_REQUEST_KEY = "send_push_request"
        /**
         * Set true on any login; once true, reportFirstOpen never sends its request.
         */
        val LOGIN_SUCCESS_KEY = "login_success"
    }

    override fun init(context: Context, iconRes: Int) {

        Log.i(TAG, "inMainProcess init context" + context)
        var packageName = RuntimeInfo.context.packageName
        var umengProcessName = """${packageName}:channel"""
        //通过systemService进行进程名获取
        var currentProcess = getProcessName(context)
        Log.i(TAG,"inMainProcess YYPush packageName"+ packageName +" currentProcess"+ currentProcess + " umengProcessName"+umengProcessName + " currentProcess"+ currentProcess)
        Log.i(TAG,"inMainProcess YYPush packageName"+ packageName +" umengProcessName"+umengProcessName)
        TimeLogUtil.instance.log("initPush start")
        // The log handler, option config and template config are all set before YYPush.init is
        // called.
        YYPush.getInstance().setLogHandler(PushLogHandler)
        YYPush.getInstance().setOptionConfig(
            OptionConfig.instance()
                .setOptEnableOutline(true)
                .setOptInnerOnShow(false)
                .setOptTestModle(EnvSetting.instance.env == Env.TEST)
        )

        val templateConfig = TemplateConfig()
        // The same icon resource is passed for both icon arguments.
        templateConfig.setNofiticationIcon(iconRes, iconRes)
        YYPush.getInstance().setTemplateConfig(templateConfig)

        YYPush.getInstance().init(context, TokenCallback(), PushMsgCallbackImpl(iconRes))

        val logService: ILogService? = Axis.instance.getService<ILogService>(ILogService::class.java!!)
        // Sets the log cache cap to 500 * 1024 * 1024 = 524,288,000 bytes.
        logService?.config()?.logCacheMaxSiz(500 * 1024 * 1024L)

        // If getProcessName fails it returns "", which never equals the package name, so the
        // SlyBus registration and first-open report are skipped.
        if (currentProcess == packageName) {
            //主进程init
            SlyBus.instance.register(this)
            KLog.i(TAG, "push init start,hdid = " + Axis.instance.getService(IHiido::class.java)?.getHdid())

            reportFirstOpen()
        }

        TimeLogUtil.instance.log("initPush over")


    }

    override fun uploadFcmClickEvtToHiido(context: Context, msgId: Long, pushId: Long) {
        KLog.d(TAG, "uploadFcmClickEvtToHiido msgId = $msgId,pushId = $pushId")
        // The channel is always "FCM" here, whatever source the message came from.
        YYPush.getInstance().uploadClickEvtToHiido(context, "FCM", msgId, pushId)
    }

    override fun updateBadgeCount(count: Int) {
        // The badge is cleared first, so the count replaces the old value; a count of zero or less
        // leaves it cleared.
        TemplateManager.getInstance().clearBadgeCount();
        if (count > 0) { TemplateManager.getInstance().addBadgeCount(count); }
    }

    override fun handlePushMessage(msg: String?) {
        // A payload first tried as NotifyInfo with skiplink wins; only if that is missing or empty
        // is MiddleStyleNotifyInfo's yypushskiplink tried.
        msg ?: return
        KLog.i(TAG,"msg = " + msg)
        JsonUtils.fromJson(msg, NotifyInfo::class.java)
            ?.takeIf {
                !it.skiplink.isNullOrEmpty()
            }
            ?.run {
                handleUri(skiplink)
                // run is inline, so this return leaves handlePushMessage and the second parse is
                // skipped.
                return
            }

        val yypushskiplink = JsonUtils.fromJson(msg, MiddleStyleNotifyInfo::class.java)?.yypushskiplink
        if (!yypushskiplink.isNullOrEmpty()) {
            handleUri(yypushskiplink)
        }
    }

    /**
     * Null or empty URIs are ignored.
     */
    private fun handleUri(uri:String?){
        KLog.i(TAG  , "push-- handlerUri uri = " + uri)
        if (uri?.isNotEmpty() == true) {
            // The link is URL-encoded into the extra_uri query of the startsplash route; for
            // example "a b" becomes "a+b".
            WelteVo.intercept("weltevo://app/startsplash?extra_uri=" + URLEncoder.encode(uri, "UTF-8"),
                RuntimeInfo.context)
        }
    }

    /**
     * Finds this process's name by matching its pid in the running process list; returns "" if the
     * list cannot be read, is null or empty, or has no match.
     */
    private fun getProcessName(context: Context): String {
        var processName = ""
        val myPid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var runningAppProcessInfoList: MutableList<ActivityManager.RunningAppProcessInfo>? = null
        try {
            runningAppProcessInfoList = manager.runningAppProcesses
        }catch (e:Throwable){
            KLog.i(TAG, "get appInfo e="+ e)
        }

        if (runningAppProcessInfoList == null) {
            return processName
        }
        if (runningAppProcessInfoList!!.isEmpty()) {
            return processName
        }
        // Errors while walking the list are handled by TryCatchUtils, and processName keeps
        // whatever it held.
        TryCatchUtils.instance.tryCatch({
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    processName = processInfo.processName
                    break
                }
            }
        })


        return processName
    }

    private inner class TokenCallback : IYYPushTokenCallback{
        override fun onSuccess(deviceToken: String) {
            KLog.i(TAG, "pushToken:$deviceToken")
            // The token is saved under "pushToken" and also reported through IHiido when that
            // service is present.
            PrefManager.prefManager?.put("pushToken", deviceToken)

            Axis.instance.getService(IHiido::class.java)?.apply {
                reportPushToken(deviceToken)
            }
        }

        override fun onFailed(errCode: Int) {
        }

    }

    @MessageBinding
    fun loginSuccess(loginEvent: LoginEvent?) {
        loginEvent?.run {
            // Binding also stores the uid under "bindAccount", which unbindPushAccount later
            // reads.
            bindPushAccount(uid.toString())

            KLog.i(TAG, "loginSuccess  uid =$uid,thread = ${Thread.currentThread().id} name=${Thread.currentThread().name}")
            // Setting this flag stops any later first-open report.
            PrefManager.prefManager?.put(LOGIN_SUCCESS_KEY,true)
        }

    }

    private fun bindPushAccount(uid: String) {
        // A fixed phone type of 1 is passed on every bind.
        val phoneType = 1
        KLog.i(TAG, "bind account $uid")
        YYPush.getInstance().bindAccount(uid, phoneType, AuthFacade.getPcid())
        PrefManager.prefManager?.put("bindAccount", uid)
    }

    @MessageBinding
    fun logout(event: LogoutEvent?){
        KLog.i(TAG, "onLogoutSuccess")
        event?.run {

            unbindPushAccount()
        }
    }

    private fun unbindPushAccount() {
        // Unbinds the uid saved by the last bind; the saved value is not cleared afterwards.
        val bindPushAccountUid = PrefManager.prefManager?.getString("bindAccount")
        KLog.i(TAG, "unbind $bindPushAccountUid")
        YYPush.getInstance().unBindAccount(bindPushAccountUid)
    }

    /**
     * 第一次安装后打开请求的参数
     */
    private fun reportFirstOpen(){
        // The key includes the environment value, so each environment keeps its own "sent" flag.
        val key = SEND_PUSH_REQUEST_KEY + EnvSetting.instance.env.value
        KLog.i(TAG,"env is param = $key")
        // Sends only when this environment's flag is unset and no login has been recorded.
        if (!PrefManager.prefManager!!.getBoolean(key,false)){
            if (!PrefManager.prefManager!!.getBoolean(LOGIN_SUCCESS_KEY,false)){
                PushRepository.requestFirstOpenAfterInstall(object : IDataCallback<VelsanorNotice.FirstOpenAfterInstallResp> {
                    override fun onDataLoaded(result: VelsanorNotice.FirstOpenAfterInstallResp) {
                        // The flag is set only on success, so a failed request is tried again on
                        // the next main-process init.
                        PrefManager.prefManager?.put(key, true)
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    }

                })
            }

        }
    }
}
