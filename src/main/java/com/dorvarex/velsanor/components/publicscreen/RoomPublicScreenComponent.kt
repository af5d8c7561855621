/*
 * Runs the room's public chat screen. Once content is ready, it builds a link-state callback
 * backed by the room's link service. It then mounts the chat-room view through the public-screen
 * UI service and registers binders that map message view types to view holders, plus a filter run
 * over each incoming message batch. The callback field is shared state: view holders receive it as
 * their pay listener, and applyLink and the two observable getters delegate to it. The filter
 * drops some combo-gift messages and the local user's own link-image messages, and it passes
 * type-12 messages from source 0 to ChatTopMsgManager. On destroy the chat view is removed from
 * the service again.
 */
package com.dorvarex.velsanor.components.publicscreen

import android.app.Activity
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.selnovel.live.publicscreen.IEntranceWaterViewHolderBinder
import com.selnovel.live.publicscreen.IExternalViewHolderBinder
import com.selnovel.live.publicscreen.IInterruptMsgCallback
import com.selnovel.live.publicscreen.IPublicScreenUIService
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.components.AbsRoomComponent
import com.dorvarex.velsanor.components.contracts.IRoomContextProxy
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.publicscreen.IPublicScreen
import com.dorvarex.velsanor.publicscreen.ui.viewholder.ChatEmotionViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.ExampleViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.GuideUserViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.ImageViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.ItemTypes
import com.dorvarex.velsanor.publicscreen.ui.viewholder.NoNickNameViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.RichTextViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.SystemMessageViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.VCChargerViewHolder
import com.dorvarex.velsanor.publicscreen.ui.viewholder.VCPayerViewHolder
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.usercard.IUserCard
import com.dorvarex.velsanor.video.living.link.ILink
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.chatroom.ChatTopMsgManager
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo

import org.json.JSONObject

import java.util.LinkedList

import tv.athena.auth.api.AuthModel
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.chatroom.BaseChatInfo
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.base.manager.ComponentManager

internal class RoomPublicScreenComponent(
    helper: IComponentHelper<IRoomContextProxy>,
    priority: Int = 0,
    isInitOnRegistry: Boolean = true,
    viewId: Int
) : AbsRoomComponent(helper, priority, isInitOnRegistry, viewId), IRoomPublicScreenComponent,
    GuideUserViewHolder.Companion.ActionHandler {

    /**
     * Stays null until setupContentView runs in onContentReady, so until then the delegating
     * methods below return null or do nothing.
     */
    private var linkCallback: LinkStateCallback? = null

    override fun onManagerStop(componentManager: IComponentManager?) {
        // Undoes the registration made in onManagerStart, using the same
        // IRoomPublicScreenComponent key.
        componentManager?.removeUnloadedComponent(IRoomPublicScreenComponent::class.java)
    }

    override fun onViewBound() {
    }

    override fun onContentReady() {
        // The order matters: initChatRoomView reads linkCallback to decide on the scroll flag, so
        // the callback has to exist before that call.
        setupContentView()
        initChatRoomView()
        initMessageBinders()
    }

    private fun setupContentView() {
        // The ILink service is looked up anew on every call rather than cached, so each result
        // follows whatever the helper returns at call time.
        linkCallback = object : LinkStateCallback() {
            override fun getApplyLinkData(): MutableLiveData<Boolean>? {
                return helper.apiService(ILink::class.java)?.getIsApplyingData()
            }

            override fun getTakeMicData(): MutableLiveData<Boolean>? {
                return helper.apiService(ILink::class.java)?.getIsLinkingData()
            }

            override fun applyLink2() {
                helper.apiService(ILink::class.java)?.applyLink()
            }

            override fun showUserCard(uid: Long, pos: Int) {
                // Looks up the seat for this uid and passes it as videoPos, alongside the position
                // supplied by the view holder.
                val videoPos = helper.getContextProxy().getSeatPos(uid)
                helper.getRoomApi(IUserCard::class.java)?.showCardDialog(uid, pos, videoPos = videoPos)
            }

            override fun onClickLevel() {
                // Does nothing when wrapperContext is null; otherwise it opens the pay-level page
                // in a JS-capable web view.
                wrapperContext?.let {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(it as Activity, ApiUrls.payLevelUrl)
                }
            }
        }
    }

    override fun onManagerStart(componentManager: IComponentManager?) {
        componentManager?.addLoadedComponent(IRoomPublicScreenComponent::class.java, this)
    }

    @Suppress("UNUSED_VARIABLE")
    private fun initChatRoomView() {
        // If the mid platform or its component manager is missing, nothing in the block runs, and
        // that includes the scroll-to-end flag.
        val liveMidPlatform = this.helper.getRoomApi<ILiveMidPlatform>(ILiveMidPlatform::class.java)

        liveMidPlatform?.getComponentManager()?.let { componentManager ->
            Axis.getService(IPublicScreenUIService::class.java)?.run {
                // Requires the context proxy to supply a context; the !! throws
                // NullPointerException when it is null.
                initChatRoomView(R.id.public_screen_container, helper.getContextProxy().getContext()!!, componentManager as ComponentManager)
            }

            //支持公屏申请连麦时，公屏滚动到底部
            if (ViewUtils.isTrue(linkCallback?.isSupportChatRoomApplyStatus())) {
                // The base LinkStateCallback returns true here, and setupContentView does not
                // override it, so the flag is set whenever the block runs.
                Axis.getService(IPublicScreenUIService::class.java)?.setScrollToEndFlag()
            }
        }
    }

    /**
     * 注册公屏消息的ViewHolder绑定与消息拦截回调
     */
    private fun initMessageBinders() {
        //设置自定义消息的ViewHolderBinder
        Axis.getService(IPublicScreenUIService::class.java)?.setExternalMessageBinder(object : IExternalViewHolderBinder {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
                // Branches are tested in order and the first match wins. Type 12 shares
                // ExampleViewHolder with ITEM_TYPE_1 and is created as ITEM_TYPE_1. Any unmatched
                // type falls through to the last branch, an ExampleViewHolder with -1000.
                return if (viewType == ItemTypes.ITEM_TYPE_1 || viewType == 12) {
                    ExampleViewHolder.create(parent.context, ItemTypes.ITEM_TYPE_1).setPayListener(linkCallback)
                } else if (viewType == ItemTypes.ITEM_TYPE_2) {
                    // Only this variant receives the RecyclerView's adapter; the cast of parent to
                    // RecyclerView assumes the screen's list is the parent.
                    NoNickNameViewHolder.create(parent.context, (parent as RecyclerView).adapter, ItemTypes.ITEM_TYPE_2).setPayListener(linkCallback)
                } else if (viewType == ItemTypes.ITEM_TYPE_3) {
                    NoNickNameViewHolder.create(parent.context, ItemTypes.ITEM_TYPE_3).setPayListener(linkCallback)
                } else if (viewType == ItemTypes.ITEM_TYPE_4) {
                    NoNickNameViewHolder.create(parent.context, ItemTypes.ITEM_TYPE_4).setPayListener(linkCallback)
                } else if (viewType == ItemTypes.ITEM_TYPE_7) {
                    ChatEmotionViewHolder.create(parent.context).setPayListener(linkCallback)
                } else if (viewType == 10) {
                    // The system-message, VC charger and rich-text holders get no pay listener,
                    // unlike the other branches.
                    SystemMessageViewHolder.create(parent.context)
                } else if (viewType == ItemTypes.ITEM_TYPE_5 || viewType == ItemTypes.ITEM_TYPE_6) {
                    // ITEM_TYPE_5 and ITEM_TYPE_6 share one holder type with this component as its
                    // action handler; onBindViewHolder tells them apart.
                    GuideUserViewHolder.create(parent.context, this@RoomPublicScreenComponent)
                } else if (viewType == 8) {
                    VCChargerViewHolder.create(parent.context)
                } else if (viewType == 9) {
                    VCPayerViewHolder.create(parent.context).setPayListener(linkCallback)
                } else if (viewType == 11) {
                    ImageViewHolder.create(parent.context).setPayListener(linkCallback)
                }  else if (viewType == 13) {
                    RichTextViewHolder.create(parent.context)
                } else {
                    ExampleViewHolder.create(parent.context, -1000).setPayListener(linkCallback)
                }
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, info: BaseChatInfo) {
                // Each branch must mirror onCreateViewHolder. A holder bound under a type whose
                // branch expects another class fails the cast with ClassCastException, as does an
                // info that is not a ChatExtendInfo.
                val type = holder.itemViewType
                if (type == ItemTypes.ITEM_TYPE_1 || type == 12) {
                    (holder as ExampleViewHolder).bind(info as ChatExtendInfo)
                } else if (type == ItemTypes.ITEM_TYPE_2) {
                    (holder as NoNickNameViewHolder).bind(info as ChatExtendInfo, holder.getAdapterPosition())
                } else if (type == ItemTypes.ITEM_TYPE_3) {
                    (holder as NoNickNameViewHolder).bindAlternate(info as ChatExtendInfo)
                } else if (type == ItemTypes.ITEM_TYPE_4) {
                    (holder as NoNickNameViewHolder).bind(info as ChatExtendInfo)
                } else if (type == ItemTypes.ITEM_TYPE_7) {
                    (holder as ChatEmotionViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == 10) {
                    (holder as SystemMessageViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == ItemTypes.ITEM_TYPE_5) {
                    (holder as GuideUserViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == ItemTypes.ITEM_TYPE_6) {
                    (holder as GuideUserViewHolder).bindAlternate(holder, info as ChatExtendInfo)
                } else if (type == 8) {
                    (holder as VCChargerViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == 9) {
                    (holder as VCPayerViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == 11) {
                    (holder as ImageViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (type == 13) {
                    (holder as RichTextViewHolder).bind(holder, info as ChatExtendInfo)
                } else {
                    (holder as ExampleViewHolder).bind(info as ChatExtendInfo)
                }
            }
        })

        //入场欢迎公告
        Axis.getService(IPublicScreenUIService::class.java)?.setEntranceWaterBinder(object : IEntranceWaterViewHolderBinder {
            override fun onCreateEntranceWaterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {

                // Entrance messages always use NoNickNameViewHolder. Binding passes the
                // BaseChatInfo through without the ChatExtendInfo cast used above.
                return NoNickNameViewHolder.create(parent.context, -8707).setPayListener(linkCallback)
            }

            override fun onBindEntranceWaterViewHolder(holder: RecyclerView.ViewHolder, info: BaseChatInfo) {
                (holder as NoNickNameViewHolder).bind(info)
            }
        })

        //消息插入定制接口回调
        Axis.getService(IPublicScreenUIService::class.java)?.setInterruptMsgCallback(object : IInterruptMsgCallback {

            // Returns a new list of the surviving messages in their original order; allMsg itself
            // is not modified.
            override fun onInterruptMsg(allMsg: LinkedList<IChatInfo>): LinkedList<IChatInfo> {
                val result = LinkedList<IChatInfo>()
                val tempResult = mutableListOf<IChatInfo>()

                //过滤未结束的礼物连击消息，以及自己发送的链接图片消息
                allMsg.forEach {
                    var isIgnoreMsg = false
                    if (it.type == ItemTypes.ITEM_TYPE_2) {
                        // Assumes every ITEM_TYPE_2 message carries a ComboHitEvent; any other
                        // payload throws ClassCastException.
                        val comboHitEvent: ComboHitEvent = (it as ChatExtendInfo).dataObject as ComboHitEvent
                        comboHitEvent.run {
                            // Traced: with isLastGiftOfAllPackage 1 and isFinish false, the
                            // message is kept. A value of 0, a missing key, or isFinish true drops
                            // it. JSONObject throws JSONException if expend is not valid JSON.
                            if (expend.contains("isAllPackage")) {//礼物包裹有done标识
                                val obj = JSONObject(comboHitEvent.expend)
                                val done = (obj.optLong("isLastGiftOfAllPackage", 0L) == 1L)
                                isIgnoreMsg = isFinish || !done
                            } else if (expend.contains("isSendAllGuest")) {
                                // Kept only when recveruid is 0. An expend string with neither key
                                // keeps the message, and the substring checks run on the raw text
                                // before any parsing.
                                isIgnoreMsg = (recveruid != 0L)
                            }
                        }
                    } else if (it.type == 11) {
                        val info: ChatExtendInfo = it as ChatExtendInfo
                        // Drops only type-11 messages from source 0 sent by the logged-in uid
                        // whose text starts with "http". A message beginning "https" also matches.
                        if (info.fromSource == 0 && info.uid == AuthModel.getMyUid()) {
                            val message: String = info.message
                            if (message.startsWith("http")) {
                                isIgnoreMsg = true
                            }
                        }
                    }
                    if (!isIgnoreMsg) {
                        tempResult.add(it)
                    }
                }

                result.addAll(tempResult)

                // Sticky messages are collected from the unfiltered allMsg. No filter rule above
                // touches type 12, so these messages stay on screen as well.
                val stickyMessages = LinkedList<IChatInfo>()
                //置顶消息
                val iterator = allMsg.iterator()
                while (iterator.hasNext()) {
                    val it = iterator.next();
                    // The cast throws for any IChatInfo that is not a BaseChatInfo.
                    val info = it as BaseChatInfo
                    if (info.type == 12 && info.fromSource == 0) {
                        stickyMessages.add(it)
                    }
                }
                // Called on every batch, including with an empty list when the batch holds no
                // sticky message.
                ChatTopMsgManager.updateTopMessages(stickyMessages)
                return result
            }
        })
    }

    override fun applyLink() {
        // Is a no-op before onContentReady, because linkCallback is still null.
        linkCallback?.applyLink2()
    }

    override fun getApplyLinkObservable(): MutableLiveData<Boolean>? {
        // Both observables come straight from the ILink service through the callback, and are null
        // until the callback exists or when the service is absent.
        return linkCallback?.getApplyLinkData()
    }

    override fun getTakeMicObservable(): MutableLiveData<Boolean>? {
        return linkCallback?.getTakeMicData()
    }

    override fun release() = 2131427894

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // Removes the chat view that initChatRoomView installed, after the base class's own
        // teardown.
        super.onDestroy(lifecycleOwner)
        Axis.getService(IPublicScreenUIService::class.java)?.removeChatRoomView()
    }

    /**
     * The returned string doubles as the log tag in sendPublicScreenMsg.
     */
    override fun clearLifecycleRef() = "RoomPublicScreenComponent"

    override fun sendPublicScreenMsg(msgType: Int, msg: String) {
        KLog.i(clearLifecycleRef(), "send type $msgType, content = $msg.")
        // Only type 10 is sent; that is the same value onCreateViewHolder maps to
        // SystemMessageViewHolder. Any other type is logged and otherwise ignored.
        if (msgType == 10) {
            val systemMessage = VelsanorLiveplay.SystemMessage().apply {
                message = msg
                fontColor = "#FFFFFF"
            }
            // Sends white-text system tips, and does nothing if ServiceLocator has no
            // IPublicScreen service.
            ServiceLocator.getInstance().getService(IPublicScreen::class.java)?.sendBizSystemTips(systemMessage)
        }
    }

    /**
     * LinkStateCallback has three abstract members, applyLink2, getTakeMicData and
     * getApplyLinkData; the rest default to no-ops or constant values. setupContentView overrides
     * those three plus showUserCard and onClickLevel.
     */
    companion object {

        /**
         * 公屏接口定义
         */
        abstract class LinkStateCallback() {

            /**
             * Defaults to false and is not overridden by the callback built in setupContentView.
             */
            open fun isWaiting() = false

            /**
             * 点击等级文字
             */
            open fun onClickLevel() {}

            /**
             * 申请连麦
             */
            abstract fun applyLink2()

            /**
             * 已经在连麦状态观测
             */
            abstract fun getTakeMicData() : MutableLiveData<Boolean>?

            /**
             * 重置回调
             */
            open fun onReset() {}

            /**
             * 是否支持公屏申请连麦
             */
            open fun isSupportChatRoomApplyStatus() = true

            /**
             * 申请连麦状态观测
             */
            abstract fun getApplyLinkData() : MutableLiveData<Boolean>?

            /**
             * 用户详卡弹窗
             */
            open fun showUserCard(uid : Long, type : Int) {}

            /**
             * 充值商品选中回调
             */
            open fun onProductSelected(productInfo: ProductInfo) {}
        }
    }
}
