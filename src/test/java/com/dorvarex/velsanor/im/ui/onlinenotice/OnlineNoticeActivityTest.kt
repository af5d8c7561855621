/*
 * Each test signs in by SMS through the login service and then opens screens under Robolectric:
 * the online-notice screen, the intimate-session list and the call-record list. Room reads go
 * through io on Dispatchers.IO. Each activity built is kept in screens, and signOut destroys them
 * all and logs out after each test. The second test answers queryCallRecord itself and records the
 * page number that each request carries.
 */
package com.dorvarex.velsanor.im.ui.onlinenotice

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.im.data.db.IMDatabase
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.ui.session.callrecord.CallRecordFragment
import com.dorvarex.velsanor.im.ui.session.callrecord.CallRecordViewModel
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.IntimateSessionFragment
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.viewmodel.LoginViewModel
import com.dorvarex.velsanor.withServerAnswers
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.platform.baseservice.task.RPCTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * I8 / I5 / I6: the online-notice screen lists the stored notices and marks them read; the
 * intimate-friends and call-record lists open.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineNoticeActivityTest {

    private val screens = mutableListOf<ActivityController<*>>()


    /** Room refuses queries on the main thread. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @After
    fun signOut() {
        screens.forEach { it.destroy() }
        AuthFacade.logout()
    }

    @Test
    fun noticesAreListedAndReadAndSessionListsOpen() {
        // The condition never holds, so the looper simply runs for the whole timeout before the
        // login.
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000004", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        assertTrue(AuthModelHolder.isLogin())
        val dao = IMDatabase.getInstance().onlineNoticeDao()
        // Stores one unread notice (hasReaded 0) with no users. It is expected to be marked 1 once
        // the screen has shown it.
        io { dao.insert(OnlineNotice().apply { noticeId = 7L; hasReaded = 0; insertTime = 1000L; noticeUserList = emptyList() }) }

        val notices = Robolectric.buildActivity(OnlineNoticeActivity::class.java).setup().also { screens += it }
        val list = notices.get().findViewById<RecyclerView>(R.id.rv_online_notice)
        // Polls for both the single row and the read mark, since they may land at different times.
        idleUntil { list.adapter?.itemCount == 1 && io { dao.getOnlineNoticeList() }[0].hasReaded == 1 }
        assertEquals(1, list.adapter?.itemCount)
        assertEquals(1, io { dao.getOnlineNoticeList() }[0].hasReaded)

        // Each page gets its own host activity and is added synchronously with commitNow.
        for (page in listOf<Fragment>(IntimateSessionFragment.newInstance(false), CallRecordFragment())) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            // Idles the full 500 so the page can finish creating its view before the check.
            idleUntil(500) { false }
            assertTrue(page.toString(), page.isAdded && page.view != null)
        }
    }

    /** I6: each load-more of the call records asks for the page after the last one shown. */
    @Test
    fun loadingMoreCallRecordsAsksForTheNextPages() {
        idleUntil(1000) { false }
        Axis.getService(ILoginService::class.java)!!.init(1L)
        LoginViewModel().loginWithSms("13700000005", "1234")
        idleUntil { AuthModelHolder.isLogin() }
        // time counts down across every answer, so each record gets a distinct uid and startTime.
        // For example, the first answer covers 100000 down to 99981 and the second continues at
        // 99980.
        var time = 100000L
        val pages = ArrayList<Int>()
        // Returns null for any call other than queryCallRecord.
        withServerAnswers({ p: RPCTask.RequestParam ->
            if (p.mFuncName != "queryCallRecord") null else VelsanorLiveplay.QueryCallRecordResp().apply {
                // Decodes the request bytes to record the page number each request asked for.
                pages += VelsanorLiveplay.QueryCallRecordReq.parseFrom(p.mRequestData).page
                items = Array(20) { VelsanorLiveplay.CallRecordItem().apply { uid = time; startTime = time--; nickName = "caller" } }
            }
        }) {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, CallRecordFragment()).commitNow()
            // Adding the fragment triggers the first request.
            idleUntil { pages.size == 1 }
            val records = ViewModelProvider(host)[CallRecordViewModel::class.java]
            records.loadMoreCallRecords()
            // Forty records means the second page of twenty was appended to the first.
            idleUntil { pages.size == 2 && records.callRecordList.value?.size == 40 }
            records.loadMoreCallRecords()
            idleUntil { pages.size == 3 }
        }
        // Three requests in order, each for the page after the last one loaded.
        assertEquals(listOf(1, 2, 3), pages)
    }
}
