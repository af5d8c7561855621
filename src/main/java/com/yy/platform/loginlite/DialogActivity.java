package com.yy.platform.loginlite;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * The SDK's second-step dialog: shows the login server's verify or bind-phone page ("url"); the
 * "function" extra names the verification the server asked for. When it closes without an
 * answer, the waiting flow is told that the step failed.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        LoginLog.i("DialogActivity url=" + url + ", function=" + getIntent().getStringExtra("function"));
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            Event.getInstance().postVerify(new Event.Inform<Event.VerifyBean>(-1, null));
            Event.getInstance().postBindPhone(new Event.Inform<Event.BindPhoneBean>(-1, null));
        }
    }
}
