// Stand-in for SmartRefreshLayout 1.x (not served): the states the layout passes to its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
