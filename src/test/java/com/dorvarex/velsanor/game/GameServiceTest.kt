/*
 * Sets the service app id before each test, then drives IGameService. init registers a callback,
 * the live chat dialog is shown on an activity, and startGame throws a dice game between two uids.
 * After idling the main looper, the test checks the logged requests for the game list and the sent
 * dice content. It also checks that the callback got the very same game object, and that the
 * game's content is a die face.
 */
package com.dorvarex.velsanor.game

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/**
 * H37: in a call, the game dialog asks for the game list; a chosen dice game is thrown, sent to the
 * other side, and its result is handed to the call's callback.
 */
@RunWith(RobolectricTestRunner::class)
class GameServiceTest {

    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun diceGameIsSentAndItsResultShown() {
        val games = Axis.getService(IGameService::class.java)!!
        var shown: BaseGame? = null
        // The callback stores the game it is handed, so it can be compared with the one startGame
        // returns.
        games.init { shown = it }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        games.showLiveChatGameDialog(activity, true, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The result is nullable; !! fails the test if no game was returned.
        val game = games.startGame(1001L, 2002L, GameType.DICE, GameEntrance.ROOM_1v1)!!
        shadowOf(Looper.getMainLooper()).idle()

        val requests = YYServiceCore.getInstance().requests
        assertTrue(requests.toString(), requests.contains("velsanorLivePlay/queryGameplayAndActivityDetails"))
        assertTrue(requests.toString(), requests.contains("findYouYrpcNotice/sendDiceAndMoraGameContent"))
        assertSame(game, shown)
        assertEquals(2002L, game.recvUid)
        // content is a string. It must parse as an integer from 1 to 6; otherwise toInt throws or
        // the range check fails.
        assertTrue(game.content, game.content.toInt() in 1..6)
    }
}
