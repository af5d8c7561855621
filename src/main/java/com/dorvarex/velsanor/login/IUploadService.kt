/*
 * Upload contract with optional target path, file name and local-delete flag; the result comes
 * back through IDataCallback<String>.
 */
package com.dorvarex.velsanor.login

import com.dorvarex.velsanor.commonresource.callback.IDataCallback

interface IUploadService {

    fun uploadFile(photoUrl: String,
                   designPath: String? = "",
                   designFileName: String? = "",
                   callback: IDataCallback<String>,
                   isDeleteLocal: Boolean? = true)

    /**
     * uploadFile under the name the face-identify page calls.
     */
    fun upload(photoUrl: String, designPath: String?, designFileName: String?, callback: IDataCallback<String>,
               isDeleteLocal: Boolean?) {
        // Every argument is passed through unchanged, so uploadFile's defaults never apply and
        // nulls reach it as they are.
        uploadFile(photoUrl, designPath, designFileName, callback, isDeleteLocal)
    }
}
