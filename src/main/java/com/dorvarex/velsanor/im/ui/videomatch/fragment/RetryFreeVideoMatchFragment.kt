/*
 * Retry page of the free video match flow. A tap on retry sets the shared FreeVideoMatchViewModel
 * tag to MATCHING, and whoever observes that tag switches the page.
 */
package com.dorvarex.velsanor.im.ui.videomatch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.im.ui.videomatch.viewmodel.FreeVideoMatchViewModel

/**
 * 未匹配到：重新匹配
 */
class RetryFreeVideoMatchFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_retry_free_video_match, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every match page shares one view model.
        val viewModel = ViewModelProvider(requireActivity())[FreeVideoMatchViewModel::class.java]
        // A layout without this button leaves the page with no action.
        view.findViewById<View>(R.id.tv_retry_match)?.setOnClickListener {
            viewModel.setTag(FreeVideoMatchViewModel.FragmentTag.MATCHING)
        }
    }
}
