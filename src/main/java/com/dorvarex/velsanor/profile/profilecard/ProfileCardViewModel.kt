/*
 * Holds the profile card's editable state, uploads only the fields that changed, and reloads the
 * card after a successful upload. fetchProfileCardInfo stores the server's values as the baseline.
 * uploadProfileCardInfo compares new input against that baseline and sends empty or zero for
 * unchanged fields. If nothing changed, it shows a toast and sends nothing. Observers get
 * responses through uploadResult and cardResult, and selectedIndex points into intimacyList, with
 * -1 meaning no selection.
 */
package com.dorvarex.velsanor.profile.profilecard

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorUser.GetMyBusinessCardResp
import com.velsanor.proto.nano.VelsanorUser.UploadUserWeChatResp
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.repository.UserRepository
import tv.athena.klog.api.KLog

class ProfileCardViewModel : ViewModel() {

    companion object {
        private const val TAG = "ProfileCardViewModel"
        fun getTag(): String {
            return TAG
        }
    }

    val uploadResult = MutableLiveData<UploadUserWeChatResp>()
    val cardResult = MutableLiveData<GetMyBusinessCardResp>()

    var modified = false //是否有修改过数据
    var emotionWords = ""
    var contactWay = ""
    var unlockIntimacy: Long = 0L  // 原始数据，用于对比是否有变更
    val intimacyList = mutableListOf<GetMyBusinessCardResp.Intimacy>()
    var selectedIndex: Int = -1
        set

    /**
     * Returns 0 when nothing is selected; otherwise it relies on fetchProfileCardInfo having kept
     * the index inside the list.
     */
    fun getSelectedIntimacyValue(): Long {
        if (selectedIndex < 0) {
            return 0
        }
        return intimacyList[selectedIndex].value
    }

    fun getModifyPrice(): Int {
        // Comes from the last upload response, and is 0 before any upload.
        return uploadResult.value?.modifyPrice ?: 0
    }

    /**
     * 上传名片数据入口
     * @param emotionWords 标签
     * @param contactWay 联系方式
     */
    fun uploadProfileCardInfo(
        emotionWords: String,
        contactWay: String,
        intimacyValue: Long,
        isPayForEdit: Boolean?
    ) {

        // Unchanged text is sent as empty; for example, a baseline of "abc" with input "abc" sends
        // "".
        val targetEmotionWords = if (emotionWords != this.emotionWords) {
            emotionWords
        } else {
            ""
    }

        val targetContactWay = if (contactWay != this.contactWay) {
            contactWay
        } else {
            ""
        }

        // With a baseline of 100, input 100 sends 0 and input 200 sends 200.
        val targetIntimacyValue = if (intimacyValue == this.unlockIntimacy) {
            0L
        } else {
            intimacyValue
        }
        // All three fields equal to their baselines means there is nothing to upload, so the
        // request is skipped.
        if (TextUtils.isEmpty(targetContactWay) && TextUtils.isEmpty(targetEmotionWords) && targetIntimacyValue == 0L) {
            ToastUtil.showToast("当前没有任何修改，请修改后再提交。")
            return
        }

        KLog.info(TAG, "uploadProfileCardInfo targetIntimacyValue = $targetIntimacyValue, " +
            "targetContactWay = $targetContactWay,  targetEmotionWords = $targetEmotionWords, isPayForEdit = $isPayForEdit}")

        // Every response, including a failure or null, is posted to uploadResult; on code 0 a
        // fetch also starts, so cardResult updates afterwards.
        UserRepository.uploadUserWeChat(targetContactWay, targetEmotionWords, targetIntimacyValue, isPayForEdit) { resp ->
            if (resp?.code == 0) {
                KLog.info(getTag(), "update user wechat success. ")
                //更新成功，需要再次拉取最新数据
                fetchProfileCardInfo()
            }

            uploadResult.value = resp
        }
    }

    // 拉取名片数据
    fun fetchProfileCardInfo() {
        // A null response resets the baseline to empty text and 0 and leaves the list empty.
        UserRepository.getMyBusinessCard { resp ->
            emotionWords = resp?.emotion ?: ""
            contactWay = resp?.wechat ?: ""
            unlockIntimacy = resp?.unlockIntimacy ?: 0
            intimacyList.clear()
            resp?.intimacyList?.let {
                intimacyList.addAll(it)
            }
            // Clears a selection that no longer fits the refreshed list before any matching is
            // done.
            if (selectedIndex >= intimacyList.size) {
                selectedIndex = -1
            }

            // If several entries match, the last one wins. If none match, selectedIndex keeps its
            // previous value, or -1 if that no longer fits the list.
            if (unlockIntimacy > 0) {
                intimacyList.forEachIndexed { index, intimacy ->
                    if (intimacy.value == unlockIntimacy) {
                        selectedIndex = index
                    }
                }
            }
            // Posted even when the response is null, after the baseline and selection are updated.
            cardResult.value = resp
        }
    }
}
