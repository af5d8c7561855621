/*
 * Turns each remaining-time update into a face mask progress status on the chat view, but only
 * while the revenue data source reports free time and the component's media type value is 1.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.facemask.FaceMaskDataSource
import com.duowan.voice.videochat.revenue.IRevenueDS
import tv.athena.klog.api.KLog

class LinkComponentFaceMaskProgressObserver(
    private val ds: IRevenueDS?,
    private val activity: FragmentActivity,
    private val component: LinkComponent
) : Observer<Long> {
    override fun onChanged(timeRemaining: Long) {
        updateFaceMaskProgress(timeRemaining)
    }

    private fun updateFaceMaskProgress(timeRemaining: Long) {
        // A null ds counts as zero free time, so no status is pushed.
        if ((ds?.getFreeTime() ?: 0) > 0) {
            val mediaType = component.getMediaTypeValue()
            if (mediaType == 1) {
                KLog.info(LinkComponent.tag, "updateFaceMaskProgressViewStatus $ds")
                // Both values are divided by 1000 and truncated, so a remaining time of 65400
                // becomes 65; a null ds gives an expire value of 0.
                LinkComponent.getChatView(component)?.updateFaceMaskProgressViewStatus(
                        FaceMaskDataSource.FaceMaskProgressViewStatus(
                                ((timeRemaining) / 1000).toInt(),
                                (ds?.getExpireTime() ?: 0) / 1000
                        )
                )
            }
        }
    }
}
