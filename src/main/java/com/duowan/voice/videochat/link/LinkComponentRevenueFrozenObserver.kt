/*
 * On each observed change, shows the revenue-frozen dialog through the IVideoChatUIService that
 * Axis provides, and either dialog action closes the link screen.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.revenue.api.videochat.IVideoChatUIService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LinkComponentRevenueFrozenObserver(
        private val activity: FragmentActivity,
        private val component: LinkComponent) : Observer<Boolean> {

    override fun onChanged(revenueFrozen: Boolean) {
        handleRevenueFrozen(revenueFrozen)
    }

    private fun handleRevenueFrozen(revenueFrozen: Boolean?) {
        KLog.info(LinkComponent.tag, "showRevenueFrozenDialog")
        // If Axis has no such service, no dialog appears and the activity stays open.
        Axis.getService(IVideoChatUIService::class.java)
                ?.showRevenueFrozenDialog(activity,
                        {
                            component.finishActivity()
                        },
                        {
                            component.finishActivity()
                        }
                )
    }
}
