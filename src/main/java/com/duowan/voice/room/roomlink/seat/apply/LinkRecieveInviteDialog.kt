/*
 * Shows a host's seat invitation as a system alert dialog whose message is the pay config's
 * subtitle. setInviteData has to run before show, because onCreateDialog reads the invite, pay
 * config and refuse action it stores. OK passes the stored invite to the room link data source's
 * acceptInvite with false. Cancel runs the stored refuse action.
 */
package com.duowan.voice.room.roomlink.seat.apply

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.voice.room.roomlink.IRoomLinkDS
import com.duowan.voice.room.roomlink.RoomLinkDataSource
import com.duowan.voice.videochat.base.DataSourceManager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect

/**
 * A host's invite to take a seat: accepting takes the seat through the room's link data source,
 * refusing runs the caller's refuse action.
 */
class LinkRecieveInviteDialog : DialogFragment() {

    /**
     * These are held only in memory and not in the fragment's arguments. A copy the fragment
     * manager rebuilds on its own has the defaults: a null invite, config and action, and liveMode
     * 1.
     */
    private var invite: LpfLiveinterconnect.InviteLiveInterconnectUnicast? = null
    private var payConfig: VelsanorLiveplay.QueryMicroInfoResp? = null
    private var liveMode: Int = 1
    private var refuseAction: (() -> Unit)? = null

    fun setInviteData(
        invite: LpfLiveinterconnect.InviteLiveInterconnectUnicast?,
        payConfig: VelsanorLiveplay.QueryMicroInfoResp?,
        liveMode: Int,
        refuseAction: () -> Unit
    ): LinkRecieveInviteDialog {
        this.invite = invite
        this.payConfig = payConfig
        this.liveMode = liveMode
        this.refuseAction = refuseAction
        return this
    }

    fun show(activity: FragmentActivity?) {
        // With no activity, or one that is finishing or destroyed, nothing is shown. This keeps
        // show off a fragment manager that can no longer commit.
        val host = activity ?: return
        if (host.isFinishing || host.isDestroyed) return
        show(host.supportFragmentManager, "LinkRecieveInviteDialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no pay config the message is empty. If the registered data source is not a
        // RoomLinkDataSource, the safe cast gives null and OK does nothing. A null refuse action
        // makes Cancel only close the dialog.
        return AlertDialog.Builder(requireContext())
            .setMessage(payConfig?.subTitle ?: "")
            .setPositiveButton(android.R.string.ok) { _, _ ->
                (DataSourceManager.getDataSource(IRoomLinkDS::class.java) as? RoomLinkDataSource)?.acceptInvite(invite, false)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> refuseAction?.invoke() }
            .create()
    }
}
