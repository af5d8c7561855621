/*
 * Base class for room components that inflate their own layout into a host container and run
 * subclass hooks in a fixed order. onCreate finds the wrapper view on the fragment, inflates the
 * layout id returned by release() into it, then calls onManagerStart, onViewBound and
 * onContentReady. onDestroy calls onManagerStop and empties the wrapper. Helpers expose loaded
 * components, the attached activity, the room sid and the user's channel role read from the room's
 * platform API.
 */
package com.dorvarex.velsanor.components

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.components.contracts.IRoomContextProxy
import com.dorvarex.velsanor.lifecyclecomponent.SerialLifeComponent
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentHelper
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentManager
import com.dorvarex.velsanor.lifecyclecomponent.contracts.ILifecycleComponent
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

/**
 * 房间组件基类
 */
abstract class AbsRoomComponent(
    helper: IComponentHelper<IRoomContextProxy>,
    priority: Int, isInitOnRegistry: Boolean,
    private val wrapperViewId: Int //content要显示的父view
) : SerialLifeComponent<IRoomContextProxy>(
    helper = helper,
    initOnRegistry = isInitOnRegistry,
    priority = priority
) {

    /**
     * Subclasses override this to tag their own log lines.
     */
    protected open val logTag: String = "AbsRoomComponent"
    //外层父布局
    private var wrapperView: ViewGroup? = null

    //virtual 内层布局xml id,派生类必须实现
    open protected fun release(): Int = 0
    //内层布局attach到wrapper上之后的view
    private var contentView: ViewGroup? = null

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // The layout is inflated first so that the hooks called after it can already reach
        // getContentView.
        setupContentView()
        onManagerStart(componentManager)
        onViewBound()
        onContentReady()
    }

    private fun setupContentView() {
        if (wrapperViewId == 0) throw Exception("组件的view wrapper id 必须指定！")
        // The cast throws if no view is found or the view is not a ViewGroup.
        wrapperView = contextProxy.findViewByIdOnFragment(wrapperViewId) as ViewGroup
        // release() defaults to 0, so every subclass must override it.
        if (release() == 0) throw Exception("组件的content view id必须指定！")
        // With attachToRoot true, inflate returns the wrapper itself, so contentView refers to the
        // same group as wrapperView.
        contentView = LayoutInflater.from(contextProxy.context).inflate(
            release(),
            wrapperView,
            true
        ) as ViewGroup
    }

    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        super.onDestroy(lifecycleOwner)
        onManagerStop(componentManager)
        // Removes the inflated layout from the host container.
        wrapperView?.removeAllViews()
    }

    protected fun <T : ILifecycleComponent> findComponent(clazz: Class<T>): T? {
        return componentManager.findLoadedComponent(clazz)
    }

    protected fun getAttachedActivity(): FragmentActivity {
        return contextProxy.attachedActivity() as FragmentActivity
    }

    protected fun getWrapperContext(): Context? {
        return wrapperView?.context
    }

    @MainThread
    protected abstract fun onManagerStart(componentManager: IComponentManager?)

    @MainThread
    protected abstract fun onManagerStop(componentManager: IComponentManager?)

    //二者为先后关系，onContentReady仅在onViewBound之后调用
    //具体组件的初始化代码
    @MainThread
    protected abstract fun onViewBound()

    @MainThread
    protected abstract fun onContentReady()

    protected fun getContentView(): ViewGroup? {
        return contentView
    }

    protected fun isDestroyed(): Boolean {
        return lifecycle.currentState == Lifecycle.State.DESTROYED
    }

    /**
     * Falls back to 0 when the room component manager or its common view model is absent.
     */
    protected val roomSid: Long get() = ServiceLocator.getRoomProvider().getLiveRoomComponentManager()?.getCommonViewModel()?.getSid() ?: 0L

    // region 角色信息
    fun getChannelRole(): Int {
        val channelRole: MutableLiveData<Int>? = helper.getRoomApi(ILiveMidPlatform::class.java)?.run {
            this.getAdminApi()?.getSelfChannelRole()
        }
        KLog.info(logTag, "channelRole:" + channelRole?.value)
        // Returns 0 when the platform API, the admin API or the role value is missing.
        return channelRole?.value?:0
    }

    /**
     * True for roles 1, 2 or 3; getChannelRole is queried, and logged, up to three times.
     */
    protected fun isInMicRole() = getChannelRole() == 1 || getChannelRole() == 2 || getChannelRole() == 3

    // 当前登录用户是否在一号位，或具有对应的频道角色
    protected fun isSelfOnMic(): Boolean {
        // Returns false when the platform API is absent, room info is missing or the channel type
        // is neither 0 nor 2.
        return helper.getRoomApi(ILiveMidPlatform::class.java)?.let {
            val watchApi = it.getWatchApi()
            watchApi?.getLiveRoomInfo()?.channelInfo?.let {
                // For channel type 0, for example, true when the user on mic seat 1 has the
                // logged-in uid, or when the own role is 1.
                if (it.channelType == 0) {
                    watchApi?.getMicInfo(1)?.user?.uid.let {
                        return@isSelfOnMic it == AuthModelHolder.getUid() || getChannelRole() == 1
                    }
                }
            }
            watchApi?.getLiveRoomInfo()?.channelInfo?.let {
                // Same check for channel type 2, except that the accepted role is 2.
                if (it.channelType == 2) {
                    watchApi?.getMicInfo(1)?.user?.uid.let {
                        return@isSelfOnMic it == AuthModelHolder.getUid() || getChannelRole() == 2
                    }
                }
            }
            return@isSelfOnMic false
            // endregion
        } ?: false
    }
}
