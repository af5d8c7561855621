/*
 * Shows up to three avatar entries for audience members waiting for the mic, and opens the link
 * apply list dialog when tapped. The layout is inflated at construction, but the view model check
 * waits until the view is attached, so the context must be a FragmentActivity by then. setData
 * drives visibility from the list contents. The callback from setClickListener runs before the
 * dialog opens.
 */
package com.dorvarex.velsanor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.commonresource.widget.CircleGroupView
import com.duowan.voice.room.roomlink.seat.apply.LinkApplyListDialog
import tv.athena.util.common.SizeUtils

class AudienceWaitMicListView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var clickListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(
                R.layout.live_video_audience_wait_mic_list_view,
                this
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout editor cannot supply a FragmentActivity for the cast below, so binding is
        // skipped there.
        if (this.isInEditMode) return

        bindViewModel()
    }

    private fun bindViewModel() {
        // The view model is scoped to the activity, so this view reads the same instance as other
        // users of BlinddateViewModel in that activity.
        val vm = ViewModelProviders.of(context as FragmentActivity)
                .get(BlinddateViewModel::class.java)
        if (vm.shouldHideWaitMicList()) {
            this.visibility = View.GONE
        } else {
            // A tap hides this view before the callback and dialog run, so it stays hidden until
            // setData makes it visible again.
            setOnClickListener {
                this.visibility = View.GONE
                clickListener?.invoke()
                LinkApplyListDialog().show(context)
            }
        }
    }

    fun setData(list: List<String>) {
        if (list.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            list.䅘()

            val maxSize = 3
            // Only the first three entries are shown; a list of five yields indices 0 to 2.
            val dressInfoList = if (list.size > maxSize) {
                list.subList(0, maxSize)
            } else {
                list
            }
            this.visibility = View.VISIBLE
            findViewById<CircleGroupView>(R.id.cgv_recent_visitors).setBorderWidth(0)
            findViewById<CircleGroupView>(R.id.cgv_recent_visitors).setIconSize(SizeUtils.dp2px(22f))
            findViewById<CircleGroupView>(R.id.cgv_recent_visitors).setIconSpace(SizeUtils.dp2px(-2f))
            findViewById<CircleGroupView>(R.id.cgv_recent_visitors).updateData(dressInfoList)
        }
    }



    fun setClickListener(clickFuntion: (() -> Unit)?) {
        clickListener = clickFuntion
    }

    companion object {
        private const val TAG = "AudienceWaitMicListView"
        private const val maxSize = 3
    }
}
