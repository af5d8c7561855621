package com.dorvarex.velsanor.framework.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills the view of one banner page.
 */
public interface Holder<T> {
    View createView(Context context);

    void updateUI(Context context, int position, T data);
}
