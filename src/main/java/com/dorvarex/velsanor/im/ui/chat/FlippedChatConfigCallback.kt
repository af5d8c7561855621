package com.dorvarex.velsanor.im.ui.chat

import com.velsanor.proto.nano.FindYouPrivilege
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import tv.athena.core.axis.Axis

class FlippedChatConfigCallback(private val fragment: ChatFragment) : Function1<FindYouPrivilege.GetFlippedChatConfigResp?, Unit> {
    override fun invoke(resp: FindYouPrivilege.GetFlippedChatConfigResp?) {
        LoadingDialogUtils.dismiss(fragment.context)
        // A null response shows nothing; the dialog's flag is true only when isNotFirstOpen is
        // false.
        if (resp != null) {
            Axis.service<IPayUIService>()?.showFlippedChatPayDialog(fragment.requireActivity(), !resp.isNotFirstOpen)
        }
    }
}
