package tv.athena.filetransfer.impl.iface

import java.io.InputStream
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IRequest
import tv.athena.http.api.IUpLoadRequest
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.PartList
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.Url

/**
 * The HTTP calls of the file transfer (through IHttpService).
 */
interface FileTransferApi {
    @Get
    fun downloadFile(@Url url: String): IRequest<InputStream>

    /** range: "bytes=<from>-", the part of the file still missing. */
    @Get
    fun downloadContinueFile(@Url url: String, @Header(key = "RANGE") range: String): IRequest<InputStream>

    @Post
    fun uploadFile(@Url url: String, @PartList parts: List<IMultipartBody>): IUpLoadRequest<String>
}
