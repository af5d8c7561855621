/*
 * Shows a full-width dialog with two tab-switched pages, an explanation view and an intimate-chat
 * view, under an invite header filled from a remote remind-info query and an app config entry.
 * setParams must run before the view is created, because peerId goes into the title and chatId
 * into the miss-you request. The activity-scoped ChatBusinessViewModel supplies the target uid and
 * runs the open-chat, invite and config calls, whose callbacks mostly end by dismissing the dialog
 * if it is still added. The miss-you day count is loaded at creation and again after each
 * successful miss-you click, and is shown only once it is zero or more.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.ViewPagerRecyclerViewAdapter
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.viewpager.TabPageAdapter
import com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.config.IntimateConfig
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.ui.chat.ChatBusinessViewModel
import com.dorvarex.velsanor.im.ui.widget.IntimateChatView
import com.dorvarex.velsanor.im.ui.widget.IntimateExplainView
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

class IntimateChatDialog : BaseDialog() {

    /**
     * Set only through setParams and left at 0 otherwise; chatId is passed to missYouClick and
     * peerId is formatted into the invite title.
     */
    private var chatId: Long = 0
    private var peerId: Long = 0

    // Negative until the day count has been loaded
    private var missYouDays = -1

    /**
     * Returns this so the call can be chained on a new instance; the values are read in
     * onViewCreated and in click handlers, so set them before showing.
     */
    fun setParams(peerId: Long, chatId: Long): IntimateChatDialog {
        this.peerId = peerId
        this.chatId = chatId
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built; the title is
        // hidden and a theme resource is applied.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755249)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(2131427424, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window exists only once the dialog is created; width fills
        // the screen, height wraps the content, and back press or an outside touch cancels.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Activity scope means this dialog shares one instance, with its targetUid and
        // userLiveData, with anything else in the same activity.
        val chatBusinessViewModel = ViewModelProviders.of(requireActivity()).get(ChatBusinessViewModel::class.java)
        requireView().findViewById<TextView>(R.id.tv_invite_title).text = getString(
            2131690077,
            NumberFormatter.formatAmount(peerId)
        )
        val intimateChatView = IntimateChatView(requireActivity())
        val explainView = IntimateExplainView(requireActivity())
        // Gender 0 counts as female; a missing user service or user info makes the check false, so
        // the user takes the non-female branches below.
        val isFemale = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0
        // Tab order matches the page list below: the first tab maps to explainView, the second to
        // intimateChatView.
        val tabs = listOf(
            TabPageAdapter.TabInfo("福利&特权", Color.parseColor("#FF7171"), 0, 0, Color.parseColor("#DCA0A0"), 0, 0, null, null, null, "explainTab"),
            TabPageAdapter.TabInfo("开通亲密聊", Color.parseColor("#FF7171"), 0, 0, Color.parseColor("#DCA0A0"), 0, 0, null, null, null, "explainTab")
        )
        requireView().findViewById<ViewPager>(R.id.viewPager)?.adapter = ViewPagerRecyclerViewAdapter(
            listOf(explainView, intimateChatView)
        )
        // A limit of 2 keeps both pages attached while either one is on screen.
        requireView().findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = 2
        requireView().findViewById<TransformerTabLayout>(R.id.tabLayout)?.bindViewPagerAndTransformer(
            requireView().findViewById(R.id.viewPager),
            tabs,
            null
        )
        // Select the second page, then go back to the first one
        requireView().findViewById<TransformerTabLayout>(R.id.tabLayout)?.post {
            getView()?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = 1
            getView()?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = 0
        }
        // Queried by the view model's targetUid, not peerId. A null result leaves the header and
        // chat view unfilled, and a result arriving after the fragment is detached is dropped
        // before requireView could throw.
        ChatRepository.queryFlippedRemindInfo(chatBusinessViewModel.targetUid) {
            if (it == null) return@queryFlippedRemindInfo
            if (!isAdded) return@queryFlippedRemindInfo
            val config = AppConfigV2.getObject(AppConfigKey.INTIMACY, IntimateConfig::class.java)
            if (config != null) {
                // With time left (validTime > 0) and a non-female user, the price title is shown
                // with its [diamond] token replaced; otherwise the config text is used.
                requireView().findViewById<TextView>(R.id.tv_invite_content).text = if (it.validTime > 0 && isFemale.not()) {
                    "加时需要" + it.priceTitle.replace("[diamond]", "钻")
                } else {
                    config.intimacyContent
                }
                requireView().findViewById<TextView>(R.id.tv_help_tips_invite).text = config.missYouHelpTips

                // Toggles the help tip between visible and gone on each tap.
                requireView().findViewById<ImageView>(R.id.iv_help_invite).setOnClickListener {
                    if (requireView().findViewById<TextView>(R.id.tv_help_tips_invite).visibility == View.VISIBLE) {
                        requireView().findViewById<TextView>(R.id.tv_help_tips_invite).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_help_tips_invite).visibility = View.VISIBLE
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_miss_you_invite).setOnClickListener {
                    // The toast shows even if the dialog is gone, but the view is touched only
                    // while added; success reloads the day count so the label is refreshed.
                    ChatRepository.missYouClick(chatId) {success, toast ->
                        ToastUtil.showToast(toast)
                        if (isAdded) {
                            requireView().findViewById<TextView>(R.id.tv_help_tips_invite).visibility = View.GONE
                        }
                        if (success && isAdded) {
                            fetchMissYouDays()
                        }
                    }
                }
                // Reveals the help tip automatically only the first time; the flag is stored
                // before showing, so later dialogs do not reveal it here.
                if (PrefManager.getInstance()!!.getBoolean("isMissYouHelpTipsShown", false).not()) {
                    PrefManager.getInstance()!!.putBoolean("isMissYouHelpTipsShown", true)
                    requireView().findViewById<TextView>(R.id.tv_help_tips_invite).visibility = View.VISIBLE
                }
            }
            // The callback runs on the chat view's action and branches first on remaining time,
            // then on gender; the avatar falls back to an empty string when no user data is
            // loaded.
            intimateChatView.updateData(isFemale, it, chatBusinessViewModel.userLiveData?.value?.avatarUrl?:"") {
                if (it.validTime > 0) {
                    if (isFemale) {
                        dismiss()
                    } else {
                        chatBusinessViewModel.openFlippedChat {code ->
                            Axis.getService(IHiido::class.java)?.sendEvent("30700", "0003", "3", ((code ?: 0) + 1).toString())
                            if (!isAdded) {
                                KLog.i(getTagName(), "is destroy openFlippedChat")
                                return@openFlippedChat
                            }
                            // Code 0 shows a success toast and closes. Code 1 fetches the
                            // flipped-chat config, opens the pay dialog as first-open when
                            // isNotFirstOpen is false, and closes even if the config is null. Any
                            // other code, null included, just closes.
                            when (code) {
                                0 -> {
                                    ToastUtil.showToast("开通成功")
                                    dismiss()
                                }
                                1 -> {
                                    chatBusinessViewModel.getFlippedChatConfig {config ->
                                        if (config != null) {
                                            showFlippedChatPayDialog(config.isNotFirstOpen.not())
                                        }
                                        dismiss()
                                    }
                                }
                                else -> {
                                    dismiss()
                                }
                            }
                        }
                    }
                } else {
                    // With no time left, a female user sends an invite message while others try to
                    // open the chat.
                    if (isFemale) {
                        chatBusinessViewModel.sendInviteImMsg {
                            // A null result or null code counts as 1, so it is reported as "2".
                            Axis.getService(IHiido::class.java)?.sendEvent("30700", "0002", "2", ((it?.code?:1)+1).toString())
                            if (!isAdded) {
                                KLog.i(getTagName(), "is destroy sendInviteImMsg")
                                return@sendInviteImMsg
                            }
                            dismiss()
                        }
                    } else {
                        chatBusinessViewModel.openFlippedChat {
                            Axis.getService(IHiido::class.java)?.sendEvent("30700", "0003", "1", ((it ?: 0) + 1).toString())
                            if (!isAdded) {
                                KLog.i(getTagName(), "is destroy openFlippedChat")
                                return@openFlippedChat
                            }
                            // Unlike the branch above, code 0 has no toast here and simply closes
                            // like every code other than 1.
                            when(it) {
                                1 -> {
                                    chatBusinessViewModel.getFlippedChatConfig {config ->
                                        if (config != null) {
                                            showFlippedChatPayDialog(config.isNotFirstOpen.not())
                                        }
                                        dismiss()
                                    }
                                }
                                else -> {
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
        fetchMissYouDays()
    }

    /**
     * Looks the view model up again so it can be called from onViewCreated and from the click
     * callback; the result is stored before rendering.
     */
    private fun fetchMissYouDays() {
        val viewModel = ViewModelProviders.of(requireActivity()).get(ChatBusinessViewModel::class.java)
        ChatRepository.getMissYouDay(viewModel.targetUid) {
            missYouDays = it
            showMissYouText()
        }
    }

    /**
     * Returns early while the count is negative, as it is before the first load; 0 is shown.
     * Nullable view lookups mean a late result after the view is destroyed only updates the field.
     */
    private fun showMissYouText() {
        if (missYouDays < 0) return
        view?.findViewById<TextView>(R.id.tv_miss_you_day)?.apply {
            text = "已经连续想你${missYouDays}天"
        }
        view?.findViewById<TextView>(R.id.tv_miss_you_day)?.visibility = View.VISIBLE
    }

    /**
     * Does nothing when the fragment has no activity; otherwise the pay UI service, if registered,
     * shows its dialog with the first-open flag.
     */
    private fun showFlippedChatPayDialog(isFirstOpen: Boolean) {
        activity?.let { activity ->
            Axis.getService(IPayUIService::class.java)?.showFlippedChatPayDialog(requireActivity(), isFirstOpen)
        }
    }

    /**
     * Used as the log tag in the callbacks above.
     */
    override fun getTagName(): String = "IntimateChatDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
