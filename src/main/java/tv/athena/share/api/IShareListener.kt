/*
 * Receives a share's outcome: success with its channel, or failure with its reason.
 */
package tv.athena.share.api

interface IShareListener {
    fun onShareSuccess(product: ShareProduct)

    fun onShareFail(product: ShareProduct, fail: ShareFailResult)
}
