/*
 * Outcome of an anonymous sign-in: uid and cookie, which may be null, or the failure codes.
 */
package tv.athena.auth.api

interface IAnonyLoginCallback {
    fun onSuccess(uid: Int, cookie: ByteArray?)

    fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String?)
}
