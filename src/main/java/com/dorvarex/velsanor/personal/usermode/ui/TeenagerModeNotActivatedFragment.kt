/*
 * Shows the screen for when teenager mode is off. It has a back button that finishes the activity,
 * a main button, a change-password link and a bottom image loaded from a remote URL. The main
 * button branches on the view model's activation flag. If the flag is set, the button asks the
 * view model to change the mode, but only while a valid current activity exists. Otherwise it
 * opens password setup with mode 1.
 */
package com.dorvarex.velsanor.personal.usermode.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.titlebar.SimpleTitleBar
import com.dorvarex.velsanor.personal.usermode.vm.TeenagerModeNotActivatedViewModel
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

/**
 * @Des: 未开启青少年模式
 */
class TeenagerModeNotActivatedFragment : Fragment() {
    companion object {
        /**
         * Both password launches here use this code, and it equals the change-password code of the
         * activated screen, so the request code alone does not show which launch sent a result.
         */
        const val SETTING_TEENAGER_PASSWORD_REQUEST_CODE = 99
    }

    private val viewModel: TeenagerModeNotActivatedViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.personal_fragment_teenager_mode_not_activated, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<SimpleTitleBar>(R.id.title_bar)?.setLeftBtn(R.drawable.icon_back, View.OnClickListener {
            activity?.finish()
        })
        requireView().findViewById<Button>(R.id.btn_control_teenager)?.setOnClickListener {
            if (viewModel.isTeenagerModeActivated) {
                // When the app's current activity is not valid, only a toast is shown and no mode
                // change is requested.
                if (!ActivityUtils.isActivityValid(RuntimeInfo.getCurrentActivity())) {
                    ToastUtil.showToastRes(R.string.teenager_tips_background_closed)
                } else {
                    viewModel.requestModeChange()
                }
            } else {
                SettingPasswordActivity.start(activity as Activity?, 1, SETTING_TEENAGER_PASSWORD_REQUEST_CODE)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_change_password)?.setOnClickListener {
            SettingPasswordActivity.start(activity as Activity?, 2,SETTING_TEENAGER_PASSWORD_REQUEST_CODE)
        }

        requireView().findViewById<ImageView>(R.id.iv_bottom)?.apply {
            GlideUtils.loadImage(this, "http://assets.example/common/personal_teenager_password_bg.webp")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
