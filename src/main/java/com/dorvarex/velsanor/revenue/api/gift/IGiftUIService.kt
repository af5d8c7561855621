/*
 * Declares the UI-side gift contract: loading gift lists and gift walls, sending gifts to one
 * user, several users, in IM or by id, opening the gift panel and guard screens, and installing
 * animation views. The install and broadcast register/unregister methods return the service
 * itself, so a caller can chain view setup and broadcast registration for a channel sid. Host
 * screens supply IRevenueCallback so the panel can read channel audiences, and SVGAData to
 * describe the room an animation view serves. Results return through IDataCallback, IResult,
 * IPayCallback or Kotlin lambdas rather than return values, apart from the cache, gift lookup and
 * flag getters.
 */
package com.dorvarex.velsanor.revenue.api.gift

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.live.api.audience.AudienceApi

/**
 * @Description UI 礼物展示
 */
interface IGiftUIService {

    /**
     * The host implements this so the gift panel can see channel users: it observes a cached user
     * list, which may be delivered as null, bound to a lifecycle owner, and it runs paged queries
     * through AudienceApi.
     */
    interface IRevenueCallback {
        fun observerCacheChannelUsers(owner: LifecycleOwner, observer: Observer<MutableList<LpfUser.UserInfo>?>)
        /**
         * pageSize and offset page through the channel audience; results go to the listener
         * instead of being returned.
         */
        fun getChannelUsers(pageSize: Int, offset: Int, callback: AudienceApi.OnChannelQueryListener)
    }

    /**
     * Mutable settings object for installSVGAView; when the caller sets nothing it describes room
     * type 0, sid 0 and source LIVE.
     */
    class SVGAData {
        /**
         * Scene the animation view is installed for.
         */
        enum class From {
            LIVE,
            IM,
            GUARD_WEB
        }

        var roomType: Int = 0
        var sid: Long = 0L
        var from = From.LIVE
    }

    fun init()

    fun getGiftList(sid: Long, anchorUid: Long, giftChannelId: Int, callback: IDataCallback<List<GiftInfo>>?)
    /**
     * A synchronous lookup keyed only by gift channel id; the nullable return lets it report that
     * nothing is cached.
     */
    fun getGiftListFromCache(giftChannelId: Int): List<GiftInfo>?
    fun queryConfessionGifts(sid: Long, anchorUid: Long, giftChannelId: Int, callback: IDataCallback<List<GiftInfo>>?)
    fun getGiftWallList(uid: Long, callback: IDataCallback<List<ReceiveGiftAmountInfo>>?)
    /**
     * 根据礼物类型筛选某类礼物
     */
    fun queryGiftsByType(giftChannelId: Int, sid: Long, recvUid: Long, type: Int, callback: IDataCallback<List<GiftInfo>>)

    /**
     * sid defaults to 0 and autoBuy to true. The gift and the receiver are both nullable, so a
     * call may arrive without either.
     */
    fun sendGift(context: Context, giftChennelId: Int, giftInfo: GiftInfo?, toUser: VelsanorUser.UserInfo?,
                 sendCount: Int, sid: Long? = 0L, autoBuy: Boolean? = true, extenndMap: HashMap<String, Long>? = null,
                 showGiftDialogCallback: Runnable? = null, sendResultCallback: IDataCallback<SendGiftResult>? = null)

    /**
     * Unlike sendGift, every argument after sendCount has no default and must be passed, though
     * most accept null; only the recipient list and the gift are non-null.
     */
    fun sendGiftToMultiUser(toUsers: List<VelsanorUser.UserInfo>, giftChennelId: Int, giftInfo: GiftInfo,
                            sendCount: Int, sid: Long?, autoBuy: Boolean?, extenndMap: HashMap<String, Long>?,
                            showGiftDialogCallback: Runnable?, sendResultCallback: IDataCallback<SendGiftResult>?)

    /**
     * The result comes back through a five-argument lambda rather than IDataCallback; isLock and
     * autoBuy both default to true.
     */
    fun sendIMGift(context: Context, toUser: VelsanorUser.UserInfo?, giftInfo: GiftInfo?,
                   sendCount: Int, isLock: Boolean = true, autoBuy: Boolean = true,
                   sendResultCallback: ((VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Int) -> Unit)?)

    /**
     * The only send entry here whose context is nullable. The gift is named by id rather than by a
     * GiftInfo.
     */
    fun sendAccostGift(context: Context?, toUser: VelsanorUser.UserInfo?, giftId: Int, sendCount: Int, sendResultCallback: IDataCallback<SendGiftResult>?)

    /**
     * Takes both a send-result callback and a pay callback; the payment source defaults to
     * IPaySource.EMPTY.
     */
    fun sendGiftById(context: Context, toUser: VelsanorUser.UserInfo?, giftId: Int, channelId: Int, sendCount: Int,
                     sendResultCallback: IDataCallback<SendGiftResult>?, payCallback: IPayCallback<String>?, source: IPaySource = IPaySource.EMPTY)

    /**
     * 显示礼物面板
     */
    fun showGift(context: Context, toUser: VelsanorUser.UserInfo?,
                 giftChennelId: Int, sid: Long? = 0L, anchorUid: Long? = 0L,
                 users: List<VelsanorUser.UserInfo>? = null,
                 onlyShowToUser: Boolean = false,
                 showSelectUserDialog: Boolean = false,
                 showSendAllPackage: Boolean = false,
                 showSendAllMic: Boolean = false,
                 isFromLiveRoom: Boolean = false, //区分送礼场景 是否在房间里面

                 showUserCardCallback: ((uid: Long) -> Unit)? = null,
                 clickSendCallback: ((VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Boolean) -> Unit)? = null,
                 clickPackageSendAllCallback: ((VelsanorUser.UserInfo?, List<GiftInfo>?) -> Unit)? = null,
                 revenueCallback: IRevenueCallback? = null)

    /**
     * 显示IM里面的礼物界面
     */
    fun showGiftInIM(context: Context, toUser: VelsanorUser.UserInfo?,
                     isLock: Boolean = true,
                     sendResultCallback: ((VelsanorUser.UserInfo?, GiftInfo?, Int, Boolean, Int) -> Unit)? = null)

    /**
     * 创建礼物显示的暴击View
     */
    fun installComboView(context: Context, giftChannelId: Int, viewId: Int, sid: Long? = 0, showGiftDialogCallback: (Runnable)?): IGiftUIService

    /**
     * 创建礼物显示View
     */
    fun installSVGAView(context: Context, data: SVGAData? = null, giftViewId: Int? = null, vipViewId: Int? = null,
                        guardTopViewId: Int? = null, guardAllScreenViewId: Int? = null, imGiftViewId: Int? = null): IGiftUIService

    /**
     * 创建星光大道特效View
     */
    fun installStreamLightView(context: Context, viewId: Int, topMargin: Int): IGiftUIService

    /**
     * 注册收礼广播
     */
    fun registerRevenueBroadcast(sid: Long): IGiftUIService

    /**
     * 注销收礼广播
     */
    fun unRegisterRevenueBroadcast(sid: Long): IGiftUIService

    /**
     * 记录上一次送礼结果
     */
    fun recordGiftResult(category: Int, giftInfo: GiftInfo?, lastGiftCount: Int)

    /**
     * 设置礼物面板是否显示麦上所有用户
     */
    fun setIsSelectSendAllMic(isSelectSendAllMic: Boolean)


    /**
     * 是否显示麦上所有用户
     */
    fun getIsSelectSendAllMic(): Boolean

    /**
     * Needs a FragmentActivity rather than a plain Context.
     */
    fun initFreeGift(activity: FragmentActivity)

    /**
     * 根据PropsId 获取GiftInfo
     */
    fun findGift(propsId : Int, useChannel: Int) : GiftInfo?


    fun queryQuickPropsCount(callback: IResult<Int>?)


    /**
     * Shares its parameters and defaults with toGuardPage (sid 0, playType 1, target 0,
     * realAnchorUid 0, roomType 1). Only this dialog variant reports closing, through a nullable
     * dismiss callback that has no default.
     */
    fun showGuardDialog(
        activity: FragmentActivity,
        uid: Long,
        sid: Long = 0L,
        playType: Int = 1,
        target: Long = 0L,
        realAnchorUid: Long = 0L,
        roomType: Int = 1,
        dismissCallback: (() -> Unit)?
    )

    /**
     * Takes the same arguments as showGuardDialog, minus the dismiss callback.
     */
    fun toGuardPage(
        activity: FragmentActivity,
        uid: Long,
        sid: Long = 0L,
        playType: Int = 1,
        target: Long = 0L,
        realAnchorUid: Long = 0L,
        roomType: Int = 1
    )
}
