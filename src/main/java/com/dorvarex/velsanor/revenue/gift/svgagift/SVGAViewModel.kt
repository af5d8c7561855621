/*
 * Turns gift, VIP-entrance and server broadcast events into SVGABean entries and hands each one to
 * the render queue of every registered SVGAManager. Events arrive through the methods marked
 * @MessageBinding once init has registered the object on SlyBus. Each handler decides whether the
 * event carries an SVGA animation, picks a numeric type for the bean, and calls putQueue or
 * putQueueList. The attached LifecycleOwner forwards resume and pause to the managers, and its
 * destroy event unregisters from the bus, destroys and drops every manager, and detaches from the
 * owner. The room type and sid from the SVGAData given to init decide which server broadcasts are
 * shown.
 */
package com.dorvarex.velsanor.revenue.gift.svgagift

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.velsanor.proto.nano.FindYouBroadcast
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.revenue.api.gift.BoxDrawBean
import com.dorvarex.velsanor.revenue.api.gift.ChatEventConvertToInfo
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.gift.IMGiftListInfo
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.dorvarex.velsanor.revenue.api.gift.VipEntranceInfo
import com.dorvarex.velsanor.revenue.svgagift.SVGAManager
import com.dorvarex.velsanor.revenue.svgagift.bean.BigGiftInfo
import com.dorvarex.velsanor.revenue.svgagift.bean.GuardInfo
import com.dorvarex.velsanor.revenue.svgagift.bean.GuardType
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftComboInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.MultiGiftInfo
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.data.GiftBroadcastInfoEvent
import tv.athena.revenue.api.data.MultiGiftBroadcastEvent
import tv.athena.service.api.data.BroadcastMessage

/**
 * owner is set to null in onDestroy, so later lifecycle calls made through it do nothing.
 */
class SVGAViewModel(var owner: LifecycleOwner?) : LifecycleObserver {
    companion object {
        private const val TAG = "SVGAGiftViewModel"
    }
    /**
     * 渲染管理器，每一个管理器包含了一个渲染队列
     */
    private val mManagerList = ArrayList<SVGAManager>()

    /**
     * 其他数据
     */
    private var mData: IGiftUIService.SVGAData? = null

    /**
     * Managers are compared with contains, so adding the same manager twice keeps a single entry;
     * a manager added late only receives beans queued after it joins.
     */
    fun addManager(manager: SVGAManager) {
        if (!mManagerList.contains(manager)) {
            mManagerList.add(manager)
            KLog.debug(TAG, "$this,addManager:$manager")
        }
    }

    /**
     * Must run before any event is expected: it stores the room data read by showGuard, registers
     * on SlyBus and subscribes to the owner's lifecycle; with a null owner the resume, pause and
     * destroy callbacks are never triggered by a lifecycle.
     */
    fun init(data: IGiftUIService.SVGAData?) {
        mData = data
        KLog.info(TAG, "$this,svga enable sly")
        SlyBus.register(this)
        owner?.lifecycle?.addObserver(this)
    }

    /**
     * Resume and pause are forwarded to the managers in the order they were added.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mManagerList.forEach {
            it.onResume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mManagerList.forEach {
            it.onPause()
        }
    }

    /**
     * Unregisters from SlyBus before destroying the managers so no bus message can queue into a
     * destroyed manager; after the list is cleared and the owner released, reuse needs new
     * addManager and init calls.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        KLog.debug(TAG, "$this,Lifecycle onDestroy")
        SlyBus.unregister(this)
        mManagerList.forEach {
            it.destroy()
        }
        mManagerList.clear()
        owner?.lifecycle?.removeObserver(this)
        owner = null
    }

    /**
     * Fans one bean out to all managers; with no manager added the bean is dropped.
     */
    private fun putQueue(bean: SVGABean) {
        mManagerList.forEach {
            it.putQueue(bean)
        }
    }


    /**
     * The whole list goes to each manager in one call rather than bean by bean.
     */
    private fun putQueueList(beanList: List<SVGABean>) {
        mManagerList.forEach {
            it.putQueueList(beanList)
        }
    }

    @MessageBinding
    fun giftIMGiftSvgaInfo(imGiftSvgaInfo: IMGiftSvgaInfo) {
        // Type is 50 when an SVGA URL is found and 30 otherwise; isOnlySvga equal to true reads
        // svgaUrl, while false or null reads the "svga" key of the gift's desc JSON, and a missing
        // desc gives 30.
        val type: Int
        val svga = if (imGiftSvgaInfo.isOnlySvga == true) {
            imGiftSvgaInfo.svgaUrl
        } else imGiftSvgaInfo.giftInfo?.desc?.optString("svga")
        type = if (svga.isNullOrEmpty()) {
            30
        } else {
            50
        }
        putQueue(SVGABean(type, imGiftSvgaInfo))
    }

    /** 大厅飞屏所有送礼消息 */
    @MessageBinding
    fun giftIMGiftListInfo(imGiftListInfo: IMGiftListInfo) {
        // One bean per list entry, with the same 30/50 rule; a null entry still yields a bean of
        // type 30 carrying null.
        val list = mutableListOf<SVGABean>()
        imGiftListInfo.giftInfoList?.forEach {
            val svga = it?.giftInfo?.desc?.optString("svga")
            val type = if (svga.isNullOrEmpty()) {
                30
            } else {
                50
            }
            list.add(SVGABean(type, it))
        }
        putQueueList(list)
    }

    /** 直播间单人送礼消息 */
    @MessageBinding
    fun giftBroadcastInfo(event: GiftBroadcastInfoEvent) {
        KLog.info(TAG, "$this,svga receiver GiftBroadcastInfoEvent")
        // A broadcast without giftBroInfo is ignored.
        val giftBroInfo = event.giftBroInfo ?: return
        // An expend that is not a JSON object string is read as an empty object.
        val expenJsonObject = try { JSONObject(event.giftBroInfo.expend) } catch (e: Exception) { JSONObject() }
        // An isAllPackage value of 1 suppresses the animation entirely.
        val giftScopeType = expenJsonObject.optLong("isAllPackage", 0)
        if (giftScopeType == 1L) {
            return
        }

        val sendGiftType = expenJsonObject.optInt("sendGiftType", 0)
        val surprisePropCount = expenJsonObject.optInt("surprisePropCount", 0)
        val isSendAllGuest = expenJsonObject.optInt("isSendAllGuest", 0) == 1

        // 礼盒开出多个礼物时，逐个播放开出的礼物
        if (sendGiftType == 15 && surprisePropCount > 1 && !isSendAllGuest) {
            val boxDrawListStr = expenJsonObject.optString("boxDrawList")
            val boxDrawList = JsonUtils.parseList(boxDrawListStr, BoxDrawBean::class.java)
            boxDrawList.forEach {
                // The gift service is looked up for each drawn item; if it is unavailable nothing
                // is queued for that item.
                Axis.getService(IGiftUIService::class.java)?.apply {
                    val giftInfo = findGift(it.propsId, event.giftBroInfo.usedChannel)
                    val svga = giftInfo?.desc?.optString("svga")
                    if (!TextUtils.isEmpty(svga)) {
                        KLog.debug(TAG, "${this@SVGAViewModel},giftBroadcastInfo svga is null")

                        // Each drawn item becomes a one-count copy of the broadcast, keeping its
                        // sender, receivers, expend and currency amount, with a single finished
                        // combo hit that keeps the original interval.
                        val mGiftBroInfo = GiftBroInfo()
                        mGiftBroInfo.propsId = giftInfo?.propsId ?: 0
                        mGiftBroInfo.count = 1
                        mGiftBroInfo.senderuid = giftBroInfo.senderuid
                        mGiftBroInfo.usedChannel = giftBroInfo.usedChannel
                        mGiftBroInfo.sendernickname = giftBroInfo.sendernickname
                        mGiftBroInfo.recveruid = giftBroInfo.recveruid
                        mGiftBroInfo.recvernickname = giftBroInfo.recvernickname
                        mGiftBroInfo.realRecveruid = giftBroInfo.realRecveruid
                        mGiftBroInfo.realRecvernickname = giftBroInfo.realRecvernickname
                        mGiftBroInfo.business_type = giftBroInfo.business_type
                        mGiftBroInfo.expend = giftBroInfo.expend
                        mGiftBroInfo.props_currency_amount = giftBroInfo.props_currency_amount
                        val mGiftComboInfo = GiftComboInfo()
                        mGiftComboInfo.comboHits = 1
                        mGiftComboInfo.isFinishCombo = true
                        mGiftComboInfo.intervalTime = giftBroInfo.giftComboInfo.intervalTime
                        mGiftBroInfo.giftComboInfo = mGiftComboInfo
                        mGiftBroInfo.giftInfo = giftInfo

                        // Type 550 when the sender is the current user, 50 otherwise; the same
                        // rule is used for the plain broadcast below and in queueGiftInfo.
                        putQueue(SVGABean(
                                if ((mGiftBroInfo.senderuid == AuthModelHolder.getCurrentUid())) 550 else 50
                                , BigGiftInfo(mGiftBroInfo)))
                    }
                }
            }
        } else {
            val isSvga = giftBroInfo.giftInfo?.desc?.optString("svga")
            if (TextUtils.isEmpty(isSvga)) {
                KLog.debug(TAG, "$this,giftBroadcastInfo svga is null")
            } else {
                putQueue(SVGABean(if ((giftBroInfo.senderuid == AuthModelHolder.getCurrentUid())) 550 else 50
                        , BigGiftInfo(giftBroInfo)))
            }

        }
    }

    /**
     * 直播间连刀未断消息
     */
    @MessageBinding
    fun giftBroadcastInfo(event: MultiGiftBroadcastEvent) {
        // An event without multiGiftInfo is ignored.
        event.multiGiftInfo?.let { it ->
            val giftInfo = ChatEventConvertToInfo.convertGiftInfo(event.multiGiftInfo)
            // For type 15, each receiver's prop id comes from the recUidAndPropIdList map in
            // expend, keyed by uid string; a receiver missing from the map looks up prop id 0.
            // Each receiver whose gift has an SVGA gets it.count beans, so a count of 3 with two
            // matching receivers queues 6 beans.
            if (giftInfo.type == 15) {
                val map = HashMap<String, String>()
                if (giftInfo.expend.isNotEmpty()) {
                    val jsonObject = JSONObject(giftInfo.expend)
                    if (jsonObject.has("recUidAndPropIdList")) {
                        map.putAll(JsonUtils.parseMap(jsonObject.optString("recUidAndPropIdList")))
                    }
                }
                Axis.getService(IGiftUIService::class.java)?.let { giftUIService ->
                    it.targetUsers.forEach { user ->
                        val propsId = map[user.uid.toString()]
                        val giftInfo = giftUIService.findGift(propsId?.toInt() ?: 0, 2028)
                        if (giftInfo != null && isSvgaGift(giftInfo)) {
                            for (index in 0 until it.count) {
                                queueGiftInfo(it, giftInfo, user)
                            }
                        }
                    }
                }
            } else {
                // Other types queue a single bean carrying the whole multi-gift, including its
                // count.
                if (!isSvgaGift(it.giftInfo)) {
                    KLog.debug(TAG, "$this,giftBroadcastInfo svga is null")
                } else {
                    KLog.debug(TAG, "$this,giftBroadcastInfo :$event")
                    queueGiftInfo(it, null, null)
                }
            }
        }
    }

    /**
     * With giftInfo null, the props id, count, channel, combo and gift are copied from
     * multiGiftInfo and no receiver is set. With giftInfo given, count is fixed at 1 and the
     * receiver comes from targetUserInfo, defaulting to uid 0 and an empty nickname.
     */
    private fun queueGiftInfo(multiGiftInfo: MultiGiftInfo, giftInfo: GiftInfo?, targetUserInfo: SendGiftParamV2.TargetUser? = null) {
        val mGiftBroInfo = GiftBroInfo()

        if (giftInfo == null) {
            mGiftBroInfo.propsId = multiGiftInfo.propsId
            mGiftBroInfo.count = multiGiftInfo.count
            mGiftBroInfo.usedChannel = multiGiftInfo.usedChannel
            mGiftBroInfo.senderuid = multiGiftInfo.senderUid
            mGiftBroInfo.sendernickname = multiGiftInfo.sendernickname
            mGiftBroInfo.expend = multiGiftInfo.expend
            mGiftBroInfo.giftComboInfo = multiGiftInfo.giftComboInfo
            mGiftBroInfo.giftInfo = multiGiftInfo.giftInfo
        } else {
            mGiftBroInfo.count = 1
            mGiftBroInfo.propsId = giftInfo.propsId
            mGiftBroInfo.usedChannel = giftInfo.usedChannel
            mGiftBroInfo.giftInfo = giftInfo
            mGiftBroInfo.senderuid = multiGiftInfo.senderUid
            mGiftBroInfo.sendernickname = multiGiftInfo.sendernickname
            mGiftBroInfo.recveruid = targetUserInfo?.uid ?: 0
            mGiftBroInfo.recvernickname = targetUserInfo?.nickName ?: ""
            mGiftBroInfo.expend = multiGiftInfo.expend
            mGiftBroInfo.giftComboInfo = multiGiftInfo.giftComboInfo
        }

        putQueue(SVGABean(if ((multiGiftInfo.senderUid == AuthModelHolder.getCurrentUid())) 550 else 50
                , BigGiftInfo(mGiftBroInfo)))
    }

    /**
     * True only when desc holds a non-empty "svga" string; a null giftInfo or desc gives false.
     */
    private fun isSvgaGift(giftInfo: GiftInfo?): Boolean {
        val isSvga = giftInfo?.desc?.optString("svga")
        return !TextUtils.isEmpty(isSvga)
    }

    @MessageBinding
    fun commonBroadcastEvent(event: BroadcastMessage) {
        // Only the velsanorLivePlay/svagBroadcast pair is handled; every other broadcast is ignored.
        if (!(event.topic == "velsanorLivePlay" && event.action == "svagBroadcast")) return
        // Parse failures are logged and swallowed, so a bad payload never propagates back into the
        // bus.
        try {
            val svgaMessage = FindYouBroadcast.SVGABroadcast.parseFrom(event.payload)
            KLog.debug(TAG, "$this,svgaBroadcastEvent, message:$svgaMessage")
            showGuard(svgaMessage)
        } catch (e: Exception) {
            KLog.error(TAG, "$this,parse svgaBroadcastEvent error", e)
        }
    }

    @MessageBinding
    fun showVipEntrance(event: VipEntranceInfo) {
        // Base 600 for the current user and 100 for others, plus vipLevel minus 1, floored at 0:
        // vipLevel 3 from another user gives 102, and vipLevel 0 from the current user gives 600.
        val currentUid = AuthModelHolder.getCurrentUid()
        val type = if ((event.userId == currentUid)) 600 else 100
        val level = type + (if (event.vipLevel - 1 < 0) 0 else event.vipLevel - 1)
        putQueue(SVGABean(level, event))
    }

    /**
     * 解析飞屏展示信息
     */
    private fun showGuard(message: FindYouBroadcast.SVGABroadcast) {
        KLog.debug(TAG, "$this,showGuard,showRange:${message.showRange},roomType:${mData?.roomType},currentSid:${mData?.sid}")
        // Range 1 always shows; ranges 2, 3 and 4 need room types 1, 2 and 3; range 5 needs a sid
        // match. Other ranges are ignored, and a null mData lets only range 1 through.
        when (message.showRange) {
            1 -> { //所有页面
                realShowGuard(message)
            }
            2 -> { //单选
                if (mData?.roomType == 1) {
                    realShowGuard(message)
                }
            }
            3 -> { //多人聊天
                if (mData?.roomType == 2) {
                    realShowGuard(message)
                }
            }
            4 -> { //直播间
                if (mData?.roomType == 3) {
                    realShowGuard(message)
                }
            }
            5 -> { //自定义房间
                // Sids are split on commas and compared as exact strings without trimming: "12,34"
                // matches current sid 34, but "12, 34" does not.
                val sids = message.sids?.split(",")
                KLog.debug(TAG, "$this,showGuard,sids:$sids,currentSid:${mData?.sid}")
                mData?.sid?.let {
                    if (sids != null && sids.contains(it.toString())) {
                        realShowGuard(message)
                    }
                }
            }
        }
    }

    /**
     * 真正的飞屏显示逻辑，具体的渲染层会渲染出来布局
     */
    private fun realShowGuard(message: FindYouBroadcast.SVGABroadcast) {
        // Repeated image and text entries are copied into insertion-ordered maps, so a repeated
        // key keeps its last value; missing text becomes "" and a missing color becomes #FFFFFF.
        val image = message.image
        val imageMap = linkedMapOf<String, String>()
        image?.forEach {
            imageMap[it.key] = it.value
        }
        val text = message.text
        val textMap = linkedMapOf<String, GuardInfo.TextInfo>()
        text?.forEach {
            textMap[it.key] = GuardInfo.TextInfo(it.value ?: "", if (it.color.isNullOrEmpty()) "#FFFFFF" else it.color)
        }

        // Position 0 maps to Top; every other value maps to All_Screen.
        val pos: GuardType = when (message.position) {
            0 -> {
                GuardType.Top
            }
            else -> {
                GuardType.All_Screen
            }
        }


        val info = GuardInfo(pos, message.svgaUrl, message.skipUrl, imageMap,
                message.showTime, textMap, message.textPosition?.marginLeft ?: 0, message.textPosition?.marginRight ?: 0, message.textPosition?.marginTop ?: 0)
        KLog.debug(TAG, "$this,realShowGuard,info:$info")
        // Guard beans are always queued with type 0; missing text margins default to 0.
        putQueue(SVGABean(0, info))
    }


}
