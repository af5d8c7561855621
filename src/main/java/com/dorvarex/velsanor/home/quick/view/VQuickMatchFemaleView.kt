/*
 * Button view that inflates view_quick_match_female and toggles priority matching through
 * IVQuickMatchFemaleRepo when the switch row is tapped. Hiido events are sent when it is set up
 * and after a successful toggle. The checked state of rb_switch comes only from matchingState, not
 * from touches on it.
 */
package com.dorvarex.velsanor.home.quick.view

import com.dorvarex.velsanor.framework.kt.DataResult
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.onClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchFemaleRepo
import kotlinx.android.synthetic.main.view_quick_match_female.view.*
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

/**
 * <p>快速匹配男人端的view</p>
 *
 */
class VQuickMatchFemaleView : VQuickMatchBtnView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun initView() {
        super.initView()
        // With a null scope the click does nothing.
        ll_switch.onClick {
            scope?.launch {
                // pair is null when the service is missing or the result is not a Success.
                val pair = (Axis.getService(IVQuickMatchFemaleRepo::class.java)?.switchPriorityMatch() as? DataResult.Success)?.data

                if (pair != null){
                    // Example: (true, true) sends "1" and (false, true) sends "2"; any pair with
                    // second false sends no event.
                    if (pair.first && pair.second){
                        Axis.getService(IHiido::class.java)?.sendEvent("57015","0002","1")
                    }else if (!pair.first && pair.second){
                        Axis.getService(IHiido::class.java)?.sendEvent("57015","0002","2")
                    }
                }

            }
        }
        // Returning true consumes every touch, so rb_switch never toggles itself; on ACTION_UP the
        // tap is forwarded as a click on ll_switch.
        rb_switch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP)
            {
                ll_switch.performClick()
            }
            true
        }
        // Sent each time initView runs, before any tap.
        Axis.getService(IHiido::class.java)?.sendEvent("57015","0001")
    }

    override fun matchingState(isMatching: Boolean) {
        super.matchingState(isMatching)
        // The ?. skips the update when rb_switch is not found, for example before initView has
        // inflated the layout.
        rb_switch?.isChecked = isMatching
    }

    override fun getViewId(): Int  = R.layout.view_quick_match_female
}
