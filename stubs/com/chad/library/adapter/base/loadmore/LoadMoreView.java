// Stand-in for BaseRecyclerViewAdapterHelper 2.x's load-more row (not served): a layout with a
// loading, a failed and an end view, one shown for the load-more status.
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        holder.setGone(getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        holder.setGone(getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        holder.setGone(getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    public abstract @LayoutRes int getLayoutId();

    protected abstract @IdRes int getLoadingViewId();

    protected abstract @IdRes int getLoadFailViewId();

    protected abstract @IdRes int getLoadEndViewId();
}
