/*
 * Reacts to follow-state updates by showing the tv_follow button while the user is not followed
 * and wiring it to a follow request through IFollowService. On click, the button is hidden before
 * the request is sent, so it cannot be pressed again while the request is pending. It is shown
 * again if the callback reports false or an error. A true update changes nothing, so the button
 * keeps whatever state it had. dialog.view must be non-null when a false update arrives or the
 * button is clicked, because both paths dereference it with !!.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Shows the follow button while the user is not followed and follows the user on click.
 */
class GiftBarFollowObserver(private val con: FragmentActivity, private val user: VelsanorUser.UserInfo, private val dialog: GiftBarDialog) : Observer<Boolean> {
    override fun onChanged(isFollowed: Boolean) {
        isFollowed.let {
            KLog.info("GiftBarDialog", "isFollowed update:$it")
            if (!it) {
                dialog.view!!.findViewById<TextView>(R.id.tv_follow)?.show()
                // Each false update runs this wiring again on the same view.
                dialog.view!!.findViewById<TextView>(R.id.tv_follow)?.noDoubleClickNetJudge {
                    Axis.getService(IHiido::class.java)?.sendEvent("56003", "0003", user.uid.toString())
                    dialog.view!!.findViewById<TextView>(R.id.tv_follow)?.hide()
                    Axis.getService(IFollowService::class.java)?.follow(true, user.uid, con, 0L, object : IDataCallback<Boolean> {
                        override fun onDataLoaded(res: Boolean) {
                            KLog.info("GiftBarDialog", "follow result:$res")
                            if (!res) {
                                // The callbacks use a safe call because the dialog's view may be
                                // gone by the time the result arrives.
                                dialog.view?.findViewById<TextView>(R.id.tv_follow)?.show()
                            }
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            KLog.info("GiftBarDialog", "onDataNotAvailable $errorCode $desc")
                            dialog.view?.findViewById<TextView>(R.id.tv_follow)?.show()
                        }

                    }, true)
                }

            }
        }
    }

}
