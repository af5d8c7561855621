package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.util.IMMediaUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParsePhotoImageAction(private val fragment: ChatFragment) : (Msg) -> Unit {
    override fun invoke(localMsg: Msg) {
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and throws if imageInfo is null. A null upload result
            // leaves the message unsent.
            val result = IMMediaUtils.compressAndUploadImage(localMsg.imageInfo!!)
            if (null != result) {
                fragment.model?.sendMsg(localMsg, true)
            }
        }
    }
}
