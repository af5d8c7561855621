/*
 * Shows the room's mic-seat area, either the regular seat list or the KTV counter layout, and
 * passes taps on it to a MicSeatViewListener. The view starts hidden. It becomes visible when user
 * data arrives, when a seat type is set, or when the link status turns LIVING, and it hides again
 * on PRE or END. updateSeatType stores chatType, which decides whether updateChannelUsersData
 * hands users to mic_seat, so the seat type should be set before data arrives. Taps do nothing
 * until setListener supplies a listener.
 */
package com.duowan.voice.room.roomuserinfo.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.blinddate.ChatType

import kotlinx.android.synthetic.main.layout_mic_seat.view.*

import tv.athena.klog.api.KLog

/**
 * @Description: 麦上用户布局
 */
class MicSeatView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: MicSeatViewListener? = null
    var TAG = "MicSeatView"

    /**
     * Holds the default until updateSeatType runs; while it equals LIVE_ROOM_KTV, user lists are
     * not passed to mic_seat.
     */
    private var chatType = ChatType.LIVE_ROOM_5

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_mic_seat, this)
        // Stays hidden until data, a seat type or a LIVING link status makes it visible.
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so the click listeners are set again; a seat type or link status
        // applied before the attach keeps its visibility.
        initView()
    }

    fun initView() {
        // Avatar taps report only the uid; taps elsewhere on either layout ask for the full user
        // dialog.
        mic_seat.onClickAvatarListener = object: AuditoriumView.OnClickAvatarListener {
            override fun clickAvatar(userInfo: VelsanorUser.UserInfo) {
                listener?.onUserClick(userInfo.uid)
            }
        }
        // mic_seat_container 代表不包含KTV的麦位布局
        mic_seat_container.setOnClickListener {
            listener?.showMoreUserDialog()
        }
        // fl_ktv_num 代表KTV麦位布局
        fl_ktv_num?.setOnClickListener {
            listener?.showMoreUserDialog()
        }
    }

    /**
     * 更新人气值
     */
    fun updatePopularity(content: String) {
        KLog.i(TAG, "updatePopularity content${content}")
        // Both text views get the same value, so the layout that switchVisibility shows is always
        // current; the safe calls turn a missing view into a no-op.
        tv_popularity?.setText(content)
        tv_ktv_popularity?.setText(content)
    }

    /**
     * 更新房间数据
     */
    fun updateChannelUsersData(userInfoList: MutableList<UserInfo>) {
        KLog.i(TAG, "updateChannelUsersData size:${userInfoList.size}")
        // Copies the entries into a new ArrayList, so mic_seat never gets the caller's list
        // object.
        val micUserInfoList = ArrayList<UserInfo>()
        for (netUser in userInfoList) {
            micUserInfoList.add(netUser)
        }
        // Made visible even in KTV mode, where the list itself is dropped.
        visibility = View.VISIBLE
        if(chatType != ChatType.LIVE_ROOM_KTV) {
            mic_seat?.updateData(micUserInfoList)
        }
    }

    fun setListener(listener: MicSeatViewListener?) {
        this.listener = listener
    }



    fun updateByLinkStatus(linkStatus: LinkStatus){

        // Any other status leaves visibility as it was.
        when(linkStatus){
            LinkStatus.PRE, LinkStatus.END->{
                visibility = View.GONE
            }

            LinkStatus.LIVING->{
                visibility = View.VISIBLE
            }

            else->{

            }
        }

    }

    /**
     * 切换渲染
     */
    fun switchVisibility(isKtv: Boolean) {
        KLog.i(TAG, "switchVisibility isKtv:${isKtv}")
        // The two flags are opposite, so exactly one of the two layouts is shown.
        fl_ktv_num?.setVisibility(if (isKtv) VISIBLE else GONE)
        mic_seat_container?.setVisibility(if(isKtv) GONE else VISIBLE)
    }

    /**
     * 更新麦位类型
     */
    fun updateSeatType(seatType: ChatType) {
        // Stored before switching, so later updateChannelUsersData calls use the new type.
        this.chatType = seatType
        switchVisibility(seatType == ChatType.LIVE_ROOM_KTV)
        // Every seat type falls into else, so any call makes the view visible.
        when (seatType) {
            else -> {
                visibility = View.VISIBLE
            }
        }
    }

    interface MicSeatViewListener {
        fun showMoreUserDialog()

        fun onUserClick(uid : Long)
    }

}
