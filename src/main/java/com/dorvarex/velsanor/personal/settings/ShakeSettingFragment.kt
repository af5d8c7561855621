/*
 * Builds a debug dialog whose buttons and switches call app services, test-server HTTP endpoints
 * and preference flags. onViewCreated runs initViews, which registers the fragment on SlyBus,
 * fills each control from PrefManager or current state, and then attaches listeners. onDestroyView
 * unregisters the fragment, so OneKeyBindEvent only reaches it while its view exists. The file
 * picker started by initUploadFileButton returns through onActivityResult with request code 10010
 * into uploadFileToAliyun2. submitFeedback saves a screenshot in a TaskExecutor block, then sends
 * FeedbackData with it and the log folder's files. onStart turns the window into a transparent
 * panel docked to the right.
 */
package com.dorvarex.velsanor.personal.settings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.aivacom.tcduiai.BuildConfig
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.dialog.StringValidityDialog
import com.dorvarex.velsanor.commonresource.util.UploadUtil
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.AppVersionUtil
import com.dorvarex.velsanor.framework.util.ApkUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.been.OneKeyBindEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.simpleui.util.FileChooser

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.weltevo.runtime.WelteVo

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.feedback.api.FeedbackData
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.TaskExecutor
import tv.athena.util.ToastUtils

class ShakeSettingFragment : BaseDialog() {
    companion object {
        /**
         * Used both as the log tag and as the value returned by getTagName.
         */
        val TAG = "ShakeSettingFragment"

        /**
         * Preference key under which the open-URL button stores the last opened URL and from which
         * restoreWebViewUrl reads it back.
         */
        private val SHAKE_SETTING_URL_KEY = "share_key_setting_url"

        /**
         * Creates the dialog with no arguments; nothing is passed through a Bundle.
         */
        fun newInstance() = ShakeSettingFragment()
    }

    /**
     * Every control that initViews looks up must exist in this layout, because several lookups use
     * the result without a null check and would throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.debug_dialog_shake_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews relies on requireView(), so it must run here, after the view exists, and not
        // in onCreateView.
        initViews()
    }

    /**
     * Fixed segment placed between hash marks in the feedback title that submitFeedback builds.
     */
    val title = "摇一摇"

    /**
     * submitFeedback overwrites this with the feedbackmsg field's text; the literal is only the
     * fallback when that view or its text is null.
     */
    var feedbackTitle = "摇一摇反馈"
    val feedbackExtra = ""
    /**
     * Screenshot path list passed to the feedback builder; submitFeedback clears it before adding,
     * so it holds exactly one path after each submit.
     */
    val feedbackTags: MutableList<String> = arrayListOf()

    /**
     * Null until the first screenshot task of submitFeedback succeeds; afterwards it holds the
     * last payload sent.
     */
    var feedbackData: FeedbackData? = null

    /**
     * The Rx subscriptions created below return Disposables that are not stored, which is why
     * CheckResult is suppressed here.
     */
    @SuppressLint("CheckResult")
    private fun initViews() {
        // Pairs with the unregister in onDestroyView; onOneKeyBindEvent receives events only in
        // between.
        SlyBus.register(this)
        // The first-recharge row is shown only for these two flavors; for every other flavor it
        // keeps the layout's visibility.
        if (BuildConfig.FLAVOR == "honeylove" || BuildConfig.FLAVOR == "findyou") {
            val llFirstReCharge = requireView().findViewById<LinearLayout>(R.id.ll_firstRecharge)
            llFirstReCharge.visibility = View.VISIBLE
        }
        requireView().findViewById<Button>(R.id.bn_text_send)?.setOnClickListener(TextRichTextClickListener)

        // Shows the CPU ABI string reported by ApkUtils.
        requireView().findViewById<TextView>(R.id.tv_so_flavor).text = ApkUtils.getCpuAbi()

        requireView().findViewById<Button>(R.id.bt_feedback)?.setOnClickListener {
            submitFeedback()
        }

        requireView().findViewById<Button>(R.id.btn_check_firstRecharge)?.setOnClickListener {
            // The field holds a uid despite the variable name. isDigitsOnly is true for an empty
            // field, so empty text is sent as an empty string. Other non-digit text shows a toast
            // and falls back to the logged-in uid.
            val balance = if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.et_balance).text)) {
                requireView().findViewById<EditText>(R.id.et_balance).text.toString()
            } else {
                ToastUtil.showToast("uid 有误")
                AuthModelHolder.getUid().toString()
            }
            // The flavor picks the ware id sent to the endpoint; every flavor other than honeylove
            // gets the same value.
            val wareId = when(BuildConfig.FLAVOR) {
                "honeylove" -> "46"
                else -> "36"
            }

            // The request runs on the io scheduler and the result arrives on the main thread, so
            // the consumers may touch views; if the HTTP service is missing, the safe calls skip
            // the whole chain.
            Axis.getService(IHttpService::class.java)?.create(ICharge::class.java)?.checkFirstRecharge("http://turnover-bg-test.example/spcharge/list_charge", wareId, balance,"cn_sh")
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer{
                    // The flag reads true only when the raw response contains both the uid string
                    // and success. For uid 123, a success response mentioning 123 shows true; a
                    // success response without 123 shows false.
                    requireView().findViewById<TextView>(R.id.tv_firstRecharge_flag).text = "已首充：${it.contains(balance) && it.contains("success")}"
                }, Consumer {
                    // Any request error, including a network failure, lands here instead of in the
                    // first consumer.
                    requireView().findViewById<TextView>(R.id.tv_firstRecharge_flag).text = "已首充：查询失败"
                })
        }

        // Same uid fallback and ware id choice as the check button, sent to the delete endpoint
        // with the same call.
        requireView().findViewById<Button>(R.id.btn_clear_firstRecharge)?.setOnClickListener {
            val balance = if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.et_balance).text)) {
                requireView().findViewById<EditText>(R.id.et_balance).text.toString()
            } else {
                ToastUtil.showToast("uid 有误")
                AuthModelHolder.getUid().toString()
            }
            val wareId = when(BuildConfig.FLAVOR) {
                "honeylove" -> "46"
                else -> "36"
            }

            Axis.getService(IHttpService::class.java)?.create(ICharge::class.java)?.checkFirstRecharge("http://turnover-bg-test.example/spcharge/del_charge", wareId, balance,"cn_sh")
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(Consumer{
                    // A success response shows false, since the record was cleared; any other
                    // response shows the clear-failed text.
                    requireView().findViewById<TextView>(R.id.tv_firstRecharge_flag).text = "已首充：${if (it.contains("success")) "false" else "清除失败"}"
                }, Consumer {
                    requireView().findViewById<TextView>(R.id.tv_firstRecharge_flag).text = "已首充：清除失败"
                })
        }
        // Prefills the shared uid field with the logged-in uid, so the check, clear and charge
        // buttons target the current account by default.
        requireView().findViewById<EditText>(R.id.et_balance).setText(AuthModelHolder.getUid().toString())
        requireView().findViewById<Button>(R.id.btn_charge_diamond)?.setOnClickListener {
            val uid = if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.et_balance).text)) {
                requireView().findViewById<EditText>(R.id.et_balance).text.toString()
            } else {
                ToastUtil.showToast("uid 有误")
                AuthModelHolder.getUid().toString()
            }
            val wareId = when(BuildConfig.FLAVOR) {
                "honeylove" -> "46"
                else -> "36"
            }

            // Fixed amount sent as a string on every press.
            val count = "99999"

            // Differs from the gold button only in the argument after test and in the consumers
            // that receive the result.
            Axis.getService(IHttpService::class.java)?.create(ICharge::class.java)?.charge("http://turnover-bg-test.example/addCurrency", wareId, uid, count, "test", "78" ,"cn_sh")
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RechargeSuccessConsumer(uid), RechargeFailureConsumer)
        }

        requireView().findViewById<Button>(R.id.btn_charge_gold)?.setOnClickListener {
            val uid = if (TextUtils.isDigitsOnly(requireView().findViewById<EditText>(R.id.et_balance).text)) {
                requireView().findViewById<EditText>(R.id.et_balance).text.toString()
            } else {
                ToastUtil.showToast("uid 有误")
                AuthModelHolder.getUid().toString()
            }
            val wareId = when(BuildConfig.FLAVOR) {
                "honeylove" -> "46"
                else -> "36"
            }

            val count = "99999"

            Axis.getService(IHttpService::class.java)?.create(ICharge::class.java)?.charge("http://turnover-bg-test.example/addCurrency", wareId, uid, count, "test", "59" ,"cn_sh")
                ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RechargeSuccessLogger(uid), RechargeErrorLogger)
        }

        requireView().findViewById<Button>(R.id.bt_clear_unresume)?.setOnClickListener {
            // Casts the context to Activity, so this only works while the dialog is attached to an
            // activity.
            Axis.getService(IPayDiffService::class.java)?.clearUnConsumeOrder(context as Activity)
        }

        // 服务环境 初始化
        when (EnvSetting.getInstance().getEnv()) {
            // The radio matching the stored environment is checked before the group listener below
            // is attached, so restoring it does not trigger a switch and exit.
            Env.PRODUCT -> {
                requireView().findViewById<RadioButton>(R.id.rb_service_setting_product)?.isChecked = true
            }

            Env.TEST -> {
                requireView().findViewById<RadioButton>(R.id.rb_service_setting_test)?.isChecked = true
            }

            Env.DEV -> {
                requireView().findViewById<RadioButton>(R.id.rb_service_setting_dev)?.isChecked = true
            }
        }

        // Any change stores the chosen environment, shows a loading dialog for 1000 ms and then
        // runs exitAfterDelay. An id matching none of the three stores nothing but still toasts
        // and exits.
        requireView().findViewById<RadioGroup>(R.id.rg_service_setting)?.setOnCheckedChangeListener { _, checkId ->
            if (checkId == R.id.rb_service_setting_product) {
                EnvSetting.getInstance().setEnv(Env.PRODUCT)
            } else if (checkId == R.id.rb_service_setting_test) {
                EnvSetting.getInstance().setEnv(Env.TEST)
            } else if (checkId == R.id.rb_service_setting_dev) {
                EnvSetting.getInstance().setEnv(Env.DEV)
            }
            ToastUtil.showToast("准备退出")
            LoadingDialogUtils.show(context, 1000L)
            // lifecycleScope ties the coroutine to the fragment, so destroying the fragment
            // cancels it.
            lifecycleScope.launch(Dispatchers.IO) {
                exitAfterDelay()
            }
        }

        // hiido 测试服务器
        requireView().findViewById<CheckBox>(R.id.hiido_switch)?.isChecked =
            tv.athena.util.pref.PrefManager.getInstance()?.getBoolean("HIIDO_ENV_SETTINGS_USE_TEST_SERVER", false) ?: false

        // Like the switches below, the stored flag is applied before the listener is attached, so
        // restoring it does not call the listener.
        requireView().findViewById<CheckBox>(R.id.hiido_switch)
            ?.setOnCheckedChangeListener(HiidoTestServerSwitchListener)

        // 内存泄漏检测开关
        requireView().findViewById<CheckBox>(R.id.leak_switch)?.isChecked =
            tv.athena.util.pref.PrefManager.getInstance()?.getBoolean("LEAK_CANARY_SWITCH", false) ?: false
        requireView().findViewById<CheckBox>(R.id.leak_switch)
            ?.setOnCheckedChangeListener(LeakCanarySwitchListener)

        // 三方登录绑定开关
        requireView().findViewById<CheckBox>(R.id.third_part_login_bind_switch)?.isChecked =
            tv.athena.util.pref.PrefManager.getInstance()?.getBoolean("THIRD_PART_LOGIN_BIND_SWITCH", false) ?: false
        requireView().findViewById<CheckBox>(R.id.third_part_login_bind_switch)
            ?.setOnCheckedChangeListener(ThirdPartLoginBindSwitchListener)

        // 三方注销
        requireView().findViewById<CheckBox>(R.id.third_part_cancel_switch)?.isChecked =
            tv.athena.util.pref.PrefManager.getInstance()?.getBoolean("THIRD_PART_CANCEL_SWITCH", false) ?: false
        requireView().findViewById<CheckBox>(R.id.third_part_cancel_switch)
            ?.setOnCheckedChangeListener(ThirdPartCancelSwitchListener)

        // app 版本
        requireView().findViewById<TextView>(R.id.about_version)?.let {
            // Shows the app's version label for the current context.
            it.text = AppVersionUtil.getVersionLabel(requireContext())
        }

        // webview 远程调试
        requireView().findViewById<RadioButton>(R.id.rb_webview_remote_open)?.setOnClickListener(WebViewDebugEnableClickListener)
        requireView().findViewById<RadioButton>(R.id.rb_webview_remote_close)?.setOnClickListener(WebViewDebugDisableClickListener)

        // webview 预览
        requireView().findViewById<RadioButton>(R.id.rb_webview_rpreview_open)?.setOnClickListener(WebViewPreviewEnableClickListener)
        requireView().findViewById<RadioButton>(R.id.rb_webview_preview_close)?.setOnClickListener(WebViewPreviewDisableClickListener)

        // 恢复上次打开的 webview url
        restoreWebViewUrl()

        // 打开输入的 url
        requireView().findViewById<Button>(R.id.open_url)?.setOnClickListener {
            // Reads the URL field each time the button is pressed.
            val urlStr = requireView().findViewById<EditText>(R.id.edit_webview_url)?.text.toString()

            // Only an empty field is rejected; any other text, including spaces, is passed on.
            if (TextUtils.isEmpty(urlStr)) {
                ToastUtil.showToast("URL 不能为空")

                return@setOnClickListener
            }

            // Text without a leading http gets the http scheme prepended, so abc/page opens as
            // abc/page behind the http prefix; https URLs pass unchanged because they also start
            // with http.
            val url = if (!urlStr.startsWith("http")) {
                "http://$urlStr"
            } else {
                urlStr
            }

            // The URL is saved and opened only when a top activity exists; otherwise nothing is
            // stored or opened.
            BasicConfig.getTopActivity()?.let {
                tv.athena.util.pref.PrefManager
                    .getInstance()?.putString(SHAKE_SETTING_URL_KEY, url)
                Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(it, url)
            }
        }

        // Opens the profile for the typed uid; empty text or text that does not parse as a Long
        // does nothing.
        requireView().findViewById<Button>(R.id.bt_intent_uid).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_intent_uid)?.text?.toString()?.let {
                if (!TextUtils.isEmpty(it)) {
                    // Non-numeric input is ignored.
                    it.toLongOrNull()?.let { uid -> Axis.getService(IUserService::class.java)?.toProfile(uid, activity = activity) }
                }
            }
        }

        // Falls back to an empty UserInfo when there is no current user, so the call always gets a
        // non-null object.
        requireView().findViewById<Button>(R.id.bt_intent_confirm_info).setOnClickListener {
            Axis.getService(ILoginService::class.java)?.toConfirmInfoActivity(
                requireActivity(),
                Axis.getService(IUserService::class.java)?.getCurrentUserInfo() ?: VelsanorUser.UserInfo(),
                "",
                0
            )
        }

        requireView().findViewById<Button>(R.id.bt_intent_sid).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_intent_sid)?.text?.toString()?.let {
                if (!TextUtils.isEmpty(it)) {
                    // Only text that parses as a Long is used as the sid; the first argument is
                    // always the string -1.
                    it.toLongOrNull()?.let { sid -> Axis.getService(IBlinddate::class.java)?.toBlinddate(
                        requireContext(),
                        (-1).toString(), sid
                    ) }
                }
            }
        }

        // Shows four dialogs at once, one per language code, each added under its code as the
        // fragment tag.
        requireView().findViewById<Button>(R.id.bt_string_verify).setOnClickListener {
            StringValidityDialog("en").show(requireActivity().supportFragmentManager, "en")
            StringValidityDialog("hi").show(requireActivity().supportFragmentManager, "hi")
            StringValidityDialog("zh").show(requireActivity().supportFragmentManager, "zh")
            StringValidityDialog("ar").show(requireActivity().supportFragmentManager, "ar")
        }

        requireView().findViewById<Button>(R.id.btn_router_jump).setOnClickListener {
            try {
                // The whole typed URI is URL-encoded so it travels as one query parameter of the
                // router URI; any exception from encoding or interception is logged and shown as a
                // toast.
                val uri = requireView().findViewById<EditText>(R.id.et_uri).text.toString()
                val url = URLEncoder.encode(uri, "UTF-8")
                WelteVo.intercept(
                    "weltevo://app/startsplash?extra_uri=$url", RuntimeInfo.getContext()
                )
            } catch (e: Exception) {
                Log.d(TAG, "jump error,e = $e")
                ToastUtil.showToast(e.toString())
            }
        }

        requireView().findViewById<Button>(R.id.btn_to_gold).setOnClickListener(GoldButtonListener)
        requireView().findViewById<Button>(R.id.btn_to_gold2).setOnClickListener(GoldButton2Listener)

        requireView().findViewById<Button>(R.id.pay_up_grade).setOnClickListener(PayUpgradeClickListener)

        requireView().findViewById<Button>(R.id.im_chat).setOnClickListener(ImChatClickListener)

        requireView().findViewById<Button>(R.id.btn_save_image).setOnClickListener {
            GlideUtils.loadBitmap(context, "http://oss.example/20211110/ce625c50753b46adb80390dd487208d2.png", ShakeSettingFragmentImageCallback())
        }

        requireView().findViewById<Button>(R.id.btn_open_image).setOnClickListener(ProfileEditorClickListener)

        // Also sets up the package UI switch, because initServiceDebugIp ends by calling
        // initPmPackageSwitch.
        initServiceDebugIp()

        requireView().findViewById<Button>(R.id.record_toggle).setOnClickListener(RecordToggleClickListener(this))

        requireView().findViewById<Button>(R.id.btn_one_key_bind).setOnClickListener {
            // The activity is cast to FragmentActivity, so the dialog must be attached when the
            // button is pressed.
            Axis.getService(IAccountService::class.java)?.let {
                it.oneKeyBind(activity as FragmentActivity, 20)
            }
        }

        requireView().findViewById<Button>(R.id.btn_guard).setOnClickListener {
            Axis.getService(IGiftUIService::class.java)?.let {
                // Opens the guard page for the logged-in uid, not for the uid typed in the field.
                it.toGuardPage(activity as FragmentActivity, AuthModelHolder.getUid())
            }
        }

        requireView().findViewById<Button>(R.id.bt_income).setOnClickListener {
            Axis.getService(IPayUIService::class.java)?.let {
                it.toChargePage(this.activity, true)
            }
        }

        initUploadFileButton()

        initHdidCopy()

        requireView().findViewById<Button>(R.id.bn_heart_beat).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_heart_beat).text.toString().let {
                // Empty or non-numeric input sends no heartbeat.
                if (it.isNotEmpty()) {
                    it.toLongOrNull()?.let { beat -> Axis.getService(IIMChatService::class.java)?.sendHeartBeatMsg(beat) }
                }
            }
        }

        requireView().findViewById<Button>(R.id.btn_to_1v1).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.et_1v1_uid).text.isNullOrEmpty()) {
                // An empty uid field is filled with a default before parsing. Non-numeric input is
                // ignored.
                requireView().findViewById<EditText>(R.id.et_1v1_uid).setText("17801022")
            }
            // The field is read again after the default fill, so an emptied field starts the call
            // with the default uid, while non-numeric text starts nothing.
            requireView().findViewById<EditText>(R.id.et_1v1_uid).text.toString().toLongOrNull()?.let { uid -> Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
                requireContext(), uid, VideoChatFrom.INVITE_FROM_PROFILE) }
        }

        // Same uid handling as the button above, but it passes INVITE_FROM_MASK, ChatType.VIDEO
        // and 1 as extra arguments.
        requireView().findViewById<Button>(R.id.btn_to_1v1_mask).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.et_1v1_uid).text.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.et_1v1_uid).setText("17801022")
            }
            requireView().findViewById<EditText>(R.id.et_1v1_uid).text.toString().toLongOrNull()?.let { uid -> Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
                requireContext(), uid, VideoChatFrom.INVITE_FROM_MASK, ChatType.VIDEO, 1) }
        }
    }

    private fun initHdidCopy() {
        // Shows the hdid from the IHiido service; the text is null when the service is missing.
        requireView().findViewById<TextView>(R.id.tv_hdid).text =
            Axis.getService(IHiido::class.java)?.getHdid()
        // Copies whatever the hdid view currently shows, so the clipboard matches the display; the
        // cast assumes the dialog still has a context.
        requireView().findViewById<Button>(R.id.btn_copy).noDoubleClickNetJudge {
            (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText("hdid", requireView().findViewById<TextView>(R.id.tv_hdid).text)
            )
            ToastUtil.showToastRes(R.string.copy_success)
        }
    }

    private fun initUploadFileButton() {
        requireView().findViewById<Button>(R.id.btn_upload_file)?.let {
            it.noDoubleClickNetJudge()
            {
                // The picker accepts any MIME type but only openable content; 10010 is the request
                // code that onActivityResult checks.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                startActivityForResult(intent, 10010)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without an Intent nothing happens; resultCode is not examined, so only the presence of
        // data and its uri decide whether an upload starts.
        if (data == null) return
        if (requestCode == 10010) {
            data.data?.let { uri ->
                val path = FileChooser.getAbsolutePathFromUri(context, uri)
                // A uri that FileChooser cannot turn into a path becomes an empty string, which
                // uploadFileToAliyun2 logs and then drops.
                uploadFileToAliyun2(path ?: "")
            }
        }
    }

    /**
     * Logs the path, returns early on an empty one, then hands the file to UploadUtil; success
     * shows a toast and reveals the returned URL, failure only shows a toast.
     */
    private fun uploadFileToAliyun2(path: String) {
        KLog.i(TAG, "uploadFileToAliyun() path: $path")
        if (TextUtils.isEmpty(path)) return
        UploadUtil.getInstance().upload(path, object : UploadUtil.UploadCallBack{
            override fun onSuccess(url: String?) {
                KLog.i(TAG, "uploadFileToAliyun() url: $url")
                ToastUtil.showToast(ContextHolder.getString(R.string.upload_success))
                // The callback uses view, so it skips the update if the dialog's view no longer
                // exists when the upload finishes.
                view?.findViewById<TextView>(R.id.tv_aliyun_url)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_aliyun_url)?.text = url
            }

            override fun onFail() {
                ToastUtil.showToastRes(R.string.upload_fail)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initViews, so the bus stops delivering events once the view is
        // gone.
        SlyBus.unregister(this)
    }

    @MessageBinding
    fun onOneKeyBindEvent(event: OneKeyBindEvent) {
        // Only logs the event's success flag and request code; no UI changes.
        KLog.i(TAG, "OneKeyBindEvent,isSuccess:${event.isSuccess},requestCode:${event.requestCode}")
    }

    /**
     * Restores the stored package-UI flag before attaching the listener, so restoring does not
     * call it.
     */
    private fun initPmPackageSwitch() {
        requireView().findViewById<SwitchCompat>(R.id.pm_package_ui_switcher).isChecked =
            tv.athena.util.pref.PrefManager.getInstance()?.getBoolean("SHAKE_SETTING_SHOW_PM_PKG_UI", false) ?: false

        requireView().findViewById<SwitchCompat>(R.id.pm_package_ui_switcher)
            .setOnCheckedChangeListener(ShowPmPkgUiSwitchListener)
    }

    private fun initServiceDebugIp() {
        // The box starts checked whenever a non-empty server IP is stored.
        requireView().findViewById<CheckBox>(R.id.cb_service_debug_ip)?.isChecked =
            !TextUtils.isEmpty(tv.athena.util.pref.PrefManager.getInstance()?.getString("ENV_SETTING_SERVER_IP"))

        requireView().findViewById<CheckBox>(R.id.cb_service_debug_ip)
            ?.setOnCheckedChangeListener { _, isChecked ->
                tv.athena.util.pref.PrefManager.getInstance()?.putString("SHAKE_SETTING_SELECT_COUNTRY", "IN")

                // Checking stores the typed IP and port; unchecking stores empty strings, so the
                // next initServiceDebugIp leaves the box unchecked.
                val ip = if (isChecked) {
                    requireView().findViewById<EditText>(R.id.edit_service_debug_ip).text.toString()
                } else {
                    ""
                }

                val port = if (isChecked) {
                    requireView().findViewById<EditText>(R.id.edit_service_debug_port).text.toString()
                } else {
                    ""
                }

                tv.athena.util.pref.PrefManager.getInstance()?.let {
                    it.putString("ENV_SETTING_SERVER_IP", ip)
                    it.putString("ENV_SETTING_SERVER_PORT", port)
                }
                // The exit runnable is posted on the port field 2000 ms after the toast.
                ToastUtils.Toaster.show("准备重启")
                requireView().findViewById<EditText>(R.id.edit_service_debug_port)
                    .postDelayed(ExitRunnable, 2000)
            }
        initPmPackageSwitch()
    }

    private fun submitFeedback() {
        // The block's last expression, the screenshot path, is what onResult receives; any
        // exception in it goes to the handler given to onError instead.
        TaskExecutor.execute {
            // 截屏保存到缓存目录，作为反馈图片
            val bitmap = ScreenUtil2.getInstance().captureScreen(context as Activity)
            // The screenshot is always written to the fixed file name a inside capture under the
            // activity's cache dir, so each submit overwrites the previous one.
            val cachePath = (context as Activity?)?.cacheDir?.absolutePath
            val folder = File("$cachePath/capture")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val folderOutPath = folder.absolutePath + "/" + "a"
            val outStream = FileOutputStream(folderOutPath)
            // PNG is lossless, so the quality value of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            outStream.flush()
            outStream.close()
            folderOutPath
        }.onError(FeedBackErrorHandler).onResult {
            // Clearing first keeps only this submit's screenshot in the list.
            feedbackTags.clear()
            feedbackTags.add(it!!)
            // An empty feedback field gives an empty title, not the default; the default applies
            // only when the view or its text is null.
            feedbackTitle = view?.findViewById<EditText>(R.id.feedbackmsg)?.text?.toString()?:"摇一摇反馈"

            // The title joins flavor, title and user text: flavor findyou with text crash gives #
            // findyou # title # crash, written without the spaces around each hash and with one
            // space before crash.
            feedbackData = FeedbackData.Builder("", AuthModelHolder.getUid(), "#${BuildConfig.FLAVOR}#${title}# ${feedbackTitle}")
                .setImagePaths(feedbackTags)
                .setSubType(Axis.getService(IHiido::class.java)?.getHdid())
                .setBizTag(feedbackExtra)
                .setExternFiles(loadLogFiles())
                .setContactInfo("")
                .setVersion("0")
                .setListener(LogUploadStatusListener())
                .build()

            // feedbackData was assigned just above, so the non-null assertion holds here.
            Axis.getService(IFeedbackLogService::class.java)?.feedback(0, feedbackData!!)
            ToastUtil.showToastRes(R.string.thank_you_for_your_feedback_we_will_hand_this_back_to_the_technical_team)
        }.execute()
    }

    /**
     * Returns every entry of the HMR log folder. When the folder does not exist, listFiles returns
     * null, asList throws, and the catch returns an empty list.
     */
    private fun loadLogFiles(): List<File> {
        return try {
            val result: MutableList<File> = ArrayList()
            val logPath = tv.athena.util.FileUtils.getInstance().getLogDir(RuntimeInfo.getContext()).absolutePath + "/yylogger/log/HMR"
            val files = File(logPath).listFiles()
            val list = files.asList()
            if (!FP.isEmpty(list)) {
                result.addAll(list)
            }
            result
        } catch (t: Throwable) {
            t.printStackTrace()
            arrayListOf()
        }
    }

    private fun restoreWebViewUrl() {
        // When no URL was saved, nothing is written and the field keeps the layout's text.
        val str = tv.athena.util.pref.PrefManager.getInstance()?.getString(SHAKE_SETTING_URL_KEY)

        if (!TextUtils.isEmpty(str)) {
            requireView().findViewById<EditText>(R.id.edit_webview_url).setText(str)
        }
    }

    override fun getTagName(): String {
        return TAG
    }

    override fun onStart() {
        // The window exists only once the dialog has started, which is why it is styled here and
        // not in onCreateView.
        super.onStart()
        //必须拿到dialog
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
    //宽高以及位置展示
        dialog?.window?.setLayout((ScreenUtil2.getInstance().minSide / 1.5).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
    // 不想靠右就不设置
        dialog?.window?.setGravity(Gravity.RIGHT)
    }
}
