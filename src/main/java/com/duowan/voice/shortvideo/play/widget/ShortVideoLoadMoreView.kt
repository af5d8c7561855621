package com.duowan.voice.shortvideo.play.widget

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/**
 * The feed's load-more row: a loading, a failed (tap to retry) and an end state.
 */
class ShortVideoLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.view_short_video_load_more

    override fun getLoadingViewId(): Int = R.id.ll_short_video_loading

    override fun getLoadFailViewId(): Int = R.id.ll_short_video_load_fail

    override fun getLoadEndViewId(): Int = R.id.ll_short_video_load_end

    /** The adapter's state numbers: 1 failed, 2 end, any other loading. */
    fun setState(state: Int) {
        loadMoreStatus = when (state) {
            1 -> STATUS_FAIL
            2 -> STATUS_END
            else -> STATUS_LOADING
        }
    }
}
