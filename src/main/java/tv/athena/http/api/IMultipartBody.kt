package tv.athena.http.api

import java.io.File

/**
 * One part of a multipart/form-data body: a file, or else a text value.
 */
interface IMultipartBody {
    val name: String
    val fileName: String?
    val contentType: String?
    val file: File?
    val value: String?
}
