/*
 * Shows a full-screen dialog where the signed-in user can view, change, set or delete a WeChat ID.
 * When the view is created, it reads the current user's info and picks one of two modes. With an
 * ID on file, the dialog offers change and delete; otherwise it offers a first-time confirm. It
 * then wires the input-length check, tap-to-dismiss areas and a soft-keyboard listener that moves
 * the content card above the keyboard. That listener is registered in onViewCreated and released
 * in onDestroy, which also clears any loading dialog still showing.
 */
package com.dorvarex.velsanor.profile.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.repository.UserRepository
import tv.athena.auth.api.AuthModel
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.util.common.KeyboardUtils

class WechatIdentifyDialog : BaseDialog() {

    companion object {
        private val TAG = "WechatIdentifyDialog"
    }

    /**
     * Held so onDestroy knows whether a keyboard listener was registered and can drop it exactly
     * once.
     */
    private var softInputListener: KeyboardUtils.OnSoftInputChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title full-screen style, with the MATCH_PARENT layout set in onStart, lets
        // rl_root cover the whole screen so taps outside the card reach its dismiss listener.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreenNoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.wechat_identify_view, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the service or the user info is null, neither mode runs, so tv_confirm gets no click
        // listener; the text watcher below still toggles whether it is enabled.
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        if (userInfo != null) {
            when {
                // An existing non-empty ID is pre-filled in the input, so confirm starts enabled
                // and the delete button is shown.
                userInfo.weChat?.isNotEmpty() == true -> {
                    requireView().findViewById<TextView>(R.id.tv_wechat_current).text = userInfo.weChat
                    requireView().findViewById<EditText>(R.id.et_wechat).setText(userInfo.weChat)
                    requireView().findViewById<TextView>(R.id.tv_confirm).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.wechat_confirm_change)
                    requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (!ViewUtils.isNetworkConnected()) {
                            ToastUtil.showToastRes(R.string.No_network)
                            return@setOnClickListener
                        }
                        val inputText = requireView().findViewById<EditText>(R.id.et_wechat).text.toString()
                        // Same threshold as the text watcher: fewer than 6 characters is rejected
                        // before the loading dialog opens.
                        if (inputText.length < 6){
                            ToastUtil.showToast("微信号须以字母开头，仅支持使用6~20个字母、数字、下划线、减号自由组合")
                            return@setOnClickListener
                        }
                        LoadingDialogUtils.show(requireContext())
                    }
                    requireView().findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                        if (!ViewUtils.isNetworkConnected()) {
                            ToastUtil.showToastRes(R.string.No_network)
                            return@setOnClickListener
                        }
                        LoadingDialogUtils.show(requireContext())
                        // The UidMessage is posted before the isAdded check, so subscribers are
                        // told to refresh even if the dialog was closed while the request ran. The
                        // isAdded guard keeps requireContext and getString from throwing after the
                        // fragment detaches.
                        UserRepository.delUserWeChat { code ->
                            Sly.postMessage(UidMessage(AuthModel.getUid()))
                            if (isAdded){
                                LoadingDialogUtils.dismiss(requireContext())
                                ToastUtil.showToast(getString(if (code == 0) R.string.wechat_del_success else R.string.wechat_del_failure))
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                } else -> {
                    // With no ID on file, confirm stays disabled until the watcher sees at least 6
                    // characters.
                    requireView().findViewById<TextView>(R.id.tv_confirm).isEnabled = false
                    requireView().findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.wechat_comfirm_ident)
                    requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        if (!ViewUtils.isNetworkConnected()) {
                            ToastUtil.showToastRes(R.string.No_network)
                            return@setOnClickListener
                        }
                        LoadingDialogUtils.show(requireContext())
                    }
                }
            }
        }
        requireView().findViewById<EditText>(R.id.et_wechat).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Enabled only when length > 5, so "abc12" (5 characters) keeps it disabled and
                // "abc123" enables it.
                requireView().findViewById<TextView>(R.id.tv_confirm).isEnabled = requireView().findViewById<EditText>(R.id.et_wechat).text.toString().length > 5
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping the dimmed area closes the dialog, and rl_content's empty listener keeps taps on
        // the card from reaching here.
        requireView().findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_content).setOnClickListener {
            // Swallows clicks so they do not reach rl_root and close the dialog
        }
        // ADJUST_NOTHING stops the window from resizing for the keyboard, so the listener below
        // repositions the card itself.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        softInputListener = object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                KLog.i(TAG, "height $height")
                // A positive height means the keyboard is showing, so the card leaves the centered
                // rule and is pinned by top margin instead.
                if (height > 0) {
                    val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_content).layoutParams as RelativeLayout.LayoutParams
                    layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.rl_content)
                    // Places the card's bottom 30dp above the keyboard. With a max side of 2000
                    // px, a keyboard of 800, a card of 400 and 30dp = 90 px, topMargin is 710, so
                    // the card ends at 1110, 90 px above the keyboard top at 1200.
                    val upMargin = ScreenUtil2.instance.getMaxSide() - height - requireView().findViewById<RelativeLayout>(R.id.rl_content).height - ScreenUtil2.instance.dpToPx(30)
                    layoutParams.topMargin = upMargin.toInt()
                    requireView().findViewById<RelativeLayout>(R.id.rl_content).layoutParams = layoutParams
                } else {
                    // When the keyboard hides, the card is vertically centered again by margin.
                    // For example, (2000 − 400) / 2 gives a margin of 800.
                    val left = (ScreenUtil2.instance.getMaxSide() - requireView().findViewById<RelativeLayout>(R.id.rl_content).height) / 2
                    ViewSizeUtil.setTopMargin(requireView().findViewById<RelativeLayout>(R.id.rl_content), left.toFloat())
                }
            }
        }
        // Registered against the host activity, so the listener outlives nothing only if onDestroy
        // unregisters it.
        KeyboardUtils.registerSoftInputChangedListener(activity, softInputListener)
    }

    override fun onDestroy() {
        // Closes any loading dialog left open by a confirm or delete tap that had no response
        // before the dialog was destroyed.
        LoadingDialogUtils.dismiss(context)
        super.onDestroy()
        if (softInputListener != null) {
            // The unregister call takes the activity rather than the listener, and the field is
            // then nulled so a repeat call skips this block.
            KeyboardUtils.unregisterSoftInputChangedListener(activity)
            softInputListener = null
        }
    }

    /**
     * Returns the same string as TAG for BaseDialog's use.
     */
    override fun getTagName(): String {
        return "WechatIdentifyDialog"
    }
}
