/*
 * Shows a bottom-anchored dialog listing the users who have applied for a link seat, driven by the
 * room-link data source. When the view is created, it attaches a list adapter and observes
 * linkRoomData. Each update refreshes the title count and rebuilds the list. A second observer on
 * isApplyingData shows the cancel action only while an application is pending. Tapping cancel
 * withdraws the application, reports stats and closes the dialog, and onStart sizes and anchors
 * the window.
 */
package com.duowan.voice.room.roomlink.seat.apply

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.duowan.voice.room.RoomStatReporter
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.LinkInviteStatus
import com.duowan.voice.room.roomlink.UserInfoWithLinkStatus
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import kotlinx.android.synthetic.main.dlg_link_apply_list.*

/**
 * @ClassName    LinkApplyListDialog
 * @Description  申请列表
 **/
class LinkApplyListDialog: BaseDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog object is built, or it has no
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.YYMatchParent_DialogTrans)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated with a null parent, so the XML root's layout params are dropped;
        // the window size is fixed in onStart instead.
        return LayoutInflater.from(context).inflate(R.layout.dlg_link_apply_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_apply_list.layoutManager = LinearLayoutManager(context)
        val applyListAdapter = LinkUserListAdapter(context)
        rv_apply_list.adapter = applyListAdapter
        applyListAdapter.listener = object : LinkUserListAdapter.OnLinkUserClickListner {
            override fun onOptionClick(userInfoWithLinkStatus: UserInfoWithLinkStatus, position: Int, isFree: Boolean) {
            }

            override fun onUserClick(userInfo: VelsanorUser.UserInfo) {
            }
        }
        // The data source may be null; then no observers or cancel handler are attached, and only
        // the empty placeholder below is bound.
        val roomLinkDS = DataSourceManager.getDataSource(IRoomLinkDS::class.java)

        if (roomLinkDS != null) {
            roomLinkDS?.linkRoomData?.observe(this, Observer {
                it?.let {
                    // The title uses allApplyCount from the room data rather than the size of the
                    // list built below.
                    tv_title.text = getString(R.string.tip_link_apply_list, it.allApplyCount)
                        // Each update builds a fresh list sized to the applicants and wraps each
                        // one with EMPTY status. For example, 3 applicants replace the adapter
                        // data with exactly 3 entries.
                        applyListAdapter.setData(ArrayList<UserInfoWithLinkStatus>(it.applyUserInfoList.size).apply {
                            it.applyUserInfoList.forEach { add(UserInfoWithLinkStatus(LinkInviteStatus.EMPTY, it)) }
                        })
                }
            })

            roomLinkDS?.isApplyingData?.observe(this, Observer {
                // GONE removes the cancel view from layout whenever isApplyingData is false.
                tv_apply_cancel.visibility = if(it) View.VISIBLE else View.GONE
            })
            tv_apply_cancel.setOnClickListener {
                roomLinkDS?.cancelApply()
                // Reports with the fixed arguments shown, then the current total count, falling
                // back to 0 if no room data has arrived.
                RoomStatReporter.reportApplyResult("3", 0)
                RoomStatReporter.reportStatus(roomLinkDS?.linkRoomData?.value?.allApplyCount ?: 0)
                dismiss()
            }
        }
        emptyContainerView.updateEmptyRes(getString(R.string.room_apply_empty), R.drawable.empty_list_icon)
        // Binds the placeholder text and icon to the list view.
        emptyContainerView.bindViewGroup(rv_apply_list)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // The window exists only once the dialog is created, so this runs in onStart. It
                // sets full width, wraps the height, pins the window to the bottom, and lets an
                // outside tap dismiss it.
                dialog.setCanceledOnTouchOutside(true)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getTagName(): String {
       return "LinkApplyListDialog"
    }
}
