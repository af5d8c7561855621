/*
 * Toggles the user's priority match and reports the outcome through a continuation passed in by
 * the caller. The current matching state sets the direction: a user who is not matching asks to
 * open, and a user who is matching asks to close. The request is a protocol call turned into a
 * suspending wait, which a timeout can bound. Its response leads to a failure toast or a one-time
 * success hint, and on success it forces the local matching state. The continuation is resumed
 * from the finally block, so the caller hears back on an early return too.
 */
package com.dorvarex.velsanor.home.quick.repo

import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.framework.kt.DataResult
import com.dorvarex.velsanor.framework.kt.StringUtil
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.PreferenceHelper
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.home.R
import com.dorvarex.velsanor.service.request.ProtocolRequest
import com.dorvarex.velsanor.service.request.ServiceResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceResponse

internal suspend fun VQuickMatchFemaleRepo.switchPriorityMatch(continuation: CancellableContinuation<DataResult<Pair<Boolean, Boolean>>>): Unit {
    var result = false;
    var onLine = false;
    try {
        val info = Axis.getService(IVQMUserInfo::class.java)
        val stateFlow = info?.matchingStateFlow()
        onLine = MatchingStateChecker.isMatching(stateFlow?.value)
        // A user who is not matching but is still in a room is only taken out of the room, and no
        // request is sent. The caller then receives (true, false).
        if (!onLine && isInMatch()) {
            KLog.info(tag, "在麦上")
            withContext(Dispatchers.Main.immediate) {
                leaveCurrentRoom()
            }
            return
        }
        val scope = scope
        ProtocolRequest().let { request ->
            request.setRequestMessage(VideoMatch.SwitchPriorityMatchReq().also {
                it.open = !onLine
            })
            request.setFunctionName("switchPriorityMatch")
            request.setServerName("findyouLivePlay")
            // A non-zero timeout bounds the wait. When it expires, withTimeoutOrNull yields null
            // and a Failure with code -3 is used as the response instead.
            val response = if (request.getTimeout() != 0L) {
                request.getTimeout().let { timeout ->
                    withTimeoutOrNull(timeout) {
                        // The wait ends only when sendSwitchPriorityMatch, launched in scope,
                        // resumes this continuation with the service result.
                        suspendCancellableCoroutine<ServiceResult<*>> { cancellableContinuation ->
                            scope.launch {
                                sendSwitchPriorityMatch(scope, cancellableContinuation, request)
                            }
                        }
                    } ?: ServiceResult.Failure(-3, "may by timeout")
                }
            } else {
                suspendCancellableCoroutine<ServiceResult<*>> { cancellableContinuation ->
                    scope.launch {
                        sendSwitchPriorityMatch(scope, cancellableContinuation, request)
                    }
                }
            }
            // A missing result is replaced by a response with code -1, so the checks below treat
            // it as a failure.
            var ret = response.getOrNull() as VideoMatch.SwitchPriorityMatchResp?
            if (ret == null) {
                ret = VideoMatch.SwitchPriorityMatchResp()
                ret.code = -1
            }
            result = ret.code == 0
            if (ret.code != 0) {
                // The toast text comes from the server message, and StringUtil.orDefault gets a
                // fallback that names the attempted action and the code. A null server message
                // leaves message null.
                val message = ret.message?.let { msg ->
                    StringUtil.orDefault(msg, if (!onLine) "开启失败(${ret.code})" else "关闭失败(${ret.code})")
                }
                withContext(Dispatchers.Main.immediate) {
                    showSwitchPriorityToast(message)
                }
            } else {
                // The success hint appears only the first time. The stored flag defaults to true
                // and is set to false before the toast is shown.
                if(PreferenceHelper.getInstance().getBoolean("femaleOpenMatchToast",true)){
                    PreferenceHelper.getInstance().putBoolean("femaleOpenMatchToast",false)
                    ToastUtil.show(AppContextHolder.getContext().getString(R.string.open_match_hint))
                }
            }
            if (ret.code == 0) {
                // Only a successful switch updates the local matching state, with 2 and the newly
                // requested open value.
                val info = Axis.getService(IVQMUserInfo::class.java)
                info?.forceMatchingState(
                    2,
                    !onLine
                )
            }
            KLog.info(tag, "switchPriorityMatch switchTo ${!onLine} result:$response $ret")
        }
    } finally {
        // The first element is the requested direction, where true means open. The second is
        // whether the server returned code 0. For example, a matching user whose close succeeds
        // gets (false, true).
        continuation.resume(DataResult.Success(Pair(!onLine, result)), null)
    }
}
