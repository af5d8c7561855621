package com.dorvarex.velsanor.home.page.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.aivacom.tcduiai.R
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** H16: a word typed in the search page and sent with the keyboard's search key asks velsanorSearch for users. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun searchKeySendsTheTypedWord() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val input = activity.findViewById<EditText>(R.id.et_input)
        input.setText("alice")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        val requests = YYServiceCore.getInstance().requests
        assertTrue(requests.toString(), requests.contains("velsanorLivePlay/getRecommendRoomListForSearch"))
        assertTrue(requests.toString(), requests.contains("velsanorSearch/searchUsers"))
    }
}
