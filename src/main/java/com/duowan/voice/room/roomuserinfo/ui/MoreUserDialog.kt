/*
 * Shows a bottom sheet listing room users, capped at a row limit read from remote config. Tapping
 * a row asks the listener to open that user's card and then closes the sheet. A list can be given
 * before the view exists: updateUserList stores it, and onViewCreated replays it once the adapter
 * is built. onDestroy clears the adapter's click callback.
 */
package com.duowan.voice.room.roomuserinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog

import kotlinx.android.synthetic.main.layout_more_users_dialog.*

/**
 * @Description: 更多用户Dialog
 */
class MoreUserDialog : BaseBottomSheetDialog() {

    private var listener: MoreUserDialogListener? = null

    private var adapter: MoreUserListAdapter? = null

    // Holds the last list given to updateUserList, so onViewCreated can show a list that was set
    // before the view existed.
    private var userInfoList: MutableList<UserInfo>? = null

    override var TAG = "MoreUserDialog"


    fun setListener(listener: MoreUserDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root's XML layout params are not applied to any
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_more_users_dialog, null)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_more_user_list.setLayoutManager(LinearLayoutManager(context))
        adapter = MoreUserListAdapter(getContext())
        rv_more_user_list.setAdapter(adapter)
        adapter?.listener = object : MoreUserListAdapter.OnMoreUserClickListener {
            override fun onClick(userInfo: VelsanorUser.UserInfo) {
                // Reports the uid with hiidoType 3 and then closes the sheet; allowing state loss
                // stops a tap that comes after state is saved from throwing.
                listener?.showUserCardDialog(userInfo.uid, 3)
                dismissAllowingStateLoss()
            }
        }

        // Replays a stored list. Before onViewCreated the adapter is null, so updateUserList only
        // stores the list.
        userInfoList?.let {
            updateUserList(it!!)
        }

    }

    fun updateUserList(userInfoList: MutableList<UserInfo>) {
        this.userInfoList = userInfoList
        // Default cap of 20 rows, used when the config has no positive count.
        var currentLiveRoomMicSeatLimit = 20
        this.userInfoList?.let {
            val list = mutableListOf<UserInfo>()
            var index = 0
            // 从配置中取值
            val seatNumBean = AppConfigV2.getObject(AppConfigKey.MIC_SEAT_NUM, SeatNumBean::class.java)
            // A missing config or a count of 0 or less keeps 20; for example, a count of 8 limits
            // the list to 8 rows.
            var remoteSeatLimit = seatNumBean?.count ?: 0
            if (remoteSeatLimit > 0) {
                currentLiveRoomMicSeatLimit = remoteSeatLimit
            }
            // Copies no more rows than the cap. With a cap of 20 and 25 users, index reaches 20
            // after the 20th add and the loop breaks, so 20 rows are kept.
            for (info in it) {
                index += 1
                list.add(info)
                if(index >= currentLiveRoomMicSeatLimit) {
                    break
                }
            }

            // Empty input clears the adapter instead of setting an empty list.
            if (list.isNotEmpty()) {
                adapter?.setData(list)
            } else {
                adapter?.clearData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the row click callback so the adapter cannot call back into the destroyed dialog.
        adapter?.listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface MoreUserDialogListener {
        fun showUserCardDialog(targetUid: Long, hiidoType: Int)
    }


    // Target type that AppConfigV2.getObject fills for MIC_SEAT_NUM; count defaults to 0, which
    // updateUserList treats as unset.
    @DontProguardClass
    class SeatNumBean() {
        var count = 0
    }
}
