/*
 * Hosts the chat public screen and plugs local view holders and a message filter into the
 * public-screen UI service. Once onBindHolder runs, the service calls the external binder to
 * create and bind holders by view type, the entrance binder for entrance items, and the interrupt
 * callback to filter each message batch. Clicks and guide actions reach the owner through
 * mClickCallback. Detaching the view asks the service to remove its chat room view.
 */
package com.duowan.voice.room.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.selnovel.live.publicscreen.IEntranceWaterViewHolderBinder
import com.selnovel.live.publicscreen.IExternalViewHolderBinder
import com.selnovel.live.publicscreen.IInterruptMsgCallback
import com.selnovel.live.publicscreen.IPublicScreenUIService
import com.duowan.voice.room.chat.view.viewholder.ExampleViewHolder
import com.duowan.voice.room.chat.view.viewholder.GuideUserViewHolder
import com.duowan.voice.room.chat.view.viewholder.ImageViewHolder
import com.duowan.voice.room.chat.view.viewholder.MessageType
import com.duowan.voice.room.chat.view.viewholder.NoNickNameViewHolder
import com.duowan.voice.room.chat.view.viewholder.RichTextViewHolder
import com.duowan.voice.room.chat.view.viewholder.SystemMessageViewHolder
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import org.json.JSONObject
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.live.api.chatroom.BaseChatInfo
import tv.athena.live.api.chatroom.ChatExtendInfo
import tv.athena.live.api.chatroom.IChatInfo
import java.util.LinkedList

class PublicScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GuideUserViewHolder.Companion.ActionHandler {
    /**
     * Passed to each holder as it is created, so holders made while this is null are given null.
     */
    var mClickCallback: ClickCallback? = null

    companion object {
        private var TAG = "PublicScreenView"
    }

    /**
     * Only applyLink and the two getters are called here, behind this view's ActionHandler
     * members; the others reach holders through setClickCallback and setCallback.
     */
    interface ClickCallback {
        fun jumpToPayLevelPage()

        fun setShowCardDialog(uid: Long, hiidoType: Int)

        /**
         * 上麦申请
         */
        fun applyLink()

        fun getIsApplyingData(): MutableLiveData<Boolean>?

        fun getIsLinkingData(): MutableLiveData<Boolean>?
    }

    /**
     * Each registration uses a safe call, so if Axis returns no IPublicScreenUIService, none of
     * these binders or the filter is installed.
     */
    fun onBindHolder() {
        Axis.getService(IPublicScreenUIService::class.java)?.setExternalMessageBinder(object :
            IExternalViewHolderBinder {

            // typeOne and 12 share an ExampleViewHolder created as typeOne; typeTwo to typeFour
            // each get a NoNickNameViewHolder with their own type; typeFive and typeSix share
            // GuideUserViewHolder with this view as handler; 10, 11 and 13 get system, image and
            // rich-text holders. Any other type falls back to an ExampleViewHolder created with
            // -1000.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                if (viewType == MessageType.typeOne || viewType == 12) {
                    return ExampleViewHolder.create(parent.context, MessageType.typeOne)
                        .setClickCallback(mClickCallback)
                } else if (viewType == MessageType.typeTwo) {
                    return NoNickNameViewHolder.create(parent.context, MessageType.typeTwo)
                        .setCallback(mClickCallback)
                } else if (viewType == MessageType.typeThree) {
                    return NoNickNameViewHolder.create(parent.context, MessageType.typeThree)
                        .setCallback(mClickCallback)
                } else if (viewType == MessageType.typeFour) {
                    return NoNickNameViewHolder.create(parent.context, MessageType.typeFour)
                        .setCallback(mClickCallback)
                } else if (viewType == 10) {
                    return SystemMessageViewHolder.create(parent.context)
                } else if (viewType == MessageType.typeFive || viewType == MessageType.typeSix) {
                    return GuideUserViewHolder.create(parent.context, this@PublicScreenView)
                } else if (viewType == 11) {
                    return ImageViewHolder.create(parent.context).setClickCallback(mClickCallback)
                } else if (viewType == 13) {
                    return RichTextViewHolder.create(parent.context)
                }
                return ExampleViewHolder.create(parent.context, -1000).setClickCallback(mClickCallback)
            }

            // Must mirror onCreateViewHolder branch for branch: each cast assumes the holder class
            // chosen there for the same itemViewType, so changing a type in one method without the
            // other makes the cast throw.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, info: BaseChatInfo) {
                // Every branch casts info to ChatExtendInfo; typeFive and typeSix share a holder
                // class but bind follow and apply items differently.
                if (holder.itemViewType == MessageType.typeOne || holder.itemViewType == 12) {
                    (holder as ExampleViewHolder).bind(info as ChatExtendInfo)
                } else if (holder.itemViewType == MessageType.typeTwo) {
                    (holder as NoNickNameViewHolder).bindGiftCombo(info as ChatExtendInfo, holder.adapterPosition)
                } else if (holder.itemViewType == MessageType.typeThree) {
                    (holder as NoNickNameViewHolder).bindFollow(info as ChatExtendInfo)
                } else if (holder.itemViewType == MessageType.typeFour) {
                    (holder as NoNickNameViewHolder).bindApplyLink(info as ChatExtendInfo)
                } else if (holder.itemViewType == 10) {
                    (holder as SystemMessageViewHolder).bind(holder,info as ChatExtendInfo)
                } else if (holder.itemViewType == MessageType.typeFive) {
                    (holder as GuideUserViewHolder).bindFollowItem(holder,info as ChatExtendInfo)
                } else if (holder.itemViewType == MessageType.typeSix) {
                    (holder as GuideUserViewHolder).bindApplyItem(holder, info as ChatExtendInfo)
                } else if (holder.itemViewType == 11) {
                    (holder as ImageViewHolder).bind(holder, info as ChatExtendInfo)
                } else if (holder.itemViewType == 13) {
                    (holder as RichTextViewHolder).bind(holder, info as ChatExtendInfo)
                } else {
                    (holder as ExampleViewHolder).bind(info as ChatExtendInfo)
                }
            }
        })

        Axis.getService(IPublicScreenUIService::class.java)?.setEntranceWaterBinder(object : IEntranceWaterViewHolderBinder {
            // Entrance items always use a NoNickNameViewHolder created with -8707, which the cast
            // in the bind method relies on.
            override fun onCreateEntranceWaterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
                return NoNickNameViewHolder.create(parent.context, -8707)
                    .setCallback(mClickCallback)
            }

            override fun onBindEntranceWaterViewHolder(holder: RecyclerView.ViewHolder, info: BaseChatInfo) {
                (holder as NoNickNameViewHolder).bindEntranceWater(info)
            }
        })

        Axis.getService(IPublicScreenUIService::class.java)?.setInterruptMsgCallback(object : IInterruptMsgCallback{
            // Returns a new list of the messages to show, in their original order, leaving allMsg
            // unchanged; only the typeTwo and 11 rules below can drop a message.
            override fun onInterruptMsg(allMsg: LinkedList<IChatInfo>): LinkedList<IChatInfo> {
                val linkedList = LinkedList<IChatInfo>()
                // Collects the messages that pass the filter; this is what gets returned.
                val removeLists = mutableListOf<IChatInfo>()
                allMsg.forEach {
                    var needAdd = true
                    when {
                        it.type == MessageType.typeTwo -> {
                            val mLatestComboHitEvent = (it as ChatExtendInfo).dataObject as ComboHitEvent
                            // Keys are found by a substring check on expend. An all-package combo
                            // is kept only with isLastGiftOfAllPackage 1 and isFinish false;
                            // isFinish true, or the key 0 or missing, drops it.
                            if (mLatestComboHitEvent.expend.contains("isAllPackage")) {
                                val isLastAllGiftPckg = JSONObject(mLatestComboHitEvent.expend).optLong("isLastGiftOfAllPackage", 0L) == 1L
                                val finished = mLatestComboHitEvent.isFinish
                                if (finished || !isLastAllGiftPckg) {
                                    needAdd = false
                                }

                            } else if (mLatestComboHitEvent.expend.contains("isSendAllGuest") && mLatestComboHitEvent.recveruid != 0L) {
                                // A send-to-all-guests combo is dropped when it names a receiver,
                                // so only those with recveruid 0 remain.
                                needAdd = false
                            }
                        }
                        // Dropped only when fromSource is 0, the sender is the logged-in uid and
                        // the text starts with http.
                        it.type == 11 -> {
                            val info = (it as ChatExtendInfo)
                            if (info.fromSource == 0 && info.uid == AuthModelHolder.getUid()) {
                                if (info.message.startsWith("http")) {
                                    needAdd = false
                                }
                            }

                        }
                        else -> {

                        }
                    }

                    if(needAdd){
                        removeLists.add(it)
                    }
                }
                linkedList.addAll(removeLists)
                return linkedList
            }
        })
    }

    /**
     * Only the service's chat room view is removed here; the binders set in onBindHolder stay
     * registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        Axis.getService(IPublicScreenUIService::class.java)?.removeChatRoomView()
    }

    /**
     * With no callback set, this does nothing and both observables below return null.
     */
    override fun applyLink() {
        mClickCallback?.applyLink()
    }

    override val applyLinkObservable: MutableLiveData<Boolean>?
        get() = mClickCallback?.getIsApplyingData()

    override val takeMicObservable: MutableLiveData<Boolean>?
        get() = mClickCallback?.getIsLinkingData()
}
