/*
 * Shows a horizontal row of preset quick-reply phrases in a room and sends the one the user taps
 * as a chat message. When content is ready, the phrase list is read from app config under a key
 * chosen by whether the current user is male. It is parsed from JSON into strings and bound to the
 * RecyclerView through QuickReplyAdapter. A tap sends the phrase through the public screen, calls
 * clearAltaMap on the chat input, hides the content view and sends an event. The component
 * registers under IQuickReplyComponent when the manager starts and removes that entry when it
 * stops.
 */
package com.dorvarex.velsanor.components.quickreply

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.chatinput.IChatInput
import com.dorvarex.velsanor.components.AbsRoomComponent
import com.dorvarex.velsanor.components.contracts.IRoomContextProxy
import com.dorvarex.velsanor.components.quickreply.adapter.QuickReplyAdapter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.publicscreen.IPublicScreen
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class QuickReplyComponent(
    helper: IComponentHelper<IRoomContextProxy>,
    priority: Int = 0,
    isInitOnRegistry: Boolean = true,
    viewId: Int) : AbsRoomComponent(helper, priority, isInitOnRegistry, viewId), IQuickReplyComponent {

    override val logTag: String
        get() = "QuickReplyComponent"


    override fun onViewBound() {

    }

    /**
     * The content view must exist before loading, since showReplies finds the RecyclerView inside
     * it; if getContentView returns null, every lookup is skipped and nothing shows.
     */
    override fun onContentReady() {
        setupContentView()
        loadQuickReplies()
    }

    private fun setupContentView() {

    }

    private fun loadQuickReplies() {
        TryCatchUtils.tryCatch({
            val userService = Axis.getService(IUserService::class.java)
            // A missing user service falls back to the female key, the same as a user who is not
            // male.
            val key = if (userService != null && userService.currentIsMale()) AppConfigKey.BLIND_DATE_QUICK_REPLY_MALE else AppConfigKey.BLIND_DATE_QUICK_REPLY_FEMALE
            val globalConfig = AppConfigV2.getString(key)
            // A null config string or a null parse result stops here with no log, unlike the
            // empty-list case that showReplies logs.
            globalConfig?.let {
                JsonUtils.parseList(it, String::class.java)?.let {
                    string ->
                    showReplies(string)
                }
            }
        })
    }

    private fun showReplies(listStr: List<String>) {
        KLog.i(logTag, "show quick reply for data size = ${listStr.size}.")
        // Returning before the visibility change keeps an empty row from being shown.
        if (listStr.isEmpty()) {
            KLog.i(logTag, "show quick reply with empty data. ignored.")
            return
        }

        getContentView()?.findViewById<RecyclerView>(R.id.rv_quick_reply)?.visibility = View.VISIBLE
        // Without a context the list is still made visible but gets no adapter or layout manager.
        contextProxy.context?.let {
            val adapter = QuickReplyAdapter(it)
            getContentView()?.findViewById<RecyclerView>(R.id.rv_quick_reply)?.adapter = adapter
            getContentView()?.findViewById<RecyclerView>(R.id.rv_quick_reply)?.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            adapter.setData(listStr)
            adapter.setOnItemClickLitener(object : BaseRecycleAdapter.OnItemClickLitener<String> {
                override fun onItemClick(v: View?, obtain: String?) {
                    val selectStr = obtain as String
                    KLog.i(logTag, "on item clicked selectStr $selectStr")
                    sendMessage(selectStr)
                    // This hides the whole content view, not just the list, so the row stays gone
                    // after one pick; showReplies only sets the RecyclerView visible, never the
                    // content view itself.
                    hide()
                    Axis.getService(IHiido::class.java)?.sendEvent("54001","0013","1")
                }
            })
        }
    }

    private fun sendMessage(str: String) {
        KLog.i(logTag, "send Start")
        ServiceLocator.getServiceProvider().getService(IPublicScreen::class.java)?.sendChatInputMessage(str, null)
        ServiceLocator.getServiceProvider().getService(IChatInput::class.java)?.clearAltaMap()
        KLog.i(logTag, "send stop")
    }

    private fun hide() {
        getContentView()?.visibility = View.GONE
    }

    /**
     * Registration is keyed by the interface class, so other components can reach this one through
     * the manager only between start and stop.
     */
    override fun onManagerStart(componentManager: IComponentManager?) {
        componentManager?.addLoadedComponent(IQuickReplyComponent::class.java, this)
    }

    override fun onManagerStop(componentManager: IComponentManager?) {
        componentManager?.removeUnloadedComponent(IQuickReplyComponent::class.java)
    }

    override fun release() = R.layout.layout_quick_reply_component
}
