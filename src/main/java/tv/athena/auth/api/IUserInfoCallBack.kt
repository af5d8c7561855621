/*
 * Answer of a user request: uid and new-user flag, or the failure codes.
 */
package tv.athena.auth.api

interface IUserInfoCallBack {
    fun onSuccess(requestId: Int, uid: Long, isNewUser: Boolean)

    fun onFail(requestId: Int, codeType: Int, resCode: Int, resDesc: String)
}
