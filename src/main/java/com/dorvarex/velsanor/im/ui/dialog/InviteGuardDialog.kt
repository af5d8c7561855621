/*
 * Shows a dialog with three buttons that each invite a guard for a number of days taken from a
 * Guard.GuardRelation. The caller sets guardRelation through updateGuardRelation, and also
 * onGuardSelected and uid, before the view is created. onViewCreated labels the buttons from items
 * 0, 1 and 2, then adds press-highlight touch listeners and click handlers. Each handler passes
 * the matching item to onGuardSelected, dismisses, and reports an event through IHiido tagged with
 * uid and the slot index. Another IHiido event is sent whenever the view is created.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class InviteGuardDialog : BaseDialog() {

    override fun getTagName() = "GuardDayDialog"

    /**
     * Read when the labels are bound and again on each click. The slot-to-item mapping is fixed:
     * tv_guard_1, tv_guard_7 and tv_guard_15 use items 0, 1 and 2.
     */
    var guardRelation: Guard.GuardRelation? = null
        private set
    /**
     * Receives null when the relation is unset or has no item at the tapped slot.
     */
    var onGuardSelected: ((item: Guard.GuardItem?) -> Unit)? = null
    /**
     * Used only as text in the click events, so it reads "0" if never set.
     */
    var uid: Long = 0L

    fun updateGuardRelation(guardRelation: Guard.GuardRelation) {
        this.guardRelation = guardRelation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131755780)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_invite_guard, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are bound before the listeners, and the open event is sent last.
        bindDayTexts()
        initListeners()
        val hiido = Axis.getService(IHiido::class.java)
        hiido?.sendEvent("53004", "0007")
    }

    private fun bindDayTexts() {
        // The label comes from the item's days, not from the view id. For items with days 1, 7 and
        // 15, the second button reads 邀请守护7天. A missing relation or item makes getOrNull yield
        // null, and the template then prints null.
        requireView().findViewById<TextView>(R.id.tv_guard_1).text = "邀请守护${guardRelation?.items?.getOrNull(0)?.days}天"
        requireView().findViewById<TextView>(R.id.tv_guard_7).text = "邀请守护${guardRelation?.items?.getOrNull(1)?.days}天"
        requireView().findViewById<TextView>(R.id.tv_guard_15).text = "邀请守护${guardRelation?.items?.getOrNull(2)?.days}天"
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        // On press, the button switches to the pressed text color and the img_guard_day_top
        // background. On release, cancel or outside touch, it returns to the resting color and
        // shape_guard_day.
        requireView().findViewById<TextView>(R.id.tv_guard_1).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_1).setTextColor(Color.parseColor("#FFFFFF"))
                    requireView().findViewById<TextView>(R.id.tv_guard_1).setBackgroundResource(R.drawable.img_guard_day_top)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_1).setTextColor(Color.parseColor("#FF6959"))
                    requireView().findViewById<TextView>(R.id.tv_guard_1).setBackgroundResource(R.drawable.shape_guard_day)
                }
            }
            // Returning false leaves the event unconsumed, so the click handler set with
            // noDoubleClick below still receives the tap.
            false
        }

        requireView().findViewById<TextView>(R.id.tv_guard_7).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_7).setTextColor(Color.parseColor("#FFFFFF"))
                    requireView().findViewById<TextView>(R.id.tv_guard_7).setBackgroundResource(R.drawable.img_guard_day_top)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_7).setTextColor(Color.parseColor("#FF6959"))
                    requireView().findViewById<TextView>(R.id.tv_guard_7).setBackgroundResource(R.drawable.shape_guard_day)
                }
            }
            false
        }

        requireView().findViewById<TextView>(R.id.tv_guard_15).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_15).setTextColor(Color.parseColor("#FFFFFF"))
                    requireView().findViewById<TextView>(R.id.tv_guard_15).setBackgroundResource(R.drawable.img_guard_day_top)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_UP -> {
                    requireView().findViewById<TextView>(R.id.tv_guard_15).setTextColor(Color.parseColor("#FF6959"))
                    requireView().findViewById<TextView>(R.id.tv_guard_15).setBackgroundResource(R.drawable.shape_guard_day)
                }
            }
            false
        }

        // Closes without calling onGuardSelected or sending a click event.
        requireView().findViewById<ImageView>(R.id.iv_close).noDoubleClick {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_guard_1).noDoubleClick {
            // The callback runs before dismiss, and the event's last argument is the slot index as
            // text: "0", "1" or "2".
            onGuardSelected?.invoke(guardRelation?.items?.getOrNull(0))
            dismiss()
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("53003", "0008", uid.toString(), "0")
        }
        requireView().findViewById<TextView>(R.id.tv_guard_7).noDoubleClick {
            onGuardSelected?.invoke(guardRelation?.items?.getOrNull(1))
            dismiss()
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("53003", "0008", uid.toString(), "1")
        }
        requireView().findViewById<TextView>(R.id.tv_guard_15).noDoubleClick {
            onGuardSelected?.invoke(guardRelation?.items?.getOrNull(2))
            dismiss()
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("53003", "0008", uid.toString(), "2")
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the width to 300dp in pixels with a wrapping height, and reapplies it on every
        // resume.
        dialog?.window?.setLayout(ScreenUtil2.instance.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
