/*
 * Handles the response to a request for paid video IM income. Success codes 0 and 30015 report a
 * stats event, clear the message's needShowVideoPaidFlag and notify the UI. Code 30003 reports an
 * event and opens the charge dialog. Every other code, or a null response, shows an error toast.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.spf.proto.nano.SpfImdock
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

/**
 * msg is the video message being paid for, and callback receives it once the deduction succeeds.
 */
internal class PayForVideoImMsgCallback(
    private val viewModel: ChatBusinessViewModel,
    private val msg: Msg,
    private val callback: (Msg) -> Unit
) : Function1<SpfImdock.DeduceVideoImIncomeResp?, Unit> {
    override fun invoke(resp: SpfImdock.DeduceVideoImIncomeResp?) {
        resp?.run {
            when (this.code) {
                // Both codes go the same way; the last event field tells them apart: "1" for 0,
                // "3" for 30015.
                0, 30015 -> {
                    // Gender 1 maps to "1"; any other value, including a missing user, maps to
                    // "2".
                    val g = if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 1) "1" else "2"
                    //上报统计事件
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "54001",
                        "0005",
                        g,
                        msg.senderUid.toString(),
                        if (this.code == 0) "1" else "3"
                    )
                    //更新留存数据
                    IMDataRepository.updateMsgColumn(msg, "needShowVideoPaidFlag", false)
                    // Posted on viewModelScope, which runs on the main dispatcher, so the UI
                    // callback is skipped if the view model has already been cleared.
                    viewModel.viewModelScope.launch {
                        //通知UI
                        callback(msg)
                    }
                }
                //去充值
                30003 -> {
                    // In this branch code is 30003, so the last event field is always "2".
                    val g = if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 1) "1" else "2"
                    //上报统计事件
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "54001",
                        "0005",
                        g,
                        msg.senderUid.toString(),
                        if (this.code == 0) "1" else "2"
                    )
                    // The dialog opens on the top activity that has not been destroyed, tagged
                    // with the IMPLAYVIDEO source.
                    Axis.getService(IPayUIService::class.java)?.showChargeDialog(
                        BasicConfig.getNotDestroyedTopActivity(),
                        source = IPaySource.IMPLAYVIDEO
                    )
                }
                else -> {
                    // The server message is preferred, and the generic error string is used when
                    // it is null or empty.
                    if (this.message.isNullOrEmpty()) {
                        ToastUtil.showToastRes(R.string.common_im_system_error)
                    } else {
                        ToastUtil.showToast(this.message)
                    }
                }
            }
        } ?: run {
            // A null response gets the same generic error toast.
            ToastUtil.showToastRes(R.string.common_im_system_error)
        }
    }
}
