/*
 * Reads the invite-friends config from app config, then on the main thread shows or hides the
 * invite row of the personal fragment's view. When the row is shown, its title and tips text views
 * are filled from the config.
 */
package com.dorvarex.velsanor.personal

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.InviteFriendsConfig
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PersonalFragment.loadInviteFriends() {

    // The lookup runs on the caller's dispatcher before the switch to Main. A null result hides
    // the row, the same as a config with the button turned off.
    val config: InviteFriendsConfig?
            = AppConfigV2.getObject(AppConfigKey.INVITE_FRIENDS_TO_MAKE_MONEY, InviteFriendsConfig::class.java)

    withContext(Dispatchers.Main) {
        if (config == null) {
            // Every view access is null-safe, so if the fragment's view is already gone these
            // updates are skipped.
            view?.findViewById<LinearLayout>(R.id.ll_invite_friends)?.visibility = View.GONE
        } else {
            if (config.showInviteFriendsButton) {
                view?.findViewById<LinearLayout>(R.id.ll_invite_friends)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_invite_friend)?.text = config.inviteFriendsText
                view?.findViewById<TextView>(R.id.tv_invite_friend_tips)?.text = config.inviteFriendsTips
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_invite_friends)?.visibility = View.GONE
            }
        }
    }
}
