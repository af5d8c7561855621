/*
 * FrameLayout whose children can be dragged upward through a ViewDragHelper while swiping is
 * enabled. Sideways drags are pinned. Each position change, including those made while settling,
 * turns the child's left offset into a fraction of the layout width. That fraction goes to every
 * registered page transformer, or to a default one when none are registered. On release the child
 * is slid back, slid sideways and removed, or slid up out of view, with results reported through
 * the swipe listener. Transformers are also applied once on the first layout.
 */
package com.norvino.notify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StackPagerLayout extends FrameLayout {
  private final List<ITransformer> mPageTransformerList = new ArrayList<>();
  private boolean enableSwipe = true;
  private boolean isFirstLayout = true;
  @NonNull
  private ISwipedListener mOnSwipeListener = new ISwipedListener() {
    @Override
    public void onSwiped(View view, int direction) {

    }

    @Override
    public void onDismissed() {

    }
  };
  /**
   * The callback object shares one ScrollManager, created lazily, that drives every settle this
   * layout starts.
   */
  private final ViewDragHelper mViewDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
    private final View host = StackPagerLayout.this;
    private ScrollManager scrollManager;

    public ScrollManager getScrollManager() {
      if (scrollManager == null) {
        scrollManager = new ScrollManager(getViewDragHelper());
      }
      return scrollManager;
    }

    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
      // Any child can be captured, but only when no drag or settle is in progress.
      return mViewDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
      return host.getHeight();
    }

    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
      return host.getWidth();
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
      // Keeps top at 0 or below, so a child can move up but never below its resting position.
      return Math.min(top, 0);
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
      // Returning the current left blocks sideways dragging; horizontal movement only comes from
      // settleView targets.
      return child.getLeft();
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
      // Example: left -270 in a 1080-wide layout gives -0.25, and isPartialToLeft is true.
      float stackOffset = left * 1f / host.getWidth();
      transformPages(stackOffset, left < 0);
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
      final int parentWidth = host.getWidth();
      final int releasedXOffset = releasedChild.getLeft();
      // Integer threshold: with width 1080 it is 216, so offsets of 216 or more in either
      // direction fling the child off that side.
      if (Math.abs(releasedXOffset) < parentWidth / 5) {
        getScrollManager().settleView(releasedChild, 0, 0, v -> onSettled(v));
      } else {
        // Target left is plus or minus the full width, e.g. -1080, which moves the child entirely
        // off screen.
        int direction = releasedXOffset < 0 ? -1 : 1;
        StackPagerLayout.this.scrollTo(0, 0);
        getScrollManager().settleView(releasedChild, direction * parentWidth, releasedChild.getTop(), this::removeSwiped);
      }

      int parentTop = StackPagerLayout.this.getTop();
      int releasedTop = releasedChild.getTop();
      // Checked separately from the horizontal case, so a release may start this upward slide
      // after one of the horizontal ones; the target top -(parentTop + height) is above the
      // layout's top edge.
      if (Math.abs(releasedTop) > ViewConfiguration.get(StackPagerLayout.this.getContext()).getScaledTouchSlop()) {
        getScrollManager().settleView(releasedChild, 0, -(parentTop + releasedChild.getHeight()), vv -> notifyDismissed(vv));
      }
      StackPagerLayout.this.scrollTo(0, 0);
    }

    private void removeSwiped(View vv) {
      StackPagerLayout.this.removeView(vv);
      // Direction is always reported as 0, whichever side the child left by.
      mOnSwipeListener.onSwiped(vv, 0);
    }

    private void notifyDismissed(View v) {
      // Only notifies the listener; the view stays attached.
      mOnSwipeListener.onDismissed();
    }

    private static void onSettled(View v) {
    }
  });


  public StackPagerLayout(Context context) {
    super(context);
  }

  public StackPagerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StackPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setEnableSwipe(boolean enableSwipe) {
    this.enableSwipe = enableSwipe;
  }

  private ViewDragHelper getViewDragHelper() {
    return mViewDragHelper;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (!enableSwipe) {
      // With swiping off, normal FrameLayout dispatch applies and the drag helper sees no events.
      return super.onInterceptTouchEvent(event);
    }
    return getViewDragHelper().shouldInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!enableSwipe) {
      return super.onTouchEvent(event);
    }
    getViewDragHelper().processTouchEvent(event);
    // Returns true for every event so the helper keeps receiving the rest of the gesture.
    return true;
  }

  public void addPageTransformer(ITransformer... trans) {
    mPageTransformerList.addAll(Arrays.asList(trans));
  }

  private void transformPages(float partialOffset, boolean isPartialToLeft) {
    // The copy lets a default transformer be added for this pass alone without storing it in the
    // registered list.
    final List<ITransformer> theTrans = new ArrayList<>(mPageTransformerList);
    if (theTrans.isEmpty()) {
      theTrans.add(new DefaultTransformer());
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child == null) {
        // A null child ends the whole pass, so later children are left untransformed.
        return;
      }
      for (ITransformer t : theTrans) {
        // Transformers receive a value that is never positive; the sign is dropped, so direction
        // reaches them only through isPartialToLeft.
        t.transformPage(child, -Math.abs(partialOffset), isPartialToLeft);
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs only once, so children take their offset-0 transform before any drag; later layouts
    // leave transforms unchanged.
    if (isFirstLayout) {
      transformPages(0, true);
      isFirstLayout = false;
    }
  }

  public void setOnSwipeListener(@NonNull ISwipedListener onSwiped) {
    // Replaces the no-op default listener; the argument is annotated non-null because callbacks
    // invoke it without checking.
    this.mOnSwipeListener = onSwiped;
  }
}
