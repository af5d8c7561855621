/*
 * Provides the same title bar as a LinearLayout, without a close button, and inflates its children
 * into itself when constructed. A title is either text or an image. hideTitleText blocks text
 * updates until showTitleText lifts the block. The back button forwards clicks to the listener set
 * at click time, and the right button shows an image URL or styled text.
 */
package com.dorvarex.velsanor.webview.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.glide.GlideUtils;

import tv.athena.util.FP;
import tv.athena.util.RuntimeInfo;

/**
 * 公共头
 * <p/>
 */
public class CommonTitleView extends LinearLayout {
    private static final String TAG = "CommonTitleFragment";
    private String mTitleText;
    private int mImageTitleResId = -1;
    private View.OnClickListener mBackListener;
    public static final String IS_SHOW_BACK_BTN = "isShowBackBtn";
    private boolean isShowBackBtn = true;
    private boolean hideTitle = false;

    private TextView mTextTitle;
    private ImageView mImageTitle;
    private ImageView mBack;
    private ImageView mRightImage;
    private TextView mRightText;
    private View divider;
    private ViewGroup root;

    public CommonTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null parent and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the lookups below search its new children.
        View root = LayoutInflater.from(context).inflate(2131428262, this);
        mTextTitle = root.findViewById(R.id.text_title);
        mImageTitle = root.findViewById(R.id.image_title);
        mBack = root.findViewById(R.id.back);
        mRightImage = root.findViewById(R.id.right_image);
        mRightText = root.findViewById(R.id.right_title);

        mBack.setOnClickListener(view -> onBackClick(view));
        // isShowBackBtn is private and has no setter, so the back button starts visible;
        // setBackBtnState changes it later.
        mBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);

        // Reapplies any stored title, preferring the image.
        if (mImageTitleResId > 0) {
            setTitleImage(mImageTitleResId);
        } else if (!FP.isEmpty(mTitleText)) {
            setTitleText(mTitleText);
        }

        divider = root.findViewById(R.id.divider);
        this.root = root.findViewById(R.id.root);
    }

    private void onBackClick(View view) {
        if (mBackListener != null) {
            mBackListener.onClick(view);
        }
    }

    public void setDividerVisibility(boolean visibility) {
        if (divider != null) {
        }
    }

    /**
     * Clears the text and sets hideTitle, so setTitleText and setTitleTextColor only store values
     * until showTitleText runs; does nothing if the layout lacks the text view.
     */
    public void hideTitleText() {
        if (mTextTitle == null) {
            return;
        }
        hideTitle = true;
        mTextTitle.setText("");
        mTextTitle.setVisibility(View.INVISIBLE);
    }

    /**
     * Lifts the block and shows the view, but text cleared by hideTitleText is not restored, so
     * the title stays empty until setTitleText runs again.
     */
    public void showTitleText() {
        if (mTextTitle == null) {
            return;
        }
        hideTitle = false;
        mTextTitle.setVisibility(View.VISIBLE);
    }

    /**
     * While hidden, only the field and image id change; the view keeps its old state.
     */
    public void setTitleText(String text) {
        mTitleText = text;
        mImageTitleResId = -1;
        if (mTextTitle != null && mImageTitle != null && !hideTitle) {
            mTextTitle.setText(mTitleText);
            mImageTitle.setVisibility(View.INVISIBLE);
            mTextTitle.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        if (mTextTitle != null && mImageTitle != null && !hideTitle) {
            mTextTitle.setTextColor(color);
        }
    }

    /**
     * Shows the image and hides the text; a resId of zero or less hides both, and hideTitle is not
     * checked here.
     */
    public void setTitleImage(int resId) {
        mTitleText = "";
        mImageTitleResId = resId;
        if (mTextTitle != null && mImageTitle != null) {
            mImageTitle.setVisibility(View.VISIBLE);
            mTextTitle.setVisibility(View.INVISIBLE);
            if (mImageTitleResId > 0) {
                mImageTitle.setImageResource(mImageTitleResId);
            } else {
                mImageTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setBackBtnState(int state) {
        mBack.setVisibility(state);
    }

    /**
     * Clears any earlier tint first so re-enabling shows the icon untinted; disabling also tints
     * it with a fixed color resource.
     */
    public void setBackBtnEnableState(boolean state) {
        mBack.clearColorFilter();
        if (state) {
            mBack.setEnabled(true);
        } else {
            mBack.setEnabled(false);
            mBack.setColorFilter(ContextCompat.getColor(RuntimeInfo.context, 2131034239),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.mBackListener = backListener;
    }

    /**
     * An image URL wins over a title and gets the listener; if both are empty the right button is
     * left as it was.
     */
    public void addRightBtn(RightBtnInfo btnInfo, View.OnClickListener clickListener) {
        if (btnInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(btnInfo.img)) {
            mRightText.setVisibility(View.GONE);
            mRightImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mRightImage, btnInfo.img);
            mRightImage.setOnClickListener(clickListener);
        } else if (!TextUtils.isEmpty(btnInfo.title)) {
            mRightImage.setVisibility(View.GONE);
            mRightText.setVisibility(View.VISIBLE);
            mRightText.setText(btnInfo.title);
            mRightText.setTextColor(btnInfo.color);
            mRightText.setOnClickListener(clickListener);
        }
    }

    /**
     * Loads the back icon from a URL string through Glide in place of a resource.
     */
    public void addLeftButtonWithImageUlr(String btnInfo) {
        GlideUtils.loadImage(mBack, btnInfo);
    }

    public void addLeftButtonWithImageRes(int resId) {
        if (mBack != null) {
            mBack.setImageResource(resId);
        }
    }

    /**
     * Paints the root container and the divider the same color once the title views exist.
     */
    public void setMyBackground(int color){
        if (mTextTitle != null && mImageTitle != null) {
            root.setBackgroundColor(color);
            if (divider != null) {
                divider.setBackgroundColor(color);
            }
        }
    }

    public static class TitleViewStub {}
}
