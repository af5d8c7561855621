/*
 * A toolbar that inflates its layout into itself at construction and wires each button to an
 * OnItemClickCallback set by the caller. The expand and close buttons flip a ViewSwitcher between
 * its pages and report the new expanded state. The mic and camera updaters change the icons, label
 * and visibility of buttons found by id in the same inflated layout. Clicks made before
 * onItemClickCallback is set still toggle the switcher but notify nobody.
 */
package com.duowan.voice.videochat.link.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

/**
 * 支持扩展的窗体
 */
class ExpandableToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var onItemClickCallback: OnItemClickCallback? = null
    private var isExpanded = false
    /**
     * Inflating with attachToRoot true returns the root, so this is this view itself with the
     * layout's children added; because initView reads it, inflation happens during construction.
     */
    val attachedView by lazy(LazyThreadSafetyMode.NONE) {
        LayoutInflater.from(context).inflate(R.layout.view_room_tool_expandable, this, true)
    }

    init {
        initView()
    }

    private fun initView() {
        attachedView.findViewById<TextView>(R.id.expand_btn).apply {
            setOnClickListener {
                // The toggle runs first, so the callback gets the state after the click: starting
                // collapsed, the first tap reports true.
                toggleExpanded()
                onItemClickCallback?.onExpandToggleClick(isExpanded)
            }
        }
        // The close button does exactly what the expand button does, so either one flips the
        // state.
        attachedView.findViewById<View>(R.id.close_iv).apply {
            setOnClickListener {
                toggleExpanded()
                onItemClickCallback?.onExpandToggleClick(isExpanded)
            }
        }
        attachedView.findViewById<TextView>(R.id.switch_camera_btn).apply {
            // The remaining buttons use noDoubleClick and only notify the callback; they never
            // change isExpanded.
            noDoubleClick {
                onItemClickCallback?.onSwitchCameraClick()
            }
        }
        attachedView.findViewById<TextView>(R.id.face_stickers_btn).apply {
            noDoubleClick {
                onItemClickCallback?.onStickersClick()
            }
        }
        attachedView.findViewById<TextView>(R.id.mute_toggle_btn).apply {
            noDoubleClick {
                onItemClickCallback?.onMuteClick()
            }
        }
        attachedView?.findViewById<TextView>(R.id.camera_toggle_btn)?.apply {
            noDoubleClick {
                onItemClickCallback?.onCameraClick()
            }
        }
    }

    fun updateMicStatus(isMicOpen: Boolean) {
        // Only the top compound drawable is set; the button's label stays as laid out.
        val drawable = if (isMicOpen) ContextHolder
            .getDrawable(R.drawable.tcdui_ic_link_on_mic) else ContextHolder
            .getDrawable(R.drawable.tcdui_ic_link_off_mic)
        attachedView.findViewById<TextView>(R.id.mute_toggle_btn)
            .setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    fun updateCameraStatus(isCameraOpen: Boolean) {
        val drawable = if (isCameraOpen) ContextHolder
            .getDrawable(R.drawable.tcdui_ic_link_camera_open) else ContextHolder
            .getDrawable(R.drawable.tcdui_ic_link_camera_close)
        attachedView?.findViewById<TextView>(R.id.camera_toggle_btn)
            ?.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        // The label names the opposite action: the close-camera string while the camera is open,
        // the open-camera string while it is closed.
        attachedView?.findViewById<TextView>(R.id.camera_toggle_btn)?.text =
            if (isCameraOpen) ContextHolder
                .getString(R.string.tcdui_link_close_camera) else ContextHolder
                .getString(R.string.tcdui_link_open_camera)
    }

    fun updateCameraVisibility(visible: Boolean) {
        attachedView?.findViewById<TextView>(R.id.camera_toggle_btn)?.visibility =
            if (visible) VISIBLE else GONE
    }

    fun updateSwitchCameraVisibility(visible: Boolean) {
        attachedView?.findViewById<TextView>(R.id.switch_camera_btn)?.visibility =
            if (visible) VISIBLE else GONE
    }

    /**
     * Starts collapsed, so the first call runs showPrevious and sets isExpanded to true, and the
     * next runs showNext. A ViewSwitcher holds at most two children and wraps around, so either
     * call moves to the other page.
     */
    private fun toggleExpanded() {
        if (isExpanded) {
            attachedView?.findViewById<ViewSwitcher>(R.id.room_expand_tool_switcher)?.showNext()
        } else {
            attachedView?.findViewById<ViewSwitcher>(R.id.room_expand_tool_switcher)?.showPrevious()
        }
        isExpanded = !isExpanded
    }

    companion object {
        /**
         * Implementers must supply all five methods; onExpandToggleClick receives the state after
         * toggling.
         */
        interface OnItemClickCallback {
            fun onMuteClick()
            fun onCameraClick()
            fun onSwitchCameraClick()
            fun onStickersClick()
            fun onExpandToggleClick(isExpanded: Boolean)
        }
    }
}
