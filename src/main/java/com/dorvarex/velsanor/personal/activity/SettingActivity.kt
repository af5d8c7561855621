/*
 * Builds the settings screen and wires each row's click handler, then handles sign-out. onCreate
 * inflates the layout, creates the flavor `SettingsImpl` and runs `initView`, then registers with
 * `SlyBus` until `onDestroy` unregisters it. Most handlers either open another activity or call a
 * service looked up through `Axis`, and several send a click event first. Logging out goes through
 * a confirm dialog that closes a minimized 1v1 link or live room and leaves any blind-date media
 * room before `logout` clears the account state and finishes the screen.
 */
package com.dorvarex.velsanor.personal.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.event.LocalLogoutMessage
import com.dorvarex.velsanor.flavorinterface.ISettings
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.personal.flavor.SettingsImpl
import com.dorvarex.velsanor.personal.settings.ShakeSettingFragment
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.duowan.voice.videochat.api.IVideoChatService
import com.syroren.im.HMR
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.basesdk.channel.ChannelSDKManager
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.ClickUtils

class SettingActivity : BaseActivity() {

    private var settings: ISettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // `settings` is assigned before `initView` runs, so the teenager-mode click handler, which
        // reads `settings` through `?.`, finds this instance after `onCreate`.
        settings = SettingsImpl()
        initView()
        // This registration is paired with `SlyBus.unregister` in `onDestroy`; dropping either
        // side leaves the bus subscription unbalanced.
        SlyBus.register(this)
        UserRepository.isSetPassword()
    }

    private fun initView() {

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_info_permission).setOnClickListener {
            startActivity(Intent(this, InfoPermissionActivity::class.java))
        }

        //关于我们
        findViewById<LinearLayout>(R.id.ll_about).setOnClickListener {
            Axis.getService(IHiido::class.java)?.sendEvent("20204", "0001", "3")
            val intent = Intent(this@SettingActivity, AboutActivity::class.java)
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            // Cancel does nothing, so only the confirm button leads to sign-out.
            val commonDailog = CommonDialog.Builder()
                .setTitle(getString(R.string.profile_logout_confirm))
                .setCancelText(getString(R.string.cancel))
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                    }
                })
                .setConfirmText(getString(R.string.confirm))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        // Each check fetches the service again. A minimized 1v1 link is closed and
                        // a minimized live room is left before the blind-date check, so both are
                        // handled whichever logout path follows.
                        Axis.getService(IVideoChatService::class.java)?.let {
                            if (it.is1v1Minimized()) {
                                Axis.getService(IVideoChatService::class.java)?.close1v1Link()
                            }
                        }

                        Axis.getService(IVideoChatService::class.java)?.let {
                            if (it.isLiveRoomMinimized()) {
                                Axis.getService(IVideoChatService::class.java)?.leaveCurrentRoom()
                            }
                        }

                        // When the blind-date service exists and reports a joined media room,
                        // logout is deferred to the leave callback instead of running at once.
                        // Otherwise the `else` branch logs out immediately.
                        val blindDate = Axis.getService(IBlinddate::class.java)
                        if (blindDate != null && blindDate.hasJoinMediaRoom()) {
                            // A failed leave logs out at once. A successful leave closes `HMR`
                            // first, and logs out whether that close succeeds or fails. Every path
                            // clears the leave listener before calling `logout` so the callback is
                            // not kept for a later leave.
                            ChannelSDKManager.setLeaveListener(object : HMR.Completion {
                                override fun onFailed(err: com.syroren.im.Error?) {
                                    ChannelSDKManager.setLeaveListener(null)
                                    logout()
                                }

                                override fun onSuccess() {
                                    HMR.close(object : HMR.Completion {
                                        override fun onFailed(err: com.syroren.im.Error?) {
                                            ChannelSDKManager.setLeaveListener(null)
                                            logout()
                                        }

                                        override fun onSuccess() {
                                            ChannelSDKManager.setLeaveListener(null)
                                            logout()
                                        }

                                    })
                                }
                            })
                            // The listener is installed before `onUserLogout` is called, so any
                            // leave callback triggered by this call reaches it.
                            Axis.getService(IBlinddate::class.java)?.onUserLogout()
                        } else {
                            logout()
                        }
                    }
                })
                .build()
            commonDailog.show(this@SettingActivity)
        }


        findViewById<LinearLayout>(R.id.ll_block_list).setOnClickListener {
            Axis.getService(IHiido::class.java)?.sendEvent("20204", "0001", "2")
            RelationShipActivity.start(
                this,
                2,
                1
            )
        }

        findViewById<LinearLayout>(R.id.ll_connect_account).setOnClickListener {
            Axis.getService(IHiido::class.java)?.sendEvent("20204", "0001", "1")
            val intent = Intent(this@SettingActivity, AccountManageActivity::class.java)
            startActivity(intent)
        }

        // This row is looked up with `?.` and wired through `ClickUtils` rather than
        // `setOnClickListener`. Tapping it opens the notification settings and then sends an
        // event.
        findViewById<LinearLayout>(R.id.ll_message_notification)?.let {
            ClickUtils.setClickListener(it, clickAction = {
                startActivity(Intent(this, MsgNotificationActivity::class.java))
                Axis.getService(IHiido::class.java)?.sendEvent("30801", "0001", "")
            })
        }

        //美颜预览
        findViewById<LinearLayout>(R.id.ll_beauty_preview).setOnClickListener {
            // The two guards are checked in order, first an active 1v1 function and then a mic
            // seat in the blind-date room. Either one shows a toast and returns before any
            // permission dialog, so the camera request only happens when neither holds.
            ViewUtils.isTrue(Axis.getService(IVideoChatService::class.java)?.isIn1v1Function()).let {
                if (it) {
                    ToastUtil.showToast("正在通话中，暂无法设置")
                    return@setOnClickListener
                }
            }
            ViewUtils.isTrue(Axis.getService(IBlinddate::class.java)?.amIOnMicSeat()).let {
                if (it) {
                    ToastUtil.showToast("正在房间中，暂无法设置")
                    return@setOnClickListener
                }
            }
            // The callback is registered before `showPermissionDialog` below, so the result of the
            // camera request is delivered to it. Only `onSuccess` opens the beauty preview. A
            // cancel does nothing.
            PermissionDialogUtil.registerPermissionCallback2(
                this@SettingActivity,
                object : PermissionDialogUtil.Callback {
                    override fun onSuccess() {
                        KLog.i("SettingActivity", "camera permission granted.")
                        // go to 美颜预览
                        Axis.getService(IVideoBeautyService::class.java)
                            ?.toBeautyPreviewActivity(this@SettingActivity)
                    }

                    override fun onNeverAskAgain() {
                        KLog.i("SettingActivity", "camera permission denied. onNeverAskAgain")
                        PermissionDialogUtil.showPermissionTipDialog(this@SettingActivity)
                        // 用户选择了“禁止且不再询问”，Android系统的提示框也不会再弹出，因此弹出自己的对话框提示用户。
                    }

                    override fun onCancel() {}
                })
            PermissionDialogUtil.showPermissionDialog(
                this@SettingActivity, arrayOf(Manifest.permission.CAMERA),
                R.string.permission_up_tip_title, R.string.permission_up_tip_msg
            )
        }

        //青少年模式
        val teenagerService: ITeenagerService? = Axis.getService(ITeenagerService::class.java)
        // A missing teenager service counts as `false`, which hides both the divider and the row.
        // Their click listener is still set, but a gone row cannot be tapped.
        val isShowSettingTeenagerModeEntry =
            teenagerService?.isShowSettingTeenagerModeEntry() ?: false
        findViewById<View>(R.id.teenager_mode_divider).apply {
            visibility = if (isShowSettingTeenagerModeEntry) View.VISIBLE else View.GONE
        }
        findViewById<LinearLayout>(R.id.ll_teenager_mode).apply {
            visibility = if (isShowSettingTeenagerModeEntry) View.VISIBLE else View.GONE
        }

        findViewById<LinearLayout>(R.id.ll_teenager_mode).setOnClickListener {
            settings?.jumpToTeenagerModeActivity(this)
        }

        // Despite its name, `userService` holds the current user's info, not the service. The
        // charge row is made visible only when `gender` is 0 and the config flag is on. In every
        // other case the row keeps whatever visibility the layout gives it and gets no listener.
        val userService = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        userService?.let { user ->
            if (user.gender == 0 && AppConfigV2.getBoolean(AppConfigKey.CHARGE_SETTINGS_VISIBLE)) {
                // The charge URL is read once while the view is being set up, and each click opens
                // that same value in the JS-enabled web view.
                val chargeWebHostGet = ApiUrls.getMediaChargeUrl()
                val chargeSettings = findViewById<LinearLayout?>(R.id.ll_charge_settings)?.apply {
                    visibility = View.VISIBLE
                }
                chargeSettings?.setOnClickListener {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(this, chargeWebHostGet)
                }
            }
        }

        // The experience row is shown and wired only when `RuntimeInfo.isExperience` is set. It
        // opens `ShakeSettingFragment` with state loss allowed, so the dialog can be shown even
        // after state has been saved.
        if (RuntimeInfo.isExperience) {
            val llExperience = findViewById<LinearLayout>(R.id.ll_experience)
            llExperience.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_experience).setOnClickListener {
                ShakeSettingFragment.newInstance().showAllowingStateLoss(this, "ShakeSettingFragment")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    companion object

    /**
     * `AuthFacade.logout` runs first, and the cleanup below runs only if `isLogin` then reports
     * logged out. If the user still counts as logged in, nothing else happens and the activity
     * stays open.
     */
    private fun logout(){
        AuthFacade.logout()
        if (!AuthModelHolder.isLogin()) {
            // The cleanup runs in this order: reset the privacy agreement, call the login
            // service's logout as a normal logout (`isKickOut = false`), clear the cached
            // `toastInfo`, log out the user service, post the local logout message, and finally
            // close this screen.
            Axis.getService(IPrivacyService::class.java)?.setAgreePrivacyAgreement(false)

            Axis.getService(ILoginService::class.java)?.let {
                it.logout(this, isKickOut = false)
            }
            UserRepository.toastInfo = null
            Axis.getService(IUserService::class.java)?.logout()
            // `LocalLogoutMessage` is posted before `finish()`, while this activity is still
            // registered with `SlyBus` (it unregisters in `onDestroy`).
            SlyBus.post(LocalLogoutMessage())
            finish()
        }
    }
}
