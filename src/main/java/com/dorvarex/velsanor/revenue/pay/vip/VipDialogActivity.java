package com.dorvarex.velsanor.revenue.pay.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.commonresource.bean.ApiUrls;
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils;
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService;
import com.dorvarex.velsanor.webview.api.IWebViewFragment;
import com.dorvarex.velsanor.webview.api.IWebViewService;
import com.dorvarex.velsanor.webview.api.IWebViewUIClient;
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter;

import org.jetbrains.annotations.NotNull;

import tv.athena.klog.api.KLog;
import tv.athena.util.common.ScreenUtils;

/**
 * Shows the member-center web page inside a centered, dialog-sized activity. start launches it
 * with the VIP type as an extra. onCreate sizes and centers the window, lets a tap on the decor
 * view close it, and builds the web fragment. A loading dialog appears when the fragment is added
 * and whenever the page script asks for progress. It is hidden when the page finishes loading,
 * when the script asks, and on destroy. Show and hide calls made from web callbacks are posted to
 * mHandler rather than run inline, and onDestroy clears those pending posts and detaches the
 * script adapter.
 */
public class VipDialogActivity extends FragmentActivity {

    private IWebViewFragment mViewFragment;
    /**
     * Created with the activity, so its posts run on the looper of the thread that built the
     * activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Does nothing for a null activity; vipType must not be null, because getValue is called on
     * it.
     */
    public static void start(Activity activity, IVipUIService.VipType vipType) {
        if (activity == null)
            return;
        Intent intent = new Intent(activity, VipDialogActivity.class);
        intent.putExtra("type", vipType.getValue());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131428208);

        // Read later by the script adapter's getActivity.
        instance = this;

        // Height is 70% of the screen height; width is the screen width less 30dp per side, e.g. 1080 at density
        // 3.0 gives 1080 - 2 * 90 = 900.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.7);
        int width = ScreenUtils.getScreenWidth() - dp2px(30) * 2;

        // Applied after setContentView, so the window shrinks to the computed size instead of
        // filling the screen.
        getWindow().setLayout(width, height);
        getWindow().setGravity(Gravity.CENTER);

        // Clicks on the decor view that no child consumes close the activity.
        getWindow().getDecorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initWebView();

    }

    private void initWebView(){
        // If no service is registered and this returns null, the call to getWebViewFragment
        // throws.
        IWebViewService wv = tv.athena.core.axis.Axis.getService(IWebViewService.class);
        String url = ApiUrls.INSTANCE.getMemberCenterUrl("1", true);
        KLog.e("vip_url", url);
        mViewFragment = wv.getWebViewFragment(url, "");
        mViewFragment.setWebViewUIClient(new IWebViewUIClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Posted, so the dismissal runs after this callback returns, on the handler's
                // thread.
                mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
                });
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
            }

            @Override
            public void onReceivedError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceError error) {

            }
        });
        mViewFragment.setIJsSupportWebApi(new JsSupportWebApiAdapter() {
            @Override
            public Activity getActivity() {
                return VipDialogActivity.this.instance;
            }

            @Override
            public void showProgressDialog(String content, boolean canceledOnTouchOutside, int flag) {
                // The content, outside-touch and flag arguments are ignored; the same loading
                // dialog is always shown.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
            }

            @Override
            public void hideProgressDialog() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }

            @Override
            public String getUrl() {
                // Returns the member-center URL captured in initWebView.
                return url;
            }

        });
        Fragment fragment = mViewFragment.getWebViewFragment();
        // commitAllowingStateLoss does not throw if state was already saved, but the transaction
        // may then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment, "vip").commitAllowingStateLoss();
        // The loading dialog stays up until the page finishes or the script hides it.
        show();
    }


    private int dp2px(float dpVal) {
        // Rounds to the nearest pixel: 30dp at density 2.75 gives 82.5 + 0.5, which is 83.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void show() {
        LoadingDialogUtils.showLoadingDialog(this, 0L, true, true, "");
    }

    private void dismiss() {
        LoadingDialogUtils.dismissLoadingDialog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mViewFragment != null) {
            // Detaches the script adapter so that it no longer calls back into this activity.
            mViewFragment.setIJsSupportWebApi(null);
        }
        // Drops pending show and dismiss posts so none of them runs after destroy.
        mHandler.removeCallbacksAndMessages(null);

        // Closes any loading dialog still on screen.
        dismiss();
    }

    /**
     * Set to this in onCreate and returned by the script adapter's getActivity.
     */
    private VipDialogActivity instance;
}
