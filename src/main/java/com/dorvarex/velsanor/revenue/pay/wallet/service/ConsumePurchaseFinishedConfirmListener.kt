/*
 * Implements the common dialog's confirm listener with a confirm handler that runs no code.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog

class ConsumePurchaseFinishedConfirmListener internal constructor() : CommonDialog.Builder.OnConfirmListener {

    override fun onConfirm() {
    }
}
