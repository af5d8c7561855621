/*
 * Runs room punishment checks for a room view by asking the IOrderPunish service for the current
 * ban state, then watching link status with LinkStatusObserver. Both paths choose between posting
 * a PunishNoticeEvent and leaving the room, or showing a dialog. The activity comes from the
 * container's context. Once the container is null or the activity is finishing, initViews and
 * destroyView do nothing.
 */
package com.duowan.voice.room.punish

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.home.event.PunishNoticeEvent
import com.dorvarex.velsanor.orderreview.IOrderPunish
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog

class RoomPunishComponent : RoomPunishDataSource, IRoomPunishComponent {
    private var container: ViewGroup? = null
    /**
     * Also used as the log tag by LinkStatusObserver.
     */
    internal val tag = "RoomPunishComponent"

    constructor(containerView: ViewGroup?) {
        container = containerView
    }

    /**
     * Returns null when there is no container or the activity is finishing or destroyed. The
     * context is cast straight to FragmentActivity.
     */
    private fun findActivity(): FragmentActivity? {
        val ctx = container?.context
        return ctx?.let {
            return@let (it as FragmentActivity).run {
                if (!this.isFinishing && !this.isDestroyed) {
                    this
                } else null
            }
        }
    }

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        this.container = viewGroup
    }

    override fun initData() {
    }

    override fun initViews() {
        KLog.i(tag, "initViews")
        findActivity()?.let {
            KLog.i(tag, "initViews start")
            Axis.getService(IOrderPunish::class.java).run {
                this?.queryAllRoomBannedStatus { code, content, level, type ->
                    KLog.i(tag, "code:$code content:$content level:$level type:$type "
                            + "isOwner:${roomLinkDS?.isRoomOwner} sid:${sid}")
                    // Code 0 ends the callback with no action.
                    if (code == 0) {
                        return@queryAllRoomBannedStatus
                    }
                    // Level 1 always leaves the room; level 2 leaves only for the owner or when
                    // sid is 0. Example: level 2 for a listener with sid 7 goes to the dialog
                    // branch instead.
                    if (level == 1 || (level == 2 && (roomLinkDS?.isRoomOwner == true || sid == 0L))) {
                        // A类违规，或者B类且是房主，在首页提示
                        KLog.i(tag, "A类违规，或者B类且是房主，在首页提示，退房 ")
                        Sly.postMessage(PunishNoticeEvent(content))

                        Axis.getService(IOrderPunish::class.java).run {
                            this?.resetVideoPunishNotice()
                        }

                        roomLinkDS?.exitRoom(AuthModelHolder.getUid(), true)
                    } else if (level != 1) {
                        KLog.i(tag, "非A类违规提示 level:$level")
                        // The activity is looked up again inside the callback, so no dialog is
                        // shown if it is gone, while reset below still runs.
                        findActivity()?.let {
                            KLog.i(tag, "弹窗提示 $content")
                            Axis.getService(IOrderPunish::class.java)?.showNoticeDialog(content, it)
                        }
                        Axis.getService(IOrderPunish::class.java).run {
                            this?.resetVideoPunishNotice()
                        }
                    }
                }
            }

            // The activity is the lifecycle owner for this observation.
            roomLinkDS?.linkStatus?.observe(it, LinkStatusObserver(it, this))
        }
    }

    override fun destroyView() {
        findActivity()?.let {
            KLog.i(tag, "destroyView $it")
            Axis.getService(IOrderPunish::class.java)?.removeObserver(it)
        }

        // Until changeContainerViewGroup sets a new container, findActivity returns null.
        container = null
    }
}
