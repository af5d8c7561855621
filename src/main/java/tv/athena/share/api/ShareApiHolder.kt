package tv.athena.share.api

import tv.athena.share.api.hide.IShare

/**
 * Holds the share that ShareManager forwards to (set when the share service's config is applied).
 */
object ShareApiHolder {
    var share: IShare? = null
        private set

    fun setShare(share: IShare?) {
        this.share = share
    }
}
