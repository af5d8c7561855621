/*
 * Provides a title bar as a fragment with a back button, a close button, a title that is either
 * text or an image, and an optional right button. Hosts configure it through setters and
 * listeners. The title setters store their value in fields, so a title set before onCreateView is
 * applied once the views exist. The back and close click handlers forward to whichever listener is
 * set at click time, so listeners can be swapped later without touching the views.
 */
package com.dorvarex.velsanor.webview.title;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.framework.glide.GlideUtils;

import tv.athena.util.FP;
import tv.athena.util.RuntimeInfo;

/**
 * 公共头fragment
 * <p/>
 */
public class CommonTitleFragment extends Fragment {
    private String titleText;
    /**
     * Text and image titles are exclusive: setting one clears the other, and -1 or any value not
     * above zero means no image.
     */
    private int titleImageResId = -1;
    private View.OnClickListener backListener;
    private View.OnClickListener closeListener;

    private boolean isShowBackBtn = true;
    private boolean hideTitle = false;
    /**
     * When true, setCloseBtnState always forces the close button to GONE.
     */
    private boolean hideClose = false;

    private TextView titleTextView;

    private ImageView titleImage;

    private ImageView backButton;

    private ImageView closeButton;

    private View divider;

    private ImageView rightImage;
    private TextView rightText;
    private ViewGroup rootView;

    public static class TitleFragmentStub {}
    /**
     * Passes the flag through fragment arguments so it survives the system recreating the
     * fragment; onCreateView reads it back.
     */
    public static CommonTitleFragment newInstance(boolean isShowBackBtn) {
        CommonTitleFragment titleFragment = new CommonTitleFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowBackBtn", isShowBackBtn);
        titleFragment.setArguments(args);
        return titleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131428261, container, false);
        if (getArguments() != null) {
            // Arguments override the field default; with no arguments the back button stays
            // visible.
            isShowBackBtn = getArguments().getBoolean("isShowBackBtn");
        }
        titleTextView = root.findViewById(R.id.text_title);
        titleImage = root.findViewById(R.id.image_title);
        backButton = root.findViewById(R.id.back);
        closeButton = root.findViewById(R.id.iv_close);
        rightImage = root.findViewById(R.id.right_image);
        rightText = root.findViewById(R.id.right_title);

        backButton.setOnClickListener(view -> onBackClick(view));
        closeButton.setOnClickListener(view -> onCloseClick(view));
        backButton.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
        // Close starts hidden; callers reveal it through setCloseBtnState.
        closeButton.setVisibility(View.GONE);

        // Reapplies a title stored by a setter called before the views existed, preferring the
        // image.
        if (titleImageResId > 0) {
            setTitleImage(titleImageResId);
        } else if (!FP.isEmpty(titleText)) {
            setTitleText(titleText);
        }

        divider = root.findViewById(R.id.divider);
        rootView = root.findViewById(R.id.root);
        return root;
    }

    private void onBackClick(View view) {
        if (backListener != null) {
            backListener.onClick(view);
        }
    }

    private void onCloseClick(View view) {
        if (closeListener != null) {
            closeListener.onClick(view);
        }
    }

    public void setDividerVisibility(boolean visibility) {
        if (divider != null) {
        }
    }

    public void setTitleText(String text) {
        titleText = text;
        titleImageResId = -1;
        if (titleTextView != null && titleImage != null && !hideTitle) {
            titleTextView.setText(titleText);
            titleImage.setVisibility(View.INVISIBLE);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleTextColor(int color) {
        if (titleTextView != null && titleImage != null && !hideTitle) {
            titleTextView.setTextColor(color);
        }
    }

    /**
     * Shows the image view and hides the text; a resId of zero or less hides both. Unlike
     * setTitleText, this ignores hideTitle.
     */
    public void setTitleImage(int resId) {
        titleText = "";
        titleImageResId = resId;
        if (titleTextView != null && titleImage != null) {
            titleImage.setVisibility(View.VISIBLE);
            titleTextView.setVisibility(View.INVISIBLE);
            if (titleImageResId > 0) {
                titleImage.setImageResource(titleImageResId);
            } else {
                titleImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Takes a View visibility constant; callable only after onCreateView, since backButton is null
     * before then.
     */
    public void setBackBtnState(int state) {
        backButton.setVisibility(state);
    }

    /**
     * Hiding takes effect at once when the view exists; unhiding does not reshow the button, it
     * only lets later setCloseBtnState calls work.
     */
    public void setCloseHidden(boolean hidden) {
        hideClose = hidden;
        if (hideClose && closeButton != null) {
            setCloseBtnState(View.GONE);
        }
    }

    public void setCloseBtnState(int state) {
        if (!hideClose) {
            closeButton.setVisibility(state);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The color filter is cleared first, so enabling again drops the tint applied when disabled.
     */
    public void setBackBtnEnableState(boolean state) {
        backButton.clearColorFilter();
        if (state) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
            backButton.setColorFilter(ContextCompat.getColor(RuntimeInfo.context, 2131034239),
                    android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * An image URL wins over a title; if both are empty nothing changes. Only the shown view gets
     * the click listener, and the right views must exist, so call this after onCreateView.
     */
    public void addRightBtn(RightBtnInfo btnInfo, View.OnClickListener clickListener) {
        if (btnInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(btnInfo.img)) {
            rightText.setVisibility(View.GONE);
            rightImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(rightImage, btnInfo.img);
            rightImage.setOnClickListener(clickListener);
        } else if (!TextUtils.isEmpty(btnInfo.title)) {
            rightImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(btnInfo.title);
            rightText.setTextColor(btnInfo.color);
            rightText.setOnClickListener(clickListener);
        }
    }

    public void addLeftButtonWithImageRes(int resId) {
        if (backButton != null) {
            backButton.setImageResource(resId);
        }
    }

    /**
     * Does nothing until the title views exist, then paints the root container and the divider the
     * same color.
     */
    public void setMyBackground(int color){
        if (titleTextView != null && titleImage != null) {
            rootView.setBackgroundColor(color);
            if (divider != null) {
                divider.setBackgroundColor(color);
            }
        }
    }
}
