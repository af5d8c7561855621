/*
 * Confirm action of the stop-call dialog, which asks the link data source, if one is registered,
 * to stop the chat with false.
 */
package com.duowan.voice.videochat.minimize

import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog

class ConfirmStopListener : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        DataSourceManager.getDataSource(ILinkDS::class.java)?.stopChat(false)
    }
}
