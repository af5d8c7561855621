/*
 * Draws a vertical A–Z strip and turns touches on it into letter selections. Measuring sizes the
 * view from the font height plus a margin per letter. onSizeChanged then splits the real height
 * into equal rows, and onDraw paints each letter centred in its row with the chosen one
 * highlighted. dispatchTouchEvent maps the touch y to a row, notifies the listener and the
 * optional popup TextView when the row changes, and clears the choice on release or cancel.
 */
package com.dorvarex.velsanor.login.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorvarex.velsanor.login.R;

import tv.athena.util.RuntimeInfo;
import tv.athena.util.common.SizeUtils;

public class SideBar extends View {

    /**
     * Public and mutable; row count for measuring, drawing and touch mapping all comes from this
     * array's length.
     */
    public static String[] mChars = {
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
            "W", "X", "Y", "Z"};
    private static final int DEFAULT_COLOR = ContextCompat.getColor(RuntimeInfo.appContext, R.color.c_4CFFFFFF);
    private static final int DEFAULT_ITEM_MARGIN = SizeUtils.dp2px(5.0F);
    private static final int DEFAULT_TEXT_SIZE = SizeUtils.dp2px(11.0F);
    /**
     * Index of the highlighted letter, or -1 when none is touched.
     */
    private int mChoose = -1;
    private Paint mPaint;

    private TextView mTextDialog;
    /**
     * mItemMargin is the gap added per letter when measuring; the other three are computed in
     * onSizeChanged.
     */
    private int mSingleHeight, mTextX, mTextBaseLine, mItemMargin = 0;

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public SideBar(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(DEFAULT_COLOR);
        mPaint.setTextSize(DEFAULT_TEXT_SIZE);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemMargin = DEFAULT_ITEM_MARGIN;
    }

    public void setItemMargin(int mItemMargin) {
        this.mItemMargin = mItemMargin;
        // A view that is not yet attached is measured later anyway, so it picks up the new value
        // without a layout request.
        if (isAttachedToWindow()) {
            requestLayout();
        }
    }

    public void setTextSize(int textSize) {
        mPaint.setTextSize(textSize);
        if (isAttachedToWindow()) {
            requestLayout();
        }
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always requests the computed size.
        setMeasuredDimension(getRequestWidth(), getRequestHeight());
    }

    public int getRequestHeight() {
        // Example: font height 15 px and margin 5 px give 26 × 20 = 520 px plus top and bottom
        // padding.
        return mChars.length * (getFontHeight() + mItemMargin) + getPaddingBottom() + getPaddingTop();
    }

    public int getFontHeight() {
        return (int) (mPaint.getFontMetrics().descent - mPaint.getFontMetrics().ascent);
    }

    public int getRequestWidth() {
        // Uses the width of "W" for the single column.
        return (int) (getPaddingLeft() + getPaddingRight() + mPaint.measureText("W"));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rows split the full height, padding included: h = 520 gives 20 px rows, and integer
        // division leaves any remainder unused at the bottom.
        mSingleHeight = (int) (h / mChars.length);
        int fontHeight = getFontHeight();
        // Centres the font box in its row: row 20 and font 15 give 20 − 2 = 18 as the baseline
        // offset.
        mTextBaseLine = (int) (mSingleHeight - (mSingleHeight - fontHeight) / 2);
        // Midpoint of the padded content area, matching the paint's centre alignment.
        mTextX = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mChars.length; i++) {
            // The paint is shared, so colour and bold are reset for every letter and not only for
            // the chosen one.
            if (i == mChoose) {
                mPaint.setColor(Color.WHITE);
                mPaint.setFakeBoldText(true);
            } else {
                mPaint.setColor(DEFAULT_COLOR);
                mPaint.setFakeBoldText(false);
            }
            float y = mSingleHeight * i + mTextBaseLine;
            canvas.drawText(mChars[i], mTextX, y, mPaint);
        }
        Log.i("devlog", "SideBar ondraw");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Example: y = 130 on a 520 px view gives 130 / 520 × 26 = 6.5, truncated to row 6, letter
        // G; truncation toward zero maps a touch just above the top to row 0.
        final int c = (int) (y / getHeight() * mChars.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(INVISIBLE);
            }
        }else {
            // Callbacks fire only on a row change, so dragging within one row does not repeat
            // them; rows outside 0–25 are ignored.
            if (oldChoose != c) {
                if (c >= 0 && c < mChars.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(mChars[c]);
                    }
                    if(mTextDialog != null){
                        mTextDialog.setText(mChars[c]);
                        mTextDialog.setVisibility(VISIBLE);
                    }

                    mChoose = c;
                    invalidate();
                }
            }
        }
        // Consumes every event without calling super, so the gesture stays with this view and
        // onTouchEvent and touch listeners are never reached.
        return true;
    }

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * Receives the letter string, such as "G", each time the touched row changes.
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
