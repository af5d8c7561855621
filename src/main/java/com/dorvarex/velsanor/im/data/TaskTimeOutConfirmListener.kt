/*
 * Confirm handler for the database-error dialog: it logs every task still in the repository's
 * priority queue, if that queue exists, and then ends the process with System.exit(0).
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import tv.athena.klog.api.KLog

class TaskTimeOutConfirmListener : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "taskTimeOutJob ")
        com.dorvarex.velsanor.im.data.IMDataRepository.taskPriorityQueue?.let {
            for (task in it) {
                KLog.info(com.dorvarex.velsanor.im.data.IMDataRepository.TAG, "taskTimeOutJob 数据库异常 $task")
            }
        }
        System.exit(0)
    }
}
