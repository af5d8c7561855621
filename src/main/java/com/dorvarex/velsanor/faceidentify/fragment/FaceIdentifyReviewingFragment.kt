/*
 * Shows the face-identification reviewing screen: it inflates the layout, loads the current user's
 * avatar and sets the animation, tips and rolling text to fixed states. It registers with SlyBus
 * once the view exists, so network events reach netWorkChanged until onDestroy unregisters it. On
 * reconnect it asks the activity-scoped view model to query the identification state again; on
 * disconnect it shows a toast.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel
import com.dorvarex.velsanor.faceidentify.widget.FaceIdentifyAnimateView
import com.dorvarex.velsanor.faceidentify.widget.FaceIdentifyTipsView
import com.dorvarex.velsanor.faceidentify.widget.RollTextView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.util.RuntimeInfo

@Suppress("unused")
class FaceIdentifyReviewingFragment: BaseFragment() {

    private val TAG = "FaceIdentifyReviewingFragment"
    /**
     * Null until setupViews runs, and while it is null netWorkChanged skips the query.
     */
    private var viewModel : FaceIdentifyViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_faceidentify_reviewing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paired with SlyBus.unregister in onDestroy.
        lifecycleScope.launch {
            SlyBus.register(this@FaceIdentifyReviewingFragment)
        }

        setupViews()
    }

    private fun setupViews() {
        // Scoped to the host activity, so other users of the same activity share this view model.
        // The !! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!)?.get(FaceIdentifyViewModel::class.java)
        // The observer is bound to this fragment's lifecycle. If no IUserService is returned, no
        // avatar is loaded.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, object : Observer<VelsanorUser.UserInfo?> {
            override fun onChanged(t: VelsanorUser.UserInfo?) {
                t?.let {
                    // The fragment's view may already be gone when the user info arrives
                    GlideUtils.loadImageWithPlaceholder(view?.findViewById<CircleImageView>(R.id.civ_avatar), it.avatarUrl, R.drawable.profile_default_cover)
                }
            }
        })

        // requireView cannot fail here because setupViews is only called from onViewCreated.
        requireView().findViewById<FaceIdentifyAnimateView>(R.id.view_out).updateView(FaceIdentifyAnimateView.Type.BLUE, FaceIdentifyAnimateView.Action.ANIMATE)
        requireView().findViewById<FaceIdentifyTipsView>(R.id.tips_view).updateState(FaceIdentifyTipsView.State.SUCCESS)
        requireView().findViewById<RollTextView>(R.id.tv_identify_tips).updateContent(true, getString(2131690646), ContextCompat.getColor(RuntimeInfo.context,R.color.color_2_80ffff))
    }

    @MessageBinding
    fun netWorkChanged(event: NetworkConnectEvent) {
        // When the connection returns, the state is queried again.
        if (event.isConnected) {
            viewModel?.queryFaceIdentifyState()
        } else {
            ToastUtil.showToastRes(R.string.no_net_toast)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this call the fragment no longer receives network events.
        SlyBus.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
