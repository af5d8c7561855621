package tv.athena.share.impl

import tv.athena.share.api.hide.IShare

/**
 * 分享接口的持有者
 * Holder of the shared interface
 */
object ShareHolder {

    private var share: IShare? = null

    /**
     * Passing null clears the held instance.
     */
    fun setShare(share: IShare?) {
        this.share = share
    }

}
