package com.dorvarex.velsanor.thunderlistener

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.core.IBaseApi
import com.thunder.livesdk.ThunderEventHandler

/**
 * Network quality is keyed by uid; ThunderEventListener maps the SDK's uid "0" to the logged-in
 * uid.
 */
interface IThunderListener : IBaseApi {

    fun onCreate()

    fun onDestroy()

    /**
     * 观察网络质量
     * @param owner owner
     * @param observer observer
     */
    fun obseveNetworkQuality(owner: LifecycleOwner, observer: Observer<Map<Long, WeakNetworkPresenter.MicNetworkQuality>>)

    /**
     * 观察音量（麦位+自麦音量）
     * @param owner owner
     * @param observer observer
     */
    fun obseveVolume(owner: LifecycleOwner, observer: Observer<List<ThunderEventHandler.AudioVolumeInfo>?>)
}
