package com.dorvarex.velsanor.im.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.awaitLaunchTasks
import com.dorvarex.velsanor.faceidentify.FaceIdentifyActivity
import com.dorvarex.velsanor.faceidentify.widget.FaceIdentifyTipsDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigPrefs
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.remote.IMRemoteDataSource
import com.dorvarex.velsanor.revenue.widget.MemberSubscribeDialog
import com.syroren.im.Error
import com.syroren.im.model.chat.Message
import com.yy.platform.baseservice.YYServiceCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/** IM dialogs: I19 the profile card and the WeChat dialog, I20 the send-failure VIP prompts, M26 the face-identify tips. */
@RunWith(RobolectricTestRunner::class)
class ImDialogsTest {

    private lateinit var screen: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity

    @Before
    fun appStarted() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        awaitLaunchTasks()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = screen.get()
    }

    @After
    fun close() {
        screen.destroy()
    }

    private fun sent(call: String) = YYServiceCore.getInstance().requests.count { it == call }


    /** I19: the IM service shows the unlocked profile card. */
    @Test
    fun profileCardShows() {
        Axis.getService(IIMChatService::class.java)!!.showUserProfileCardDialog(
            activity, "hello", "wx-1", 30L, "Ann", "explained", 20L, true
        )
        shadowOf(Looper.getMainLooper()).idle()
        val card = activity.supportFragmentManager.findFragmentByTag("UserProfileCardDialog")
        assertTrue(card.toString(), card is UserProfileCardDialog && card.view != null)
    }

    /**
     * I19: the WeChat dialog given an intimacy past the config's unlock value (120 of 100) shows the
     * partner's WeChat number, and its button copies that number.
     */
    @Test
    fun wechatReachShowsAndCopiesTheNumber() {
        AppConfigPrefs.getInstance()!!.putString(AppConfigKey.PRIVILEGE_UNLOCK_CONFIG.key,
            """{"unblockWechatValue":100,"unblockWechatContent":"","unblockUserCard":"","levelTips":[],"tips":"","attentions":""}""")
        AppConfigV2.notifyChangedConfig(ConfigChangedEvent(emptyList()))
        WechatReachDialog.newInstance(120L, "wx-ann").show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WechatReachDialog>().single()
        assertEquals(activity.getString(R.string.wechat_content1, "wx-ann"),
            dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wx-ann", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** I19: the WeChat unblock dialog made for the alternate title shows that title. */
    @Test
    fun wechatUnblockShowsTheAltTitle() {
        WechatUnblockDialog.newInstance(120L, true).show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<WechatUnblockDialog>().single()
        assertEquals(activity.getString(R.string.wechat_unblock_alt_dialog_title),
            dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /**
     * I20: a send refused for want of VIP (30005) shows the men's VIP prompt, whose accept button
     * opens the membership subscription; for a woman (30016) the rule prompt shows.
     */
    @Test
    fun sendRefusedForVipShowsThePrompts() {
        IMDataRepository.initRemoteDataSouce()
        val source = IMDataRepository.remotelDataSouce as IMRemoteDataSource
        // The IM SDK's answer to the send, as its completion hands it to the data source.
        runBlocking(Dispatchers.IO) { source.processError(Error(30005, "VIP only", emptyMap()), Message()) }
        shadowOf(Looper.getMainLooper()).idle()
        val male = activity.supportFragmentManager.fragments.filterIsInstance<ChatMaleVipTipsDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        male.requireView().findViewById<View>(R.id.tv_accept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is MemberSubscribeDialog })

        // No signed-in man: the women's prompt with the server's rule.
        runBlocking(Dispatchers.IO) {
            source.processError(Error(30016, "", mapOf("imSpecialCondition" to "rule")), Message())
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ChatFemaleVipTipsDialog })
    }

    /** M26: a send refused until the face is identified (30004) shows the tips, whose button opens the face identify page. */
    @Test
    fun sendRefusedForFaceShowsTheTips() {
        IMDataRepository.initRemoteDataSouce()
        val source = IMDataRepository.remotelDataSouce as IMRemoteDataSource
        runBlocking(Dispatchers.IO) { source.processError(Error(30004, "identify first", emptyMap()), Message()) }
        shadowOf(Looper.getMainLooper()).idle()
        val tips = activity.supportFragmentManager.fragments.filterIsInstance<FaceIdentifyTipsDialog>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tips.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FaceIdentifyActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
