/*
 * Forwards the male VIP tips dialog's VIP click to the data source, which shows the VIP dialog on
 * the held activity.
 */
package com.dorvarex.velsanor.im.data.remote

import android.app.Activity
import com.dorvarex.velsanor.im.ui.dialog.ChatMaleVipTipsDialog

class IMRemoteDataSourceMaleVipListener(private val activity: Activity, private val source: IMRemoteDataSource, private val desc: String) : ChatMaleVipTipsDialog.Companion.VipClickListener() {

    override fun onClickVip() {
        source.showVipDialog(activity = activity)
    }

}
