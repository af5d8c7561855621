/*
 * Sorts clicks into valid ones and ones that arrive within 1.5 s of the last valid click;
 * subclasses implement both callbacks.
 */
package com.dorvarex.velsanor.framework.widget;

import android.os.SystemClock;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();

        if (currentTime - lastClickTime > 1500L) {
            onValidClick(v);
            // Only valid clicks move the window forward, so steady rapid tapping keeps being
            // rejected.
            lastClickTime = currentTime;
        } else {
            onRapidClick();
        }

    }

    protected abstract void onValidClick(View v);

    protected abstract void onRapidClick();

}
