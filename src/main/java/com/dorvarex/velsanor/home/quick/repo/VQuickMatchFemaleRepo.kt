/*
 * Handles the female side of quick video matching: a match-success unicast either starts a video
 * chat at once or asks the user to accept, and background music (bgm) is restarted to signal the
 * invite. In the foreground, an invite that needs no grab is auto-picked-up after any current room
 * is left; otherwise a VMPopWindow is shown, through the dialog queue or directly. In the
 * background, a timed notification is shown instead. Each path that reaches the end of
 * inviteLiveInterconnect stores its timeout coroutine in the inherited mainScopeJob, which
 * pickupMatch and discardMatch cancel.
 */
package com.dorvarex.velsanor.home.quick.repo

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.api.VoiceVideoChatEndEvent
import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.FlowSource
import com.dorvarex.velsanor.R
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.kt.DataResult
import com.dorvarex.velsanor.framework.notification.ForegroundNotificationHelper
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.quick.ab.QuickMatchAbTest
import com.dorvarex.velsanor.home.quick.dialog.VMPopWindow
import com.dorvarex.velsanor.home.quick.view.QuickMatchRedirectActivity
import com.norvino.queue.Priority
import com.norvino.queue.queue.QueueManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

@ServiceRegister(serviceInterface = IVQuickMatchFemaleRepo::class)
class VQuickMatchFemaleRepo : VQuickMatchBase(), IVQuickMatchFemaleRepo {

    /**
     * One counter serves both invite ids and notification ids, so every value handed out is
     * distinct.
     */
    private val inviteIdCounter = AtomicInteger(100000)

    init {
        // Registers with Sly so that registerTime receives VoiceVideoChatEndEvent messages.
        Sly.subscribe(this)
        scope.launch {
            // On each room-enter event, closes bgm if it is playing; runCatching keeps a failing
            // service call from ending the collection.
            ensureActive(); FlowSource.enterRoomFlow().collect { KLog.i(tag, "enterRoom:$it"); runCatching { if (BoolUtils.isTrue(Axis.getService(IBgm::class.java)?.bgmState())) Axis.getService(IBgm::class.java)?.closeBgm("enterRoomEvent") } }
        }
        scope.launch {
            ensureActive(); FlowSource.leaveRoomFlow().collect { KLog.i(tag, "leaveRoom:$it"); runCatching { } }
        }
    }

    /**
     * Adapts the continuation-taking overload to a suspend call; the caller resumes when that
     * overload resumes the continuation.
     */
    override suspend fun switchPriorityMatch(): DataResult<Pair<Boolean, Boolean>> = suspendCancellableCoroutine {
        scope.launch { switchPriorityMatch(it) }
    }

    override suspend fun pickupMatch(inviteId: Int): DataResult<Boolean> = suspendCancellableCoroutine {
        // Cancels the pending invite timeout job before pickup, so the timeout cannot run after
        // the invite is accepted.
        mainScopeJob?.cancel()
        scope.launch { pickupMatchInlined(this, it, inviteId) }
    }

    /**
     * Returns immediately when not in a room; otherwise waitLeaveRoomLambda gets the continuation
     * and the reference that is later filled with its own job.
     */
    private suspend fun waitLeaveRoom() = suspendCancellableCoroutine<Unit> {
        val job = AtomicReference<Job>(null)
        if (FlowSource.currentRoomId() > 0) {
            job.getAndSet(scope.launch { waitLeaveRoomLambda(it, this@VQuickMatchFemaleRepo, job) })
        } else it.resume(Unit, null)
    }

    internal fun handleMatchTimeout() {
        KLog.i(tag, "matchAutoTimeout ")
        Axis.getService(IBgm::class.java)?.closeBgm("matchAutoTimeout")
    }

    /**
     * Both coroutines start independently, so syncing the matching state is not ordered after the
     * chat start.
     */
    internal fun autoPickup(matchData: VideoMatch.MatchSuccessUnicast) {
        scope.launch {
            val topActivity = AppContextHolder.topActivity()
            if (topActivity == null) {
                KLog.i(tag, "top activity is null")
                return@launch
            }
            // Suspends until no room is current, so the chat never starts while a room is still
            // entered.
            waitLeaveRoom()
            val targetUid = matchData.uid
            val matchId = matchData.matchId
            val containFreeTime = matchData.containFreeTime
            // For example, containFreeTime true gives INVITE_FROM_FREE and false gives
            // INVITE_FROM_MATCH.
            val chatType = if (containFreeTime) VideoChatFrom.INVITE_FROM_FREE else VideoChatFrom.INVITE_FROM_MATCH
            KLog.i(tag, "containFreeTime $containFreeTime")
            // If the chat service is absent, only a log line is written.
            Axis.getService(IVideoChatService::class.java)?.startVideoChat(topActivity, targetUid, chatType, ChatType.LIVE_QUICK_MATCH_TYPE, matchId = matchId)
                ?: KLog.i(tag, "top activity is null")
        }
        scope.launch { syncMatchingStateForAutoPickup() }
    }

    override fun inviteLiveInterconnect(event: VideoMatch.MatchSuccessUnicast?) {
        kotlin.runCatching {
            // The id is drawn before the null check, so a null event still consumes one id.
            val id = inviteIdCounter.getAndIncrement()
            if (event == null) return@runCatching null
            // Clearing first means the map holds only the latest invite.
            pendingInvites.clear()
            // A timeout of 0 becomes 6; any other value is kept, e.g. 10 stays 10 (seconds, see
            // background).
            event.timeout = if (event.timeout == 0) 6 else event.timeout
            // 添加到队列
            pendingInvites[id] = event
            KLog.i(tag, "邀请来了:${event.matchId} $event")

            val title = event.nickname

            val content = AppContextHolder.context.getString(R.string.quick_match_invite_desc)
            val avatar = event.avatar
            // The no-grab foreground branch returns from inviteLiveInterconnect itself, because
            // runCatching is inline, so it skips the timeout job and the final log.
            if (!AppContextHolder.isForeground()) {
                background(title, content, event.timeout)
            } else {
                // 自动接听
                if (!event.needGrad) {
                    autoPickup(event)
                    return
                }
                foreground(title, content, avatar, id, event.timeout)
            }
            // Overwrites mainScopeJob without cancelling a previous job.
            mainScopeJob = scope.launch {
                inviteLiveInterconnectTimeout(event)
            }

        }.let {
            // A null event logs success with a null value; an exception caught in the block is
            // rethrown here by getOrThrow.
            KLog.i(tag, "inviteLiveInterconnect: ${it.isSuccess} ${it.getOrThrow()}")
        }
    }

    /**
     * Uses a fresh counter id for the notification and dismisses it after timeout seconds, e.g. 6
     * gives 6000 ms.
     */
    private fun background(title: String, content: String, timeout: Int) {
        scope.launch {
            val i = inviteIdCounter.getAndIncrement()
            ForegroundNotificationHelper.show(i, AppContextHolder.context, title, content, QuickMatchRedirectActivity::class.java, R.drawable.quick_match_normal_icon)
            restartBgm()
            delay(timeout * 1000L)
            ForegroundNotificationHelper.dismiss(i)
        }
    }

    private fun foreground(title: String, content: String, avatar: String, inviteId: Int, timeout: Int) {
        KLog.i(tag, "callComingEvent ")
        // The task is always built, but it is enqueued only when the queue test is on; otherwise
        // its id only forms the dialog's fragment tag.
        val task = com.norvino.queue.task.QueueTaskBuilder().setDialogClass(VMPopWindow::class.java).setScene(com.norvino.queue.scene.AnyScene::class.java).setPriority(Priority.HIGH_REPLACE).setArgs(Bundle().apply {
            putString("title", title)
            putString("content", content)
            putString("avatar", avatar)
            putInt("inviteId", inviteId)
            putInt("timeout", timeout)
        }).build()
        // The queue path restarts bgm right after enqueueing, while the direct path restarts it
        // from the show listener, once the dialog appears.
        if (QuickMatchAbTest.isQueueEnabled()) {
            scope.launch {
                QueueManager.enqueue(task)
                restartBgm()
            }
        } else {
            val show: (activity: FragmentActivity) -> Unit = {
                try {
                    val window = VMPopWindow()
                    window.showListener = DialogInterface.OnShowListener { restartBgm() }
                    window.arguments = Bundle().apply {
                        putString("title", title)
                        putString("content", content)
                        putString("avatar", avatar)
                        putInt("inviteId", inviteId)
                        putInt("timeout", timeout)
                    }
                    // Any exception from building or showing the window is logged and dropped.
                    window.show(it.supportFragmentManager, "xxxx${task.id}")
                } catch (e: Exception) {
                    KLog.i(tag, "err", e)
                }
            }
            val activity = AppContextHolder.topActivity()
            // Only a FragmentActivity offers supportFragmentManager, so any other top activity
            // just logs a warning.
            if (activity is FragmentActivity) show(activity) else KLog.w(tag, "callComingEvent 当前activity无效")
        }
    }

    /**
     * Turns bgm off and then on under the same reason.
     */
    private fun restartBgm() {
        toggleBgm(false, "callComingEvent")
        toggleBgm(true, "callComingEvent")
    }

    /**
     * 丢弃匹配请求
     *
     */
    override fun discardMatch(): DataResult<Boolean> {
        KLog.i(tag, "discardMatch ")
        // Cancels the invite timeout and stops bgm, and always reports Success(true).
        mainScopeJob?.cancel()
        toggleBgm(false, "discardMatch")
        return DataResult.Success(true)
    }

    /**
     * 是否可以触发音跳
     */
    override fun isBgmAllowed(): Boolean {
        // Any non-zero room id blocks bgm, including negative ones, which waitLeaveRoom (> 0) does
        // not treat as being in a room.
        val currentRoomId = FlowSource.currentRoomId()
        if (currentRoomId != 0L) {
            KLog.i(tag, "openBgm failed, current room  $currentRoomId")
            return false
        }
        return true
    }

    @MessageBinding
    fun registerTime(event: VoiceVideoChatEndEvent) {
        // Reports only quick-match chats, sending their duration and uid as strings.
        if (event.chatType == ChatType.LIVE_QUICK_MATCH_TYPE)
            Axis.getService(IHiido::class.java)?.sendEvent("57018", "0002", "1", event.duration.toString(), event.uid.toString())
    }
}
