/*
 * Hosts one private chat on screen. onCreate resolves the target uid, writes it into the
 * activity-scoped ChatBusinessViewModel and marks it as the current chat in IIMChatService;
 * initData then wires the chat list, keyboard, guard view and paged message list to that view
 * model's live data. The fragment is registered on SlyBus from onCreate to onDestroy, and its
 * @MessageBinding handlers forward bus events to the call, gift bar, charge dialog and
 * flipped-chat flows, most of them only while the fragment is added. Companion helpers let other
 * classes read the view model and tag, and trigger uploads and the pin and invisibility toggles.
 * Every ChatFragment on the same activity shares one view model, so each onCreate overwrites its
 * targetUid.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingAdapter
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.entity.ImageInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.VideoInfo
import com.dorvarex.velsanor.im.data.event.FlippedChatEvent
import com.dorvarex.velsanor.im.data.event.HideKeyBoardEvent
import com.dorvarex.velsanor.im.data.event.IMQueryFreeMsgNumEvent
import com.dorvarex.velsanor.im.data.event.ShowGiftBarEvent
import com.dorvarex.velsanor.im.data.event.ShowWebViewDialogEvent
import com.dorvarex.velsanor.im.data.event.SpanVideoChatEvent
import com.dorvarex.velsanor.im.data.event.SweetKissMsgClickEvent
import com.dorvarex.velsanor.im.data.event.WithdrawMsgClickEvent
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import com.dorvarex.velsanor.im.ui.chat.keyboard.DynamicView
import com.dorvarex.velsanor.im.ui.chat.keyboard.EmoticonsKeyBoard
import com.dorvarex.velsanor.im.ui.chat.keyboard.KeyBoardOutFunctionView
import com.dorvarex.velsanor.im.ui.chat.sweetkiss.SweetKissDialog
import com.dorvarex.velsanor.im.ui.dialog.ChatLongClickPop
import com.dorvarex.velsanor.im.ui.dialog.IntimateChatDialog
import com.dorvarex.velsanor.im.ui.widget.GuardView
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorNotice
import com.yy.imagepicker.image.bean.ImageItem
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

/**
 * 私聊页：与 targetUid 的消息列表、输入键盘、礼物栏、通话入口。
 * 由 ChatActivity（intent 带 sessionUid）或 ChatDialog（arguments 带 sessionUid、isFromDialog）承载。
 */
class ChatFragment : AbsBaseFragment() {

    /**
     * Static entry points for the chat's helper classes; viewModelOf/getViewModel and
     * logTag/getLogTag are paired accessors that return the same values.
     */
    companion object {
        @JvmStatic
        fun viewModelOf(fragment: ChatFragment): ChatBusinessViewModel? = fragment.viewModel

        @JvmStatic
        fun getViewModel(fragment: ChatFragment): ChatBusinessViewModel? = fragment.viewModel

        @JvmStatic
        fun logTag(fragment: ChatFragment): String = fragment.TAG

        @JvmStatic
        fun getLogTag(fragment: ChatFragment): String = fragment.TAG

        /** Runs block only while the fragment is attached. */
        @JvmStatic
        fun runSafely(fragment: ChatFragment, block: () -> Unit) {
            // A detached fragment skips the block; any Exception thrown by the block is logged and
            // swallowed, so the caller never sees it, while Errors still propagate.
            if (!fragment.isAdded) return
            try {
                block()
            } catch (e: Exception) {
                KLog.e(fragment.TAG, "runSafely", e)
            }
        }

        /** The history download found nothing to export (or could not run). */
        @JvmStatic
        fun onHistoryError(fragment: ChatFragment) {
            if (!fragment.isAdded) return
            // The dialog has its confirm button hidden and offers only the close text as its
            // cancel button.
            CommonDialog.Builder()
                .setContent(fragment.getString(R.string.download_chat_history_empty))
                .hideConfirm(true)
                .setCancelText(fragment.getString(R.string.callfinish_close))
                .build()
                .show(fragment)
        }

        /** Reloads the activity and game entries of the chat. */
        @JvmStatic
        fun reloadActivities(fragment: ChatFragment) {
            fragment.viewModel?.queryIMActivities(true)
        }

        /** Each picked image or video is uploaded, then sent as its own message. */
        @JvmStatic
        fun sendPhotos(fragment: ChatFragment, items: List<ImageItem>) {
            val vm = fragment.viewModel ?: return
            // Without a view model nothing is sent. Items with a null path are skipped one by one,
            // and the others still go out.
            items.forEach { item ->
                val path = item.path ?: return@forEach
                // Each item gets its own Msg to the current target uid, and the same local path
                // fills every path field of the info object.
                val msg = Msg(vm.targetUid)
                // Only a mimeType starting with "video" takes the video branch; a null or any
                // other mimeType is sent as an image.
                if (item.mimeType?.startsWith("video") == true) {
                    msg.videoInfo = VideoInfo(path, path, path, item.width, item.height)
                    ParsePhotoVideoAction(fragment).invoke(msg)
                } else {
                    msg.imageInfo = ImageInfo(path, path, item.width, item.height)
                    ParsePhotoImageAction(fragment).invoke(msg)
                }
            }
        }

        /** isTop is the current state: a pinned session is unpinned and the other way round. */
        @JvmStatic
        fun toggleTop(fragment: ChatFragment, isTop: Boolean) {
            // The toggle is ignored until the user has loaded. The confirm listener is invoked
            // directly, so no confirmation dialog appears here.
            val user = fragment.viewModel?.userLiveData?.value ?: return
            TopConfirmListener(user, fragment, isTop).onConfirm()
        }

        @JvmStatic
        fun toggleInvisible(fragment: ChatFragment, isInvisible: Boolean) {
            // isInvisible is only logged; the shown code passes nothing but the fragment to
            // InvisibleConfirmListener.
            KLog.i(fragment.TAG, "toggleInvisible current=$isInvisible")
            InvisibleConfirmListener(fragment).onConfirm()
        }
    }

    val TAG = "ChatFragment"

    /**
     * Assigned in onCreate and null before that, which is why every caller null-checks it.
     */
    var viewModel: ChatBusinessViewModel? = null
        private set

    /** Other names the chat's helpers use for the same view model. */
    val model: ChatBusinessViewModel? get() = viewModel
    val businessViewModel: ChatBusinessViewModel? get() = viewModel

    /**
     * Long-press popup; onDestroy dismisses it and drops the reference so it does not outlive the
     * fragment.
     */
    var chatLongClickPop: ChatLongClickPop? = null

    /** Received messages in this session, shown on the keyboard's message badge. */
    var sessionMsgCount: Int = 0

    /**
     * True when hosted in a dialog; read from arguments in onCreate, and false when the argument
     * is absent.
     */
    private var isFromDialog = false
    private var inputText: String = ""
    private var adapter: SimplePagingAdapter? = null

    /**
     * Looked up on every access through requireView, so reading it before the view exists or after
     * it is destroyed throws.
     */
    val chatRecyclerView: ChatRecyclerView
        get() = requireView().findViewById(R.id.rv_chat)

    override fun getTags(): String = TAG

    override fun getRootViewLayoutResId(): Int = R.layout.fragment_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here, before the view exists, keeps the @MessageBinding handlers below
        // subscribed until onDestroy; this is why they check isAdded.
        SlyBus.register(this)
        isFromDialog = arguments?.getBoolean("isFromDialog", false) ?: false
        // A nonzero sessionUid argument wins, then the activity intent's sessionUid, then 0. For
        // example, argument 0 and intent 42 give 42.
        val uid = arguments?.getLong("sessionUid", 0L)?.takeIf { it != 0L }
            ?: activity?.intent?.getLongExtra("sessionUid", 0L) ?: 0L
        // Scoped to the activity, not the fragment, so the instance survives this fragment and is
        // shared with other fragments of the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(ChatBusinessViewModel::class.java).also {
            it.targetUid = uid
        }
        // Marks this uid as the open chat; onDestroy undoes it with clearCurrentChatUid.
        Axis.getService(IIMChatService::class.java)?.addCurrentChatUid(uid)
        KLog.i(TAG, "onCreate targetUid=$uid isFromDialog=$isFromDialog")
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If onCreate set no view model, none of the views are wired.
        val vm = viewModel ?: return
        val recyclerView = chatRecyclerView
        recyclerView.layoutManager = ChatLayoutManager(recyclerView, context, RecyclerView.VERTICAL, true, this)
        val pagingAdapter = ChatFragmentSimplePagingAdapter()
        // Long clicks and child-view clicks on items go to separate helper listeners that keep a
        // reference to this fragment.
        pagingAdapter.setOnItemLongClickListener(ChatFragmentItemClickListener(this))
        pagingAdapter.setOnItemChildClickListener(ChatFragmentItemChildClickListener(this))
        recyclerView.adapter = pagingAdapter
        adapter = pagingAdapter
        // A new message comes in at position 0, the bottom of the reversed list: the list shows it.
        pagingAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) recyclerView.scrollToPosition(0)
            }
        })

        val keyboard = view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)
        keyboard?.initView()
        keyboard?.addKeyBoardClickListener(ChatFragmentKeyboardListener(this))
        // The game box follows the view model's LiveData under the view lifecycle, so updates stop
        // once the view is destroyed.
        vm.queryIMGames().observe(viewLifecycleOwner, Observer { games -> keyboard?.updateGameBoxData(games) })
        view?.findViewById<KeyBoardOutFunctionView?>(R.id.imKeyBoardOutFunctionView)
            ?.updateQuickReplyData(KeyboardOutTextListener(this))

        // The guard icon shows the guard relation; its invite style opens the guard invite.
        view?.findViewById<GuardView?>(R.id.gv_guard)?.let { guardView ->
            guardView.clickInviteGuardListen = InitGuardAction(this)
            // Null relations are ignored; each non-null one redraws the guard view for the current
            // target uid.
            vm.guardLiveData.observe(viewLifecycleOwner, Observer { it?.let { relation -> guardView.upData(vm.targetUid, relation) } })
        }
        view?.findViewById<View?>(R.id.iv_chat_more)?.setOnClickListener(MoreOptionsClickListener(this))
        // A chat opened from a feed post offers to share that post.
        view?.findViewById<DynamicView?>(R.id.dynamic_view)
            ?.updateView(vm.targetUid, activity?.intent?.getIntExtra("from", 0) == ChatFrom.DYNAMIC.value)
        vm.getMsgList().observe(viewLifecycleOwner, Observer { paging ->
            paging?.let { pagingAdapter.submitData(viewLifecycleOwner.lifecycleScope, it as androidx.paging.PagingData<com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData>) }
        })
        // The view model starts loading only after every observer above is attached.
        vm.initData()
        // Runs in the fragment's lifecycleScope, not the view's, so the count observer is
        // cancelled with the fragment rather than with its view.
        lifecycleScope.launch { SessionMsgCountObserver(this@ChatFragment).run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
        // Dismissed here because the popup can still be showing when the fragment is destroyed.
        chatLongClickPop?.dismiss()
        chatLongClickPop = null
        Axis.getService(IIMChatService::class.java)?.clearCurrentChatUid()
    }

    fun updateMsgCountBadge() {
        KLog.i(TAG, "updateMsgCountBadge $sessionMsgCount")
        // The count is stored only as the keyboard view's tag; nothing else is redrawn here.
        view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)?.tag = sessionMsgCount
    }

    fun hideInputPanel() {
        // Hides only the quick-reply list, not the whole function view; toggleFuncView controls
        // that.
        view?.findViewById<KeyBoardOutFunctionView?>(R.id.imKeyBoardOutFunctionView)?.visibleRvQuickReply(false)
    }

    fun toggleFuncView(visible: Boolean) {
        view?.findViewById<KeyBoardOutFunctionView?>(R.id.imKeyBoardOutFunctionView)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun saveInputText(text: String) {
        inputText = text
    }

    /** Runs action once the typed text is saved (it reads what was typed). */
    fun runAfterInput(action: () -> Unit) {
        // A detached fragment drops the action; otherwise it runs synchronously on the caller's
        // thread.
        if (!isAdded) return
        action()
    }

    fun startCall(isVideo: Boolean) {
        val vm = viewModel ?: return
        // No call starts without a view model or the video chat service. isVideo selects VIDEO or
        // AUDIO, and every call is tagged as an invite from IM.
        Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(
            requireContext(), vm.targetUid, VideoChatFrom.INVITE_FROM_IM,
            if (isVideo) ChatType.VIDEO else ChatType.AUDIO
        )
    }

    fun openGiftBar(from: String) {
        // The from tag is passed to ChatFragmentGiftBarAction unchanged.
        ChatFragmentGiftBarAction(this, from).invoke(false)
    }

    fun sendTopic(topic: VelsanorNotice.CustomizeImTopicV1) {
        viewModel?.sendRandomTopic(topic)
    }

    /** The paid part of a chat needs coins: the charge dialog opens. */
    fun payChatLimitedContent(from: String) {
        KLog.i(TAG, "payChatLimitedContent from=$from")
        // attachUid falls back to 0 without a view model; from is only logged.
        Axis.getService(IPayUIService::class.java)?.showChargeDialog(
            requireActivity(), PayCallback(), attachUid = viewModel?.targetUid ?: 0L
        )
    }

    /** Opens the flipped-chat offer for the chat partner. */
    fun openRouter(from: String) {
        KLog.i(TAG, "openRouter from=$from")
        // A null index reported by the view model reaches the callback as 0.
        viewModel?.openFlippedChat { index -> FlippedChatOpenCallback(this, from).invoke(index ?: 0) }
    }

    @MessageBinding
    fun openFlippedChatEvent(event: FlippedChatEvent) {
        KLog.i(TAG, "openFlippedChatEvent invite=${event.isInviteOrOpen} from=${event.from}")
        if (!isAdded) return
        // A link that carries no direct invite/open shows the offer; the others open at once.
        if (!event.isInviteOrOpen) {
            // Both setParams arguments receive the target uid, or 0 when there is no view model.
            IntimateChatDialog().setParams(viewModel?.targetUid ?: 0L, viewModel?.targetUid ?: 0L).show(this)
            return
        }
        // A null from falls back to "1".
        openRouter(event.from ?: "1")
    }

    @MessageBinding
    fun onIMQueryFreeMsgNumEvent(event: IMQueryFreeMsgNumEvent) {
        // Asks the view model to fetch the session's send count again.
        viewModel?.getSessionSendMsgCount()
    }

    @MessageBinding
    fun spanVideoChatEvent(event: SpanVideoChatEvent) {
        // A bus-requested call always starts as video, and only while the fragment is attached.
        if (isAdded) startCall(true)
    }

    @MessageBinding
    fun showGiftBarByMessage(event: ShowGiftBarEvent) {
        if (isAdded) openGiftBar(event.from)
    }

    /** The "recharge" link of a system message: the charge dialog opens. */
    @MessageBinding
    fun showGiftBarByMessage(event: ShowWebViewDialogEvent) {
        // Overloads showGiftBarByMessage by event type; this overload opens the charge dialog with
        // from "1" rather than the gift bar.
        if (isAdded) payChatLimitedContent("1")
    }

    @MessageBinding
    fun hideKeyBoardEvent(event: HideKeyBoardEvent) {
        // Runs without an isAdded check; a null view makes it a no-op.
        view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)?.hideKeyboard()
    }

    @MessageBinding
    fun onIMOpenEvent(event: IMOpenStatusEvent) {
        KLog.i(TAG, "onIMOpenEvent ${event.isOpen}")
        // Only an open event while attached requests the list again; a close event is just logged.
        if (event.isOpen && isAdded) {
            // The returned value is discarded; the observer attached in initData stays as it was.
            viewModel?.getMsgList()
        }
    }

    @MessageBinding
    fun onSweetKissMsgClickEvent(event: SweetKissMsgClickEvent) {
        if (!isAdded) return
        // setTargetUser may return null, and then no dialog is shown.
        SweetKissDialog().setTargetUser(viewModel?.targetUid ?: 0L)?.show(this)
    }

    @MessageBinding
    fun onWithdrawMsgClickEvent(event: WithdrawMsgClickEvent) {
        if (!isAdded) return
        // Puts the withdrawn message's content back into the input box for editing.
        view?.findViewById<EmoticonsKeyBoard?>(R.id.keyboard)?.setText(event.content)
    }
}
