/*
 * Reads the intent extras into fields in initParams; the later hooks only read those fields. The
 * url and data go to setupWebContent, the title to the title bar, and the refresh and back-style
 * flags to initData and onBackPressed. The fields start as empty strings and defaults, so a page
 * opened without an intent loads an empty url with refresh on and back walking history.
 */
package com.dorvarex.velsanor.webview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvarex.velsanor.webview.api.IWebViewUIClient;
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter;

/**
 * The app's web page with the JS bridge: the url, title and data come from the intent
 * (WebViewService.toJSSupportedWebView). Back goes back in the page's history first, unless the
 * page was opened with the "exit" back style.
 */
public class JsSupportWebActivity extends BaseWebActivity {

    private String webUrl = "";
    private String webTitle = "";
    private String webData = "";
    private boolean forceUseTitle = true;
    private boolean disableRefresh = false;
    private boolean exitOnBack = false;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent every field keeps its default: empty url, title and data, forced
        // title, refresh enabled and history-first back.
        if (intent == null) {
            return;
        }
        webUrl = orEmpty(intent.getStringExtra("yyweburl"));
        webTitle = orEmpty(intent.getStringExtra("yywebtitle"));
        webData = orEmpty(intent.getStringExtra("yywebdata"));
        // Defaults to true when the extra is absent, so a given title wins over the page's own
        // unless the caller passes false.
        forceUseTitle = intent.getBooleanExtra("usepagetitle", true);
        // Only the presence of the extra counts: disableRefresh sent as false still turns refresh
        // off.
        disableRefresh = intent.hasExtra("disableRefresh");
        // Comparing from the literal keeps a missing extra, which is null, from throwing; any
        // style other than exit keeps history navigation.
        exitOnBack = "exit".equals(intent.getStringExtra("web_page_back_style"));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setupWebContent(savedInstanceState, webUrl, webData);
    }

    @Override
    protected void initListeners() {
        // The JS modules reach this page (close it, read its url) through the web API.
        webFragment.setIJsSupportWebApi(new JsSupportWebApiAdapter() {
            @Override
            public Activity getActivity() {
                return JsSupportWebActivity.this;
            }

            @Override
            public String getUrl() {
                // Returns the url from the intent, not whatever the page has navigated to since.
                return webUrl;
            }
        });
        webFragment.setWebViewUIClient(new IWebViewUIClient() {
            @Override
            public void onPageStarted(@NonNull WebView view, @NonNull String url, @Nullable Bitmap favicon) { }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                // Returning false lets the WebView load every url itself.
                return false;
            }

            @Override
            public void onPageFinished(@NonNull WebView view, @NonNull String url) { }

            /** The page's own title shows unless a title was given and is forced. */
            @Override
            public void onReceivedTitle(@NonNull WebView view, @NonNull String title) {
                // With forceUseTitle true and a given title "Help", "Help" stays. With the given
                // title empty, or forceUseTitle false, the page's title replaces it.
                if ((!forceUseTitle || TextUtils.isEmpty(webTitle)) && titleFragment != null) {
                    titleFragment.setTitleText(title);
                }
            }

            @Override
            public void onReceivedError(@NonNull WebView view, @NonNull WebResourceRequest request, @NonNull WebResourceError error) { }
        });
    }

    @Override
    protected void initData() {
        // Refresh is only ever switched off here, so otherwise the fragment's own setting applies.
        if (disableRefresh) {
            webFragment.setEnablePullRefresh(false);
        }
    }

    @Override
    protected void initTitleBar() {
        // The title bar's back action goes through onBackPressed, so it follows the same
        // history-first rule as the system back key.
        setupTitle(false, true, v -> onBackPressed(), webTitle, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // With no fragment or no WebView, back falls straight through to the activity's default.
        WebView webView = webFragment != null ? webFragment.getWebView() : null;
        if (!exitOnBack && webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
