/*
 * Shows the current channel's audience in a bottom sheet list. onCreateView takes the
 * activity-scoped BlinddateViewModel; onViewCreated then observes channel users through the
 * audience API with the dialog as lifecycle owner, converts them to VelsanorUser entries, caps
 * their count from app config and hands them to MoreUserListAdapter. Tapping a row opens that
 * user's card and closes the dialog.
 */
package com.dorvarex.velsanor.micseat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.usercard.IUserCard
import com.yy.liveplatform.proto.nano.LpfUser

class MoreUserDialog : BaseBottomSheetDialog() {

    override var TAG = "LinkApplyListDialog"
    private var adapter: MoreUserListAdapter? = null
    /**
     * Set only in onCreateView, so it stays null until the view exists; it is the same instance
     * the host activity holds.
     */
    var viewModel : BlinddateViewModel? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requireActivity throws if the dialog is not attached; this lookup must run before
        // onViewCreated reads viewModel.
        viewModel = ViewModelProviders.of(requireActivity()).get(BlinddateViewModel::class.java)
        return LayoutInflater.from(context).inflate(R.layout.dialog_more_user, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_more_user_list).layoutManager = LinearLayoutManager(context)
        adapter = MoreUserListAdapter(context)
        view.findViewById<RecyclerView>(R.id.rv_more_user_list).adapter = adapter

        viewModel?.let {
            val service = it.getService(ILiveMidPlatform::class.java)
            val audienceApi = service?.getAudienceApi()
            audienceApi?.observeChannelUsers(this, object : Observer<List<LpfUser.UserInfo>?> {
                override fun onChanged(users: List<LpfUser.UserInfo>?) {
                    // A null emission is ignored, leaving whatever the adapter last showed.
                    users?.let {
                        val userInfoList = UserInfoConverter.toUserInfoList(it)
                        val result = mutableListOf<VelsanorUser.UserInfo>()
                        var i = 0

                        // Show at most the configured number of users, 20 when not configured
                        var micSeatNum = AppConfigV2.instance.getObject(
                            AppConfigKey.MIC_SEAT_NUM,
                            MoreUserDialog.MicSeatNumBean::class.java
                        )?.count ?: 0
                        // Zero or negative counts fall back to 20 as well, not just a missing
                        // bean.
                        if (micSeatNum <= 0) {
                            micSeatNum = 20
                        }

                        for (user in userInfoList) {
                            // The counter rises before the check, so the loop stops right after
                            // the cap-th user: with a cap of 20 and 35 users the first 20 are
                            // kept; with 5 users all 5.
                            i++
                            result.add(user)
                            if (i >= micSeatNum) {
                                break
                            }
                        }

                        // An empty emission clears the adapter so rows from an earlier emission do
                        // not linger.
                        if (result.isNotEmpty()) {
                            adapter?.setData(result)
                        } else {
                            adapter?.clearData()
                        }
                    }
                }
            })
        }

        adapter?.let {
            it.listener = object : MoreUserListAdapter.OnMoreUserClickListener {
                override fun onClick(userInfo: VelsanorUser.UserInfo) {
                    // Opens the card for the tapped uid, then closes; dismissAllowingStateLoss
                    // does not throw if the activity state is already saved.
                    viewModel?.getService(IUserCard::class.java)?.setShowCardDialog(userInfo.uid, 3)
                    this@MoreUserDialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The anonymous listener captures the dialog, so clearing it stops the adapter from
        // holding the destroyed dialog.
        this.adapter?.listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @DontProguardClass
    class MicSeatNumBean {
        var count = 0
    }
}
