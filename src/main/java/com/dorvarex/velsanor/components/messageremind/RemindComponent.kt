/*
 * Shows a banner with a message and a button, filled from a RemindConfig that the caller supplies.
 * The banner starts hidden. onContentReady styles and hides the view, then fills it.
 * showParentView makes it visible and fills it again, so a config set after the content is ready
 * still takes effect when the banner is shown. On manager start the component registers itself
 * under IRemindComponent, and on manager stop it removes that entry.
 */
package com.dorvarex.velsanor.components.messageremind

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.components.AbsRoomComponent
import com.dorvarex.velsanor.components.contracts.IRoomContextProxy
import com.dorvarex.velsanor.framework.util.dp
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager

class RemindComponent(helper: IComponentHelper<IRoomContextProxy>, priority: Int = 0, isInitOnRegistry: Boolean = true, viewId: Int)
    : AbsRoomComponent(helper, priority, isInitOnRegistry, viewId), IRemindComponent {

    /**
     * This stays null until setConfig is called; while it is null, setupContentView changes
     * nothing in the views.
     */
    private var config: RemindConfig? = null

    override fun onContentReady() {
        getContentView()?.setBackgroundResource(R.drawable.bg_input_except_message)
        getContentView()?.setPadding(0, 0, 5.dp(), 0)
        getContentView()?.visibility = View.GONE
        setupContentView()
    }

    override fun onViewBound() {
    }

    override fun setConfig(config: RemindConfig) {
        this.config = config
    }

    override fun showParentView() {
        getContentView()?.visibility = View.VISIBLE
        setupContentView()
    }

    /**
     * Each view is looked up again on every access, and any view that is missing is skipped. The
     * click handler is installed again on every call.
     */
    private fun setupContentView() {
        config?.let { cfg ->
            getContentView()?.findViewById<TextView?>(R.id.tv_message)?.text = cfg.messageText
            getContentView()?.findViewById<TextView?>(R.id.tv_message)?.setTextColor(cfg.messageColor)
            getContentView()?.findViewById<TextView?>(R.id.tv_message)?.textSize = cfg.messageTextSize

            getContentView()?.findViewById<TextView?>(R.id.tv_button)?.text = cfg.buttonText
            getContentView()?.findViewById<TextView?>(R.id.tv_button)?.setTextColor(cfg.buttonTextColor)
            getContentView()?.findViewById<TextView?>(R.id.tv_button)?.setBackgroundResource(cfg.buttonBackground)
            getContentView()?.findViewById<TextView?>(R.id.tv_button)?.apply {
                // The listener uses the cfg captured when setup ran, so a later setConfig only
                // reaches it after the next showParentView.
                noDoubleClickNetJudge {
                    cfg.onButtonClick?.invoke()
                }
            }
        }

    }

    override fun hideParentView() {
        getContentView()?.visibility = View.GONE
    }


    /**
     * messageColor and messageTextSize are val, so callers can change only the message text and
     * the button fields.
     */
    class RemindConfig {
        var messageText: String = ""
        val messageColor: Int = Color.parseColor("#ffffff")
        val messageTextSize: Float = 12f

        var buttonText: String = ""
        var buttonTextColor: Int = Color.parseColor("#ffffff")
        var buttonBackground: Int = R.drawable.bg_room_notice_becomespeaker_button
        var onButtonClick: (() -> Unit)? = null
    }

    override fun onManagerStart(manager: IComponentManager?) {
        // The component is keyed by IRemindComponent, the same key that onManagerStop removes.
        manager?.addLoadedComponent(IRemindComponent::class.java, this)

    }

    override fun onManagerStop(manager: IComponentManager?) {
        manager?.removeUnloadedComponent(IRemindComponent::class.java)
    }

    override val logTag: String = "RemindComponent"

    override fun release(): Int = R.layout.layout_remind

}
