package com.dorvarex.velsanor.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dorvarex.velsanor.idleUntil
import java.time.Duration
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.login.activity.LoginActivity
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.OneKeyManager
import com.dorvarex.velsanor.webview.JsSupportWebActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.IThirdPartyService
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyManager
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo
import tv.athena.thirdparty.impl.unbind.UnbindAuthActivity
import tv.athena.thirdparty.impl.wechat.WeChatLogin

/** The login screen's other ways in: password, WeChat, QQ, one-key, and the privacy dialog. */
@RunWith(RobolectricTestRunner::class)
class LoginMethodsTest {

    private var controller: ActivityController<LoginActivity>? = null


    private fun open(): LoginActivity {
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        return controller!!.get()
    }

    /** Terms not yet accepted in this process, as a fresh install starts. */
    @Before
    fun freshStart() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        PrivacyDialog.agreePrivacy = false
    }

    @After
    fun close() {
        controller?.destroy()
        AuthFacade.logout()
        PrivacyDialog.agreePrivacy = false
        PrivacyDialog.isShown = false
    }

    /** S8: the password page signs a number and password in; "forgot password" opens the web page. */
    @Test
    fun passwordLoginAndForgotPassword() {
        val login = open()
        login.findViewById<ImageView>(R.id.cb_eula).performClick()
        // The method buttons ignore taps closer than 1.5 s (of the device clock) to the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.findViewById<View>(R.id.img_password).performClick()
        idleUntil { login.findViewById<EditText?>(R.id.et_password) != null }

        login.findViewById<TextView>(R.id.tv_find_password).performClick()
        assertEquals(JsSupportWebActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)

        login.findViewById<EditText>(R.id.et_phone).setText("13710001000")
        login.findViewById<EditText>(R.id.et_password).setText("secret123")
        login.findViewById<ImageView>(R.id.iv_privacy).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val start = YYServiceCore.getInstance().requests.size
        login.findViewById<TextView>(R.id.btn_login).performClick()
        val sent = { YYServiceCore.getInstance().requests.drop(start) }
        idleUntil { sent().contains("velsanorUser/loginSuccess") }
        // Signed in by the login server, then reported to the backend (whose empty answer holds no
        // user, so the app signs out again).
        assertTrue(sent().toString(), sent().contains("UdbApp.LoginServer.LoginObj/LoginByPwd"))
        assertTrue(sent().toString(), sent().contains("velsanorUser/loginSuccess"))
    }

    /**
     * S9: the QQ button goes through the QQ SDK; this build holds no QQ app key (the
     * com.tencent.mobileqq.CONSUMER_KEY string), so the SDK refuses and the screen says so.
     */
    @Test
    fun qqLoginRefusedWithoutAppKeyIsShown() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val login = open()
        login.findViewById<ImageView>(R.id.cb_eula).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        login.findViewById<ImageView>(R.id.img_qq).performClick()
        val retry = login.getString(R.string.tips_network_retry)
        idleUntil { ShadowToast.getTextOfLatestToast() == retry }
        assertEquals(retry, ShadowToast.getTextOfLatestToast())
        assertFalse(AuthModelHolder.isLogin())
    }

    /**
     * S9: WeChat's answer to a sign-in (the user allowed it) hands its auth code on at once, for the
     * login server to exchange; the app asks WeChat for no token itself.
     */
    @Test
    fun weChatAuthCodeIsHandedOnAtOnce() {
        var handedOn: ThirdPartyUserInfo? = null
        val weChat = WeChatLogin(ThirdPartyProduct.WECHAT)
        // The sign-in keeps its listener (no WeChat app is on this device to be asked); WeChat's
        // answer then comes as the SDK hands it over.
        weChat.login(open(), object : IThirdPartyListener {
            override fun onTPLSuccess(fromProduct: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) { handedOn = userInfo }
            override fun onTPLFailed(fromProduct: ThirdPartyProduct, failResult: ThirdPartyFailResult, t: Throwable) {}
            override fun onCancel(fromProduct: ThirdPartyProduct) {}
        })
        weChat.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        assertEquals("wx-code-1", handedOn?.code)
    }

    /** The unbind page closed by its back button tells the third-party listener it was cancelled. */
    @Test
    fun unbindPageBackTellsListenerCancelled() {
        var cancelled: ThirdPartyProduct? = null
        // The third-party products are set up with the sign-in, as the login module's init does.
        Axis.getService(IThirdPartyService::class.java)!!.config().apply()
        ThirdPartyManager.registerListener(object : IThirdPartyListener {
            override fun onTPLSuccess(fromProduct: ThirdPartyProduct, userInfo: ThirdPartyUserInfo) {}
            override fun onTPLFailed(fromProduct: ThirdPartyProduct, failResult: ThirdPartyFailResult, t: Throwable) {}
            override fun onCancel(fromProduct: ThirdPartyProduct) { cancelled = fromProduct }
        })
        val login = open()
        ThirdPartyManager.unbindThirdToken(login, "app-1", "device-1", "ticket-1", "cn", ThirdPartyProduct.WECHAT, "http://127.0.0.1:1")
        val unbind = Robolectric.buildActivity(UnbindAuthActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        unbind.get().findViewById<View>(R.id.third_img_back).performClick()
        ThirdPartyManager.unregisterListener()
        assertEquals(ThirdPartyProduct.WECHAT, cancelled)
    }

    /** S10: with the SIM's number readable, one-key login signs in with the carrier's token. */
    @Test
    fun oneKeyLogin() {
        val app = RuntimeEnvironment.getApplication()
        val tm = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(tm).setLine1Number("13710001001")
        // The launch task runs this once the user has agreed to the terms.
        OneKeyManager.initJVerification()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(OneKeyManager.isOneKeyEnable())

        PrivacyDialog.agreePrivacy = true
        val start = YYServiceCore.getInstance().requests.size
        val sent = { YYServiceCore.getInstance().requests.drop(start) }
        open()
        shadowOf(Looper.getMainLooper()).idle()
        // The token is kept until the screen resumes, then used.
        controller!!.pause().resume()
        idleUntil(8000) { sent().any { it.endsWith("/Thirdlogin") } && sent().any { it.startsWith("bind/") } }
        // The login server took the carrier token and the account was signed in (its service bound).
        assertTrue(sent().toString(), sent().any { it.endsWith("/Thirdlogin") })
        assertTrue(sent().toString(), sent().any { it.startsWith("bind/") })
    }

    /** S12: the first privacy dialog shows on the login screen; agreeing records the consent. */
    @Test
    fun privacyDialogRecordsConsent() {
        PrivacyDialog.isShown = false
        PrivacyDialog.agreePrivacy = false
        val login = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.toString(), dialog is PrivacyDialog && dialog.isShowing)

        dialog.findViewById<View>(R.id.tv_sure).performClick()
        idleUntil { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        assertTrue(PrivacyDialog.isShown)
        assertTrue(Axis.getService(IPrivacyService::class.java)!!.isAgreePrivacyAgreement())
        assertFalse(login.isFinishing)
    }
}
