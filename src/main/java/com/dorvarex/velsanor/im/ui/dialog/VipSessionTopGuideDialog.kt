/*
 * Shows a centered dialog that promotes VIP for a chat session, using the guide info set on it. It
 * places the other party's avatar beside the current user's, shows their intimacy value and picks
 * male or female body text. Callers must set the guide info, and optionally a result callback,
 * before the view is created. Without guide info the dialog dismisses itself at once. The open-VIP
 * button reports an event, passes true to the callback and dismisses, while the close icon
 * dismisses without calling the callback.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.util.FontUtils
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.impl.VipGuideRepository
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.android.synthetic.main.dialog_vip_session_top_guide.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class VipSessionTopGuideDialog : BaseDialog() {

    private val TAG = "VipSessionTopGuideDialog"

    override fun getTagName(): String = TAG

    private var guideInfo: VipGuideRepository.VipSessionTopGuideInfo? = null
    /**
     * Only ever invoked with true, from the open-VIP button, so a caller never sees a false
     * result.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    fun setGuideInfo(info: VipGuideRepository.VipSessionTopGuideInfo?) {
        this.guideInfo = info
    }

    /**
     * Returns this so the call can be chained when building the dialog.
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?): VipSessionTopGuideDialog {
        this.resultCallback = callback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_center_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_vip_session_top_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        KLog.debug(TAG, "onViewCreated $guideInfo")
        // A null guide info closes the dialog before any event is sent or any view is filled.
        if (guideInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        // Sent once per view creation, and only when guide info is present.
        Axis.getService(IHiido::class.java)?.sendEvent("58003","0001")
        close_icon?.let {
            ViewUtils.setClickAction(it) {
                dismissAllowingStateLoss()
            }
        }

        tv_open_vip?.let {
            ViewUtils.setClickAction(it) {
                Axis.getService(IHiido::class.java)?.sendEvent("58003","0002")
                resultCallback?.invoke(true)
                dismissAllowingStateLoss()
            }
        }

        // Falls back to the male text when the user service is unavailable.
        val isMale = Axis.getService(IUserService::class.java)?.currentIsMale() ?: true

        content_text?.apply {
            val textId = if (isMale) R.string.vip_guide_dialog_content_male
            else R.string.vip_guide_dialog_content_female
            text = getString(textId)
        }

        // The target avatar is updated only for a non-null, non-empty URL, so otherwise the
        // layout's default image stays.
        guideInfo?.also { info ->

            info.targetAvatarUrl
                .takeIf { it?.isNotEmpty() == true }
                ?.also {

                    civ_target?.apply {
                        updateAvatarUrl(it)
                    }
                }
        }


        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.also { userInfo ->
            civ_self?.apply {
                updateAvatarUrl(userInfo.avatarUrl)
            }
        }

        guideInfo?.also { info ->
            val imityValue =info.intimacyValue
            tv_intimacy_value?.apply {
                visibility = View.VISIBLE
            }
            tv_intimacy_value?.typeface=FontUtils.getTypeface("DINCond-Black.otf")

            tv_intimacy_value?.apply {
                // The number is formatted first, then inserted into the string resource's format
                // pattern.
                val intimacyStr=   String.format(ResourceValues.getString(R.string.chat_intimate_item_value),NumberFormatter.format(imityValue))
                text=intimacyStr
            }

        }


    }

    override fun onStart() {
        // The width is fixed at 300 dp here, where the dialog window exists, and the height wraps
        // the content.
        super.onStart()
        //重设Dialog大小
        dialog?.window?.setLayout(DensityUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches are both blocked, so only the close icon, the open-VIP
        // button or a missing guide info close the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
