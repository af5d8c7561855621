/*
 * Shows the room's link-user list in a RecyclerView and turns taps on each row into link actions.
 * The caller configures the fragment through setPositionAndFree before it is shown, because
 * onViewCreated copies freeMode into the adapter only once. The list is fed by the IRoomLinkDS
 * user-info LiveData, which is observed with the view lifecycle. Row option clicks are mapped by
 * each user's LinkInviteStatus to an invite, an accept or a removal on that same data source, each
 * preceded by an IHiido event. An empty-state view is bound to the RecyclerView.
 */
package com.duowan.voice.room.roomlink.seat.apply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.LinkInviteStatus
import com.duowan.voice.room.roomlink.UserInfoWithLinkStatus
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import kotlinx.android.synthetic.main.fra_link_user_list.*
import tv.athena.core.axis.Axis

/**
 * 连线用户列表
 *
 */
class LinkUserListFragment : BaseFragment() {

    /**
     * 位置
     */
    private var position = 0

    /**
     * 是否免费邀请
     */
    private var freeMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        return layoutInflater.inflate(R.layout.fra_link_user_list, container, false)
    }

    /**
     * 设置位置 和 是否免费邀请
     */
    fun setPositionAndFree(position: Int, free: Boolean): LinkUserListFragment {
        // Returns this so the call can be chained right after construction; it must run before
        // onViewCreated, since freeMode is only read there.
        this.position = position
        this.freeMode = free
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rv_link_user.isNestedScrollingEnabled = true
        rv_link_user.layoutManager = LinearLayoutManager(context)

        // 连线用户列表数据源适配器
        val adapter = LinkUserListAdapter(context)
        rv_link_user.adapter = adapter
        // 设置在线状态显示
        adapter.showOnlineStatus = true
        // Read once here, so later calls to setPositionAndFree do not reach an adapter that
        // already exists.
        adapter.freeInviteEnabled = freeMode
        // 设置点击事件逻辑，包括头像点击的show名片,和发出邀请上麦，下麦请求
        adapter.listener = object : LinkUserListAdapter.OnLinkUserClickListner {
            override fun onUserClick(userInfo: VelsanorUser.UserInfo) {
                // If the user-info data source is not registered, getDataSource yields null and no
                // card is shown.
                DataSourceManager.instance.getDataSource(IRoomUserInfoDS::class.java)?.showUserCard(userInfo.uid, 7)
            }

            override fun onOptionClick(userInfoWithLinkStatus: UserInfoWithLinkStatus, position: Int, isFree: Boolean) {
                // Checked before any branch, so nothing is logged or sent while offline and only a
                // toast appears.
                if (!ViewUtils.isNetworkConnected()) {
                    ToastUtil.showToastRes(R.string.string_network_tips)
                    return
                }
                val status = userInfoWithLinkStatus.status
                when (status) {
                    LinkInviteStatus.INVITE -> {
                        Axis.instance.getService(IHiido::class.java)?.sendEvent("20701", "0031", "1", userInfoWithLinkStatus.userInfo.uid.toString())
                        // An invite goes out with type 1 and the row's isFree flag, and a missing
                        // applyPosition falls back to 0.
                        DataSourceManager.instance.getDataSource(IRoomLinkDS::class.java)?.sendLinkInvite(userInfoWithLinkStatus.userInfo.uid, 1, userInfoWithLinkStatus.applyPosition ?: 0, isFree)
                    }
                    LinkInviteStatus.LINKING -> {
                        Axis.instance.getService(IHiido::class.java)?.sendEvent("20701", "0031", "2", userInfoWithLinkStatus.userInfo.uid.toString())
                        // A user in LINKING state is removed by uid instead of being invited.
                        DataSourceManager.instance.getDataSource(IRoomLinkDS::class.java)?.removeLinkUser(userInfoWithLinkStatus.userInfo.uid)
                    }
                    LinkInviteStatus.ACCEPT -> {
                        Axis.instance.getService(IHiido::class.java)?.sendEvent("20701", "0031", "1", userInfoWithLinkStatus.userInfo.uid.toString())
                        // Logs the same event value as INVITE, but sends type 2 and passes no free
                        // flag.
                        DataSourceManager.instance.getDataSource(IRoomLinkDS::class.java)?.sendLinkInvite(userInfoWithLinkStatus.userInfo.uid, 2, userInfoWithLinkStatus.applyPosition ?: 0)
                    }
                    else -> {
                    }
                }
            }
        }
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Null
        // emissions are ignored, which leaves the last list in place.
        DataSourceManager.instance.getDataSource(IRoomLinkDS::class.java)?.getUserInfoLiveData()?.observe(viewLifecycleOwner, Observer { userWithStatus ->
            userWithStatus?.let {
                adapter.setData(it)
            }
        })
        // Uses the empty-room text and the link icon as the placeholder for the list.
        emptyContainerView.updateEmptyRes(getString(R.string.room_room_user_empty), R.drawable.ic_empty_link)
        emptyContainerView.bindViewGroup(rv_link_user)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
