/*
 * Observes seat-type values and applies each one to the fragment, then refreshes the seats.
 * Non-voice types first load the placeholder drawable as a bitmap asynchronously and apply the
 * type with that bitmap once it arrives. Voice types apply at once with no bitmap. On both paths
 * applySeatType runs before refreshSeats.
 */
package com.dorvarex.velsanor.video.living

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.video.living.seat.SeatListView
import tv.athena.klog.api.KLog

private const val TAG = "BlinddateLivingFragment"

internal class BlinddateLivingFragmentSeatTypeObserver(private val fragment: BlinddateLivingFragment) : Observer<Int> {

    override fun onChanged(t: Int) {
        onSeatTypeChanged(t)
    }

    fun onSeatTypeChanged(seatType: Int?) {
        KLog.info(TAG, "getSeatTypeData seatType change $seatType")
        // Null seat types are logged and otherwise ignored.
        seatType?.let { type ->
            // 语音麦位不需要加载默认的bitmap
            if (type != SeatListView.getVoiceSeatType()) {
                GlideUtils.loadBitmapAsync(fragment.context, com.dorvarex.velsanor.im.R.drawable.velsanor_placeholder) { resource: Bitmap? ->
                    KLog.info(TAG, "drawableToBitmap")
                    // The bitmap arrives after an asynchronous load, so the fragment may have been
                    // removed in the meantime. In that case the change is dropped.
                    if (fragment.isAdded) {
                        BlinddateLivingFragment.applySeatType(fragment, type, resource)
                        BlinddateLivingFragment.refreshSeats(fragment)
                    } else {
                        KLog.info(TAG, "getSeatTypeData has Destroy")
                    }
                }
            } else {
                BlinddateLivingFragment.applySeatType(fragment, type, null)
                BlinddateLivingFragment.refreshSeats(fragment)
            }
        }
    }
}
