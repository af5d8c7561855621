/*
 * Keeps a rotating list of confession gift items that a scroll bar pulls one at a time. Gift data
 * arrives from three sources: a unicast and a broadcast delivered through SlyBus, and a repository
 * query. All three end in refreshDisplayData, which rebuilds displayData from the saved self item
 * plus newly built items, resets the cursor, and notifies lifecycle-bound observers. getNextData
 * then walks that list. On each call it prunes expired items, repeats an item while its loopCount
 * is above 1, and wraps the cursor. The lists and cursor are plain shared fields with no locking.
 */
package com.dorvarex.velsanor.home.page.home

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.message.BroadcastMessage
import tv.athena.service.api.message.UnicastMessage

object ConfessionGiftManager : ConfessionGiftScrollBar.Companion.DataSupplier{
    private const val TAG = "ConfessionGiftManager"
    /**
     * This is the position in displayData of the next item getNextData returns, and it is reset to
     * 0 on every refresh.
     */
    private var currentIndex = 0
    private val displayData = ArrayList<ConfessionGiftScrollBar.Companion.DataItem>()
    /**
     * This list holds at most one item, built from the latest unicast whose first message has
     * msgType 1. It is re-added at the head of every refresh, and expiry pruning touches only
     * displayData, never this list.
     */
    private val selfDataList = ArrayList<ConfessionGiftScrollBar.Companion.DataItem>()
    /**
     * Each owner maps to exactly one observer, so adding again for the same owner replaces the
     * earlier one.
     */
    private val observerMap: HashMap<LifecycleOwner, Observer<Boolean>> = HashMap()
    //用于绑定观察者的对象如果处于DESTROY状态则主动移除绑定
    private val observerCleaner: LifecycleEventObserver by lazy(LazyThreadSafetyMode.NONE) {
        // A single lazily created instance is shared by every owner. LazyThreadSafetyMode.NONE
        // means its first creation is not synchronized.
        LifecycleEventObserver {attachedOwner, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                KLog.i(TAG, "observer cleaner target owner $attachedOwner has been clean.")
                observerMap.remove(attachedOwner)
                // The observer detaches itself from the destroyed owner so that the shared
                // instance stays attached only to live owners.
                attachedOwner.lifecycle.removeObserver(observerCleaner)
            }
        }
    }

    @MessageBinding
    fun handleConfessionGiftMessageUnicast(event: UnicastMessage){
        // Messages with any other service or method name are ignored.
        if ("velsanorNotice" == event.serviceName
            && "confessionGiftMessageUnicast" == event.methodName) {

            // A parse failure is logged and swallowed rather than thrown to the dispatcher.
            TryCatchUtils.tryCatch(
                runnable = {
                    val unicast = event.payload.let {
                        VelsanorNotice.ConfessionGiftMessageUnicast.parseFrom(it)
                    }
                    //自己收到的告白礼物单发消息
                    KLog.i(TAG, "received unicast, unicast = ${unicast}.")
                    handleSelfConfessionGiftUnicast(unicast)
                }, onCatch = {
                    Log.i(TAG, "parse confessionGiftMessageUnicast failed: $it")
                }
            )
        }
    }

    @MessageBinding
    fun handleConfessionGiftMessageBroadcast(event: BroadcastMessage){
        if ("velsanorNotice" == event.serviceName
            && "confessionGiftMessageBroadcast" == event.methodName) {

            TryCatchUtils.tryCatch(
                runnable = {
                    val unicast = event.payload.let {
                        // The broadcast payload is parsed with the unicast message type. It never
                        // creates a self item, so any existing self item is kept at the head of
                        // the list.
                        VelsanorNotice.ConfessionGiftMessageUnicast.parseFrom(it)
                    }
                    KLog.i(TAG, "received brocast = ${unicast.giftMessages.size}.")
                    handleNewConfessionGiftMessages(unicast.giftMessages.toList(),
                        unicast.femaleRobotList.toList(),unicast.maleRobotList.toList())
                }, onCatch = {
                    Log.i(HomeViewModel.TAG, "parse confessionGiftMessageBroadcast failed: $it")
                }
            )
        }
    }
    /**
     * Registration runs on first access to the object, which must happen before any messages can
     * arrive.
     */
    init {
        //注册到SlyBus以接收告白礼物单播和广播消息
        SlyBus.register(this)
    }

    /**
     * 注册首页通知栏数据刷新的观察者，attachedOwner销毁时自动移除
     */
    fun addNoticeBarObserver(attachedOwner: LifecycleOwner, observer: Observer<Boolean>) {
        // For a duplicate owner, the cleaner is detached before being attached again below, and
        // the old observer is dropped in favour of the new one.
        if (observerMap.containsKey(attachedOwner)) {
            KLog.i(TAG, "addNoticeBarObserver dumplicated key $attachedOwner.")
            observerMap.remove(attachedOwner)
            attachedOwner.lifecycle.removeObserver(observerCleaner)
        }
        attachedOwner.lifecycle.addObserver(observerCleaner)
        observerMap[attachedOwner] = observer
    }


    /**
     * 处理自己收到的告白礼物单播消息
     */
    private fun handleSelfConfessionGiftUnicast(unicast: VelsanorNotice.ConfessionGiftMessageUnicast) {
        // A null gift list is treated as empty, and the method stops without changing the display.
        val tmp = unicast.giftMessages?.toList() ?: ArrayList<VelsanorNotice.ConfessionGiftMessage>()
        if (tmp.isEmpty()) {
            KLog.i(HomeViewModel.TAG, "handleSelfConfessionGiftShow with empty message, ignored.")
            return
        }

        KLog.i(HomeViewModel.TAG, "handleSelfConfessionGiftShow received = ${tmp.size} "
                + "carouselNum = ${unicast.carouselNum}.")
        // Only the first message is checked for a self item. A carouselNum of 0 becomes 1. If
        // create returns null, the self list is left empty. A first message with another msgType
        // keeps the previous self item, and every message still goes on to the refresh.
        val msg = tmp[0]
        if (msg.msgType == 1) {
            selfDataList.clear()
            val item = ConfessionGiftScrollBar.Companion.DataItem.create(msg, unicast.carouselNum.coerceAtLeast(1), true)
            if (item != null) {
                selfDataList.add(item)
            }
        }
        refreshDisplayData(tmp, unicast.femaleRobotList.toList(), unicast.maleRobotList.toList())
    }

    private fun notifyObservers(isHasSelfConfessionGift : Boolean){
            for (it in observerMap) {
                // Only owners at STARTED or RESUMED receive the callback. Skipped owners are not
                // notified again later.
                val targetStarted = it.key.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                if (targetStarted) {
                    it.value.onChanged(isHasSelfConfessionGift)
                } else {
                    KLog.i(TAG, "${it.key.lifecycle} is not activated, shouldn't notify.")
                }
            }
    }

    suspend fun queryConfessionGiftMessages() {
        // Failed results, null results and empty gift lists change nothing. A non-empty list is
        // applied on Dispatchers.Main so it follows the @MainThread handler's contract.
        when (val resp = HomeRepository.queryConfessionGiftMessages()) {
            is ServiceResult.Success -> {
                val result = resp.getOrNull()
                 result?.let {
                    KLog.i(TAG, "queryConfessionGiftMessages result with ${it.giftMessages.size}.")
                     if (!it.giftMessages.isNullOrEmpty()) {
                         withContext(Dispatchers.Main) {
                         handleNewConfessionGiftMessages(it.giftMessages.toList(),
                             it.femaleRobotList.toList(), it.maleRobotList.toList())
                         }
                     }
                }
            }
            else -> {}
        }
    }

     @MainThread
     private fun handleNewConfessionGiftMessages(messages: List<VelsanorNotice.ConfessionGiftMessage>,
                                                 femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
                                                 maleRobotList: List<VelsanorNotice.GiftUserInfo>) {
        if (messages.isEmpty()) {
            KLog.i(TAG, "handleNewConfessionGiftMessages with empty message, ignored.")
            return
        }
        KLog.i(TAG, "handleNewConfessionGiftMessages received = ${messages.size} "
                + "femaleRobot size = ${femaleRobotList.size} maleRobotList size = ${maleRobotList.size}.")

         refreshDisplayData(messages, femaleRobotList, maleRobotList)
    }

    /**
     * This does not reset currentIndex or notify observers, so the scroll bar sees size 0 on its
     * next pull.
     */
    fun clearAll() {
        selfDataList.clear()
        displayData.clear()
    }

    private fun refreshDisplayData(messages: List<VelsanorNotice.ConfessionGiftMessage>,
                                   femaleRobotList: List<VelsanorNotice.GiftUserInfo>,
                                   maleRobotList: List<VelsanorNotice.GiftUserInfo>) {
        // Self items always come first. For example, one self item plus three built items gives a
        // size of 4, with the cursor at 0.
        displayData.clear()
        displayData.addAll(selfDataList)
        val tmp = ConfessionGiftScrollBar.Companion.DataItem.buildItems(messages, 1, femaleRobotList, maleRobotList)
        displayData.addAll(tmp)
        currentIndex = 0
        // Observers are always told true here, whatever the list holds.
        notifyObservers(true)
    }

    //scroll-bar.data-supplier
    override fun getNextData(): ConfessionGiftScrollBar.Companion.DataItem? {
        // An index exactly equal to the size passes this guard and is handled by the bounds check
        // below.
        if (displayData.isEmpty() || currentIndex > displayData.size) return null

        //remove expired data
        displayData.iterator().apply {
            val now = System.currentTimeMillis()
            while (hasNext()) {
                val item = next()
                if (item.expireTime < now) {
                    KLog.i(TAG, "home notice item $item has expired now = $now.")
                    remove()
                }
            }
        }

        if (displayData.isEmpty()) {
            return null
        }

        //ensure index < displayData.size
        if (currentIndex >= displayData.size) {
            val tmp = displayData.size - 1
            currentIndex = if (tmp == 0) 0 else currentIndex % tmp
            KLog.i(TAG, "index out of bounds cause remove expired item.")
            return displayData.first()
        }

        val targetData = displayData[currentIndex]

        //loop the notice data `loopCount` times
        if (targetData.loopCount > 1) {
            targetData.loopCount = targetData.loopCount - 1
            KLog.i(TAG, "targetData $targetData loop count ${targetData.loopCount}.")
            if (targetData.loopCount == 1 && ViewUtils.isTrue(targetData.removable)) {
                KLog.i(TAG, "remove loop data $targetData.")
                selfDataList.remove(targetData)
                displayData.remove(targetData)
            }

            return targetData
        }

        // Advancing wraps, so after the last item the cursor returns to 0.
        currentIndex = ((currentIndex + 1) % displayData.size).also {
            KLog.i(TAG, "get current index $it loop count ${targetData.loopCount}.")
        }
        return targetData
    }

    override fun dataSize(): Int {
        // The count can include expired items that getNextData has not yet pruned.
        return displayData.size
    }
}
