/*
 * Shows the list of users taking part in link-ups in a RecyclerView and turns taps on rows into
 * user-card, link-status and cancel requests. The list comes from a LiveData provided by the ILink
 * service. It is observed against the view lifecycle, and each emission replaces the adapter's
 * data. Row taps go through the adapter's click listener: a tap on the user opens a card through
 * the activity-scoped BlinddateViewModel. A tap on the option button sends an IHiido event, then
 * calls ILink with an action chosen by the row's LinkInviteStatus. The view model must be set in
 * onCreate before any click arrives, or user taps are ignored.
 */
package com.dorvarex.velsanor.video.living.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.usercard.IUserCard
import kotlinx.android.synthetic.main.fragment_link_list.*
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils

class LinkUserListFragment : BaseFragment() {

    private var listType = 0

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance. It
     * stays null until onCreate runs, and only this class can assign it.
     */
    var blinddateViewModel: BlinddateViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached; by onCreate it always is.
        blinddateViewModel = ViewModelProviders.of(requireActivity()).get(BlinddateViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_link_list, container, false)
    }

    /**
     * Returns the same fragment so the call can be chained right after construction.
     */
    fun setListType(type: Int): LinkUserListFragment {
        listType = type
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv_link_user.setNestedScrollingEnabled(true)
        rv_link_user.layoutManager = LinearLayoutManager(context)
        val adapter = LinkUserListAdapter(context)
        rv_link_user.adapter = adapter
        adapter.setShowEmpty(true)

        adapter.setOnLinkUserClickListener(object : LinkUserListAdapter.OnLinkUserClickListner{
            override fun onUserClick(userInfo: VelsanorUser.UserInfo) {
                // If blinddateViewModel is still null, the tap does nothing. getService is
                // resolved with the view model as receiver, and a null service also skips the
                // card.
                blinddateViewModel?.run {
                    getService(IUserCard::class.java)?.apply {
                        setShowCardDialogWithDefaults(userInfo.uid, 7)
                    }
                }
            }

            override fun onOptionClick(userInfoWithLinkStatus: LinkUserListAdapter.UserInfoWithLinkStatus, position: Int) {
                // Checked before any event or service call, so an invalid host shows only the
                // network_error toast.
                if (!ActivityUtils.isActivityValid(context)){
                    ToastUtil.showToastRes(R.string.network_error)
                    return
                }

                // The when has no else branch, so any status other than these three produces no
                // event and no request.
                when(userInfoWithLinkStatus.status){
                    LinkUserListAdapter.LinkInviteStatus.INVITE->{
                        Axis.getService(IHiido::class.java)?.sendEvent(
                                "20701",
                                "0031",
                                "1",
                                userInfoWithLinkStatus.userInfo.uid.toString())
                        (ServiceLocator.instance.getService(ILink::class.java))?.let {
                            // INVITE sends status code 1 and ACCEPT sends 2. A null applyPosition
                            // is sent as 0.
                            it.updateLinkStatus(userInfoWithLinkStatus.userInfo.uid,
                                    1,
                                    userInfoWithLinkStatus.applyPosition?:0)
                        }
                    }
                    LinkUserListAdapter.LinkInviteStatus.ACCEPT->{
                        Axis.getService(IHiido::class.java)?.sendEvent(
                                "20701",
                                "0031",
                                "1",
                                userInfoWithLinkStatus.userInfo.uid.toString())
                        (ServiceLocator.instance.getService(ILink::class.java))?.let {
                            it.updateLinkStatus(userInfoWithLinkStatus.userInfo.uid,
                                    2,
                                    userInfoWithLinkStatus.applyPosition?:0)
                        }
                    }
                    LinkUserListAdapter.LinkInviteStatus.LINKING->{
                        // This event has the same arguments as the other branches except the
                        // third, which is "2" instead of "1".
                        Axis.getService(IHiido::class.java)?.sendEvent(
                                "20701",
                                "0031",
                                "2",
                                userInfoWithLinkStatus.userInfo.uid.toString())
                        (ServiceLocator.instance.getService(ILink::class.java))?.let {
                            // Cancelling needs only the uid, with no status code or position.
                            it.cancelLink(userInfoWithLinkStatus.userInfo.uid)
                        }
                    }
                }
            }

        })
        (ServiceLocator.instance.getService(ILink::class.java))?.getLinkUserList()
            ?.observe(viewLifecycleOwner, object: Observer<List<LinkUserListAdapter.UserInfoWithLinkStatus>?> {
                // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and do
                // not reach views from an earlier onCreateView.
                override fun onChanged(t: List<LinkUserListAdapter.UserInfoWithLinkStatus>) {
                    updateAdapterData(t)
                }

                private fun updateAdapterData(t: List<LinkUserListAdapter.UserInfoWithLinkStatus>?) {
                    // A null list leaves the current adapter data untouched; a non-null list
                    // replaces it entirely.
                    t?.let { adapter.data = t }
                }

            })

        emptyContainerView.updateEmptyRes(getString(R.string.room_room_user_empty), R.drawable.emptyvw_default)
        // Binds the placeholder to the list so it can show the empty text and drawable while the
        // list has no rows.
        emptyContainerView.bindViewGroup(rv_link_user)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
