/*
 * Copies raw PCM from the service's AudioRecord into a file for as long as the service's recording
 * flag stays true. It works as an Rx consumer that receives the target path.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.AudioRecord
import android.text.TextUtils
import io.reactivex.functions.Consumer
import java.io.FileOutputStream
import java.io.IOException
import tv.athena.klog.api.KLog

/**
 * 内部消费者，写pcm格式的录制文件
 *
 */
internal class WriteToFileConsumer(private val service: AudioService) : Consumer<Any> {

    @Throws(IOException::class)
    override fun accept(it: Any) {
        // The item must be a String path; anything else throws ClassCastException.
        val fname = it as String
        writeToFile(fname)
    }

    @Throws(IOException::class)
    fun writeToFile(filePath: String) {
        if (TextUtils.isEmpty(filePath)) return
        val audioData = ByteArray(service.bufferSize)

        // 创建OutputStream对象
        val fops = FileOutputStream(filePath)

        while (service.recording) {
            // 从MIC保存数据到缓冲区，读取失败时跳过本次写入
            val read = service.audioRecord?.read(audioData, 0, service.bufferSize) ?: AudioRecord.ERROR_INVALID_OPERATION
            // AudioRecord reports errors as negative codes. Those and zero-length reads skip the
            // write and go round the loop again.
            if (read <= 0) {
                // A read reporting an error or no data writes nothing for that pass.
                continue
            }
            // 写入数据即保存到文件
            fops.write(audioData, 0, read)
        }
        // Reached only once another thread clears the volatile recording flag; the stream is then
        // flushed and closed.
        KLog.i(service.TAG, "audio record stop. ")
        // 关闭文件流
        fops.flush()
        fops.close()
    }
}
