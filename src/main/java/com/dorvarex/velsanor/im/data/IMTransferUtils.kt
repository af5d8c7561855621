/*
 * Runs a one-time migration for each account. Sessions that lack the received-reply flag but
 * already hold received messages get hasRecieveReply set to 1. The changed sessions are written in
 * one batch, and a per-uid preference records that the work is done.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.im.data.entity.Session
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

object IMTransferUtils {

    private val TAG = "IMTransferUtils"

    fun transferUnrecieveReplySession() {
        try {
            // The uid suffix gives each account its own marker, so uid 42 uses
            // "unrecieveReplySession42".
            val transferKey = "unrecieveReplySession" + AuthModelHolder.getUid()
            if (PrefManager.getInstance()!!.getBoolean(transferKey, false)) {
                KLog.i(TAG, "transferUnrecieveReplySession has transfer：" + transferKey)
                return
            }
            // The function returns before the coroutine finishes. The marker is written only at
            // the end, so an interrupted run repeats on the next call.
            GlobalScope.launch(Dispatchers.IO) {
                val transferList = ArrayList<Session>()
                val list = IMDataRepository.getSessionListByRecieveReply(false)
                list?.let {
                    KLog.i(TAG, "getSessionListByRecieveReply size:${it.size}")
                    it.forEach {
                        KLog.i(TAG, "transferUnrecieveReplySession update session:${it}")
                        val recieveMsgCount = IMDataRepository.getSessionRecieveMsgCount(it.sessionUid)
                        // A null count counts as 0, so that session stays unchanged.
                        if((recieveMsgCount ?: 0) > 0) {
                            KLog.i(TAG, "transferUnrecieveReplySession update hasRecieveReply")
                            it.hasRecieveReply = 1
                            transferList.add(it)
                        }
                    }
                }
                if(transferList.isNotEmpty()){
                    IMDataRepository.updateSessions(transferList.toTypedArray())
                }

                KLog.i(TAG, "transferUnrecieveReplySession update size:${transferList.size}")
                // The marker is set even when nothing changed, so later calls skip the scan.
                PrefManager.getInstance()!!.putBoolean(transferKey, true)
            }
        } catch (e: Exception) {
            KLog.i(TAG, "transferUnrecieveReplySession error $e")
        }
    }
}
