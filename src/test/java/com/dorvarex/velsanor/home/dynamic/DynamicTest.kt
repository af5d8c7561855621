/*
 * Drives the dynamics feed, the dynamic detail page and the publish page under Robolectric, signed
 * in as uid 42. Each test checks the RPC names the page sends and the views it shows. Server
 * replies come from withServerAnswers, keyed by function name, while its block runs. The publish
 * test instead swaps the Axis upload service and ServiceImpl's static channel by reflection, and
 * restores both in finally. Every activity a test builds is kept in opened so close() can destroy
 * it. texts() finds views by text or id.
 */
package com.dorvarex.velsanor.home.dynamic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.home.dynamic.detail.DynamicDetailActivity
import com.dorvarex.velsanor.home.dynamic.publish.DynamicPublishActivity
import com.dorvarex.velsanor.login.IUploadService
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.overlaps
import com.dorvarex.velsanor.takesTouch
import com.dorvarex.velsanor.tap
import com.dorvarex.velsanor.withServerAnswers
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.FindYouDynamic
import com.yy.platform.baseservice.IChannel
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask
import com.yy.platform.baseservice.YYServiceCore
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.service.impl.ServiceImpl
import tv.athena.util.RuntimeInfo
import java.io.File
import java.time.Duration

/** H17: the dynamics feed asks findYouDynamics for its first page, shows it, likes in place, and its publish button opens the publish page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DynamicTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    /**
     * Drops the requests recorded before this instance was built, so contains() sees only this
     * test's calls.
     */
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    /**
     * Each test adds every controller it builds, so close() pauses, stops and destroys all of
     * them.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    /**
     * Walks depth first in child order, so first{} returns the earliest match in layout order.
     * EditText and Button extend TextView, so they are included.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun feedAsksFirstPageAndPublishOpensThePublishPage() {
        // A bare FragmentActivity hosts the fragment, so only DynamicFragment's own views and
        // requests are under test.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val feed = DynamicFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // commitNow attaches the fragment at once. The idle above runs the list request the
        // fragment posts.
        assertTrue(sent().contains("findYouDynamics/queryDynamicList"))

        // first{} throws if no TextView has that text, which fails the test rather than skipping
        // the click.
        texts(feed.requireView()).first { it.text == "发布" }.performClick()
        // The shadow records the started intent rather than launching the activity, so its
        // component class is what gets checked.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(DynamicPublishActivity::class.java.name, next.component!!.className)
    }

    /**
     * H17: the feed shows each dynamic the server answers; its like goes to SpfAsyncDynamic/likeDynamic and the count follows.
     * On a 1080x1920 screen the feed has its height and shows both dynamics; a tap on one opens its detail, and a
     * pull-up asks for the next page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun feedShowsTheDynamicsAndALikeCounts() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { opened += it }.get()
        val feed = DynamicFragment()
        // mapIndexed gives the two dynamics uids 7001 and 7002 and ids 71 and 72. Empty
        // StatisticsInfo leaves their like counts at 0.
        val answer = SpfAsyncdynamic.QueryDynamicListResp().apply {
            dynamicShowInfo = arrayOf("Hello there", "Good day").mapIndexed { i, text -> SpfAsyncdynamic.DynamicShowInfo().apply {
                userInfo = SpfAsyncdynamic.UserInfo().apply { uid = 7001L + i; nickName = "Ann" }
                dynamicInfo = SpfAsyncdynamic.DynamicInfo().apply { dynamicId = 71L + i; content = text }
                statisticsInfo = SpfAsyncdynamic.StatisticsInfo()
            } }.toTypedArray()
        }
        // Holds the page field decoded from each queryDynamicList request, so the test can check
        // the first load and the pull-up asked for different pages.
        val pages = ArrayList<Long>()
        // Answers only queryDynamicList, giving the same two dynamics for every page. Any other
        // function gets null.
        withServerAnswers({ p: RPCTask.RequestParam ->
            if (p.mFuncName == "queryDynamicList") answer.also { pages += FindYouDynamic.QueryDynamicListReq.parseFrom(p.mRequestData).page } else null
        }) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, feed).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            // The list is reached as the parent of a bound row's root view, so at least one row
            // must already be bound here.
            val list = feed.requireView().findViewById<View>(R.id.dynamic_list_item_root).parent as RecyclerView
            assertTrue(list.height > 0)
            // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so !!
            // fails if either dynamic is off screen.
            val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            // Row coordinates are relative to the list, so rows[1].bottom <= list.height means the
            // second row fits fully inside it.
            assertTrue(rows.all { it.isShown && it.height > 0 } && rows[1].bottom <= list.height)
            assertTrue(texts(rows[0]).any { it.text == "Hello there" } && texts(rows[1]).any { it.text == "Good day" })
            tap(rows[1])
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(DynamicDetailActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
            // The pull-up goes to the list's parent, not to the RecyclerView itself. It must
            // trigger the second queryDynamicList before the block ends.
            dragUp(list.parent as View)
        }
        // Exactly one first load and one pull-up: [1, 2].
        assertEquals(listOf(1L, 2L), pages)
        // texts() walks in order, so this is the first row's like view, showing the 0 from the
        // empty statistics.
        val like = texts(feed.requireView()).first { it.id == R.id.dynamic_preview_like }
        assertEquals("赞 0", like.text.toString())
        like.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().contains("SpfAsyncDynamic/likeDynamic"))
        // The view is looked up again after the click. The label goes from 0 to 1 and its wording
        // changes.
        assertEquals("已赞 1", texts(feed.requireView()).first { it.id == R.id.dynamic_preview_like }.text.toString())
    }

    /**
     * The dynamic detail's emoji panel lists the emoji of EmojiList.json; a tap puts one into the comment.
     * The panel starts closed and the first tap on the emoji button opens it.
     */
    @Test
    fun emojiPanelListsTheEmojiAndATapInsertsOne() {
        // The intent carries no extras. The page's detail comes only from the getDynamicsDetail
        // answer below.
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java)
        val detail = SpfAsyncdynamic.GetDynamicInfoDetailResp().apply {
            dynamicShowInfo = SpfAsyncdynamic.DynamicShowInfo().apply {
                userInfo = SpfAsyncdynamic.UserInfo().apply { uid = 7001L; nickName = "Ann" }
                dynamicInfo = SpfAsyncdynamic.DynamicInfo().apply { dynamicId = 71L; content = "Hello there" }
                statisticsInfo = SpfAsyncdynamic.StatisticsInfo()
            }
        }
        // The activity is built and idled inside the block, so its detail request is answered
        // before the answers are withdrawn.
        val page = withServerAnswers(mapOf("getDynamicsDetail" to detail)) {
            Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().also { opened += it }.get()
                .also { shadowOf(Looper.getMainLooper()).idle() }
        }
        val panel = page.findViewById<View>(R.id.fv_emotions)
        assertFalse(panel.isShown)
        page.findViewById<View>(R.id.iv_emoji).performClick()
        assertTrue(panel.isShown)
        val grid = page.findViewById<RecyclerView>(R.id.rv_emoji_list)
        // Measures and lays out the grid by hand at 1080x600 exactly, so it creates child views
        // that can be read directly.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 600)
        // Character.toChars turns each code point above 0xFFFF into a surrogate pair, so each
        // entry is a two-char String.
        val emoji = listOf(0x1F600, 0x1F602, 0x1F60D, 0x1F618, 0x1F44D, 0x1F339).map { String(Character.toChars(it)) }
        // Compares child order to list order, so all six must fit in 1080x600 in exactly this
        // order.
        assertEquals(emoji, (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })
        // The input starts empty, so after the click its whole text equals the third emoji.
        grid.getChildAt(2).performClick()
        assertEquals(emoji[2], page.findViewById<EditText>(R.id.et_chat).text.toString())
    }

    /**
     * At 1080x1920 the detail's comment bar lies in a row, emoji button, input and send, each taking a
     * finger, with the emoji panel under it. Send with no text shows the empty hint and sends nothing; a typed comment
     * goes to postComment; the emoji button opens the panel.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun commentBarTakesFingersInARow() {
        // Built with no intent and no server answers, so only the bar's own layout and sends are
        // checked.
        val page = Robolectric.buildActivity(DynamicDetailActivity::class.java).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // bar holds the emoji button, the input and the send button, in that index order.
        val bar = listOf(R.id.iv_emoji, R.id.et_chat, R.id.tv_send).map { page.findViewById<View>(it) }
        assertEquals(emptyList<String>(), overlaps(bar))
        // Each right edge must not pass the next view's left edge, which gives the left-to-right
        // order.
        assertTrue(bar.all { takesTouch(it) } && bar[0].right <= bar[1].left && bar[1].right <= bar[2].left)
        // past the send button's 1.5 s double-tap guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // With empty input the send must toast dynamic_comment_list_empty_hint and send no
        // postComment.
        tap(bar[2])
        assertEquals(page.getString(R.string.dynamic_comment_list_empty_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(sent().contains("SpfAsyncDynamic/postComment"))
        (bar[1] as EditText).setText("Nice one")
        // A second wait is needed because the previous tap restarted the send button's guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap(bar[2])
        assertTrue(sent().contains("SpfAsyncDynamic/postComment"))
        tap(bar[0])
        val panel = page.findViewById<View>(R.id.fv_emotions)
        // panel.top >= bar[1].bottom places the opened panel below the input.
        assertTrue(panel.isShown && panel.height > 0 && panel.top >= bar[1].bottom)
        // the sent comment cleared the input; a finger on the panel's first emoji puts it in
        tap(page.findViewById<RecyclerView>(R.id.rv_emoji_list).getChildAt(0))
        assertEquals(String(Character.toChars(0x1F600)), (bar[1] as EditText).text.toString())
    }

    /**
     * A second tap on publish while the post is still out uploads and posts nothing more; once the
     * post fails, the next tap posts again.
     */
    @Test
    fun publishTappedAgainWhileThePostIsOutPostsOnce() {
        // The upload server is not here: each picture comes back at once with its url.
        val uploads = ArrayList<String>()
        // Axis keeps its registrations in a private static map named services. get(null) reads it,
        // and putting into it replaces the upload service for this test.
        @Suppress("UNCHECKED_CAST")
        val services = Axis::class.java.getDeclaredField("services").apply { isAccessible = true }.get(null) as MutableMap<Class<*>, Any>
        // Holds the previous registration, or null, so finally can put it back.
        val upload = services.remove(IUploadService::class.java)
        // Records each path and answers synchronously with a URL built from the file name, so
        // publishing can go on to postDynamic with no upload server.
        services[IUploadService::class.java] = object : IUploadService {
            override fun uploadFile(photoUrl: String, designPath: String?, designFileName: String?, callback: IDataCallback<String>, isDeleteLocal: Boolean?) {
                uploads += photoUrl
                callback.onDataLoaded("https://pic.example/" + File(photoUrl).name)
            }
        }
        // The server holds each postDynamic until released, then answers it with resCode 1.
        val field = ServiceImpl::class.java.getDeclaredField("channel").apply { isAccessible = true }
        // channel is a static field. The real channel is kept both to forward calls to and to
        // restore.
        val channel = field.get(null) as IChannel
        // One closure per intercepted postDynamic, so held.size counts the posts the page tried to
        // send.
        val held = ArrayList<() -> Unit>()
        // Delegation by channel forwards every IChannel method but rpcCall unchanged.
        field.set(null, object : IChannel by channel {
            override fun rpcCall(param: RPCTask.RequestParam, options: Bundle?, callback: IRPCChannel.RPCCallback<RPCTask.ResponseParam>): Int {
                // Every function other than postDynamic goes straight to the real channel.
                if (param.mFuncName != "postDynamic") return channel.rpcCall(param, options, callback)
                // Running the closure makes the real call. On success its body is replaced with a
                // PostDynamicResp of resCode 1, whatever the server sent. A null response is
                // passed on as is. Other callback methods delegate.
                held += { channel.rpcCall(param, options, object : IRPCChannel.RPCCallback<RPCTask.ResponseParam> by callback {
                    override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) {
                        response?.mResponseData = MessageNano.toByteArray(SpfAsyncdynamic.PostDynamicResp().apply { resCode = 1 })
                        callback.onSuccess(requestId, response)
                    }
                }) }
                // Returns 0 as the request id without sending. The page gets no reply until the
                // closure runs.
                return 0
            }
        })
        // finally restores the static channel and the Axis map even if an assert fails, so later
        // tests in the JVM see the real services.
        try {
            val page = Robolectric.buildActivity(DynamicPublishActivity::class.java).setup().also { opened += it }.get()
            val views = texts(page.window.decorView)
            // views is read once from the decor view and reused below, so views added later aren't
            // in it.
            views.first { it.text == "添加图片" }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A small real file, so the picked uri points at something that exists.
            val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64)) }
            // Answers the picker started by the 添加图片 click with RESULT_OK and the file's uri.
            shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            shadowOf(Looper.getMainLooper()).idle()
            val publish = views.first { it.text == "发布" }
            publish.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The first publish sends exactly one postDynamic, which stays held.
            assertEquals(1, held.size)
            publish.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // After the second click the photo was still uploaded once and still only one post is
            // held, so the repeat tap did nothing.
            assertEquals(listOf(photo.path), uploads)
            assertEquals(1, held.size)
            // Releasing the held call lets the resCode 1 reply reach the page, which must toast
            // 发布失败.
            held[0]()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("发布失败", ShadowToast.getTextOfLatestToast())
            publish.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // After the failure, the next click sends a second postDynamic.
            assertEquals(2, held.size)
        } finally {
            // Puts the real channel back, drops the fake upload service and re-registers the old
            // one if there was one.
            field.set(null, channel)
            services.remove(IUploadService::class.java)
            upload?.let { services[IUploadService::class.java] = it }
        }
    }
}
