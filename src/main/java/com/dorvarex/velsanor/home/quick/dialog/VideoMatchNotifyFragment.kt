/*
 * Notification content for a video match invite that fills the title, content and avatar from its
 * arguments. It counts down once per second and then calls closeBlock. The close icon is routed to
 * closeBlock and the pick area to pickBlock. Both blocks default to no-ops, so close and pick do
 * nothing unless the owner assigns them.
 */
package com.dorvarex.velsanor.home.quick.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideLoader
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.home.videomatch.VideoMatchLog
import com.norvino.notify.NotifyBaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoMatchNotifyFragment : NotifyBaseFragment() {

    var closeBlock: ()->Unit = {}
    var pickBlock: ()->Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.layout_v_match_pop_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Without arguments the countdown starts at 6. With arguments but no timeout key,
            // getInt yields 0, the loop is skipped and closeBlock runs at once. For example, a
            // timeout of 3 shows 3, 2 and 1 a second apart, then closes.
            var num = arguments?.getInt("timeout") ?: 6
            while (num > 0) {
                requireView().findViewById<TextView>(R.id.tv_count_down).text =
                    getString(R.string.v_match_count_down, num.toString())
                num--
                delay(1_000)
            }
            VideoMatchLog.countDownFinished()
            closeBlock()
        }

        view.findViewById<ImageView>(R.id.iv_notify_close).setOnClickListener { closeBlock() }

        view.findViewById<ConstraintLayout>(R.id.tv_pick).setOnClickListener {
            lifecycleScope.launch { pickBlock() }
        }

        view.findViewById<TextView>(R.id.tv_title).also {
            it.text = arguments?.getString("title") ?: "电话来了"
        }

        view.findViewById<TextView>(R.id.tv_content).also {
            it.text = arguments?.getString("content") ?: getString(R.string.v_match_invited_by)
        }
        val avatar = arguments?.getString("avatar") ?: ""
        // The app logo placeholder shows until the avatar loads.
        GlideLoader.with(this)
            .load(avatar)
            .placeholder(R.drawable.icon_velsanor_logo)
            .into(view.findViewById<RoundCornerImageView>(R.id.imv_portrait))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
