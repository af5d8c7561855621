/*
 * Bottom sheet dialog that, each time it starts, sets its collapsed height to the content's height
 * and anchors the sheet to the top center. The setContentView overrides record the content view,
 * and onStart then goes to that view's parent, the sheet container, to change its behavior and
 * layout params. If no content was set through these overrides, the sheet is left unchanged.
 */
package com.dorvarex.velsanor.framework.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FixHeightBottomSheetDialog extends BottomSheetDialog {

    private View mContentView;

    public FixHeightBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public FixHeightBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown again is re-measured against its current content.
        applyFixedHeight();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mContentView = view;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        mContentView = view;
    }

    // Peek height follows the content's measured height; the sheet is pinned to the top center.
    private void applyFixedHeight() {
        if (mContentView == null) {
            return;
        }

        // The content's direct parent must be the view carrying BottomSheetBehavior, since
        // BottomSheetBehavior.from throws otherwise.
        View bottomSheet = (View) mContentView.getParent();
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);

        // Zero specs mean UNSPECIFIED, so the result is the content's natural height with no limit
        // from the screen.
        mContentView.measure(0, 0);
        int measuredHeight = mContentView.getMeasuredHeight();
        behavior.setPeekHeight(measuredHeight);
        // Collapsing makes the sheet open at exactly that peek height.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bottomSheet.setLayoutParams(params);
    }
}
