/*
 * Serves as the shared base for quick-match repos. It registers with SlyRegistry on construction
 * so that login, logout, kick-out and charge messages reach its handlers. The session events
 * cancel the tracked jobs and reset FlowSource, while a charge emits true on a shared flow exposed
 * by chargeUnicast. Background music calls go to the IBgm found through Axis. Invites live in a
 * concurrent map keyed by invite id.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.FlowSource
import com.dorvarex.velsanor.framework.kt.TagFactory
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthInfo2
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.event.CurrencyChargeMessage

/**
 * 基类
 */
abstract class VQuickMatchBase : IVQuickMatchRepo{
    internal val tag       : String        = TagFactory.create(VQuickMatchBase::class.java.simpleName,"VQM")
    protected var scopeJob  : Job?          = null
    protected var mainScopeJob  : Job?      = null
    internal val scope     : CoroutineScope by lazy {  CoroutineScope(Dispatchers.Default+ SupervisorJob()) }
    protected val mainScope : CoroutineScope by lazy {  CoroutineScope(Dispatchers.Main+ SupervisorJob()) }
    /**
     * Entries are removed when read in currentInviteInfo, so each invite is handed out at most
     * once.
     */
    internal val pendingInvites: ConcurrentHashMap<Int, VideoMatch.MatchSuccessUnicast> = ConcurrentHashMap()
    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped.
     */
    protected val mutableChargeFlow = MutableSharedFlow<Boolean>()
    private val chargeFlow = mutableChargeFlow as SharedFlow<Boolean>

    init {
        // Registration routes events to the @MessageBinding methods through
        // VQuickMatchBase$$SlyBinder.
        SlyRegistry.register(this)
    }

    @MessageBinding
    @Suppress("UNUSED_PARAMETER")
    fun onKickOut(event: KickOutEvent) {
        // Only the stored jobs are cancelled, so both lazy scopes stay usable for later launches.
        scopeJob?.cancel()
        mainScopeJob?.cancel()
        FlowSource.reset()
    }

    @MessageBinding
    @Suppress("UNUSED_PARAMETER")
    fun logout(event: LogoutEvent) {
        scopeJob?.cancel()
        mainScopeJob?.cancel()
        FlowSource.reset()
    }

    @MessageBinding
    @Suppress("UNUSED_PARAMETER")
    fun login(event: LoginSuccessEvent) {
        scopeJob?.cancel()
        mainScopeJob?.cancel()
        FlowSource.reset()
    }

    @MessageBinding
    fun onPayConsumeConfirmEvent(ua: CurrencyChargeMessage?) {
        if (ua == null) {
            KLog.e(tag, "充值失败！")
            return
        }
        // Launched on the background scope because emit suspends and this handler does not.
        scope.launch {
            mutableChargeFlow.emit(true)
        }
        KLog.e(tag, "充值广播成功！CurrencyChargeMessage:value = ${ua.value.toString()}")
    }

    override fun toggleBgm(toggle: Boolean,tag : String) {
        if(toggle){
            // Passes isBgmAllowed as a lambda for IBgm to evaluate; the ?. call does nothing when
            // Axis has no IBgm.
            Axis.get(IBgm::class.java)?.openBgm(tag){ isBgmAllowed() }
        } else {
            Axis.get(IBgm::class.java)?.closeBgm(tag)
        }
    }

    override fun bgmFlow(): StateFlow<Boolean>?{
        return Axis.get(IBgm::class.java)?.bgmFlow()
    }

    override fun bgmState() : Boolean{
        // Falls back to false when IBgm is absent or returns null.
        return Axis.get(IBgm::class.java)?.bgmState()?:false
    }

    open fun isBgmAllowed() = true

    /**
     * 查询当前通知信息
     */
    override fun currentInviteInfo(inviteId : Int): VideoMatch.MatchSuccessUnicast? {
        //TODO:这里获取后 以防泄露 就删除
        return pendingInvites.remove(inviteId)
    }

    open fun isInMatch(): Boolean {
        val uid = AuthInfo2.uid()
        // Requires remaining items, a match state whose first value is this uid and whose second
        // is 1.
        return FlowSource.remaining() > 0 && FlowSource.matchState().value.first == uid && FlowSource.matchState().value.second == 1
    }

    override fun chargeUnicast(): SharedFlow<Boolean> {
        return chargeFlow
    }

}
