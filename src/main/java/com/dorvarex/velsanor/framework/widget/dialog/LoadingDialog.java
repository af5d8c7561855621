/*
 * Loading indicator dialog configured through a Serializable Builder, which build() stores in the
 * arguments bundle under ARG_BUILDER. onCreate reads the builder back and applies its style, so
 * every later step can read builder. onCreateView inflates the layout, optionally goes full
 * screen, and shows the optional text above a spinner. Above KitKat the spinner is an SVGA
 * animation decoded from assets, otherwise a ProgressBar. onStart sizes the window and sets
 * outside-touch cancelling, and onDestroy stops the animation.
 */
package com.dorvarex.velsanor.framework.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.aivacom.tcduiai.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;

/**
 * 加载提示弹框
 *
 */
public class LoadingDialog extends BaseDialog {

    /**
     * Private, so dialogs come only from Builder.build, and the builder travels as a Serializable
     * argument rather than a constructor parameter.
     */
    private static LoadingDialog newInstance(Builder builder) {
        KLog.info("LoadingDialog", "newInstance，" + builder);
        LoadingDialog loadingDialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARG_BUILDER", builder);
        loadingDialog.setArguments(bundle);
        return loadingDialog;
    }

    private Builder builder;

    private TextView contentText;

    private SVGAImageView svgaImageView;

    private ProgressBar progressBar;

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before applyStyle, which reads builder.styleId.
        loadBuilder();
        applyStyle();
    }

    private void applyStyle() {
        // A styleId of 0 means none was set and selects the fallback style.
        if (builder.styleId != 0) {
            setStyle(STYLE_NO_TITLE, builder.styleId);
        } else {
            setStyle(STYLE_NO_TITLE, 2131755263);
        }
    }

    private void loadBuilder() {
        Bundle bundle = getArguments();

        // Throws NullPointerException if the dialog was created without arguments, that is, not
        // through Builder.build.
        builder = (Builder) bundle.getSerializable("ARG_BUILDER");
        KLog.info("LoadingDialog", "builder: " + builder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Takes effect only if the dialog already exists at this point; otherwise the full-screen
        // flags are skipped.
        applyFullScreen();

        View view = inflater.inflate(2131427792, container, false);
        initViews(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getDialog() == null) {
            onGetLayoutInflater(savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void applyFullScreen() {
        if (getDialog() != null && getDialog().getWindow() != null && builder.showFullScreen) {
            // FLAG_FULLSCREEN hides the status bar, and the system UI flags also hide navigation,
            // with sticky immersive mode letting a swipe show the bars briefly before they hide
            // again.
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    private void initViews(View view) {
        contentText = view.findViewById(R.id.content);

        // TextUtils.isEmpty covers both null and empty text, and either one hides the label.
        if (!TextUtils.isEmpty(builder.content)) {
            contentText.setText(builder.content);
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }

        svgaImageView = view.findViewById(R.id.loading_progress);
        progressBar = view.findViewById(R.id.loading_progress_bar);

        // API 19 and below show the plain ProgressBar; newer levels play the SVGA animation
        // instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            hideSVGA();
            progressBar.setVisibility(View.VISIBLE);
        } else {
            showSVGA();
            progressBar.setVisibility(View.GONE);
            svgaImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    private void showSVGA() {
        KLog.info("LoadingDialog", "showSVGA");
        SVGAParser parser = new SVGAParser(getContext());
        // Decoding is asynchronous and the completion callback may arrive on another thread, so
        // the view work is posted through handler.
        parser.decodeFromAssets("dialog_loading.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull final SVGAVideoEntity videoItem) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info("LoadingDialog", "showSVGA success");
                        if (svgaImageView != null) {
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setVideoItem(videoItem);
                            svgaImageView.startAnimation();
                        }
                    }
                });
            }

            @Override
            public void onError() {
                // On failure only a log line is written, and the SVGA view is left as the layout
                // inflated it.
                KLog.info("LoadingDialog", "showSVGA fail");
            }
        });
    }

    private void hideSVGA() {
        KLog.info("LoadingDialog", "hideSVGA");
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation so it does not keep running after the dialog is gone.
        hideSVGA();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // Both dimensions must be nonzero to be applied; for example, width(300) with no
                // height falls back to 100dp by 100dp.
                if (builder.width != 0 && builder.height != 0) {
                    window.setLayout(builder.width, builder.height);
                } else {
                    window.setLayout(dpToPx(100), dpToPx(100));
                }
            }

            // True by default unless the builder turned it off.
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
    }

    private DialogListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private int dpToPx(int dimen) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Fractional results are cut off, not rounded; for example, 100 at density 2.75 gives 275
        // px.
        return (int) (dimen * displayMetrics.density);
    }

    @Override
    protected String getTagName() {
        return "login_dialog";
    }

    /**
     * Holds only primitives and a String, so it can be serialized into the arguments bundle; a
     * zero width, height or styleId means unset.
     */
    public static class Builder implements Serializable{

        private boolean showFullScreen;

        private boolean canceledOnTouchOutside = true;

        private String content;

        private int styleId;

        private int height;

        private int width;

        public Builder showFullScreen(boolean val) {
            showFullScreen = val;
            return this;
        }

        public Builder text(String content) {
            this.content = content;
            return this;
        }

        public Builder style(@StyleRes int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder height(int val) {
            height = val;
            return this;
        }

        public Builder width(int val) {
            width = val;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean val) {
            canceledOnTouchOutside = val;
            return this;
        }

        /**
         * Each call creates a new dialog that carries this same builder instance in its arguments.
         */
        public LoadingDialog build() {
            return LoadingDialog.newInstance(this);
        }
    }

    public interface DialogListener extends Serializable{

        void onDismiss();
    }
}
