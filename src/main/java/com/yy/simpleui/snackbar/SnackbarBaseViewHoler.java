package com.yy.simpleui.snackbar;

import android.content.Context;
import android.view.View;

/**
 * The content of a TSnackbar: builds its view once (onCreateView, then initView) and shows the data
 * set on it through update.
 */
public abstract class SnackbarBaseViewHoler<T> {

    protected Context mContext;
    protected View mRootView;

    public SnackbarBaseViewHoler(Context context) {
        mContext = context;
        mRootView = onCreateView(context);
        initView();
    }

    protected abstract View onCreateView(Context context);

    protected abstract void initView();

    public abstract SnackbarBaseViewHoler<T> setType(int type);

    protected abstract void update(Object data);

    public SnackbarBaseViewHoler<T> setData(T data) {
        update(data);
        return this;
    }

    public View getRootView() {
        return mRootView;
    }
}
