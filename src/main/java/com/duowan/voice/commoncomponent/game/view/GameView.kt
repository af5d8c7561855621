/*
 * The call's mini-game area. It is a FrameLayout holding a RecyclerView of game records that
 * updateData fills. A click handler is set from outside, playGameSvga only logs and records the
 * last game played, and the link status decides visibility.
 */
package com.duowan.voice.commoncomponent.game.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.game.GameType
import tv.athena.klog.api.KLog

/**
 * The call's mini-game area: tapping it opens the game picker, and it lists the game results.
 * Shown only while the call is on.
 */
class GameView(context: Context, private val isVideoChat: Boolean) : FrameLayout(context) {

    private val tag = "GameView"

    private val recordsAdapter = GameRecordsAdapter()

    /**
     * This initializer reads recordsAdapter. It must stay below that property, because Kotlin
     * initializes properties in order and would otherwise set a null adapter.
     */
    private val recordsView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context)
        it.adapter = recordsAdapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Only playGameSvga sets this. It holds the latest type and content and stays null until the
     * first call.
     */
    var lastPlayed: Pair<GameType, String>? = null
        private set

    fun setOnGameClick(block: () -> Unit) {
        setOnClickListener { block() }
    }

    fun playGameSvga(type: GameType, content: String) {
        KLog.i(tag, "playGameSvga $type $content video:$isVideoChat")
        lastPlayed = Pair(type, content)
    }

    fun updateData(items: List<GameRecordsAdapter.Item>) {
        recordsAdapter.setData(items)
        // Scrolls to the last row so the newest record is visible. For example, 5 items scroll to
        // position 4. An empty list skips the scroll, since the position would be -1.
        if (items.isNotEmpty()) recordsView.scrollToPosition(items.size - 1)
    }

    fun updateByLinkStatus(status: LinkStatus?) {
        // Every status other than LIVING, including null, hides the view with GONE, so it takes no
        // layout space.
        visibility = if (status == LinkStatus.LIVING) View.VISIBLE else View.GONE
    }
}
