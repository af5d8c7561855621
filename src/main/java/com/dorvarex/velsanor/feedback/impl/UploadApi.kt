/*
 * Declares a multipart upload request for log files. The target URL, the file parts and extra form
 * fields go in, and an upload request typed to a String response comes back.
 */
package com.dorvarex.velsanor.feedback.impl

import java.util.HashMap
import tv.athena.http.api.IUpLoadRequest
import tv.athena.http.api.annotations.PartList
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParamMap
import tv.athena.http.api.annotations.Url
import tv.athena.http.api.IMultipartBody

interface UploadApi {


    // 上传日志文件
    @Post
    fun uploadFile(@Url url: String, @PartList file: List<IMultipartBody>, @PostParamMap map: HashMap<String, String>): IUpLoadRequest<String>

}
