package com.platform.riskcontrol.sdk.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.aivacom.tcduiai.R;
import com.platform.riskcontrol.sdk.core.RiskImpl;
import com.platform.riskcontrol.sdk.core.common.IToken;
import com.platform.riskcontrol.sdk.core.common.RiskLog;
import com.platform.riskcontrol.sdk.core.common.config.RiskConfigValues.BridgeKeys;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * H5验证页面
 */

public class H5Activity extends Activity {
    private WebView mWebView;
    /**
     * Prefix of the URL the page navigates to when handing back a token; the text after it is
     * parsed as exactly one key=value pair.
     */
    private String mUrl = "native://webview?";
    private IToken tokenProvider;
    /**
     * Asset file read by generateWebView as the page template.
     */
    private String pagePath = "yy_risk_web_validation.html";
    private ResultReceiver resultReceiver;
    /**
     * Cleared before a success, crash or bind-mobile result is sent; onDestroy reports
     * cancellation only while it is still true.
     */
    private boolean isGiveUp = true;//最终验证结果

    /**
     * Set in generateWebView; every reported duration is the current time minus this value.
     */
    private long startTime;//安全验证开始时间
    /**
     * Incremented when verifyCallback gets errorType 2.
     */
    private int updateCount = 0;//更新验证码的次数
    /**
     * Incremented when verifyCallback gets errorType 1.
     */
    private int failCount = 0;//提交验证码失败的次数
    /**
     * Overwritten by windowLoadStatusCallBack and sent unchanged in every result.
     */
    private String webLoadStatus = "beforeload";//web页面加载状态
    private String sceneId;
    /**
     * Keyed by error name, so a repeated name keeps only its latest message; flattened into
     * errList by buildErrorLists.
     */
    private Map<String, String> jsOnError = new HashMap<String, String>();//web监听JS error异常
    /**
     * Holds SyntaxError reports and the "CrashError" marker; flattened into errMakeList.
     */
    private Map<String, String> jsMakeError = new HashMap<String, String>();//主动捕获的JS error异常
    private Map<String, String> jsMakeInfo = new HashMap<String, String>();//主动捕获的JS 信息
    /**
     * Stays "0" unless the page calls windowLoadEnd.
     */
    private String webLoadEndTime = "0";//web页面load结束
    private String errList = "";
    private String errMakeList = "";
    private String infoList = "";

    /**
     * Pixel sizes applied to the WebView's layout params.
     */
    private int windowWidth;
    private int windowHeight;
    private float density;
    private DisplayMetrics metrics;

    private CrashMonitor crashMonitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A touch outside the window finishes the activity, and onDestroy then reports a cancel
        // unless a result was already sent.
        setFinishOnTouchOutside(true);
        setContentView(2131427359);

        crashMonitor = new CrashMonitor();
        // On a crash the marker is recorded before sendResult so it appears in the syntax-error
        // field. isGiveUp is cleared so onDestroy does not send a second result, and the crash is
        // reported with code -6 and result code -3.
        crashMonitor.setOnCrashedListener(new CrashMonitor.OnCrashedListener() {
            @Override
            public void onCrashed() {
                jsMakeError.put("CrashError", "H5 Page crash !");
                isGiveUp = false;
                long time = System.currentTimeMillis() - startTime;
                sendResult("",-6,"challenge page crash!",sceneId,failCount,updateCount,time,-3);
                finish();

            }
        });

        // density must be known before generateWebView, which converts the requested height from
        // dp to pixels with it.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // Must run before generateWebView, which loads into mWebView.
        initWebView();
        generateWebView();
    }

    private void initWebView() {

        this.mWebView = (WebView) findViewById(R.id.webview_verify);

        // 设置webview透明
        mWebView.setBackgroundColor(0x00000000);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.e("shouldUrl",url.startsWith(mUrl) ? mUrl : url);

                if (url.startsWith(mUrl)) {
                    String str = url.substring(mUrl.length());
                    String res[] = str.split("=");
                    if ((res != null) && (res.length == 2)) {
                        Log.e("shouldUrl",res[0]);
                        if (res[1] != null && !res[1].equals("-1")) {
                            Toast.makeText(H5Activity.this, "get", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent();
                            intent.putExtra("token", res[1]);
                            // The token is delivered twice: as RESULT_OK with a "token" extra, and
                            // through sendResult with result code 0.
                            H5Activity.this.setResult(Activity.RESULT_OK, intent);
                            isGiveUp = false;
                            sendResult(res[1],0,"challenge is success!",sceneId,failCount,updateCount,System.currentTimeMillis() - startTime,0);
                            finish();
                        }
                    }

                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is required for the page to call the "jsi" bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        //setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)可以允许HTTPS的页面在同一时间加载HTTP资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * 解析html文件
     */
    private void generateWebView() {
        // If no token provider is configured, the %ticket placeholder is left in the page as is.
        tokenProvider = RiskImpl.getInstance().getRiskConfig().getToken();

        String strHtml = null;
        Intent intent = getIntent();

        // Counters and timer restart here so that every duration and count reported refers to this
        // load.
        updateCount = 0;
        failCount = 0;
        startTime = System.currentTimeMillis();
        if (intent != null) {
            // sendResult calls this receiver without a null check, so callers are expected to
            // supply it.
            resultReceiver = intent.getParcelableExtra(BridgeKeys.resultReceiverParam);
            sceneId = intent.getStringExtra(BridgeKeys.riskKeyParam);
            int newHeight = intent.getIntExtra(BridgeKeys.heightParam, 0);
            // Example: a requested height of 300 dp at density 2.0 gives (300+10)*2 = 620 px. This
            // value holds until the page reports a height above 40.
            windowHeight = (int) ((newHeight + 10) * density);//像素
            StringBuilder localStringBuilder;
            try {
                // Read line by line, so every line ending becomes "\n".
                InputStream localInputStream = getAssets().open(pagePath);
                localStringBuilder = new StringBuilder();
                BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
                while (true) {
                    String line = localBufferedReader.readLine();
                    if (line == null)
                        break;
                    localStringBuilder.append(line).append("\n");
                }
                localBufferedReader.close();
                strHtml = localStringBuilder.toString();
            } catch (Exception e) {
                e.printStackTrace();
                strHtml = "";
            }

            // Without a function URL the method returns before loading, and the WebView stays
            // blank. replace substitutes every "%s" occurrence.
            String url = intent.getStringExtra(BridgeKeys.functionParam);
            if (!TextUtils.isEmpty(url)) {
                strHtml = strHtml.replace("%s", url);
                if (tokenProvider != null) {

                    String ticket = tokenProvider.onUpdateToken();
                    // Only whether a ticket exists is logged, never its value.
                    RiskLog.info("H5Activity","ticket:"+(ticket != null ? "***" : "null"));
                    if (ticket != null)
                    strHtml = strHtml.replace("%ticket", ticket);
                }
            } else {
                return;
            }

        } else {
            // H5验证找不到数据
            return;
        }
        mWebView.loadDataWithBaseURL(null, strHtml, "text/html; charset=UTF-8", "utf-8", null);

        // Methods marked @JavascriptInterface become callable from the page as jsi.<method>.
        mWebView.addJavascriptInterface(new JsBridge(), "jsi");

    }


    /**
     * JS和Android的桥接
     */
    final private class JsBridge {

        /* javascript调用函数 */
        @JavascriptInterface
        public void verifyCallback(String verifycode, int errorType) {
            RiskLog.info("H5Activity","verifyCallback--- verifycode:" + verifycode);
            // errorType 1 counts a failed submit and 2 a refresh; other values change no counter.
            if (errorType == 1) {
                failCount++;
                RiskLog.info("H5Activity","verifyCallback--- fail!");
            } else if (errorType == 2) {
                updateCount++;
                RiskLog.info("H5Activity","verifyCallback--- update!");
            }


            // An empty code only updates the counters. A non-empty one ends the challenge as a
            // success.
            if (!verifycode.equals("")) {
                isGiveUp = false;
                long time = System.currentTimeMillis() - startTime;
                sendResult(verifycode,0,"challenge is success!",sceneId,failCount,updateCount,time,0);
                finish();
            }
        }

        /* javascript调用函数 */
        @JavascriptInterface
        public final void windowWithAndHeightUpdate(final int webWidth, final int webHeight) {

            final int maxWidth = metrics.widthPixels;//屏幕宽度

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Example: width 320 at density 3.0 gives 961 px. Width 400 gives 1201 px,
                    // which is capped to a 1080 px screen width.
                    windowWidth = (int) (webWidth * density + 1.2);
                    if (windowWidth > maxWidth)
                        windowWidth = maxWidth;

                    // Heights of 40 or less are ignored, keeping the previous height, at first the
                    // one from the intent.
                    if (webHeight > 40) {
                        windowHeight = (int) (webHeight * density);
                    }

                    if (mWebView != null) {
                        // The cast requires the WebView's parent to be a LinearLayout.
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                        param.height = windowHeight;
                        param.width = windowWidth;
                        mWebView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        mWebView.setLayoutParams(param);

                        RiskLog.info("H5Activity","windowWithAndHeightUpdate-----Width=" + param.width + " Height=" + param.height);

                    }
                }

            });

        }
        /* javascript调用函数 */
        @JavascriptInterface
        public final void windowErrorCallBack(String name, String message) {

            RiskLog.info("H5Activity","windowErrorCallBack--- name=" + name + " message=" + message);

            // Only "SyntaxError" goes to jsMakeError; every other name goes to jsOnError.
            if(name.equals("SyntaxError")){
                jsMakeError.put(name, message);
            } else {
                jsOnError.put(name, message);
            }
        }


        /* javascript调用函数 */
        @JavascriptInterface
        public final void windowErrorCallBackTest(String msg, String url, int lineno, int colno, String name, String stack) {
            RiskLog.info("H5Activity","windowErrorCallBack--- name=" + name + " message=" + stack);
            RiskLog.info("H5Activity","windowErrorCallBack--- source=" + url + " lineno=" + lineno);

        }
        /* javascript调用函数 */
        @JavascriptInterface
        public final void windowLoadEnd(long endTime) {
            webLoadEndTime = "" + endTime;
            RiskLog.info("H5Activity","windowLoadEnd----webLoadTime:" + webLoadEndTime);
        }
        /* javascript调用函数 */
        @JavascriptInterface
        public final void windowLoadStatusCallBack(String status) {
            if (status != null) {
                webLoadStatus = status;
                RiskLog.info("H5Activity","LoadStatusCallBack---webStatus:" + webLoadStatus);
            }

        }

        @JavascriptInterface
        public void onJsHeartBeatCalled(int reportInterval) {
            // Each heartbeat stamps the current time. Only the first call starts the monitor, so
            // later intervals are ignored while it runs.
            if (crashMonitor != null) {
                crashMonitor.setHeartbeat(new Date().getTime());

                if (!crashMonitor.isRunning())
                {
                    crashMonitor.start(reportInterval);
                }
            }
        }

        @JavascriptInterface
        public void invoke(String param1, String param2, String param3, String param4) {
            // Only the "ui"/"lgnBindMobileSuccess" pair is handled. A missing uid or credit makes
            // getString throw, which is caught, and the activity stays open. Otherwise it
            // finishes; with both values non-empty, it first sends result 0 with uid, credit and
            // the raw JSON.
            if (param1.equals("ui") && param2.equals("lgnBindMobileSuccess")) {

                try {
                    JSONObject json = new JSONObject(param3);
                    String uid = json.getString("uid");
                    String credit = json.getString("credit");
                    if (uid != null && credit != null && !uid.equals("") && !credit.equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("credit", credit);
                        bundle.putString("json", param3);
                        isGiveUp = false;
                        H5Activity.this.resultReceiver.send(0, bundle);

                        finish();
                    }

                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the monitor so a heartbeat timeout cannot fire after the page is gone.
        crashMonitor.stop();
        if(isGiveUp){
            //放弃验证
            long time = System.currentTimeMillis() - startTime;
            // Cancellation is reported with code -2 and result code -1.
            sendResult("",-2,"user cancel challenge!",sceneId,failCount,updateCount,time,-1);
        }
    }


    /**
     * sceneId, failCount and updateCount shadow the fields of the same names. Every caller passes
     * the fields, and result codes are 0 for success, -3 for a crash and -1 for a cancel.
     */
    private void sendResult(String verifyCode,int errorCode,String errorMessage,String sceneId,int failCount,int updateCount,long time,int resultCode){
        buildErrorLists();
        Bundle bundle = new Bundle();
        bundle.putString(BridgeKeys.verifyCodeParam, verifyCode);
        bundle.putInt(BridgeKeys.responseCodeParam, errorCode);
        bundle.putString(BridgeKeys.responseMsgParam, errorMessage);
        bundle.putString(BridgeKeys.riskKeyParam, sceneId);
        bundle.putInt(BridgeKeys.verifyFailCountEvent, failCount);
        bundle.putInt(BridgeKeys.updateCountEvent, updateCount);
        bundle.putString(BridgeKeys.pageLoadTimeEvent, webLoadEndTime);
        bundle.putString(BridgeKeys.pageLoadStatusEvent, webLoadStatus);
        bundle.putString(BridgeKeys.runtimeErrorEvent, errList);
        bundle.putString(BridgeKeys.syntaxErrorEvent, errMakeList);
        bundle.putString(BridgeKeys.crashErrorEvent, infoList);
        bundle.putLong(BridgeKeys.challengeTimeParam,time);
        resultReceiver.send(resultCode, bundle);
    }

    // 将收集到的JS异常和信息追加为 "key:value--" 形式的字符串
    private void buildErrorLists() {
        for (String key : jsOnError.keySet()) {
            errList = errList  + key +":" + jsOnError.get(key) + "--";
        }
        for (String key : jsMakeError.keySet()) {
            errMakeList = errMakeList  + key +":" + jsMakeError.get(key) + "--";
        }
        for (String key : jsMakeInfo.keySet()) {
            infoList = infoList  + key +":" + jsMakeInfo.get(key) + "--";
        }
    }


}
