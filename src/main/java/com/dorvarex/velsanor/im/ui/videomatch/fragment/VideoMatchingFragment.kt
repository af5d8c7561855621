/*
 * Waiting page of the free video match flow. When the view is created, it arms a 15-second timeout
 * and then asks the shared view model to load a masked user. A value on maskedInfoLiveData or
 * errorLiveData cancels the timeout. If the timeout fires, the tag moves to RETRY. Cancel moves
 * the tag back to START, and destroying the view removes any pending timeout.
 */
package com.dorvarex.velsanor.im.ui.videomatch.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.im.ui.videomatch.viewmodel.FreeVideoMatchViewModel

/**
 * 匹配中：请求一位蒙面用户；超时未匹配到则进入重试页，取消回到首页
 */
class VideoMatchingFragment : Fragment() {

    companion object {
        /**
         * 15_000 ms is 15 seconds of waiting before the retry page.
         */
        private const val MATCH_TIMEOUT_MS = 15_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lets the timeout runnable reach the view model. It is null until the view is created.
     */
    private var viewModel: FreeVideoMatchViewModel? = null
    private val timeout = Runnable {
        viewModel?.setTag(FreeVideoMatchViewModel.FragmentTag.RETRY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_video_matching, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = ViewModelProvider(requireActivity())[FreeVideoMatchViewModel::class.java]
        viewModel = vm
        view.findViewById<View>(R.id.tv_cancel_match)?.setOnClickListener {
            vm.setTag(FreeVideoMatchViewModel.FragmentTag.START)
        }
        // A match or an error is answered by the activity; either ends the wait.
        vm.maskedInfoLiveData.observe(viewLifecycleOwner) { handler.removeCallbacks(timeout) }
        vm.errorLiveData.observe(viewLifecycleOwner) { handler.removeCallbacks(timeout) }
        // Posted before the load request, so even a quick answer still finds a timeout to cancel.
        handler.postDelayed(timeout, MATCH_TIMEOUT_MS)
        vm.loadMaskedInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps the timeout from firing once the view is gone. A recreated view posts a fresh one.
        handler.removeCallbacks(timeout)
    }
}
