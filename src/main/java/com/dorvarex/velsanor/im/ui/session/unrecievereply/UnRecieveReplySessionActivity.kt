/*
 * Shows the sessions that IMDataRepository returns for getSessionPagerListByRecieveReply(false) in
 * a plain RecyclerView. The sessions are paged 20 at a time through SessionAdapter, with
 * SessionItemHolder as the only row type. Each emission from the Pager flow is handed to the
 * adapter, and a tap on a session row opens its chat with ChatFrom.SESSION. No header items are
 * set, so the list holds only sessions.
 */
package com.dorvarex.velsanor.im.ui.session.unrecievereply

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.paging.simple.ItemHolder
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.session.holder.SessionItemHolder
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.SessionAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 未收到回复的会话：对方还没有回过消息的会话，点击进入私聊
 */
class UnRecieveReplySessionActivity : BaseActivity() {

    /**
     * Created on first use in onCreate, with a single holder type.
     */
    private val sessionAdapter by lazy { SessionAdapter(arrayOf<ItemHolder>(SessionItemHolder())) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManagerWrapper(this)
        list.adapter = sessionAdapter
        setContentView(list)
        sessionAdapter.setOnItemClickListener { _, _, position ->
            (sessionAdapter.getItem(position) as? SessionWithUsers)?.let {
                ChatActivity.startChat(this, it.session.sessionUid, ChatFrom.SESSION)
            }
        }
        lifecycleScope.launch {
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                // The factory runs for each new paging source the Pager needs.
                IMDataRepository.getSessionPagerListByRecieveReply(false)
            }.flow.collectLatest { sessionAdapter.submitPagingData(lifecycleScope, it) }
        }
    }
}
