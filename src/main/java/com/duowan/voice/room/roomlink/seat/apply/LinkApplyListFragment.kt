/*
 * Shows pending link-seat applicants with an accept action on each row. A caller chains
 * setApplyPosition before the view is built. Every linkRoomData update then rebuilds the list with
 * each applicant marked ACCEPT and tagged with that position. Tapping a row's option logs an
 * event, marks the row ACCEPTED locally and asks the room-link source to accept; tapping the user
 * opens a user card.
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
import com.duowan.voice.room.roomrevenue.IRoomRevenueDS
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.hiido.api.IHiido
import kotlinx.android.synthetic.main.frag_link_apply_list.*
import tv.athena.core.axis.Axis

/**
 * @ClassName    LinkApplyListFragment
 **/
class LinkApplyListFragment: BaseFragment() {

    /**
     * Held only in this instance and read at each list rebuild, so it should be set before the
     * view is created.
     */
    private var applyPosition: Int = 0
    fun getApplyPosition(): Int {
        return applyPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.frag_link_apply_list, container, false)
    }

    /**
     * Returns this so it chains onto construction, e.g.
     * LinkApplyListFragment().setApplyPosition(2).
     */
    fun setApplyPosition(position: Int): LinkApplyListFragment {
        applyPosition = position
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nested scrolling lets the list cooperate with an enclosing scrolling parent.
        rv_link_user.isNestedScrollingEnabled = true
        rv_link_user.layoutManager = LinearLayoutManager(context)
        val applyListAdapter = LinkUserListAdapter(context)
        rv_link_user.adapter = applyListAdapter
        applyListAdapter.showOnlineStatus = true
        applyListAdapter.listener = object : LinkUserListAdapter.OnLinkUserClickListner {
            override fun onUserClick(userInfo: VelsanorUser.UserInfo) {
                val userInfoDS = DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)
                // Opens the card for the tapped uid, passing the fixed value 7.
                userInfoDS?.showUserCard(userInfo.uid, 7)
            }

            override fun onOptionClick(userInfoWithLinkStatus: UserInfoWithLinkStatus, position: Int, isFree: Boolean) {
                val hiido = Axis.getService(IHiido::class.java)
                // Logs an event with fixed ids and the applicant's uid as a string.
                hiido?.sendEvent("20701", "0030", userInfoWithLinkStatus.userInfo.uid.toString())
                // The entry is changed in place and redrawn before the data source replies; the
                // next linkRoomData update replaces it with fresh ACCEPT entries.
                userInfoWithLinkStatus.status = LinkInviteStatus.ACCEPTED
                applyListAdapter.notifyDataSetChanged()
                val roomLinkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)
                // Position falls back to 0. The flag is true if applyNeedPayData is exactly false
                // or gender is 0; a missing revenue source or null value leaves only the gender
                // test, e.g. null with gender 1 gives false.
                roomLinkDS?.acceptLinkApply(userInfoWithLinkStatus.userInfo.uid, 2, userInfoWithLinkStatus.applyPosition?:0, 
                    DataSourceManager.getDataSource(IRoomRevenueDS::class.java)?.applyNeedPayData?.value == false || userInfoWithLinkStatus.userInfo.gender == 0)
            }
        }

        val roomLinkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)

        // viewLifecycleOwner removes the observer when the view is destroyed, so recreating the
        // view does not stack observers.
        roomLinkDS?.linkRoomData?.observe(viewLifecycleOwner, Observer {
            it?.let {
                it.applyUserInfoList.apply {
                    applyListAdapter.setData(ArrayList<UserInfoWithLinkStatus>(it.applyUserInfoList.size).apply {
                        // Every applicant gets ACCEPT status and the applyPosition current at the
                        // time of the update.
                        it.applyUserInfoList.forEach { add(UserInfoWithLinkStatus(LinkInviteStatus.ACCEPT, it, getApplyPosition())) }
                    })
                }
            }
        })
        emptyContainerView.updateEmptyRes(getString(R.string.room_apply_empty), R.drawable.empty_list_icon)
        // Binds the placeholder text and icon to the list view.
        emptyContainerView.bindViewGroup(rv_link_user)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
