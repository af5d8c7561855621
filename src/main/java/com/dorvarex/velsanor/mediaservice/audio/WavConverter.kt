/*
 * Converts a raw 16-bit PCM file to WAV by writing a 44-byte RIFF header, copying the sample data
 * unchanged, then deleting the source file. The copy runs on the RxJava io scheduler. The callback
 * then runs on the Android main thread and receives the output path. writeWavHeader fills the
 * header fields in little-endian order from the sizes and rates computed in convertPcmToWav.
 */
package com.dorvarex.velsanor.mediaservice.audio

import android.media.AudioFormat
import android.media.AudioRecord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import tv.athena.klog.api.KLog

object WavConverter {
    /**
     * 将PCM格式文件转换为Wav格式文件
     *
     * @param inputFilePath
     * @param outputFilePath
     * @param callback     转换结束回调。
     */
     fun convertPcmToWav(
        channelConfig: Int,
        sampleRate: Int,
        audioFormat: Int,
        inputFilePath: String,
        outputFilePath: String,
        callback: ((String) -> Unit)?
    ) {
        // The callback is given outputFilePath whenever the map step returns, including after an
        // IOException has been caught and logged.
        Observable.just(inputFilePath)
            .map(Function<String, Unit> { input ->
                var fis: FileInputStream? = null
                var fos: FileOutputStream? = null
                val source: Long  //录音
                val total: Long
                // audioFormat only sizes the copy buffer; the header always declares 16 bits per
                // sample.
                val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
                try {
                    fis = FileInputStream(input)
                    fos = FileOutputStream(outputFilePath)
                    source = fis.channel.size()
                    // The RIFF chunk size counts everything after its first 8 bytes: the 36
                    // remaining header bytes plus the PCM data. Example: 88200 bytes of PCM gives
                    // 88236.
                    total = source + 36 //文件大小

                    val buffer = ByteArray(bufferSize)
                    // Only CHANNEL_IN_MONO counts as one channel; any other config is written as
                    // two.
                    val chanelNum = if (channelConfig == AudioFormat.CHANNEL_IN_MONO) {//单声道
                        1
                    } else {//双声道
                        2
                    }
                    // This is a byte rate, the bytes per second for 16-bit samples. Example: 44100
                    // Hz mono gives 44100*16*1/8 = 88200.
                    val bitRate = sampleRate * 16 * chanelNum / 8
                    //写文件头
                    writeWavHeader(fos, source, total, sampleRate.toLong(), chanelNum, bitRate.toLong())
                    //写文件内容
                    var readLength = fis.read(buffer)
                    while (readLength != -1) {
                        fos.write(buffer, 0, readLength)
                        readLength = fis.read(buffer)
                    }
                    fis.close()
                    fos.flush()
                    fos.close()

                    val ram = File(input)
                    // The PCM source is deleted only after a copy without IOException; a failed
                    // copy leaves it in place.
                    ram.delete()


                    KLog.i("pcmToWav end",outputFilePath)
                } catch (e: IOException) {
                    KLog.i("pcmToWav ","IOException"+e.toString())
                } finally {
                    // Closes again for the exception path; runCatching hides any error from
                    // closing an already closed stream.
                    runCatching { fis?.close() }
                    runCatching { fos?.close() }
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Unit> {
                callback?.invoke(outputFilePath)
            })
    }

    @Throws(IOException::class)
    private fun writeWavHeader(
        fos: FileOutputStream,
        source: Long,
        total: Long,
        rate: Long,
        chaneel: Int,
        bitRate: Long
    ) { //写wav文件头

        // Multi-byte fields are little-endian: each value is split low byte first with shr and
        // 0xff, and only its low 32 bits are written.
        val header = ByteArray(44)
        header[0] = 'R'.toByte() // RIFF/WAVE header
        header[1] = 'I'.toByte()
        header[2] = 'F'.toByte()
        header[3] = 'F'.toByte()
        header[4] = (total and 0xff).toByte()
        //file-size (equals file-size - 8)
        header[5] = (total shr 8 and 0xff).toByte()
        header[6] = (total shr 16 and 0xff).toByte()
        header[7] = (total shr 24 and 0xff).toByte()
        header[8] = 'W'.toByte() // Mark it as type "WAVE"
        header[9] = 'A'.toByte()
        header[10] = 'V'.toByte()
        header[11] = 'E'.toByte()
        header[12] = 'f'.toByte() // Mark the format section 'fmt ' chunk
        header[13] = 'm'.toByte()
        header[14] = 't'.toByte()
        header[15] = ' '.toByte()
        header[16] = 16 // 4 bytes: size of 'fmt ' chunk, Length of format data.  Always 16
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1 // format = 1 ,Wave type PCM
        header[21] = 0
        // The channel count is a 2-byte field; only its low byte is set.
        header[22] = chaneel.toByte()
        header[23] = 0
        header[24] = (rate and 0xff).toByte()
        header[25] = (rate shr 8 and 0xff).toByte()
        header[26] = (rate shr 16 and 0xff).toByte()
        header[27] = (rate shr 24 and 0xff).toByte()
        header[28] = (bitRate and 0xff).toByte()
        header[29] = (bitRate shr 8 and 0xff).toByte()
        header[30] = (bitRate shr 16 and 0xff).toByte()
        header[31] = (bitRate shr 24 and 0xff).toByte()
        // Block align is the bytes per sample frame at 16 bits: 2 for mono, 4 for stereo.
        header[32] = (16 * chaneel / 8).toByte() // block align
        header[33] = 0
        header[34] = 16 // bits per sample
        header[35] = 0
        header[36] = 'd'.toByte()
        header[37] = 'a'.toByte()
        header[38] = 't'.toByte()
        header[39] = 'a'.toByte()
        // The data chunk size is the PCM byte count alone, matching the bytes copied after the
        // header.
        header[40] = (source and 0xff).toByte()
        header[41] = (source shr 8 and 0xff).toByte()
        header[42] = (source shr 16 and 0xff).toByte()
        header[43] = (source shr 24 and 0xff).toByte()
        fos.write(header, 0, 44)
    }
}
