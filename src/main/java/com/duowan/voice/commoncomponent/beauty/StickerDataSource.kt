/*
 * Holds the sticker UI state for a video chat as LiveData. showStickerDialog sets a visibility
 * flag for observers to react to. loadData queries StickerRepository for the target user's couples
 * privilege. Both LiveData fields are returned directly, so callers can observe them and also
 * write to them.
 */
package com.duowan.voice.commoncomponent.beauty

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.velsanor.proto.nano.FindYouPrivilege

open class StickerDataSource : VideoChatParamsAccessor(), IStickerDS {

    private var stickerDialogVisible = MutableLiveData<Boolean>()
    private var couplesResult = MutableLiveData<FindYouPrivilege.QueryUserCouplesPResp>()

    fun getStickerDialogVisible(): MutableLiveData<Boolean> {
        return stickerDialogVisible
    }

    fun getCouplesResult(): MutableLiveData<FindYouPrivilege.QueryUserCouplesPResp> {
        return couplesResult
    }

    override fun showStickerDialog() {
        stickerDialogVisible.value = true
    }

    override fun loadData() {
        loadCouples()
    }

    override fun clearData() {

    }

    /**
     * Queries the couples privilege for the target user; a non-null response is published to [getCouplesResult].
     */
    fun loadCouples(): MutableLiveData<FindYouPrivilege.QueryUserCouplesPResp> {
        StickerRepository.queryUserCouplesPrivilege(getTargetUid()) {
            if (it != null) {
                getCouplesResult().value = it
            }
        }
        // The same LiveData is returned whether or not the callback has run yet, so its current
        // value may still be an earlier result.
        return couplesResult
    }
}
