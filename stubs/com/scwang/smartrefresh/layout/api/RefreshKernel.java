// Stand-in for SmartRefreshLayout 1.x (not served): the layout's side handed to a header or footer when it is set up.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
