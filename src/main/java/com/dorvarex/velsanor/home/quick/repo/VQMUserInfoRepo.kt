/*
 * Keeps the current user's profile and the quick-match queue state as flows for the rest of the
 * app, and reacts to login, logout, kick-out and server unicasts. Matching state comes from
 * syncMatchingState, which sends a queryIndexState request to the findyouLivePlay service and
 * publishes the reply into _matchingStateFlow. cancelMatching and forceMatchingState overwrite
 * that state locally without asking the server. All coroutines run in one Main-dispatcher scope
 * with a SupervisorJob, and init registers the instance with SlyRegistry alongside the
 * @MessageBinding handlers.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.velsanor.proto.liveplay.nano.VideoMatch.CancelMatchUnicast
import com.velsanor.proto.liveplay.nano.VideoMatch.MatchSuccessUnicast
import com.velsanor.proto.liveplay.nano.VideoMatch.QueryIndexStateResp
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.FlowSource
import com.dorvarex.velsanor.PersonalityStore
import com.dorvarex.velsanor.framework.crash.CrashGuard
import com.dorvarex.velsanor.framework.kt.TagFactory
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.google.protobuf.nano.MessageNano
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthInfo
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import tv.athena.service.api.event.ServiceUnicastEvent

/**
 * 快速匹配用户信息
 */
@ServiceRegister(serviceInterface = IVQMUserInfo::class)
class VQMUserInfoRepo : IVQMUserInfo {
    private val tag = TagFactory.create("UserInfoRepo","VQM")

    /**
     * 作用域
     */
    private val scope by lazy {
        // SupervisorJob means a failing child coroutine does not cancel the scope or its sibling
        // collectors, and Dispatchers.Main puts every flow emission here on the main thread.
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    private val userInfoLazy = lazy {
        MutableStateFlow(Axis.getService(IUserService::class.java)?.getCurrentUserInfo() ?: UserInfo())
    }

    private var matchJob: Job? = null
    /**
     * Holds the latest profile refresh so logout and kick-out can cancel it; a new login replaces
     * the reference.
     */
    private var loginJob: Job? = null

    private val _userStateFlow by userInfoLazy
    private val userInfoFlow: StateFlow<UserInfo> = _userStateFlow

    /**
     * Starts as an empty response until the first sync or local overwrite.
     */
    private val _matchingStateFlow = MutableStateFlow(QueryIndexStateResp())

    private val matchingStateReadOnlyFlow: StateFlow<QueryIndexStateResp> = _matchingStateFlow

    /**
     * With no replay or buffer, emit waits for current collectors, and a value emitted with no
     * collector is lost.
     */
    private val _timeout = MutableSharedFlow<String>()
    private val onTimeout: SharedFlow<String> = _timeout

    /**
     * Atomic so loginSuccess can install a new sync and get the previous one back in a single
     * step.
     */
    private val syncJob = AtomicReference<Job>()

    init {
        SlyRegistry.register(this)
        // The first sync waits 1000 ms after construction and is stored so logout or kick-out can
        // cancel it.
        val i = scope.launch {
            delay(1000)
            syncMatchingState()
        }
        syncJob.getAndSet(i)
        CrashGuard.crashGuardExceptionInCoScope({
            /**
             * 处理上麦逻辑
             */
            scope.launch {
                FlowSource.pairFlow().collect {
                    // Only events whose first element is the logged-in uid and whose second
                    // element is 1 lead to a local cancel, and only while the state counts as
                    // matching.
                    if (AuthInfo.uid() == it.first) {
                        if (it.second == 1) {
                            if (MatchingStateChecker.isMatching(_matchingStateFlow.value))
                                cancelMatching("上麦自动取消匹配")
                        }
                    }
                }
            }
            scope.launch {
                FlowSource.livingStatus().collect {
                    KLog.i(tag, "living status:$it")
                    // A living status of 1 resets the local state whether or not a match is
                    // running.
                    if (it == 1) {
                        cancelMatching("living")
                    }
                }
            }
            scope.launch {
                PersonalityStore.recommendFlow().collect {
                    KLog.i(tag, "PersonalityRecommendStore $it")
                    // Unlike the other two collectors, this one asks the male quick-match repo to
                    // cancel instead of only resetting local state.
                    if (it && MatchingStateChecker.isMatching(_matchingStateFlow.value)) {
                        Axis.getService(IVQuickMatchMaleRepo::class.java)?.cancelMatch(true)
                    }
                }
            }
        })
    }

    /**
     * 登陆成功
     */
    @MessageBinding
    fun loginSuccess(event: LoginSuccessEvent) {
        KLog.i(tag, "loginSuccess:${event.info}")
        // A null profile is emitted as an empty UserInfo, so the previous user's data does not
        // stay in the flow.
        loginJob = scope.launch {
            ensureActive()
            val info = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
            KLog.i(tag, "loginSuccess:info is null ?${info == null}")
            if (info == null)
                _userStateFlow.emit(UserInfo())
            else
                _userStateFlow.emit(info)
        }
        // getAndSet returns the earlier sync job, which is then cancelled. For example, a login
        // within the first second drops the delayed sync from init.
        syncJob.getAndSet(scope.launch {
            ensureActive()
            syncMatchingState()
        })?.cancel()

    }

    @MessageBinding
    fun onKickOut(event: KickOutEvent) {
        // Kick-out and logout cancel the same jobs and close background music. The profile and
        // matching flows keep their last values.
        matchJob?.cancel()
        loginJob?.cancel()
        syncJob.get()?.cancel()
        Axis.getService(IBgm::class.java)?.closeBgm("onKickOut")
    }

    @MessageBinding
    fun logout(event: LogoutEvent) {
        loginJob?.cancel()
        matchJob?.cancel()
        syncJob.get()?.cancel()
        Axis.getService(IBgm::class.java)?.closeBgm("logout")
    }

    /**
     * 更新用户信息
     */
    override fun userInfoFlow(): StateFlow<UserInfo> {
        return userInfoFlow
    }

    /**
     * 强制便更匹配状态
     */
    override suspend fun forceMatchingState(type: Int, force: Boolean) {
        // Returns as soon as the launch is queued, without waiting for the emit. Only show is
        // carried over, force maps to status 1 or 0, and code is left at its default.
        scope.launch {
            val v = _matchingStateFlow.value
            _matchingStateFlow.emit(QueryIndexStateResp().also {
                it.type = type
                it.status = if (force) 1 else 0
                it.message = ""
                it.show = v.show
            })
        }
    }

    /**
     * 同步匹配服务
     */
    override suspend fun syncMatchingState(): QueryIndexStateResp = suspendCancellableCoroutine {
        // The work runs in the repo scope, and invokeOnCancellation below cancels it when the
        // caller is cancelled.
        val inner = scope.launch {
            KLog.i(tag, "syncMatchingState start uid:${AuthInfo.uid()}")
            var request = ProtocolRequest()
            request.setRequest(VideoMatch.QueryIndexStateReq())
            request.setFunction("queryIndexState")
            request.setServiceName("findyouLivePlay")
            // Turns the callback API into a suspend call: failure resumes with a Failure holding
            // the result code, description and exception, and success resumes with the message.
            val job = suspend {
                suspendCancellableCoroutine<ServiceResult<*>> { c ->
                    scope.launch {
                        ensureActive()
                        ProtocolService.sendRequest(request, object : IMessageCallback<MessageNano> {
                            // Supplies the empty message instance that the response is read into.
                            override fun get(): MessageNano {
                                return VideoMatch.QueryIndexStateResp::class.java.newInstance()
                            }

                            override fun onMessageFail(
                                errorCode: ServiceFailResult,
                                ex: Exception?
                            ) {
                                c.resume(
                                    ServiceResult.Failure(
                                        errorCode.resultCode,
                                        errorCode.description,
                                        ex
                                    )
                                )
                            }

                            override fun onMessageSuccess(response: ServiceResponse<MessageNano>) {
                                c.resume(ServiceResult.Success(response.message))
                            }

                        })
                    }
                }
            }
            // 没有设置超时时间则一直等待回调
            val result = if (request.timeout == 0L) job.invoke() else withTimeoutOrNull(request.timeout) { job() }
                ?: ServiceResult.Failure(-3, "may by timeout")
            // A null from getOrNull is replaced by an empty response, so a failed or timed-out
            // sync resets the published state instead of keeping the old value.
            val resp = result.getOrNull() as QueryIndexStateResp? ?: QueryIndexStateResp()
            KLog.i(tag, "syncMatchingState $result $resp")
            _matchingStateFlow.emit(resp)
            // The caller receives the same object that was just emitted to collectors.
            it.resume(resp, null)
        }
        it.invokeOnCancellation { inner.cancel() }
    }

    /**
     * 更新匹配状态
     */
    override fun matchingStateFlow(): StateFlow<QueryIndexStateResp> {
        return matchingStateReadOnlyFlow
    }

    /**
     * 单播消息
     */
    @MessageBinding
    fun onServiceUnicastEvent(event: ServiceUnicastEvent) {
        // Only findyouLivePlay unicasts are handled here; lpfMedia ones go to registerUnicast.
        if (event.serviceName() != "findyouLivePlay") return
        KLog.i(tag, "unicast:${event}")
        when (event.methodName()) {
            // 取消匹配
            "cancelMatchUnicast" -> {
                // A payload that fails to parse becomes a default message, so the cancel handling
                // still runs.
                val c = kotlin.runCatching {
                    MessageNano.mergeFrom(
                        CancelMatchUnicast::class.java.newInstance(),
                        event.data()
                    )
                }.getOrNull() ?: CancelMatchUnicast::class.java.newInstance()
                scope.launch {
                    var text = ""
                    // Only reason 1 shows a toast, using toastText or the fixed fallback. Every
                    // other reason emits an empty string to timeout collectors.
                    if (c.reason == 1) {
                        text = c.toastText ?: "当前匹配人数较少，暂未匹配成功"
                        ToastUtil.show(text)
                    }
                    _timeout.emit(text)
                }
                // The server state is fetched again after the cancel, and background music is
                // closed in its own coroutine.
                scope.launch {
                    syncMatchingState()
                }
                scope.launch {
                    Axis.getService(IBgm::class.java)?.closeBgm("cancelMatchUnicast")
                }
            }
            // 取消优先匹配
            "closePriorityMatchUnicast" -> {
                // A priority-match close only refreshes state from the server.
                scope.launch {
                    syncMatchingState()
                }
            }
            "matchSuccessUnicast" -> {
                scope.launch {
                    // Parsing happens inside the coroutine. The result, or a default message if
                    // parsing fails, goes to the female repo's invite handler.
                    val c = kotlin.runCatching {
                        MessageNano.mergeFrom(
                            MatchSuccessUnicast::class.java.newInstance(),
                            event.data()
                        )
                    }.getOrNull() ?: MatchSuccessUnicast::class.java.newInstance()
                    Axis.getService(IVQuickMatchFemaleRepo::class.java)?.inviteLiveInterconnect(c)
                }
            }
        }
    }

    /**
     * 连麦邀请单播
     */
    @MessageBinding
    fun registerUnicast(event: ServiceUnicastEvent) {
        if (event.serviceName() != "lpfMedia") return
        // Cancels locally at once, then syncs so the server's answer replaces the local reset.
        if ("inviteLiveInterconnectUnicast" == event.methodName()) {
            cancelMatching("inviteLiveInterconnectUnicast")
            scope.launch {
                Axis.getService(IVQMUserInfo::class.java)?.syncMatchingState()
            }
        }
    }

    /**
     * The current value is read before the launch, so the reset copies code, show and type as they
     * were at call time. Status becomes 0, and s is used only in the log.
     */
    private fun cancelMatching(s: String) {

        val v = _matchingStateFlow.value
        scope.launch {
            KLog.i(tag, "disable state _matchingStateFlow")
            _matchingStateFlow.emit(QueryIndexStateResp().also {
                it.status = 0
                it.code = v.code
                it.show = v.show
                it.type = v.type
            })
        }
        KLog.i(tag, "cancel for:$s")
    }


    /**
     * 监听超时时间
     */
    override fun timeout(): SharedFlow<String> {
        // Emits the toast texts from cancelMatchUnicast, including the empty ones.
        return onTimeout
    }

}
