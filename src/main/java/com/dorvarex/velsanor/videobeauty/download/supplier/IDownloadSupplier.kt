package com.dorvarex.velsanor.videobeauty.download.supplier

import com.dorvarex.velsanor.videobeauty.download.DownloadRequest

/**
 * 真正的下载任务执行器 接口类
 *
 */
interface IDownloadSupplier {

    /**
     * 请求立即开始一次下载
     */
    fun enqueue(request: DownloadRequest)

    /**
     * 取消 [url] 对应的下载任务
     *
     * @param url 下载地址,一般来说, [url] 字段是一次网络资源下载的唯一标识
     */
    fun remove(url: String)
}
