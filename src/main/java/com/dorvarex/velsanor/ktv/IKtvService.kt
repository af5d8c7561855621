/*
 * Contract the core app uses to drive the KTV module: account state, install and uninstall with
 * GlobalConfig, per-room KtvRoomConfig, room lifecycle notifications and the sound console.
 * IKtvService$$AxisBinder supplies KtvServiceImpl as its implementation.
 */
package com.dorvarex.velsanor.ktv

import android.content.Context
import android.view.View
import androidx.annotation.Nullable

/**
 * 跟核心App层通信接口
 */
interface IKtvService {

    suspend fun accountState(login: Boolean)
    /**
     * 初始化Service，获取核心App层配置
     * @param context service不可缓存context，该context是为初始化缓存本地数据用的，生命周期随init开始跟结束
     */
    fun install(context: Context, config: GlobalConfig)

    /**
     * 配置KTV房间配置
     */
    fun roomConfig(config: KtvRoomConfig)

    /**
     * The component arrives through the callback rather than as a return value.
     */
    @Nullable
    fun <T> getComponent(componentClazz: Class<T>, callback: (T) -> Unit)

    /**
     * 展示音量调节窗口
     */
    fun showSoundConsolePopupWindow(view: View, x: Int, y: Int)

    /**
     * 房间初始化完成
     */
    fun onRoomInit()

    /**
     * 房间销毁
     */
    fun onRoomDestroy()

    /**
     * 房间最小化
     */
    fun onRoomMinimize()

    /**
     * 房间退出频道
     */
    fun onRoomChannelExit()

    /**
     * 反初始化
     */
    fun uninstall()

    fun isMusicPlaying(): Boolean
}
