/*
 * Takes a chunk of bytes off the front of a shared read queue and drops as many entries from a
 * sync queue, keeping the two aligned, returning the chunk as a fixed-size array.
 */
package com.dorvarex.velsanor.ktv.components.player.stream

import java.util.LinkedList

import tv.athena.klog.api.KLog

class StreamUtil {
    companion object {
        val TAG = "StreamUtil"

        /**
         * When both lists hold data, the result always has length mixSize; slots past the bytes
         * read stay zero. Example: mixSize 4 and a 3-byte readList give those 3 bytes then one
         * zero.
         */
        fun readByteArray(mixSize: Int, readList: LinkedList<Byte>?, syncList: LinkedList<Byte>?): ByteArray {
            val result: ByteArray
            // A null or empty list on either side returns an empty array and removes nothing.
            if (readList == null || syncList == null || readList.isEmpty() || syncList.isEmpty()) {
                KLog.i(TAG, "getByteArray with empty data.readList size = ${readList?.size ?: 0} syncList size = ${syncList?.size ?: 0}")
                result = ByteArray(0)
            } else {
                result = ByteArray(mixSize)
                val byteCount = if (readList.size <= mixSize) readList.size else mixSize

                for(i in 0..(byteCount - 1)) {
                    try {
                        val byte = readList[0] //凑完本次需要的伴奏数 从队列取出来
                        readList.removeAt(0)
                        // The sync list may run out first; after that only readList keeps
                        // shrinking.
                        if (syncList.isNotEmpty()) {
                            syncList.removeAt(0)
                        }
                        result[i] = byte
                    } catch (e: Exception) {
                        KLog.e(TAG, "getAccompanyByteArray error $e")
                        // Bytes already taken stay removed from both lists; the remaining slots
                        // stay zero.
                        break
                    }
                }
            }
            return result
        }

    }
}
