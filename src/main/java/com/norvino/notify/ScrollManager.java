/*
 * Starts a ViewDragHelper smooth slide of a view, then drives it one animation frame at a time and
 * calls back once the slide ends.
 */
package com.norvino.notify;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

class ScrollManager {
  private final ViewDragHelper dragHelper;

  public ScrollManager(ViewDragHelper dragHelper) {
    this.dragHelper = dragHelper;
  }

  public void settleView(View view, int finalLeft, int finalTop, final Callback callback) {
    dragHelper.smoothSlideViewTo(view, finalLeft, finalTop);
    // Without this frame loop the helper would never advance, because smoothSlideViewTo only sets
    // up the slide.
    ViewCompat.postOnAnimation(view, new SettleRunnable(view, callback));
  }

  public interface Callback {
    void onComplete(View view);
  }

  private class SettleRunnable implements Runnable {
    private final Callback callback;
    private final View view;

    public SettleRunnable(View view, Callback callback) {
      this.view = view;
      this.callback = callback;
    }

    @Override
    public void run() {
      if (dragHelper != null) {
        // continueSettling stays true while the slide is moving, so the runnable reposts itself
        // each frame; when it turns false the callback runs once, and a null callback ends the
        // loop silently.
        if (dragHelper.continueSettling(true)) {
          ViewCompat.postOnAnimation(view, this);
        } else if (callback != null) {
          callback.onComplete(view);
        }
      }
    }
  }
}
