/*
 * Tests sharing under Robolectric, each test calling RuntimeInfo.init before building its
 * activity. The first opens the share sheet through doShare and finds the WeChat option by its
 * visible label with a recursive view search. It then clicks that option and checks the toast and
 * that no callback ran. The second calls shareRequest for WhatsApp directly and reads the system
 * clipboard. The third registers com.tencent.mm with the shadow package manager and drives
 * WeChatShare straight away with an image address that cannot connect. It waits for the failure
 * code, since that arrives only once the load has failed.
 */
package com.dorvarex.velsanor.share

import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.share.api.IShareService
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.api.model.SharePhotoContent
import tv.athena.share.impl.wechat.WeChatShare
import tv.athena.util.RuntimeInfo

/**
 * M23 / P5: IShareService.doShare opens the share sheet; choosing WeChat without WeChat installed asks
 * the user to install it and shares nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareDialogTest {

    @Test
    fun shareSheetAsksForWeChat() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var outcome: String? = null
        // Title "Room", an empty second argument, the room link, an empty description and no
        // scheme URI.
        val data = ShareData("Room", "", "https://example.com/r/1", description = "", schemeUri = null)
        Axis.getService(IShareService::class.java)!!.doShare(activity, data, null, object : OnResultCallBack<ShareProduct> {
            override fun onSuccess(result: ShareProduct) { outcome = "shared" }
            override fun onFail(code: Int, msg: String?) { outcome = msg }
            override fun onShare() { outcome = "handed off" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShareNormalDialog>().single()
        // The option has no id here, so it is found by exact label; !! fails the test if no
        // TextView carries that text.
        find(sheet.requireView(), "微信好友")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // A null outcome shows none of the three callbacks ran, not even onShare.
        assertNull(outcome)
    }

    /** Sharing a post to WhatsApp puts its title and link on the clipboard, the link once. */
    @Test
    fun whatsAppShareCopiesTheLinkOnce() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = ShareData("Room", "", "https://example.com/r/1", description = "", schemeUri = null)
        // shareRequest goes straight to WhatsApp with no share sheet shown.
        Axis.getService(IShareService::class.java)!!.shareRequest(activity, ShareProduct.WHATSAPP, data, null, object : OnResultCallBack<ShareProduct> {
            override fun onSuccess(result: ShareProduct) {}
            override fun onFail(code: Int, msg: String?) {}
            override fun onShare() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("Roomhttps://example.com/r/1", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** A WeChat picture share whose image address does not answer ends as unsupported content. */
    @Test
    fun weChatPhotoThatCannotLoadFails() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        // Registering WeChat's package name gets the share past the not-installed stop seen in the
        // first test, so it goes on to load the picture.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Zero serves as "no answer yet", since the condition later given to idleUntil is code !=
        // 0.
        var code = 0
        val photo = SharePhotoContent(arrayListOf(Uri.parse("http://127.0.0.1:1/cover.png")))
        WeChatShare(ShareProduct.WECHAT_FRIENDS).share(activity, object : IShareListener {
            override fun onShareSuccess(product: ShareProduct) {}
            override fun onShareFail(product: ShareProduct, fail: ShareFailResult) { code = fail.code }
        }, ShareMediaContent("Room", "", photo))
        idleUntil { code != 0 }
        assertEquals(300004, code)
    }

    /**
     * Depth-first search in child index order that returns the first TextView whose whole text
     * equals the label; a partial match doesn't count, and it returns null when nothing matches.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
