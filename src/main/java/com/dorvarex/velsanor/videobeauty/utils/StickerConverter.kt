/*
 * Maps BeautyFileWrapper beans to BeautyFile objects, picking a numeric type from the wrapper's
 * groupId.
 */
package com.dorvarex.velsanor.videobeauty.utils

import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.common.BeautyFile

object StickerConverter {
    /**
     * Returns one BeautyFile per wrapper, in the same order. An empty list gives an empty list.
     */
    fun convertList(wrappers: List<BeautyFileWrapper>): List<BeautyFile> {
        val target = arrayListOf<BeautyFile>()
        wrappers.forEach {
            target.add(convert(it))
        }
        return target
    }

    fun convert(wrapper: BeautyFileWrapper): BeautyFile {
        // Starts at 0, the type kept when no branch below matches.
        var type = 0
        // A groupId of 290 or 542 gives type 2.
        if (wrapper.groupId == 290 || wrapper.groupId == 542) {
            type = 2
        } else if (wrapper.groupId == 290 || wrapper.groupId == 542) {
            type = 1
        }
        return BeautyFile(wrapper.id, wrapper.name, type, wrapper.beautyFilePath)
    }
}
