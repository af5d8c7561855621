/*
 * Edit text that shows its right compound drawable as a clear button only while the view has focus
 * and holds text, and empties the text when that button is tapped. The last non-null right
 * drawable set is remembered, and the icon is shown or hidden by setting the compound drawables
 * again with that drawable or with null. A focus listener and the view itself, acting as text
 * watcher, drive the toggling. Both are unhooked on detach and hooked again on attach.
 */
package com.dorvarex.velsanor.music.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class MFEditText extends androidx.appcompat.widget.AppCompatEditText implements TextWatcher {
    private static final String TAG = "MFEditText";

    /**
     * Last non-null right drawable given to setCompoundDrawables. Hiding passes null, which leaves
     * this field as it is, so the icon can be shown again later.
     */
    private Drawable mRightDrawable;
    /**
     * Copy of the focus state from the focus listener, so that text changes show the icon only
     * while focused.
     */
    private boolean mHasFocus;
    private Rect mBounds;
    /**
     * Focus listener saved on detach and set again on attach.
     */
    private OnFocusChangeListener mDetachedFocusListener;

    public MFEditText(Context context) {
        super(context);
        initView();
    }

    public MFEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MFEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setClearIconVisible(false);
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                if (hasFocus) {
                    setClearIconVisible(getText().length() > 0);
                } else {
                    setClearIconVisible(false);
                }
            }
        });
        addTextChangedListener(this);
    }

    /**
     * Keeps the left, top and bottom drawables and swaps only the right slot. The fallback branch
     * runs when getCompoundDrawables does not return four entries.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable rightDrawable = visible ? mRightDrawable : null;
        final Drawable[] drawables = getCompoundDrawables();
        if (drawables != null && drawables.length == 4) {
            setCompoundDrawables(drawables[0], drawables[1], rightDrawable, drawables[3]);
        } else {
            setCompoundDrawables(null, null, rightDrawable, null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetachedFocusListener != null) {
            setOnFocusChangeListener(mDetachedFocusListener);
            mDetachedFocusListener = null;
        }
        // Removing first keeps this watcher from being added twice, since initView already added
        // it before the first attach.
        removeTextChangedListener(this);
        addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(this);
        mDetachedFocusListener = getOnFocusChangeListener();
        setOnFocusChangeListener(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit area is the right drawable column. For example, with width 300, total
                // right padding 60 and right padding 10, x must fall between 240 and 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    this.setText("");
                }
            }
        }
        // The event still reaches the base class, so a tap on the icon also gets normal edit text
        // touch handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            // setCompoundDrawables needs bounds on each drawable; here they are set to the
            // drawable's minimum size.
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            mRightDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
