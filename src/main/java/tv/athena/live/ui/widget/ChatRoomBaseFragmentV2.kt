package tv.athena.live.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnovel.live.publicscreen.IEntranceWaterViewHolderBinder
import com.selnovel.live.publicscreen.IExternalViewHolderBinder
import com.selnovel.live.publicscreen.IInterruptMsgCallback
import com.selnovel.live.publicscreen.ISystemNoticeViewHolderBinder
import java.util.LinkedList
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.BaseChatInfo
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.ui.chatadapter.LiveRoomChatAdapter

/**
 * The public screen list. mObserver takes the chat room's message queue each time it changes and
 * appends the messages not shown yet (by their position in the room's count), after the interrupt
 * callback had its say. The list follows new messages while it is at its end, or once when asked.
 * A queue numbered anew (roaming history taken in) is shown afresh.
 */
abstract class ChatRoomBaseFragmentV2 : Fragment() {

    private var recyclerView: RecyclerView? = null
    private var adapter: LiveRoomChatAdapter? = null
    private var externalBinder: IExternalViewHolderBinder? = null
    private var systemNoticeBinder: ISystemNoticeViewHolderBinder? = null
    private var waterBinder: IEntranceWaterViewHolderBinder? = null
    private var interruptCallback: IInterruptMsgCallback? = null
    private var scrollToEndFlag = false
    private var fromSourceToRoaming = false
    private var lastShownPosition = 0

    protected var mObserver: Observer<LinkedList<IChatInfo>>? = Observer { messages ->
        messages?.let { onChatMessages(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val chatAdapter = LiveRoomChatAdapter(externalBinder, systemNoticeBinder, waterBinder)
        list.adapter = chatAdapter
        adapter = chatAdapter
        recyclerView = list
        lastShownPosition = 0
        return list
    }

    override fun onDestroyView() {
        recyclerView = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * The number of messages the room's chat has counted so far.
     */
    open fun getLastCount(): Int = 0

    private fun onChatMessages(queue: LinkedList<IChatInfo>) {
        val chatAdapter = adapter ?: return
        val messages = interruptCallback?.onInterruptMsg(queue) ?: queue
        if (fromSourceToRoaming || getLastCount() < lastShownPosition) {
            fromSourceToRoaming = false
            lastShownPosition = 0
            chatAdapter.data.clear()
            chatAdapter.notifyDataSetChanged()
        }
        val shown = chatAdapter.data
        val added = messages.filter { info ->
            if (info is BaseChatInfo) info.realPosition > lastShownPosition else !shown.contains(info)
        }
        if (added.isEmpty()) {
            return
        }
        val atEnd = canScoll() && recyclerView?.canScrollVertically(1) == false
        added.forEach { info ->
            if (info is BaseChatInfo && info.realPosition > lastShownPosition) {
                lastShownPosition = info.realPosition
            }
        }
        chatAdapter.addDataList(added)
        if (atEnd || scrollToEndFlag || shown.size == added.size) {
            scrollToEndFlag = false
            scrollToEnd(false)
        }
    }

    fun setExternalMessageBinder(binder: IExternalViewHolderBinder?) {
        externalBinder = binder
        adapter?.setExternalMessageBinder(binder)
    }

    fun setSystemNoticeBinder(binder: ISystemNoticeViewHolderBinder?) {
        systemNoticeBinder = binder
        adapter?.setSystemNoticeBinder(binder)
    }

    fun setEntranceWaterBinder(binder: IEntranceWaterViewHolderBinder?) {
        waterBinder = binder
        adapter?.setEntranceWaterBinder(binder)
    }

    fun setInterruptMsgCallback(callback: IInterruptMsgCallback?) {
        interruptCallback = callback
    }

    /**
     * True once the list exists and has messages to scroll through.
     */
    fun canScoll(): Boolean = recyclerView != null && (adapter?.itemCount ?: 0) > 0

    fun scrollToEnd(smooth: Boolean) {
        val list = recyclerView ?: return
        val last = (adapter?.itemCount ?: 0) - 1
        if (last < 0) {
            return
        }
        if (smooth) list.smoothScrollToPosition(last) else list.scrollToPosition(last)
    }

    /**
     * The next messages start the list anew: the room's queue now begins with its roaming history.
     */
    fun setMessageFromSourceToRoaming() {
        fromSourceToRoaming = true
    }

    /**
     * The next update scrolls the list to its end.
     */
    fun setScrollToEndFlag() {
        scrollToEndFlag = true
    }

    /**
     * Scrolls to the end once, before the list is first drawn.
     */
    protected fun setOnPreDrawListener() {
        val list = recyclerView ?: return
        list.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                list.viewTreeObserver.removeOnPreDrawListener(this)
                KLog.i("ChatRoomBaseFragmentV2", "first draw, items ${adapter?.itemCount}")
                scrollToEnd(false)
                return true
            }
        })
    }
}
