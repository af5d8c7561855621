/*
 * A text view that subscribes itself to Sly when it is created and unsubscribes when it is
 * detached from the window. It becomes visible only when the beauty preview is not showing and the
 * activity's BlinddateViewModel says the sticker tip should show. It hides itself when a
 * HideTipsEvent with hide = true arrives.
 */
package com.dorvarex.velsanor.bottombar.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.beautypreview.BeautyPreviewFragment
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyMessage
import tv.athena.core.sly.Sly

/**
 * @Description: 收到 HideTipsEvent 后隐藏的贴纸提示
 */
class AutoHideStickerTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    init {
        Sly.subscribe(this)
        // The cast needs the view to be created with a FragmentActivity context; any other context
        // throws ClassCastException.
        val blindDateViewModel = context.let {
            ViewModelProviders.of(it as FragmentActivity).get(BlinddateViewModel::class.java)
        }

        if (!BeautyPreviewFragment.isShowing() && blindDateViewModel.shouldShowStickerTip()) {
            visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Sly.unSubscribe(this)
    }

    data class HideTipsEvent(
        val hide: Boolean
    ) : SlyMessage

    @MessageBinding
    fun onDismissEvent(event: HideTipsEvent) {
        // An event with hide = false leaves visibility as it is.
        if (event.hide) visibility = GONE
    }
}
