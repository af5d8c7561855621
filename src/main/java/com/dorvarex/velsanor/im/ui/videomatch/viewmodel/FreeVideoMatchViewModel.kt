/*
 * Keeps the state of a free video match screen as LiveData: the fragment tag being shown, and the
 * masked-info reply or error from ChatRepository. setTag publishes a tag, and loadMaskedInfo sends
 * a request and posts its outcome to one of the two data holders.
 */
package com.dorvarex.velsanor.im.ui.videomatch.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.kt.Tuple
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.getMaskedInfo

public class FreeVideoMatchViewModel : ViewModel() {

    companion object

    val tagLiveData = MutableLiveData<FragmentTag>()

    fun setTag(tag: FragmentTag) {
        tagLiveData.value = tag
    }


    /**
     * Can only be reassigned inside the class, but observers still receive the mutable LiveData
     * type.
     */
    var maskedInfoLiveData = MutableLiveData<VelsanorLiveplay.GetMaskedInfoResp>()
        private set

    var errorLiveData = MutableLiveData<Tuple<Int, String>>()
        private set

    /**
     * Each call starts a new request; both callbacks assign through value, so the repository must
     * invoke them on the main thread, as LiveData.setValue requires.
     */
    fun loadMaskedInfo() {
        ChatRepository.getMaskedInfo(object : IDataCallback<VelsanorLiveplay.GetMaskedInfoResp> {
            override fun onDataLoaded(result: VelsanorLiveplay.GetMaskedInfoResp) {
                maskedInfoLiveData.value = result
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                errorLiveData.value = Tuple(errorCode, desc)
            }

        })
    }

    public enum class FragmentTag(val value: String) {
        START("TAG_START"), MATCHING("TAG_MATCHING"), RETRY("TAG_RETRY");
    }
}
