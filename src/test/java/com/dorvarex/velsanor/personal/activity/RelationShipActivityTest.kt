/*
 * Runs RelationShipActivity with a signed-in account set up as at app start, in two modes picked
 * by the relationshipType and relationshipStatus extras. Type 2 with status 0 is checked for its
 * title, the relation query it sends, an empty adapter and a visible status layout. Type 1 with
 * status 1 is served a 30-user page through withServerAnswers. It is then dragged up while a
 * 3-user page is served, and must end with 33 rows. page builds those answers, one follower entry
 * per uid.
 */
package com.dorvarex.velsanor.personal.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.dragUp
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.idleUntil
import com.dorvarex.velsanor.withServerAnswers
import com.yy.spf.proto.nano.SpfRelationshipchain
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl

/**
 * M9: the block list page (Me > settings > block list) asks the relation server for its first page; the
 * backend stand-in answers with no users, so the page shows its block-list title and an empty list. A
 * full page of the following list is followed by the next page on a pull-up at its end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RelationShipActivityTest {

    @Before
    fun startAsTheAppDoes() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        // The tracker is registered before any activity is built, so it receives the lifecycle
        // events of the pages these tests open.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        // Signed in, as after a sign-in: the page asks only for a signed-in user's lists.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        // The account is written first and the model installed after, so AuthModelHolder answers
        // with uid 42 once it delegates to AuthModelImpl.
        AuthModelHolder.setAuthModel(AuthModelImpl)
        // The app id is set before any page is built, as the request checks below read what the
        // service layer recorded.
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun blockListAsksTheServerAndShowsNoRows() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelationShipActivity::class.java)
            .putExtra("relationshipType", 2)
            .putExtra("relationshipStatus", 0)
        val activity = Robolectric.buildActivity(RelationShipActivity::class.java, intent).setup().get()
        // Idling lets the page's query and its answer run before the title, request list and
        // adapter are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(2131690653), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val sent = YYServiceCore.getInstance().requests
        assertTrue("sent: $sent", sent.contains("spfRelationshipChain/newQueryRelationshipListInfo"))
        val list = activity.findViewById<RecyclerView>(R.id.recycleView)
        assertEquals(0, list.adapter!!.itemCount)
        // With no rows, the status layout is visible in place of the list.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.status_layout).visibility)
    }

    /**
     * Maps each uid in the range to a NewFollowerInfo whose UserInfo carries that uid and the
     * nickname "user <uid>". page(1L..30L) gives 30 entries, and page(31L..33L) gives 3.
     */
    private fun page(uids: LongRange) = SpfRelationshipchain.NewQueryRelationshipListInfoResp().apply {
        infos = uids.map { SpfRelationshipchain.NewFollowerInfo().apply { userInfo = SpfRelationshipchain.UserInfo().apply { uid = it; nickName = "user $it" } } }.toTypedArray()
    }

    @Test
    fun pullUpAtTheEndOfAFullPageShowsTheNextPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), RelationShipActivity::class.java)
            .putExtra("relationshipType", 1)
            .putExtra("relationshipStatus", 1)
        // The list view is returned out of the first block, so the second block can drag it while
        // the next page is the served answer.
        val list = withServerAnswers(mapOf("newQueryRelationshipListInfo" to page(1L..30L))) {
            val activity = Robolectric.buildActivity(RelationShipActivity::class.java, intent).setup().get()
            // Waits for all 30 entries; a drag before they are bound would not be at the end of a
            // full page.
            activity.findViewById<RecyclerView>(R.id.recycleView).also { list -> idleUntil { list.adapter!!.itemCount == 30 } }
        }
        withServerAnswers(mapOf("newQueryRelationshipListInfo" to page(31L..33L))) {
            // At most 40 drags, each only while the count is still 30, so dragging stops once the
            // next page has been added. The drag goes to the list's parent view, not the list
            // itself.
            repeat(40) { if (list.adapter!!.itemCount == 30) dragUp(list.parent as View) }
            idleUntil { list.adapter!!.itemCount > 30 }
        }
        // 33 is the 30 rows of the first page plus the 3 of page(31L..33L); any other count means
        // the second page was not appended exactly once.
        assertEquals(33, list.adapter!!.itemCount)
    }
}
