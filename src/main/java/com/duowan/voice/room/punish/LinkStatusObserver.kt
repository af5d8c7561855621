/*
 * Reacts to link status changes by subscribing, once the link is LIVING, to video punish notices
 * through the IOrderPunish service. Each notice reads sid, roomLinkDS and tag from the owning
 * RoomPunishComponent. It is then either posted as a PunishNoticeEvent followed by leaving the
 * room, or shown as a dialog on the activity.
 */
package com.duowan.voice.room.punish

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.home.event.PunishNoticeEvent
import com.dorvarex.velsanor.orderreview.IOrderPunish
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class LinkStatusObserver(private val activity: FragmentActivity, private val owner: RoomPunishComponent) : Observer<LinkStatus> {
    override fun onChanged(t: LinkStatus) {
        onLinkStatusChanged(t)
    }

    /**
     * Only LIVING does anything; null and every other status fall to the empty branch. Each LIVING
     * change calls observerVideoPunishNotice again with a new observer.
     */
    fun onLinkStatusChanged(linkStatus: LinkStatus?) {
        when (linkStatus) {
            LinkStatus.LIVING -> {
                KLog.i(owner.tag,"linkStatus $linkStatus " + "observerVideoPunishNotice")
                // When the service lookup returns null, no notice observer is registered.
                Axis.getService(IOrderPunish::class.java).run {
                    this?.observerVideoPunishNotice(activity, object : Observer<VelsanorRcs.PunishNoticeResp?> {
                        override fun onChanged(t: VelsanorRcs.PunishNoticeResp?) {
                            showPunishNotice(t)
                        }

                        fun showPunishNotice(notice: VelsanorRcs.PunishNoticeResp?) {
                            // A null notice is ignored, and nothing is reset for it.
                            if (notice != null) {
                                KLog.i(owner.tag, "punishNotice come,notice = $notice " +
                                        "sid:${owner.sid} roomLinkDS?.isRoomOwner():${owner.roomLinkDS?.isRoomOwner}")

                                // Reset runs before the branch is chosen, so it happens on both
                                // the exit path and the dialog path.
                                Axis.getService(IOrderPunish::class.java)?.resetVideoPunishNotice()
                                // Levels 1 and 2 get their own strings; any other level, including
                                // 0 or 3, gets punish_dialog_c.
                                val msg = when (notice.level) {
                                    1 -> RuntimeInfo.getAppContext().getString(R.string.punish_dialog_a)
                                    2 -> RuntimeInfo.getAppContext().getString(R.string.punish_dialog_b)
                                    else -> RuntimeInfo.getAppContext().getString(R.string.punish_dialog_c)
                                }
                                // Exits only when the user is not the owner, sid is non-zero, and
                                // the case is not a plain audience member at level 3. Example: a
                                // non-owner anchor with sid 5 at level 3 exits, while a listener
                                // with no anchor or admin role at level 3 gets the dialog. The
                                // owner always gets the dialog. With roomLinkDS null and sid
                                // non-zero, the event is still posted but exitRoom is skipped.
                                if (!((owner.roomLinkDS?.isRoomOwner == true)
                                        || owner.sid == 0L
                                        || (owner.roomLinkDS?.isRoomOwner == false
                                                && owner.roomLinkDS?.isAnchor == false
                                                && owner.roomLinkDS?.isAdministor == false
                                                && notice.level == 3))) {
                                    // 非房主且sid不为0，且不是观众的C类违规时退房
                                    KLog.i(owner.tag, "观众违规，且A/B类，退回主页再弹窗")
                                    // The event is posted before leaving the room, so the message
                                    // does not depend on this activity staying open.
                                    Sly.postMessage(PunishNoticeEvent(msg))

                                    owner.roomLinkDS?.exitRoom(AuthModelHolder.getUid(), true)
                                } else {
                                    KLog.i(owner.tag, "observerVideoPunishNotice showNoticeDialog $msg")
                                    Axis.getService(IOrderPunish::class.java)?.showNoticeDialog(msg, activity)
                                }
                            }
                        }
                    })
                }
            }

            else -> {
            }
        }
    }
}
