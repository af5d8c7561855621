/*
 * Exposes video-match operations to the UI by delegating to a match repository and a user-info
 * service, both looked up through Axis. The repository is resolved once on first use and reused by
 * every later call, while the matching-state service is looked up again on each call. Starting and
 * cancelling a match are suspend calls that pass straight through to the repository.
 */
package com.dorvarex.velsanor.home.quick.vm

import androidx.lifecycle.ViewModel
import com.velsanor.proto.liveplay.nano.VideoMatch
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.home.quick.repo.IVQMUserInfo
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchMaleRepo
import com.dorvarex.velsanor.FlowSource
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import tv.athena.core.axis.Axis

/**
 * 视频匹配viewModel
 */
class VQMthViewMainModel : ViewModel() {

    /**
     * The lookup runs only on first access, and its result, including null, is cached for the life
     * of the ViewModel.
     */
    private val repoLazy = lazy {
        Axis.getService(IVQuickMatchMaleRepo::class.java)
    }

    fun getMatchingStateFlow(): StateFlow<VideoMatch.QueryIndexStateResp>? =
        Axis.getService(IVQMUserInfo::class.java)?.matchingStateFlow()

    /**
     * The `!!` throws if no repository service is registered, whereas the flow getters below
     * return null in that case.
     */
    suspend fun cancelMatch(isUser: Boolean): VideoMatch.CancelMatchResp? = repo!!.cancelMatch(isUser)

    suspend fun startMatch(): VideoMatch.StartMatchResp? = repo!!.startMatch()

    /**
     * 开启匹配音乐
     */
    fun toggleBgm(isOpen: Boolean, tag: String) {
        repo!!.toggleBgm(isOpen, tag)
    }

    fun getBgmFlow(): StateFlow<Boolean>? = repo?.bgmFlow()

    fun isBgmOn(): Boolean = BoolUtils.isTrue(repo?.bgmState())

    /**
     * 获取充值提示相应的消息
     */
    fun getChargeUnicast(): SharedFlow<Boolean>? = repo?.chargeUnicast()

    /**
     * This comes from FlowSource rather than the repository, so it is available even when the
     * repository is missing.
     */
    fun getTickFlow(): SharedFlow<Long> =
        FlowSource.tickFlow()

    private val repo: IVQuickMatchMaleRepo?
        get() = repoLazy.value
}
