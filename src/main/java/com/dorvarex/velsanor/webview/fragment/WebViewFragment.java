/*
 * Hosts a WebView inside a pull-to-refresh layout and drives it through the fragment lifecycle.
 * newInstance() packs a start URL or inline HTML into the arguments, onCreateView() builds the
 * views, and onActivityCreated() restores saved state, applies settings, installs the JavaScript
 * bridges and both clients, then starts the first load. currentUrl is the shared record of the
 * page being shown: loads, page starts, link clicks and restored state write it, and refreshes,
 * reconnect messages and renderer recovery reload from it. A page's file-upload request goes
 * through a camera-or-gallery bottom dialog, permission prompts and onActivityResult(); cancel,
 * denial and failure paths answer the pending callback with null through resetFileCallbacks().
 * Picture results for two further request codes are thumbnailed off the main thread and passed
 * back to page script.
 */
package com.dorvarex.velsanor.webview.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.aivacom.tcduiai.R;
import com.dorvarex.velsanor.commonresource.bean.domain.HostReplacer;
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog;
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil;
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent;
import com.dorvarex.velsanor.framework.util.BasicConfig;
import com.dorvarex.velsanor.framework.util.StringHolder;
import com.dorvarex.velsanor.framework.util.StringUtil2;
import com.dorvarex.velsanor.framework.util.TimeLogUtil;
import com.dorvarex.velsanor.framework.util.ToastUtil;
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem;
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog;
import com.dorvarex.velsanor.webview.WebViewUrlCommonParams;
import com.dorvarex.velsanor.webview.api.IJsApiModule;
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi;
import com.dorvarex.velsanor.webview.api.IWebViewFragment;
import com.dorvarex.velsanor.webview.api.IWebViewUIClient;
import com.dorvarex.velsanor.webview.intercept.InterceptWebViewClient;
import com.dorvarex.velsanor.webview.jsapi.JavaScriptInterface;
import com.dorvarex.velsanor.webview.jsapi.JsApiRegistry;
import com.dorvarex.velsanor.webview.title.CommonTitleView;
import com.dorvarex.velsanor.webview.util.BitmapUtil;
import com.dorvarex.velsanor.webview.util.TaskExecutor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yy.simpleui.photo.UPhoto;
import com.yy.simpleui.photo.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import tv.athena.annotation.MessageBinding;
import tv.athena.core.sly.SlyBus;
import tv.athena.klog.api.KLog;
import tv.athena.util.ActivityUtils;
import tv.athena.util.FP;
import tv.athena.util.RuntimeInfo;
import tv.athena.util.storage.StorageUtils;

public class WebViewFragment extends Fragment implements IWebViewFragment {
    /**
     * Request code for a generic file chooser; its result goes to filePathCallback as a
     * one-element array, which holds null when nothing was picked.
     */
    private static final int REQUEST_CODE_OPEN_FILE_CHOOSER = 2001;
    /**
     * Request codes started by showUploadChooser(): 21 is the camera capture and 22 the gallery
     * pick. onActivityResult() routes both to whichever upload callback is pending.
     */
    private static final int CODE_PHOTO_TAKE_RESULT = 21;
    private static final int CODE_FILE_BROWSER_RESULT = 22;

    private WebView webView;

    private WebChromeClient webChromeClient;
    private WebViewClient webViewClient;
    /**
     * Pending upload callbacks. The openFileChooser() path sets fileUploadCallback and
     * onShowFileChooser() sets filePathCallback; each is set to null once answered so a later
     * result is not delivered twice.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> filePathCallback;
    private SmartRefreshLayout refreshLayout;
    private View rootView;
    private JavaScriptInterface jsInterface;
    private IJsSupportWebApi jsSupportWebApi;
    private IWebViewUIClient uiClient;
    private Bundle arguments;
    /**
     * Camera capture target: photoFile is the fixed temp_photo.jpeg in the cache directory and
     * photoUri is the Uri handed to the camera. handleFileChooserResult() later compresses
     * photoFile.
     */
    private Uri photoUri;
    private File photoFile;
    /**
     * Used by processPictureFile() to return to the main thread, where the WebView must be called.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last URL taken as the shown page. Refresh, reconnect, renderer recovery and request code
     * 7100 all reload from it.
     */
    private String currentUrl;
    private CommonTitleView titleView;
    /**
     * Off by default. onCreateView() only disables refresh when this is false, so
     * setEnablePullRefresh() must be called before the view is created to have any effect.
     */
    private boolean pullRefreshEnabled = false;
    /**
     * When true, onReceivedSslError() proceeds without showing the dialog.
     */
    private boolean certificateTrusted = false;

    /**
     * The URL is decorated by WebViewUrlCommonParams before it is stored. A non-empty data string
     * takes precedence over the URL in onActivityCreated().
     */
    public static WebViewFragment newInstance(String url, String data) {
        url = WebViewUrlCommonParams.buildWebViewUrl(url);
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("load_url", StringUtil2.passThrough(url));
        args.putString("load_data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the bus so onNetworkChange() receives NetworkConnectEvent; onDestroy()
        // unregisters.
        SlyBus.INSTANCE.register(this);
        arguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131428260, container, false);

        // If a WebView from an earlier view creation is still held, it is destroyed before the
        // field is pointed at the new layout's WebView.
        if(webView != null){
            webView.destroy();
        }

        titleView = view.findViewById(R.id.commonTitleView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offline: no load is attempted, and the spinner is stopped after 500 ms instead
                // of waiting for onPageFinished().
                if (!ActivityUtils.isNetworkAvailable(getContext())) {
                    new Handler().postDelayed(() -> finishRefresh(), 500);
                } else {
                    // Online: clears any download listener and reloads currentUrl.
                    // onPageFinished() ends the refresh animation when the page completes.
                    if (webView != null) {
                        webView.setDownloadListener(null);
                    }
                    loadUrl(getCurrentUrl());
                }
            }

            private void finishRefresh() {
                refreshLayout.finishRefresh();
            }
        });

        webView = (WebView) view.findViewById(R.id.webview);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (!pullRefreshEnabled) {
            refreshLayout.setEnableRefresh(false);
        }

        rootView = view;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On recreation, restores the URL saved in onSaveInstanceState() and the pull-refresh
        // flag, which defaults to enabled when the key is absent.
        if (savedInstanceState != null) {
            currentUrl = StringUtil2.passThrough(savedInstanceState.getString("current_url"));
            pullRefreshEnabled = savedInstanceState.getBoolean("WEB_VIEW_PULL", true);
            if (!pullRefreshEnabled) {
                refreshLayout.setEnableRefresh(false);
            }
        }

        //加载html数据
        String data = arguments.getString("load_data");
        // Inline HTML wins: it is loaded and currentUrl is left as it is. Otherwise the argument
        // URL, with its host mapped by HostReplacer, is used on a first start or when the restored
        // URL is empty. loadUrlInner() below still runs with whatever currentUrl holds.
        if (!FP.empty(data)) {
            loadHtmlData(data);
        } else if (savedInstanceState == null || FP.empty(currentUrl)) {
            currentUrl = HostReplacer.getReplacedUrl(arguments.getString("load_url"));
        }

        // Settings, JavaScript bridges and clients are installed before loadUrlInner() so the
        // first page loads with them in place.
        configWebSettings();

        initJsInterface();

        initWebViewClient();

        initWebChromeClient();

        loadUrlInner(getCurrentUrl());

    }

    @MessageBinding
    public void onNetworkChange(NetworkConnectEvent event) {
        if (event.isConnected()) {
            if (webView != null) {
                webView.setDownloadListener(null);
            }
            loadUrl(getCurrentUrl());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        // Pairs with webView.onPause() in onPause(), resuming the WebView's paused processing.
        webView.onResume();

        super.onResume();

    }

    @Override
    public void onPause() {
        if (webView == null){
            return;
        }
        super.onPause();

        if (Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves what the WebView is actually showing (getUrl()) rather than currentUrl.
        outState.putString("current_url", webView != null ? webView.getUrl() : "");
        outState.putBoolean("WEB_VIEW_PULL", this.pullRefreshEnabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Camera and gallery results from showUploadChooser(). filePathCallback is answered by
        // handleFileChooserResult(). The single-Uri callback gets intent.getData() only for
        // RESULT_OK with a non-null intent, and null otherwise.
        if (requestCode == CODE_FILE_BROWSER_RESULT || requestCode == CODE_PHOTO_TAKE_RESULT) {
            if (filePathCallback == null && fileUploadCallback == null) {
                return;
            }

            Uri uri = null;
            if (intent != null) {
                if (resultCode == Activity.RESULT_OK) {
                    uri = intent.getData();
                }
            }

            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (fileUploadCallback != null) {
                fileUploadCallback.onReceiveValue(uri);
                fileUploadCallback = null;
            }
        }

        // Further request codes: 7100 reloads currentUrl, and 7200 calls the page's reshPart()
        // function.
        if (requestCode == 7100) {
            loadUrl(currentUrl);
        } else if (requestCode == 7200) {
            if (webView != null) {
                // Through API 18 evaluateJavascript() does not exist, so a javascript: URL is
                // loaded. Later versions evaluate directly and fall back to the javascript: URL if
                // that throws.
                if (Build.VERSION.SDK_INT <= 18) {
                    // For Android 4.3 and below
                    webView.loadUrl("javascript:reshPart()");
                } else {
                    // For Android 4.4 and above
                    try {
                        webView.evaluateJavascript("javascript:reshPart()", null);
                    } catch (Exception e) {
                        KLog.exception("WebViewFragment", "", e);
                        webView.loadUrl("javascript:reshPart()");
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_FILE_CHOOSER) {
            // A cancelled or data-less result still answers filePathCallback, with a one-element
            // array holding null.
            Uri uri = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(new Uri[]{uri});
            }
        }
        // Codes 90 and 91 pass picture-picker output back to page script through
        // handlePictureResult().
        if (requestCode == 91 || requestCode == 90) {
            handlePictureResult(requestCode, resultCode, intent);
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CODE_PHOTO_TAKE_RESULT) {
                Luban.with(getContext()).load(photoFile).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() { }

                    @Override
                    public void onSuccess(File file) {
                        Uri uri = getFileUri(file);
                        filePathCallback.onReceiveValue(new Uri[]{uri});
                        filePathCallback = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        resetFileCallbacks();
                    }
                }).launch();
            } else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                Uri[] results = null;
                // Example: three ClipData items with a null data string give an array of three
                // Uris. When a data string is also present, it replaces them, and only its single
                // Uri is sent.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        } else {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes rootView from whatever ViewGroup still holds it when the view hierarchy is torn
        // down.
        if (rootView != null
                && rootView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
        }

        // Only session cookies are removed, each time the view is destroyed; persistent cookies
        // stay.
        clearCookies();
    }

    /**
     * 清除 Cookie 信息
     */
    public void clearCookies() {
        // API 22 and up use CookieManager directly and flush to storage. Older versions wrap the
        // removal in a started and synced CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            KLog.info("WebViewFragment", "Using clearCookies code for API >=" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieManager.getInstance().removeSessionCookies(null);
            CookieManager.getInstance().flush();
        } else {
            KLog.info("WebViewFragment", "Using clearCookies code for API <" + Build.VERSION_CODES.LOLLIPOP_MR1);
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    @Override
    public void onDestroy() {
        SlyBus.INSTANCE.unregister(this);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
        // The WebView is destroyed here rather than in onDestroyView(), so it lives until the
        // fragment ends. It is set to null so the methods that check it become no-ops.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    /**
     * 开启下拉刷新功能
     */
    @Override
    public void setEnablePullRefresh(boolean enable) {
        // Only stored. It takes effect at the next onCreateView() or is overwritten by the saved
        // value on recreation; enablePullRefresh() changes the live layout instead.
        this.pullRefreshEnabled = enable;
    }

    @Override
    public void setWebViewUIClient(IWebViewUIClient uiClient) {
        this.uiClient = uiClient;
    }

    @Override
    public void loadUrl(String url) {
        if (webView == null){
            return;
        }
        if (FP.empty(url)) {
            Toast.makeText(RuntimeInfo.appContext, getString(2131691737), Toast.LENGTH_LONG).show();
            return;
        }

        loadUrlInner(StringUtil2.passThrough(url));
    }

    @Override
    public void loadUrl(String url, HashMap<String, String> headers) {
        if (webView == null){
            return;
        }
        if (FP.empty(url)) {
            Toast.makeText(getActivity().getApplicationContext(), getString(2131691737), Toast.LENGTH_LONG).show();
            return;
        }

        loadUrlWithHeaders(StringUtil2.passThrough(url), headers);
    }


    @Override
    public void loadJavaScript(String js, ValueCallback<String> callback) {
        if (webView != null) {
            try {
                webView.evaluateJavascript(js, callback);
            } catch (Exception e) {
                KLog.exception("WebViewFragment", "", e);
                KLog.info("WebViewFragment", "switch to call loadUrl");
                webView.loadUrl(js);
            }
        }
    }

    @Override
    public void addJsApiModule(IJsApiModule apiModule) {
        if (jsInterface != null) {
            jsInterface.addApiModule(apiModule);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void addJsInterface(Object obj, String interfaceName) {
        // Objects added through addJavascriptInterface() become visible to page script only from
        // the next page load.
        if (webView == null){
            return;
        }
        webView.addJavascriptInterface(obj, interfaceName);
    }


    @Override
    public void enablePullRefresh(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    @Override
    public void setIJsSupportWebApi(IJsSupportWebApi jsSupportWebApi) {
        this.jsSupportWebApi = jsSupportWebApi;
    }

    /**
     * Wraps this WebView and jsSupportWebApi in a JavaScriptInterface, so setIJsSupportWebApi()
     * must be called before onActivityCreated() to take part. Every module registered in
     * JsApiRegistry is then added, and the object is exposed to page script as
     * AndroidJSInterfaceV2. It runs again after renderer loss to bind the replacement WebView.
     */
    private void initJsInterface() {
        if (webView == null){
            return;
        }
        jsInterface = new JavaScriptInterface(webView, jsSupportWebApi);
        Map<String, IJsApiModule> apiModules = JsApiRegistry.INSTANCE.getModules();
        if (apiModules != null && apiModules.size() > 0) {
            for (Map.Entry<String, IJsApiModule> entry : apiModules.entrySet()) {
                IJsApiModule module = entry.getValue();
                jsInterface.addApiModule(module);
            }
        }
        webView.addJavascriptInterface(jsInterface, ("AndroidJSInterfaceV2"));
    }

    protected void initWebChromeClient() {
        if (webView == null){
            return;
        }
        // Created once and reused, so the replacement WebView after renderer loss gets the same
        // client object.
        if (webChromeClient == null) {
            webChromeClient = new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // An empty or null title is replaced by a single space before it reaches
                    // uiClient and the superclass.
                    if (TextUtils.isEmpty(title)) {
                        title = " ";
                    }
                    if (uiClient != null) {
                        uiClient.onReceivedTitle(view, title);
                    }
                    super.onReceivedTitle(view, title);
                }

                //For Android 5.0+
                @Override
                public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                                 WebChromeClient.FileChooserParams fileChooserParams) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return true;
                    }
                    // Only the first accept type is examined. The callback is first stored in the
                    // fragment field so resetFileCallbacks() and onActivityResult() can find it;
                    // image types then open the camera/gallery dialog, and anything else is
                    // answered with null at once. Returning true claims the request.
                    String[] acceptTypes = fileChooserParams.getAcceptTypes();
                    String acceptType = acceptTypes[0];
                    KLog.debug("WebViewFragment", "fileChooserParams = " + acceptType);
                    WebViewFragment.this.filePathCallback = filePathCallback;
                    if (acceptType.contains("image")) {
                        showUploadChooser();
                    } else {
                        resetFileCallbacks();
                    }
                    return true;
                }

                // Carries no @Override; it is the single-Uri file-chooser hook. It stores
                // fileUploadCallback and applies the same image test as onShowFileChooser().
                public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                    KLog.debug("openFileChoose", "acceptType = " + acceptType);
                    fileUploadCallback = uploadFile;
                    if (acceptType.contains("image")) {
                        showUploadChooser();
                    } else {
                        resetFileCallbacks();
                    }

                }

            };
        }

        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Answers each pending callback with null and clears it. The WebView expects each chooser
     * request to be answered, and a null answer lets the page ask again.
     */
    private void resetFileCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (fileUploadCallback != null) {
            fileUploadCallback.onReceiveValue(null);
            fileUploadCallback = null;
        }
    }

    /**
     * 展示图片来源对话框
     */
    private void showUploadChooser() {
        CommonBottomDialog.Builder builder = new CommonBottomDialog.Builder(getContext());
        builder.addButton(new ButtonItem(getString(2131690572), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PermissionDialogUtil.INSTANCE.registerPermissionCallback2(requireActivity(), new PermissionDialogUtil.Callback() {
                    @Override
                    public void onSuccess() {

                        try {
                            // The same cache file is used for each capture and created if missing,
                            // so the camera writes to the fixed path that
                            // handleFileChooserResult() later compresses.
                            File photoDir = StorageUtils.getCacheDir(BasicConfig.INSTANCE.getAppContext(), false, "webviewTemp");
                            if (!photoDir.exists()) {
                                photoDir.mkdirs();
                            }
                            photoFile = new File(photoDir.getAbsolutePath() + File.separator + "temp_photo.jpeg");
                            if (!photoFile.exists()) {
                                photoFile.createNewFile();
                            }

                            photoUri = getFileUri(photoFile);
                            // EXTRA_OUTPUT makes the camera write the full image to photoUri, so
                            // the photo does not depend on the result Intent.
                            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

                            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intentFromCapture.putExtra("android.intent.extras.CAMERA_FACING", 1); // 调用前置摄像头
                            intentFromCapture.putExtra("android.intent.extras.LENS_FACING_FRONT", 1); // 调用前置摄像头
                            intentFromCapture.putExtra("android.intent.extra.USE_FRONT_CAMERA", true); // 调用前置摄像头

                            startActivityForResult(intentFromCapture, CODE_PHOTO_TAKE_RESULT);
                        } catch (IOException e) {
                            e.printStackTrace();
                            resetFileCallbacks();
                        }
                    }

                    @Override
                    public void onNeverAskAgain() {
                        resetFileCallbacks();
                        ToastUtil.showToastRes(2131690971);

                    }

                    @Override
                    public void onCancel() {
                        resetFileCallbacks();
                    }
                });
                String[] permissions = {Manifest.permission.CAMERA};
                PermissionDialogUtil.INSTANCE.showPermissionDialog(requireActivity(), permissions, 2131689615, 2131689613, 2131690919, 2131690920);

            }
        }));

        builder.addButton(new ButtonItem(getString(2131690509), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                PermissionDialogUtil.INSTANCE.registerPermissionCallback2(requireActivity(), new PermissionDialogUtil.Callback() {
                    @Override
                    public void onSuccess() {
                        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the pick to content
                        // that can be opened as a stream. The result arrives as
                        // CODE_FILE_BROWSER_RESULT.
                        Intent intentFromGallery = new Intent(Intent.ACTION_GET_CONTENT);
                        intentFromGallery.addCategory(Intent.CATEGORY_OPENABLE);
                        intentFromGallery.setType("image/*"); // 设置文件类型
                        startActivityForResult(
                                Intent.createChooser(intentFromGallery,
                                        "File Browser"), CODE_FILE_BROWSER_RESULT);
                    }

                    @Override
                    public void onNeverAskAgain() {
                        resetFileCallbacks();
                        ToastUtil.showToastRes(2131690972);
                    }

                    @Override
                    public void onCancel() {
                        resetFileCallbacks();
                    }
                });
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionDialogUtil.INSTANCE.showPermissionDialog(requireActivity(), permissions, 2131691589, 2131691588, 2131690919, 2131690920);

            }

        }));
        // Dismissing the bottom dialog without choosing answers the callback with null.
        builder.setOnCancelListener(() -> {
            resetFileCallbacks();
        });
        builder.build().show();
    }


    private Uri getFileUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.aivacom.tcduiai.webview.util.provider";
            uri = FileProvider.getUriForFile(RuntimeInfo.getAppContext(), authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    protected void initWebViewClient() {
        if (webView == null){
            return;
        }
        if (webViewClient == null) {
            // Built once on InterceptWebViewClient and reused for the WebView that replaces a lost
            // renderer. Most callbacks give uiClient the first turn and then add the fragment's
            // own handling.
            webViewClient = new InterceptWebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    KLog.warn("WebViewFragment", "onReceivedSslError error=" + error);
                    // With certificateTrusted set, the load proceeds at once. Otherwise a
                    // non-cancelable dialog decides between handler.cancel() and
                    // handler.proceed(), and is only shown while an activity is attached.
                    if (certificateTrusted) {
                        handler.proceed();
                    } else {
                        if (getActivity() != null) {
                            new CommonDialog.Builder()
                                    .setContent("The current web site certificate is illegal or contains errors, whether it is trusted and continues to visit?")
                                    .setCancelText("Cancel").setConfirmText("Continue").setCancelable(false)
                                    .setOnCancelListener(new CommonDialog.Builder.OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            certificateTrusted = false;
                                            KLog.info("WVJSBridgeClient", "onReceivedSslError onCancel");
                                            handler.cancel();
                                        }
                                    })
                                    .setOnConfirmListener(new CommonDialog.Builder.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            KLog.info("WVJSBridgeClient", "onReceivedSslError onOk");
                                            handler.proceed();
                                        }
                                    }).build().show(getActivity());
                        }
                    }

                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    KLog.info("WebViewFragment", "onPageFinished" + url);

                    if (uiClient != null) {
                        uiClient.onPageFinished(view, url);
                    }

                    super.onPageFinished(view, url);

                    // The load methods blocked network images when they started the load; they are
                    // unblocked here, and the pull-refresh spinner is stopped.
                    if (webView != null) {
                        webView.getSettings().setBlockNetworkImage(false);
                    }

                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }

                    TimeLogUtil.INSTANCE.log("WebViewDialog onPageFinished");

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    KLog.info("WebViewFragment", "shouldOverrideUrlLoading" + url);

                    //优先让其他的拦截器处理
                    boolean overrideUrlLoading = false;
                    if (uiClient != null) {
                        overrideUrlLoading = uiClient.shouldOverrideUrlLoading(view, url);
                    }
                    if (overrideUrlLoading) {
                        return true;
                    }

                    if (!FP.empty(url) && url.startsWith("http")) {
                        currentUrl = url;
                    }

                    try {
                        if (view == null || FP.empty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    } catch (Exception e) {
                        KLog.error("WebViewFragment", "shouldOverrideUrlLoading() error: " + e.getMessage());
                    }

                    return true;
                }

                @Override
                public void onPageStarted(WebView view, final String url, Bitmap favicon) {

                    KLog.info("WebViewFragment", "onPageStarted" + url);

                    if (uiClient != null) {
                        uiClient.onPageStarted(view, url, favicon);
                    }

                    super.onPageStarted(view, url, favicon);
                    if (url != null && !url.contains("file://")) {
                        currentUrl = url;
                    }
                }


                @Override
                public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                    // Returning true for the back key tells the WebView that the host handles it,
                    // so the WebView does not act on it itself.
                    int keyCode = event.getKeyCode();
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return super.shouldOverrideKeyEvent(view, event);
                }


                @Override
                public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                    KLog.info("WebViewFragment", "onRenderProcessGone");
                    // A WebView whose renderer is gone cannot be used again: a new one takes its place.
                    webView = new WebView(view.getContext());
                    webView.setId(R.id.webview);
                    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    refreshLayout.setRefreshContent(webView);
                    view.destroy();
                    configWebSettings();
                    initJsInterface();
                    initWebViewClient();
                    initWebChromeClient();
                    webView.loadUrl(currentUrl);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Errors are only forwarded to uiClient; with no uiClient set, they are
                    // ignored.
                    if (uiClient != null) {
                        uiClient.onReceivedError(view, request, error);
                    }
                }
            };
        }

        webView.setWebViewClient(webViewClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    private void configWebSettings() {
        if (webView == null) {
            KLog.warn("WebViewFragment", "warnning: fail apply webview feature, target webview is null.");
            return;
        }

        webView.setBackgroundColor(0); // 设置背景色
        if (webView.getBackground() != null) {
            webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        }

        /** 对外提供JS调用安卓方法 */
        webView.addJavascriptInterface(new ActivityBridge(getActivity()), "YYClient");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(false);

        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);//允许访问文件
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        //支持缩放
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);

        //web数据库功能支持
        webView.getSettings().setDatabaseEnabled(true);

        if (getContext() != null && getContext().getCacheDir() != null && getContext().getCacheDir().getPath() != null) {
            webView.getSettings().setAppCachePath(getContext().getCacheDir().getPath());
            // 1024 * 1024 * 20 = 20,971,520 bytes, that is 20 MB, and is set only when the cache
            // directory path resolves.
            webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 20);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources, as the
            // WebView decides.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 在User-Agent后面追加额外信息
        if (!FP.empty(StringHolder.getValue())) {
            String ua = webView.getSettings().getUserAgentString() + " " + StringHolder.getValue();
            KLog.debug("webview", "agent: " + ua);
            webView.getSettings().setUserAgentString(ua);
        }
    }

    /**
     * Sets currentUrl and blocks network images until onPageFinished(). If the WebView already
     * shows this URL, or the same URL followed by "#/", reload() runs instead of loadUrl().
     * Example: with currentUrl X and getUrl() returning X#/, the page is reloaded.
     */
    private void loadUrlInner(String url) {
        if (webView == null){
            return;
        }
        currentUrl = url;
        webView.getSettings().setBlockNetworkImage(true);
        boolean isUrlNoChange = false;
        if (webView.getUrl() != null && (currentUrl.equals(webView.getUrl()) || webView.getUrl().equals(currentUrl + "#/"))) {
            isUrlNoChange = true;
        }
        KLog.info("WebViewFragment", "loadUrlInner isUrlNoChange:" + isUrlNoChange + "url:" + url);
        if (isUrlNoChange) {
            webView.reload();
        } else {
            webView.loadUrl(url);
        }
    }

    private void loadUrlWithHeaders(String url, HashMap<String, String> headers) {
        // Same rule as loadUrlInner(), but a changed URL is loaded with the extra request headers.
        // When the URL is unchanged, reload() runs and headers is not passed.
        if (webView == null) {
            return;
        }
        currentUrl = url;
        webView.getSettings().setBlockNetworkImage(true);
        boolean isUrlNoChange = false;
        if (webView.getUrl() != null && (currentUrl.equals(webView.getUrl()) || webView.getUrl().equals(currentUrl + "#/"))) {
            isUrlNoChange = true;
        }
        if (isUrlNoChange) {
            webView.reload();
        } else {
            webView.loadUrl(url, headers);
        }
    }


    /**
     * Loads the inline HTML through loadData() with images blocked until onPageFinished().
     * currentUrl is not changed here.
     */
    private void loadHtmlData(String data) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setBlockNetworkImage(true);
        webView.loadData(data, "text/html", "utf-8");
    }


    private String getCurrentUrl() {
        return currentUrl;
    }


    /**
     * A result code of 0 (RESULT_CANCELED) or missing data calls window.unifiedResultToWeb with
     * status 0 and an empty thumbnail and path. Otherwise the UPhoto output Uri is resolved to a
     * file path, and decoding is handed to TaskExecutor.
     */
    private void handlePictureResult(int requestCode, int resultCode, Intent data) {
        if (webView == null){
            return;
        }
        if (resultCode == 0 || data == null) {
            String unifiedName = String.format("javascript:window.unifiedResultToWeb(%s,[{\"thumbnail\":\"%s\",\"localFileName\": \"%s\"}])",
                    0, "", "");
            KLog.info("WebViewFragment", "[handlePictureTaker].[cancel]");
            webView.loadUrl(unifiedName);
            return;
        }

        String path = FileUtils.getPath(RuntimeInfo.appContext, UPhoto.getOutput(data));
        TaskExecutor.getInstance().execute(() -> {
            processPictureFile(path);
        }, 0);
    }

    /**
     * Runs on a TaskExecutor thread. It decodes the full image at path, turns it into a string
     * with BitmapUtil, and then posts to the main looper, because the WebView may only be called
     * there.
     */
    private void processPictureFile(String path) {
        /*计算缩略图耗时 适宜上传到线程中*/
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String thumbnail = BitmapUtil.bitmapToString(bitmap);
        if (mainHandler != null) {
            mainHandler.post(() -> {
                sendPictureResult(thumbnail, path);
            });
        }
    }

    /**
     * webView is checked again because the fragment may have been destroyed while decoding ran.
     * Example: thumbnail T and path P produce
     * javascript:window.unifiedResultToWeb(0,[{"thumbnail":"T","localFileName": "P"}]).
     */
    private void sendPictureResult(String thumbnail, String path) {
        if (webView != null) {
            String unifiedName = String.format("javascript:window.unifiedResultToWeb(%s,[{\"thumbnail\":\"%s\",\"localFileName\": \"%s\"}])",
                    0, thumbnail, path);
            webView.loadUrl(unifiedName);
        }
    }

    /**
     * 暴露给JS的方法
     */
    class ActivityBridge {
        Activity activity;

        ActivityBridge(Activity aty) {
            activity = aty;
        }
       /*在js调用的方法上添加 @JavascriptInterface
                关闭当前页面*/

        @JavascriptInterface
        public void finishActivity() {
            activity.finish();
        }
    }


    /**
     * Null until onCreateView() has run.
     */
    public CommonTitleView getTitleView() {
        return titleView;
    }

    @Override
    public Fragment getWebViewFragment() {
        return this;
    }
}
