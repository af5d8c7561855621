/*
 * Shows the screen for when teenager mode is on. It blocks the back key with a hint toast and
 * hosts a child web view fragment that loads the view model's content URL. Two buttons launch the
 * close-mode and change-password activities. The request codes passed with those launches let the
 * host activity tell their results apart.
 */
package com.dorvarex.velsanor.personal.usermode.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.personal.usermode.vm.TeenagerModeActivatedViewModel
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis

/**
 * @Des: 已开启青少年模式
 */
class TeenagerModeActivatedFragment : Fragment() {

    /**
     * These are the request codes passed when starting the two activities. The change-password
     * code 99 is the same value the not-activated screen uses.
     */
    companion object {
        const val CLOSE_LOCK_PASSWORD_REQUEST_CODE = 100
        const val SETTING_CHANGE_PASSWORD_REQUEST_CODE = 99
    }

    private val viewModel: TeenagerModeActivatedViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 青少年模式下拦截返回键，只提示
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ToastUtil.showToastRes(R.string.teenager_mode_open_tips)
            }
        })
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.personal_fragment_teenager_mode_activated, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs only on a first creation. After recreation the child fragment manager restores
        // the web fragment by itself, so replacing it again would rebuild it.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            // The !! throws if Axis has no web view service registered.
            val service = Axis.getService(IWebViewService::class.java)!!
            val fragment = service.createWebViewFragment(viewModel.contentWebUrl)
            transaction.replace(R.id.personal_teenager_activated_web_container, fragment.getWebViewFragment())
            transaction.commit()
        }

        requireView().findViewById<TextView>(R.id.personal_teenager_activated_deactivate)?.setOnClickListener {
            CloseTeenagerModeActivity.start(activity as Activity?, CLOSE_LOCK_PASSWORD_REQUEST_CODE)
        }

        requireView().findViewById<TextView>(R.id.personal_teenager_activated_change_pwd)?.setOnClickListener {
            SettingPasswordActivity.start(activity as Activity?, 2, SETTING_CHANGE_PASSWORD_REQUEST_CODE)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
