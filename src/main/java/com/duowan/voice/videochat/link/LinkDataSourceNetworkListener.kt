/*
 * Listens for network-quality events and keeps LinkDataSource.networkStatus current for the local
 * user only. Events for any other uid are ignored.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.data.MicNetworkQuality
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

class LinkDataSourceNetworkListener internal constructor(private val linkDataSource: LinkDataSource) : AbscThunderEventListener() {

    override fun onNetworkQuality(uid: String?, txQuality: Int, rxQuality: Int) {
        super.onNetworkQuality(uid, txQuality, rxQuality)
        KLog.i("LinkDataSource", "onNetworkQuality [txQuality : $txQuality] [rxQuality : $rxQuality]")
        TryCatchUtils.instance.tryCatch({
            // a uid starting with "0" is taken as the local user
            val targetUid = if (uid!!.startsWith("0")) {
                AuthModelHolder.getUid()
            } else {
                uid.toLong()
            }
            // This uid shadows the parameter inside the block, while the error lambda below still
            // logs the parameter.
            val uid = AuthModelHolder.getUid()
            if (uid == targetUid) {
                // The existing MicNetworkQuality is updated in place, so counts such as weakCount
                // carry over between events. A new one is made only when none is set yet, and the
                // object is always written back to networkStatus.
                var networkQuality = linkDataSource.networkStatus.value
                if (networkQuality == null) {
                    KLog.i("LinkDataSource", "new LinkNetworkQuality")
                    networkQuality = MicNetworkQuality()
                }
                networkQuality.updateNetworkQuality(txQuality, rxQuality)
                KLog.d("LinkDataSource", "onNetworkQuality isWeak ${networkQuality.isWeak} ${networkQuality.weakCount} ")
                linkDataSource.networkStatus.value = networkQuality
            }
        }, {
            KLog.i("LinkDataSource", "onNetworkQuality [uid: $uid]" + it)
        })
    }
}
