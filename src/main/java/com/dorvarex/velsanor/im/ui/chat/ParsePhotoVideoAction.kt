package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.util.IMMediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParsePhotoVideoAction(private val fragment: ChatFragment) : (Msg) -> Unit {
    override fun invoke(localMsg: Msg) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and throws if videoInfo is null. A null upload result
            // leaves the message unsent.
            val result = IMMediaUtils.compressAndUploadVideo(localMsg.videoInfo!!)
            if (null != result) {
                fragment.model?.sendMsg(localMsg, true)
            }
        }
    }
}
