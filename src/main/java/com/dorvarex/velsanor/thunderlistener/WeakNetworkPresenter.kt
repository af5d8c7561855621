/*
 * Turns Thunder SDK reports into two LiveData streams: a per-uid map of network quality with a
 * smoothed weak flag, and the latest list of audio volumes. onCreate seeds the map and builds the
 * callback that writes both values. It then waits for the live platform to report that it has
 * initialised, creates a ThunderEventListener, gives it the callback and registers it with the
 * broadcast API. Callers subscribe through obseveNetworkQuality and obseveVolume, and onDestroy
 * detaches the callback. MicNetworkQuality holds the counter that decides when a user's network
 * counts as weak.
 */
package com.dorvarex.velsanor.thunderlistener

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.core.base.BaseViewModel
import com.dorvarex.velsanor.core.base.ViewModelHolder
import com.thunder.livesdk.ThunderEventHandler.AudioVolumeInfo
import tv.athena.klog.api.KLog

/**
 * 网络质量
 */
class WeakNetworkPresenter(owner: LifecycleOwner, viewModel: BaseViewModel) : ViewModelHolder(owner, viewModel), IThunderListener {

    private val tag = "WeakNetworkImpl"
    private var callback: IThunderListenerCallback? = null
    private var thunderListener: ThunderEventListener? = null

    /**
     * Keyed by uid. Entries are only added, one per uid on that uid's first report, and are then
     * updated in place.
     */
    private val networkQualityLiveData = MutableLiveData<MutableMap<Long, MicNetworkQuality>>()

    /**
     * Holds whichever volume report came last: either the remote speakers list or a one-element
     * list with the local user's capture volume.
     */
    private val volumeLiveData = MutableLiveData<List<AudioVolumeInfo>?>()

    override fun onCreate() {
        networkQualityLiveData.value = mutableMapOf()
        // Every method here sets LiveData through value, which LiveData allows only on the main
        // thread, so the listener must deliver its events on that thread.
        callback = object : IThunderListenerCallback {
            override fun micNetWorkQualityCallback(uid: Long, txQuality: Int, rxQuality: Int) {
                if (networkQualityLiveData.value?.get(uid) != null) {
                    networkQualityLiveData.value?.get(uid)?.let { micNetworkQuality ->
                        micNetworkQuality.updateNetworkQuality(txQuality, rxQuality)
                        KLog.i(tag, "micNetWork has $micNetworkQuality")
                    }
                } else {
                    val micNetworkQuality = MicNetworkQuality()
                    micNetworkQuality.setUid(uid)
                    micNetworkQuality.updateNetworkQuality(txQuality, rxQuality)
                    networkQualityLiveData.value?.put(uid, micNetworkQuality)
                    KLog.i(tag, "micNetWork new $micNetworkQuality")
                }
                // Changing the map in place does not notify observers. Setting the same instance
                // back makes LiveData dispatch it again, so observers get that same mutable map
                // each time.
                networkQualityLiveData.value = networkQualityLiveData.value
            }

            override fun onAudioVolumeInfo(speakers: Array<out AudioVolumeInfo>?) {
                speakers?.apply {
                    Log.i(tag, "onAudioVolumeInfo other size: $this")
                    val otherVolume:MutableList<AudioVolumeInfo> = this.toMutableList()
                    volumeLiveData.value = otherVolume
                }
            }

            override fun onCaptureAudioVolumeInfo(selfAudioVolumeInfo: AudioVolumeInfo) {
                val otherVolume: MutableList<AudioVolumeInfo>  = mutableListOf()
                Log.i(tag, "onCaptureAudioVolumeInfo other size: ${otherVolume.size}")
                otherVolume.add(selfAudioVolumeInfo)
                volumeLiveData.value = otherVolume
            }
        }
        // Runs last so that the callback exists before any listener can be given it.
        observeLivePlatform()
    }

    override fun onDestroy() {
        // Once the callback is cleared, events that still reach the listener no longer update
        // either LiveData.
        thunderListener?.setCallback(null)
        thunderListener = null
    }

    /**
     * 观察网络质量
     * @param owner owner
     * @param observer observer
     */
    override fun obseveNetworkQuality(
        owner: LifecycleOwner,
        observer: Observer<Map<Long, MicNetworkQuality>>
    ) {
        networkQualityLiveData.observe(owner, observer)
    }

    override fun obseveVolume(
        owner: LifecycleOwner,
        observer: Observer<List<AudioVolumeInfo>?>
    ) {
        volumeLiveData.observe(owner, observer)
    }

    /**
     * 观察LivePlatform初始化是否完成，完成后注册ThunderEventListener
     */
    private fun observeLivePlatform() {
        val livePlatformApi = viewModel?.getApi(ILiveMidPlatform::class.java)
        livePlatformApi?.obseverLivePlatformInited(Observer { isSuccess ->
            if (isSuccess == true) {
                KLog.i(tag, "register weakNetWork")
                thunderListener = ThunderEventListener()
                thunderListener?.setCallback(callback)
                viewModel?.getApi(ILiveMidPlatform::class.java)?.getBroadcastApi()?.registerAbsThunderEventListener(thunderListener!!)
            }
        })
    }

    class MicNetworkQuality {
        private var uid: Long = 0L
        /**
         * 是否网络波动较大
         */
        private var isWeak = false

        /**
         * 连续网络波动较大的次数（超过3次则设置 isWeak = true）
         */
        private var weakCount: Int = 0

        fun setUid(uid: Long) {
            this.uid = uid
        }

        fun isWeak() = isWeak

        /**
         * 更新网络信息
         */
        fun updateNetworkQuality(txQuality: Int, rxQuality: Int): Boolean {
            //上行
            var isWeakNow = txQuality >= 5 || rxQuality >= 5
            // The count rises when tx or rx is 5 or more.
            if (isWeakNow) {
                //下行
                weakCount++
            }

            if (isWeakNow) {
                // Example: four weak reports in a row give counts 1, 2, 3 and 4, and only the
                // fourth passes 3 and sets isWeak. Weak, weak, good, weak, weak gives 1, 2, 1, 2,
                // 3 and is still not weak.
                if (weakCount > 3) {
                    // Capping at 4 means ten weak reports in a row still leave 4, so recovery
                    // starts from the same count however long the weak run was.
                    weakCount = 4
                    isWeak = true
                }
            } else {
                // Any report with tx and rx both below 5 decays the count and clears isWeak at once. From 4,
                // one good report gives 3, but one more weak report brings it back to 4 and sets
                // isWeak again.
                weakCount--
                if (weakCount < 0) {
                    weakCount = 0
                }
                isWeak = false
            }


            // The presenter's callback ignores this result and reads the flag through the map
            // entry instead.
            return isWeak
        }

        override fun toString(): String {
            return "MicNetworkQuality(uid=$uid, isWeak=$isWeak, weakCount=$weakCount)"
        }


    }
}
