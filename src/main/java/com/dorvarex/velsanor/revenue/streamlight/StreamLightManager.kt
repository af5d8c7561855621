/*
 * Queues gift broadcasts and feeds them to two display slots, turning repeats of a gift that is
 * already running into combo updates. Events arrive at giftBroadcastInfo, which skips backpack
 * gifts, splits multi-prize surprise boxes into one entry per prize, and hands each gift to
 * putStreamLightQueue. That method either sends a combo for a matching busy slot or queues the
 * gift in either the own-gift queue or the queue for other senders. traveralStreamlight then pulls
 * the next item into an idle slot, taking own gifts first, and reports it through the callback.
 * init must run before events arrive, and runningState with true runs the pull again for waiting
 * items.
 */
package com.dorvarex.velsanor.revenue.streamlight

import android.text.TextUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.revenue.api.gift.BoxDrawBean
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightCombo
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightItem
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightQueueItem
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftComboInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import java.util.LinkedList
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.event.GiftBroadcastEvent

/**
 * 连击管理类
 */
internal class StreamLightManager {

    companion object {
        private const val TAG = "StreamLightManager"
    }

    interface StreamLightCallback {
        fun onStart(item: StreamLightItem)
        fun setSvgaGiftShakingAnim(giftBroInfo: GiftBroInfo)
        fun onCombo(item: StreamLightCombo)
    }

    /**
     * Compared with each gift's senderuid to choose the own-gift queue. It stays 0 until init sets
     * it.
     */
    private var mMyUid: Long = 0

    //不同等级默认的展示时长
    private val slDelayTimeConfigs = mutableMapOf<Int, Long>()
    //不同等级的背景地址
    private val slBackGroudConfigs = mutableMapOf<Int, String>()
    //自己与他人的礼物队列
    private val mSelfPriorityHashMap: LinkedHashMap<String, StreamLightQueueItem> = LinkedHashMap(200)
    /**
     * Each map is paired with the list after it. The map finds a queued entry by key, and the list
     * holds the order in which items are polled; enqueue and poll change both of them together.
     */
    private val mSelfPriorityLinkList: LinkedList<StreamLightQueueItem> = LinkedList()
    private val mOtherPriorityHashMap: LinkedHashMap<String, StreamLightQueueItem> = LinkedHashMap(200)
    private val mOtherPriorityLinkList: LinkedList<StreamLightQueueItem> = LinkedList()

    //连击动画的控件
    private var streamlightArrays: MutableList<StreamLightItem>? = null

    /**
     * Every notification goes through a safe call, so while this is null (before setCallback or
     * after destroy) starts and combos are dropped silently.
     */
    private var mStreamLightCallback: StreamLightCallback? = null

    fun setCallback(callback: StreamLightCallback) {
        mStreamLightCallback = callback
    }

    /**
     * Creates the two slots and then subscribes, so broadcasts can only arrive once the slots
     * exist. Both slots start with pos 1, and idleStreamlightGroove renumbers a slot when it takes
     * it.
     */
    fun init(myUid: Long) {
        mMyUid = myUid
        streamlightArrays = mutableListOf()
        // 设置两个流光控件
        repeat(2) {
            streamlightArrays?.add(StreamLightItem().apply { pos = 1 })
        }

        Sly.subscribe(this)
    }

    /**
     * Disposes the slots and empties both queues before unsubscribing. The slot list itself is
     * kept.
     */
    fun destroy() {
        mStreamLightCallback = null
        streamlightArrays?.forEachIndexed { index, streamLightItem ->
            KLog.d(TAG, "$index streamLightItem onDisponse")
            streamLightItem.onDisponse()
        }
        if(mSelfPriorityHashMap.isNotEmpty()) {
            mSelfPriorityHashMap.clear()
            mSelfPriorityLinkList.clear()
        }
        if(mOtherPriorityHashMap.isNotEmpty()) {
            mOtherPriorityHashMap.clear()
            mOtherPriorityLinkList.clear()
        }
        Sly.unSubscribe(this)
    }

    @MessageBinding
    fun giftBroadcastInfo(event: GiftBroadcastEvent) {
        // An expend that is not a JSON object string is read as an empty object.
        val hitInfo = try { JSONObject(event.getmBroInfo().expend) } catch (e: Exception) { JSONObject() }
        // A backpack gift is marked by isAllPackage == 1 in the expend JSON; a missing field
        // counts as 0, so the gift goes on.
        val isAllPackage = hitInfo.optLong("isAllPackage", 0)
        if (isAllPackage == 1L) return // 不处理背包礼物

        val originalGiftProps = hitInfo.optInt("sendGiftType", 0)
        val surprisePropCount = hitInfo.optInt("surprisePropCount", 0)
        val isSendAllGuest = hitInfo.optInt("isSendAllGuest", 0)
        // sendGiftType 15：惊喜礼物
        if (originalGiftProps == 15 && surprisePropCount > 1 && isSendAllGuest != 1) {
            // 过滤掉给多人送的礼物
            //拆分序列化礼物送出的多个礼物为一个礼物
            val multipSurpriseGiftInfoMap = hashMapOf<Int, Int>()
            var dicwDrawList = hitInfo.optString("boxDrawList")
            // Adds up the prize counts by propsId. For example, entries (A,2), (B,1) and (A,3)
            // give A→5 and B→1.
            JsonUtils.parseList(dicwDrawList, BoxDrawBean::class.java).forEach {
                if (multipSurpriseGiftInfoMap.containsKey(it.propsId)) {
                    multipSurpriseGiftInfoMap[it.propsId] = multipSurpriseGiftInfoMap[it.propsId]!! + it.count
                } else {
                    multipSurpriseGiftInfoMap[it.propsId] = it.count
                }
            }

            //展开单个礼物,送开盒礼物动画
            multipSurpriseGiftInfoMap.entries.forEach {

                // A prize whose gift cannot be found in the used channel is skipped without a
                // stream light.
                val giftInfo = Axis.getService(IGiftUIService::class.java)
                    ?.findGift(it.key, event.getmBroInfo().usedChannel)
                if (giftInfo != null) {
                    val giftBroInfo = GiftBroInfo().apply {
                        propsId = giftInfo.propsId
                        // Each prize becomes a single-count gift. Its summed count goes into
                        // comboHits and is marked finished, so the total shows as a combo instead
                        // of a bigger count.
                        count = 1
                        senderuid = event.getmBroInfo().senderuid
                        usedChannel = event.getmBroInfo().usedChannel
                        sendernickname = event.getmBroInfo().sendernickname
                        recveruid = event.getmBroInfo().recveruid
                        recvernickname = event.getmBroInfo().recvernickname
                        realRecveruid = event.getmBroInfo().realRecveruid
                        realRecvernickname = event.getmBroInfo().realRecvernickname
                        business_type = event.getmBroInfo().business_type
                        expend = event.getmBroInfo().expend
                        props_currency_amount = event.getmBroInfo().props_currency_amount
                    }

                    giftBroInfo.giftComboInfo = GiftComboInfo().apply {
                        comboHits = it.value.toLong()
                        isFinishCombo = true
                        intervalTime = event.getmBroInfo().giftComboInfo.intervalTime
                    }

                    giftBroInfo.giftInfo = giftInfo

                    val svgaUrl = giftInfo.desc?.optString("svga")
                    if (!TextUtils.isEmpty(svgaUrl)) {
                        KLog.d(TAG, "$this,giftInfo 惊喜礼物开出的大礼物不需要展示流光")
                        // Leaves only this prize's iteration; the remaining prizes are still
                        // processed.
                        return@forEach
                    }
                    putStreamLightQueue(giftBroInfo)
                }
            }
        } else {
            putStreamLightQueue(event.getmBroInfo())
        }
    }

    fun putStreamLightQueue(info: GiftBroInfo) {
        // Own gifts go to the queue that pollStreamLightQueueItem always checks first.
        val isSelf = mMyUid == info.senderuid
        //取第一个定价计算礼物总价
        var realPrice = 0L
        // Only the first pricing entry is used. With no pricing the price is 0, and
        // streamLightLevel then returns level 1.
        if(info.giftInfo.pricingList != null && info.giftInfo.pricingList.size > 0) {
            realPrice =  info.giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0L
        }
        val value = realPrice * info.count
        val effects = info.giftInfo.effectList
        var streamlightlevel = streamLightLevel(effects, value)
        //解析等级的显示时间
        parserStreamLightLevelDelayTime(info.giftInfo.effectList)
        //解析url地址
        parserStreamLightLevelBackGround(info.giftInfo.effectList)
        val item = createQueueItem(streamlightlevel, info)
        //是否有相同礼物正在展示
        val runnings1 = streamlightItemByUid(
            info.senderuid,
            info.count,
            info.propsId,
            streamlightlevel
        )
        KLog.d(TAG, "runnings1:$runnings1")
        if (runnings1 != null) {
            KLog.i(TAG, "streamlight is level 1 , to updatelowPriorityTimes")
            val effects = info.giftInfo.effectList
            val streamlightlevel2 =
                streamLightLevel(effects, value * info.giftComboInfo.comboHits)
            combo(
                runnings1.pos,
                streamlightlevel2,
                slDelayTimeConfigs[streamlightlevel2] ?: 1000L,
                slBackGroudConfigs[streamlightlevel2] ?: "",
                info
            )
        } else if (joinQueue(isSelf, item)) {
            KLog.i(TAG, "streamlight has joinQueue,to traveralStreamlight")
            traveralStreamlight()
        }
    }

    /**
     * Slots are matched by their 1-based pos. Only the first match is updated, and the method
     * returns right after it. A true state also tries to fill slots from the queue.
     */
    fun runningState(posIdx: Int, state: Boolean) {
        KLog.i(TAG, " animatioin pos:" + posIdx + ",state:" + state + " is end")
        streamlightArrays?.forEach { streamLightItem ->
            if(streamLightItem.pos == posIdx) {
                streamLightItem.runningState(state)
                if(state) {
                    traveralStreamlight()
                }
                return
            }
        }
    }

    /**
     * Clears only the first slot with this pos, then stops.
     */
    fun resetStreamLight(posIdx: Int) {
        KLog.i(TAG, " animatioin pos:" + posIdx)
        streamlightArrays?.forEach { streamLightItem ->
            if(streamLightItem.pos == posIdx) {
                streamLightItem.resetData()
                return
            }
        }
    }

    /**
     * Synchronized so two callers cannot take the same idle slot or poll the same item.
     */
    @Synchronized
    fun traveralStreamlight() {
        val streamlight = idleStreamlightGroove()
        if (streamlight != null) {
            val item = pollStreamLightQueueItem()
            if (item != null) {
                // The slot is marked busy before the callback runs, so a pull that re-enters here
                // cannot pick it again.
                streamlight.idle = false
                var realPrice = 0L
                if(item.giftBroInfo.giftInfo.pricingList != null && item.giftBroInfo.giftInfo.pricingList.size > 0) {
                    realPrice =  item.giftBroInfo.giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0L
                }
                val totalValue =
                    realPrice * item.giftBroInfo.count
                // The slot level uses the single-send value, while the display time and background
                // use the value times comboHits. The defaults are 1000 ms and an empty URL when
                // that level was never parsed.
                val value = totalValue * item.giftBroInfo.giftComboInfo.comboHits
                val streamlightlevel =
                    streamLightLevel(item.giftBroInfo.giftInfo.effectList, totalValue)
                val streamlightlevel2 =
                    streamLightLevel(item.giftBroInfo.giftInfo.effectList, value)
                streamlight.level = streamlightlevel
                streamlight.animationTimes = item.animationTimes
                streamlight.uid = item.giftBroInfo.senderuid
                streamlight.slKey = item.key
                streamlight.delayTime =
                    slDelayTimeConfigs[streamlightlevel2] ?: 1000L
                streamlight.effectUrl = slBackGroudConfigs[streamlightlevel2] ?: ""
                streamlight.info = item.giftBroInfo
                start(streamlight)
                KLog.i(TAG, "traveralStreamlight,item:" + streamlight.toString())
            }
        }
    }

    private fun start(item: StreamLightItem) {
        KLog.d(TAG, "streamlight is start,item:$item")
        mStreamLightCallback?.onStart(item)
    }

    private fun combo(
        pos: Int,
        levelAmount: Int,
        delayTime: Long,
        svgaUrl: String,
        giftBroInfo: GiftBroInfo?
    ) {
        // giftBroInfo and its combo info must be non-null, because the !! throws otherwise.
        val item = StreamLightCombo(
            pos,
            giftBroInfo?.giftComboInfo?.comboHits!!.toLong(),
            levelAmount,
            delayTime,
            svgaUrl
        )
        KLog.d(TAG, "streamlight is combo,item:$item")

        mStreamLightCallback?.onCombo(item)
    }

    /**
     * 解析不同等级动画的默认展示时间
     */
    private fun parserStreamLightLevelDelayTime(config: List<GiftInfo.Effect>) {
        // A later effect with the same level overwrites the earlier one.
        config.forEach {
            slDelayTimeConfigs[it.level] = it.displayTime
        }
    }

    private fun parserStreamLightLevelBackGround(config: List<GiftInfo.Effect>) {
        config.forEach {
            slBackGroudConfigs[it.level] = it.effectUrls
        }
    }

    /**
     * 根据价格，返回相应等级
     */
    private fun streamLightLevel(config: List<GiftInfo.Effect>, prices: Long): Int {
        // Scans the effects in list order and returns the level of the first effect whose next
        // effect's value minus 1 is above the price. If none is, it returns the last effect's
        // level. For values [0,100,500] with levels [1,2,3], a price of 300 gives level 2 and 600
        // gives 3. A price of 0 or less, or an empty list, gives 1.
        if (config != null && prices > 0) {
            for (i in config.size downTo 0) {
                val j = config.size - i
                if (j + 1 < config.size) {
                    if (prices < config[j + 1]!!.value - 1) {
                        return config[j]!!.level
                    }
                } else if (j + 1 - 1 < config.size) {
                    return config[j + 1 - 1]!!.level
                }
            }
        }
        return 1
    }

    private fun createQueueItem(streamlightlevel: Int, giftBroInfo: GiftBroInfo): StreamLightQueueItem {
        return StreamLightQueueItem(streamlightlevel, giftBroInfo)
    }

    /**
     * 空闲的流光控件
     */
    private fun idleStreamlightGroove(): StreamLightItem? {
        // Returns the first idle slot and renumbers it as index + 1, so the two slots are pos 1
        // and 2 from then on.
        streamlightArrays?.forEachIndexed { index, streamLightItem ->
            if (streamLightItem.idle) {
                KLog.d(TAG, "$index idleStreamlightGroove")
                streamLightItem.pos = index + 1
                return streamLightItem
            }
        }
        return null
    }

    /**
     * 当前是否有相同连击
     */
    private fun streamlightItemByUid(uid: Long, count: Int, propsId: Int, lv: Int): StreamLightItem? {
        streamlightArrays?.forEach { streamLightItem ->
            if (!streamLightItem.idle && streamLightItem.uid == uid && streamLightItem.level == lv && streamLightItem.info?.count == count
                && streamLightItem.info?.propsId == propsId
            ) {
                return streamLightItem
            }
        }
        return null
    }

    private fun joinQueue(isSelf: Boolean, item: StreamLightQueueItem?): Boolean {
        if (item == null) return false
        enqueueItem(isSelf, item)
        return true
    }

    private fun enqueueItem(isSelf: Boolean, item: StreamLightQueueItem) {
        //自己的礼物自己的队列
        val key = item.key
        var mHashMap: LinkedHashMap<String, StreamLightQueueItem> = mOtherPriorityHashMap
        var mLinkedList: LinkedList<StreamLightQueueItem> = mOtherPriorityLinkList
        // Own gifts use the own queue, and all other gifts use the queue for others.
        if (isSelf) {
            mHashMap = mSelfPriorityHashMap
            mLinkedList = mSelfPriorityLinkList
        }
        if (!mHashMap.containsKey(key)) { //第一次进入队列
            mHashMap[key] = item
            // Appends the new item and then reverses the whole list, which puts the new item at
            // the head, index 0, where the next poll takes it.
            mLinkedList.add(item)
            mLinkedList.reverse()
            KLog.d(TAG, "queue:$mLinkedList")
        } else {
            //已经在队列中的不需要再次加入队列，将显示次数+1并替换为新数据
            val oldItem = mHashMap[key]
            //动画个数加1
            item.animationTimes = oldItem!!.animationTimes + 1
            //将新加入队列的礼物更新到map 内
            mHashMap[key] = item
            //替换链表内的数据
            mLinkedList[mLinkedList.indexOf(oldItem)] = item
        }
    }

    private fun pollStreamLightQueueItem(): StreamLightQueueItem? {
        // Items from other senders are polled only when the own queue gives nothing.
        val selfItem = if (mSelfPriorityHashMap.isNotEmpty()) pollStreamLightQueueItem(mSelfPriorityHashMap, mSelfPriorityLinkList) else null
         return if (mOtherPriorityHashMap.isNotEmpty() && selfItem == null) pollStreamLightQueueItem(mOtherPriorityHashMap, mOtherPriorityLinkList) else selfItem
    }

    private fun pollStreamLightQueueItem(hashMap: HashMap<String, StreamLightQueueItem>, list: LinkedList<StreamLightQueueItem>) : StreamLightQueueItem? {
        if(list.size > 0) {
            // Takes the head of the list and removes its key from the map, so a later gift with
            // that key is queued as a new entry again.
            val removeAt = list.removeAt(0)
            val key = removeAt?.key
            if (key != null && hashMap.containsKey(key)) {
                hashMap.remove(key)
            }
            return removeAt
        }
        return null
    }
}
