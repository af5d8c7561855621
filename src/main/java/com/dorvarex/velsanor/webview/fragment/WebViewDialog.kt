/*
 * Shows a dialog only once its embedded web page has finished loading; until then a loading
 * indicator is shown instead. onCreateDialog supplies a CustomShowDialog whose show() is
 * intercepted, and initView asks the web view service for a fragment for the url, attaches a UI
 * client and a JS adapter, and places the fragment in ll_root. The first onPageFinished sets
 * pageLoaded. It then either dismisses the dialog, if an error was recorded, or calls actualShow.
 * Either way it notifies WebDialogStateCallback listeners whose tag matches this fragment's tag.
 * The pageLoaded and loadFailed flags are shared between the web callbacks and the dialog
 * lifecycle.
 */
package com.dorvarex.velsanor.webview.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.api.IWebViewUIClient
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.dorvarex.velsanor.webview.dialog.WebDialogStateCallback
import net.rentalor.basedialogfragment.BaseDialogFragment
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * <p>
 * 先加载H5页面，如果加载成功显示dialog，否则dismiss
 */
class WebViewDialog : BaseDialogFragment<DelayShowWebDialogParam>() {

    /**
     * Set by the first onPageFinished. After that, further page starts and finishes are ignored,
     * and show() no longer brings up the loading indicator.
     */
    var pageLoaded = false
    /**
     * Set by any resource error reported by the web view. It is read only at the first page
     * finish, to choose dismissing over showing.
     */
    var loadFailed = false


    /**
     * Empty when no param has been set.
     */
    private val dialogUrl: String
        get() = dialogParam?.url ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomShowDialog(requireContext(), theme)
    }

    /**
     * DialogFragment.onStart calls show(), which CustomShowDialog swallows, so a restart after the
     * page has loaded must show the real dialog here.
     */
    override fun onStart() {
        super.onStart()
        if (pageLoaded) {
            findCustomShowDialog()?.actualShow()
        }
    }

    private fun findCustomShowDialog(): CustomShowDialog? = dialog as? CustomShowDialog

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the loading indicator in case the page never finished.
        LoadingDialogUtils.dismissLoading(requireContext())
    }

    private fun initView() {
        // If the service or fragment is null, nothing is attached and the dialog stays hidden
        // behind the loading indicator.
        val fragment = Axis.getService(IWebViewService::class.java)?.createWebViewFragment(dialogUrl)?.apply {
            webViewUIClient = object : IWebViewUIClient {
                /**
                 * 网页开始加载的时候调用
                 */
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    KLog.i(TAG, "onPageStarted $url")
                    // Later navigations fire onPageStarted again; Start is reported only before
                    // the first finish.
                    if (this@WebViewDialog.pageLoaded) {
                        return
                    }
                    this@WebViewDialog.callCallback(WebDialogStateCallback::class.java, WebDialogState.Start) {
                        it.tag == this@WebViewDialog.tag
                    }
                }

                /**
                 * 网页加载完成的时候调用
                 */
                override fun onPageFinished(view: WebView, url: String) {
                    KLog.i(TAG, "onPageFinished url $url")
                    if (pageLoaded) {
                        return
                    }
                    // Set before the isAdded check, so a finish that arrives while detached still
                    // counts; onStart will show the dialog later.
                    pageLoaded = true
                    if (!isAdded) {
                        return
                    }
                    // A single failed request, even a subresource, makes the whole load count as
                    // failed.
                    if (loadFailed) {
                        callCallback(WebDialogStateCallback::class.java, WebDialogState.LoadFail) {
                            it.tag == this@WebViewDialog.tag
                        }
                        dismissDialogFragment()
                    } else {
                        findCustomShowDialog()?.actualShow()

                        callCallback(WebDialogStateCallback::class.java, WebDialogState.LoadFinished) {
                            it.tag == this@WebViewDialog.tag
                        }
                    }
                    // Runs on both the success and the failure path.
                    LoadingDialogUtils.dismissLoading(requireActivity())
                }

                /**
                 * 加载页面的时候收到页面的title
                 */
                override fun onReceivedTitle(view: WebView, title: String) {
                    KLog.i(TAG, "onReceivedTitle $title")
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    KLog.i(TAG, "shouldOverrideUrlLoading $url")
                    // Returning false lets the WebView load every url itself.
                    return false
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    KLog.i(TAG, "onReceivedError")
                    loadFailed = true
                    // WebResourceError getters exist only from API 23.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        KLog.e(TAG, "load page error: ${error.getDescription()}, code: ${error.getErrorCode()}")
                    } else {
                        KLog.e(TAG, "load page error url: $dialogUrl")
                    }
                }
            }
            iJsSupportWebApi = object : JsSupportWebApiAdapter() {
                override fun getActivity(): Activity {
                    return requireActivity()
                }

                /**
                 * 加载的页面url
                 */
                override fun getUrl(): String {
                    return dialogUrl;
                }

                override fun closeWebViewDialog() {
                    KLog.i(TAG, "closeWebViewDialog() state: ${lifecycle.currentState}")
                    // Skips dismissing a fragment that is already destroyed.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                        return
                    }
                    dismissDialogFragment()
                }
            }
        }?.getWebViewFragment()
        if (fragment == null) {
            KLog.i(TAG, "initView() fragment is null")
        } else {
            // Allowing state loss keeps the commit from throwing if the state was already saved.
            childFragmentManager.beginTransaction().replace(R.id.ll_root, fragment, "WebViewDialog").commitAllowingStateLoss()
        }
    }

    /**
     * 劫持show，页面加载完成前只显示loading，加载完成后通过actualShow真正显示
     */
    internal inner class CustomShowDialog(@StyleRes context: Context, themeResId: Int) : Dialog(context, themeResId) {

        override fun show() {
            KLog.i(TAG, "ignore not show dialog")
            // Once the page has loaded, show() does nothing; only actualShow displays the dialog.
            if (!pageLoaded) {
                LoadingDialogUtils.showLoading(requireActivity())
            }
        }

        fun actualShow() {
            KLog.i(TAG, "customShow")
            // Calls the base show directly, bypassing the intercepting override.
            super.show()
        }
    }

    companion object {
        private const val TAG = "WebViewDialog"
    }
}
