/*
 * Carries a recording's local path, remote path and duration; only remotePath is fixed at
 * construction.
 */
package com.dorvarex.velsanor.mediaservice.api

/**
 * 语音录制的结果封装
  */
class AudioRecordResult2(
    /**
     * 文件在本地的路径
     */
    var localPath: String = "",
    /**
     * 文件的远程地址
     */
    val remotePath: String = "",
    /**
     * 语音时长
     */
    var duration: Int = 0
){
    companion object
}
