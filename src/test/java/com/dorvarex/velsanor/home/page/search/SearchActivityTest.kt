/*
 * Drives SearchActivity under Robolectric to check which server calls it makes for a typed
 * keyword, an empty keyword and a history tag, and how its refresh layout behaves with no network.
 * Each test builds a new activity and idles the main looper so the work posted at startup has run
 * before any input. Server calls are seen through YYServiceCore's request log, which is shared by
 * the whole process, so counts are compared against a snapshot taken just before the action.
 * searchUsers answers are supplied inside withServerAnswers blocks, and the tests wait on adapter
 * size to know a page has arrived.
 */
package com.dorvarex.velsanor.home.page.search

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.velsanor.proto.nano.VelsanorSearch
import com.velsanor.proto.nano.VelsanorUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import java.time.Duration

/**
 * H16: a word typed in the search page and sent with the keyboard's search key asks velsanorSearch for
 * users, who show in the results; a pull-up at the results' end asks for the next page, shown below them.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun startChannel() {
        // The service config gets app id 1 before each test, ahead of any activity being built.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    /**
     * Builds one search result per uid in the range, with the nickname "alice <uid>"; for example
     * 1L..5L gives five users with uids 1 to 5, and the final check relies on that order.
     */
    private fun users(uids: LongRange) = VelsanorSearch.SearchUsersResp().apply {
        searchUserInfo = uids.map { VelsanorSearch.SearchUserInfo().apply { userInfo = VelsanorUser.UserInfo().apply { uid = it; nickName = "alice $it" } } }.toTypedArray()
    }

    @Test
    fun searchKeySendsTheTypedWord() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // setup() runs the activity through resume; idling then runs what it posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
        val input = activity.findViewById<EditText>(R.id.et_input)
        input.setText("alice")
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = results.adapter as SearchAdapter
        // Inside this block, searchUsers is answered with five users, and the wait ends once the
        // adapter holds all five.
        withServerAnswers(mapOf("searchUsers" to users(1L..5L))) {
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            idleUntil { adapter.data.size == 5 }
        }
        val requests = YYServiceCore.getInstance().requests
        // The failure message prints the whole request log; opening the page must also have asked
        // for the recommended rooms.
        assertTrue(requests.toString(), requests.contains("velsanorLivePlay/getRecommendRoomListForSearch"))
        assertTrue(requests.toString(), requests.contains("velsanorSearch/searchUsers"))
        // The results list must be laid out with a real height and at least one child view, not
        // just filled with data.
        assertTrue("results ${results.width}x${results.height}", results.height > 0 && results.childCount > 0)

        withServerAnswers(mapOf("searchUsers" to users(6L..8L))) {
            // Drags only while the adapter still holds five entries, at most ten times, so no more
            // drags are made once the second page has been added.
            repeat(10) { if (adapter.data.size == 5) dragUp(activity.findViewById(R.id.refresh_layout)) }
            idleUntil { adapter.data.size > 5 }
        }
        // The uids must run from 1 to 8 in order, so the second page is added after the first
        // instead of replacing it; every entry is expected to be a SearchUserItem.
        assertEquals((1L..8L).toList(), adapter.data.map { (it as SearchUserItem).user!!.userInfo!!.uid })
    }

    /** H16: an empty keyword sent with the search key is refused: performSearch asks velsanorSearch for nothing. */
    @Test
    fun emptyKeywordSendsNoSearch() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // A baseline count, because earlier tests in the same process may already have logged
        // searchUsers calls.
        val before = YYServiceCore.getInstance().requests.count { it == "velsanorSearch/searchUsers" }
        val input = controller.get().findViewById<EditText>(R.id.et_input)
        input.setText("")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val requests = YYServiceCore.getInstance().requests
        // An unchanged count means the empty keyword sent no search.
        assertEquals(requests.toString(), before, requests.count { it == "velsanorSearch/searchUsers" })
        controller.pause().stop().destroy()
    }

    /**
     * H16: a searched word is kept in the search history and shown as a history tag when the search
     * page opens again; tapping the tag searches for it again.
     */
    @Test
    fun searchedWordIsShownInHistoryOnReopen() {
        val first = Robolectric.buildActivity(SearchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val input = first.get().findViewById<EditText>(R.id.et_input)
        input.setText("history-word")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The first activity is destroyed, so the tag shown next can only come from history that
        // outlives that instance.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(SearchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tags = again.get().findViewById<FlexboxLayout>(R.id.search_history_tagsview)
        assertEquals(View.VISIBLE, tags.visibility)
        // Every child of the tag layout is read as a TextView to collect the tag texts.
        val shown = (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() }
        assertTrue(shown.toString(), shown.contains("history-word"))
        val before = YYServiceCore.getInstance().requests.count { it == "velsanorSearch/searchUsers" }
        tags.getChildAt(shown.indexOf("history-word")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("history-word", again.get().findViewById<EditText>(R.id.et_input).text.toString())
        // Tapping the tag fills the input with its word and sends exactly one more search.
        assertEquals(before + 1, YYServiceCore.getInstance().requests.count { it == "velsanorSearch/searchUsers" })
        again.pause().stop().destroy()
    }

    /** H16: a pull to refresh the results while offline shows the no-network tip and the refresh header closes. */
    @Test
    fun offlineRefreshStopsTheHeader() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.et_input).setText("alice")
        // With no active network info, the ConnectivityManager reports that the device is offline.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Two seconds of looper time let the refresh start and the offline handling run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(activity.getString(R.string.no_net_work_tip), ShadowToast.getTextOfLatestToast())
        // The header only has to be out of the Refreshing state; any other state passes.
        assertNotEquals(RefreshState.Refreshing, refresh.state)
        controller.pause().stop().destroy()
    }
}
