/*
 * Renders guide rows in the room chat list that offer either a follow button or an apply-to-link
 * button, and reuses the base holder's bind for the message text. The companion builds a holder
 * from an inflated layout and stores the ActionHandler that supplies the link action and its two
 * status LiveData. Each bind, and each click that starts observing, first drops the observers
 * recorded in boundObservers and then registers new ones through observeBound, so a recycled
 * holder does not keep observers from an earlier row or click. Button state is kept both in
 * isEnabled and in the button's tag, and bindApplyItem reads that tag back to decide whether the
 * button starts enabled.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.duowan.voice.room.RoomStatReporter
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.profile.api.IFollowService
import tv.athena.core.axis.Axis
import tv.athena.live.api.chatroom.ChatExtendInfo

class GuideUserViewHolder(itemView: View) :
    ExampleViewHolder(itemView, 0) {

    /**
     * Set only by create; when it is null, the apply flow reads no status, observes nothing and
     * never calls applyLink.
     */
    private var actionHandler: ActionHandler? = null

    /**
     * Each LiveData is paired with the observer registered on it, so clearObservers can remove
     * exactly these observers.
     */
    private val boundObservers = mutableListOf<Pair<LiveData<Boolean>, Observer<Boolean>>>()

    companion object {

        // The layout is inflated with no parent, and the handler is attached before the holder is
        // returned.
        fun create(context: Context, handler: ActionHandler): GuideUserViewHolder {
            return View.inflate(context, R.layout.item_example_guid_user, null).run {
                GuideUserViewHolder(this).also {
                    it.actionHandler = handler
                }
            }
        }

        // A true value from either LiveData disables the apply button; applyLink runs only when
        // both are not true.
        interface ActionHandler {
            fun applyLink()
            val takeMicObservable: MutableLiveData<Boolean>?
            val applyLinkObservable: MutableLiveData<Boolean>?
        }
    }

    /**
     * Observers are cleared first because a recycled holder may still be observing the previous
     * row's follow status.
     */
    fun bindFollowItem(holder: RecyclerView.ViewHolder, item: ChatExtendInfo) {
        clearObservers()
        val paint = Paint()
        val width = paint.measureText(item.message)

        // The width measured with a default Paint goes through dpToPx and then caps messageText's
        // width.
        messageText.maxWidth = ScreenUtil2.dpToPx(width)

        bind(item)
        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).text = ContextHolder.resHelper.getString(R.string.follow)
        // 是否follow
        val isFollow = Axis.getService(IFollowService::class.java)?.getFollowStatusData(item.mInfoMap[ChatExtraKeys.fromOtherUid]?.toLongOrNull() ?: 0L)?.value ?: false
        // The followed state is read from the follow service for this row's user; a null value
        // means not followed, so the button stays enabled.
        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = !isFollow

        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).setOnClickListener {
            // An absent or empty uid becomes "0", so the toLong calls below get a numeric string.
            var toUid = item.mInfoMap[ChatExtraKeys.fromOtherUid] ?: ""
            if (TextUtils.isEmpty(toUid)) {
                toUid = "0"
            }
            reportFollow(toUid)
            var followService = Axis.getService(IFollowService::class.java)
            // Observing the status lets the button disable itself once a follow completes later;
            // the view's context must be a LifecycleOwner for the cast.
            if (holder.itemView.context != null && followService != null) {
                clearObservers()
                var resultLd = followService.getFollowStatusData(toUid.toLong())
                observeBound(resultLd, holder.itemView.context as LifecycleOwner, Observer<Boolean> {
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = it
                    if (it) {
                        holder.itemView.findViewById<TextView>(R.id.local_guide_btn)
                            .isEnabled = false
                    }
                })
            }
            // Uses the current status value: if the user is not followed, a follow request is
            // sent, and a false result or an error only shows a network-error toast; if the user
            // is already followed, the button is marked and disabled with a toast.
            if (followService != null) {
                followService.getFollowStatusData(toUid.toLong())?.let {
                    val isSelfFollowed = it.value ?: false
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = isSelfFollowed
                    if (!isSelfFollowed) {
                        Axis.getService(IFollowService::class.java)?.follow(true, toUid.toLong(), holder.itemView.context, 0, object : IDataCallback<Boolean> {
                            override fun onDataLoaded(o: Boolean) {
                                handleResult(o)
                            }

                            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                ToastUtil.showToastRes(R.string.yy_net_error)
                            }

                            fun handleResult(succ: Boolean) {
                                if (!succ) {
                                    ToastUtil.showToastRes(R.string.yy_net_error)
                                }
                            }
                        })
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = true
                        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = false
                        ToastUtil.showToastRes(R.string.already_follow)
                    }
                }
            }
        }
    }


    /**
     * Unlike the follow row, the enabled state comes from the button's tag, so a true tag left by
     * an earlier click keeps the button disabled; a null tag counts as not applied.
     */
    fun bindApplyItem(holder: RecyclerView.ViewHolder, item: ChatExtendInfo) {
        clearObservers()
        val paint = Paint()
        val width = paint.measureText(item.message)
        messageText.maxWidth = ScreenUtil2.dpToPx(width)

        bind(item)
        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).text = ContextHolder.resHelper.getString(R.string.apply_link)
        holder.itemView.findViewById<ImageView>(R.id.icon_guide_type).setImageResource(R.drawable.bg_chat_guide_microphone)
        // 是否已申请
        val isSelfApplied = (holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag as Boolean? ?: false)
        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = !isSelfApplied

        holder.itemView.findViewById<TextView>(R.id.local_guide_btn).setOnClickListener {
            val lifecycleOwner = holder.itemView.context as LifecycleOwner
            // The apply statistic is reported on every click, before the status check.
            getCheckStatus()
            //先判断状态吧
            val isApplyLinkObservableValue = actionHandler?.applyLinkObservable?.value == true
            val isTakeMicObservableValue = actionHandler?.takeMicObservable?.value == true

            // Holding a mic is checked before a pending application. For example, takeMic true and
            // applyLink false shows the already-applied toast and does not call applyLink.
            when {
                isTakeMicObservableValue -> {
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = true
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = false
                    ToastUtil.showToastRes(R.string.already_applied)
                }
                isApplyLinkObservableValue -> {
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = true
                    holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = false
                    ToastUtil.showToastRes(R.string.already_applied)
                }
                else -> {
                    // Observers are attached before applyLink so that a status change it causes is
                    // seen, and the button is disabled as soon as either value turns true.
                    clearObservers()
                    observeBound(actionHandler?.takeMicObservable, lifecycleOwner, Observer { isTookMic ->
                        if (isTookMic) {
                            holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = true
                            holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = false
                        }
                    })

                    observeBound(actionHandler?.applyLinkObservable, lifecycleOwner, Observer { isApplied ->
                        if (isApplied) {
                            holder.itemView.findViewById<TextView>(R.id.local_guide_btn).tag = true
                            holder.itemView.findViewById<TextView>(R.id.local_guide_btn).isEnabled = false
                        }
                    })

                    actionHandler?.applyLink()
                }
            }
        }
    }

    private fun getCheckStatus() {
        RoomStatReporter.reportApply("4")
    }

    /**
     * A null LiveData is skipped, which covers a handler that exposes no observable.
     */
    private fun observeBound(liveData: LiveData<Boolean>?, owner: LifecycleOwner, observer: Observer<Boolean>) {
        if (liveData == null) return
        liveData.observe(owner, observer)
        boundObservers.add(liveData to observer)
    }

    /**
     * Removes only the observers this holder recorded; other observers on the same LiveData stay.
     */
    private fun clearObservers() {
        boundObservers.forEach { it.first.removeObserver(it.second) }
        boundObservers.clear()
    }

    /**
     * The uid is parsed as a Long, which is why the follow click puts "0" in place of an empty
     * uid.
     */
    private fun reportFollow(toUserId: String) {
        RoomStatReporter.reportRoomEnter(toUserId.toLong(), "1", "14")
    }

}
