/*
 * Shows punishment notice dialogs on the video chat screen. initViews registers an observer with
 * the order-punish service, tied to the container's activity. Each non-null notice is reset at the
 * service, then turned into a localized message chosen by level and type and shown as a dialog.
 * destroyView removes that observer and drops the container. changeContainerViewGroup swaps the
 * container the activity is taken from, so it must run before initViews or destroyView for them to
 * use the new view.
 */
package com.duowan.voice.commoncomponent.punish

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.orderreview.IOrderPunish
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class PunishComponent(private var containerView: ViewGroup?) : PunishDataSource(), IPunishComponent {

    private val tag = "PunishComponent"

    /**
     * Returns null when there is no container or its activity is finishing or destroyed; the
     * container's context must be a FragmentActivity for the cast to succeed.
     */
    private fun findActivity(): FragmentActivity? {
        val context = containerView?.context ?: return null
        return (context as FragmentActivity).let { activity ->
            if (activity.isFinishing || activity.isDestroyed) {
                null
            } else {
                activity
            }
        }
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {

        val activity = findActivity()
        // With no live activity nothing is registered, so no notices are shown for this view.
        if (activity != null) {
            Axis.getService(IOrderPunish::class.java)?.observerVideoPunishNotice(
                activity,
                Observer<VelsanorRcs.PunishNoticeResp?> { notice ->
                    if (notice != null) {
                        KLog.i(tag, "punishNotice come,notice = $notice")
                        Axis.getService(IOrderPunish::class.java)?.resetVideoPunishNotice()

                        val context = RuntimeInfo.getAppContext()
                        // Level 1 gives a plain tip, level 2 a tip with punishTime filled in, and
                        // any other level a third tip; type 8 picks a different string in each
                        // case. For example, level 2, type 8 and punishTime 30 format
                        // dialog_content_bar_ban_candy with "30".
                        val content = when (notice.level) {
                            1 -> {
                                if (notice?.type == 8) {
                                    context.getString(R.string.get_voucher_title_video_punish)
                                }else{
                                    context.getString(R.string.video_punish_tip_1)
                                }
                            }
                            2 -> {
                                if (notice?.type == 8) {
                                    context.getString(
                                        R.string.dialog_content_bar_ban_candy,
                                        "${notice.punishTime}"
                                    )
                                }else{
                                    context.getString(
                                        R.string.video_punish_tip_2,
                                        "${notice.punishTime}"
                                    )
                                }
                            }
                            else -> {
                                if (notice?.type == 8) {
                                    context.getString(R.string.video_punish_candy_tip)
                                }else{
                                    context.getString(R.string.video_punish_tip_3)
                                }
                            }
                        }
                        // Uses the activity captured when the observer was registered, not one
                        // looked up again.
                        Axis.getService(IOrderPunish::class.java)?.showNoticeDialog(content, activity)
                    }
                })
        }

        KLog.i(tag, "initViews")

    }

    override fun destroyView() {

        // Removal needs a live activity; if it is finishing or destroyed, the observer is not
        // removed here.
        val activity = findActivity()
        if (activity != null) {
            KLog.i(tag, "destroyView $activity")
            Axis.getService(IOrderPunish::class.java)?.removeObserver(activity)
        }

        // Cleared even when removal was skipped, so a later initViews finds no activity until
        // changeContainerViewGroup supplies a view.
        containerView = null
    }

    override fun initData() {
    }

}
