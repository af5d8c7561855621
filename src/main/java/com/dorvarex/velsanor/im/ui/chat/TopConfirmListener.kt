/*
 * On confirm, sends Hiido event 51002/0005 with value 0, asks the view model to toggle the pin for
 * the given user, and shows a success toast.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.entity.User
import tv.athena.core.axis.Axis

class TopConfirmListener(private val user: User, private val fragment: ChatFragment, private val isTop: Boolean) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        Axis.getService(IHiido::class.java)?.sendEvent("51002", "0005", "0")
        // isTop is the state the caller passed in; it is not reread here.
        fragment.viewModel?.toggleTargetSessionTop(user.uid, isTop)
        ToastUtil.showToastRes(R.string.set_top_success)
    }
}
