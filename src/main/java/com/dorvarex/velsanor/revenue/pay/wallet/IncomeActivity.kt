/*
 * Shows the web page from UrlConfig.getGoldUrl() inside the wallet screen and routes back presses
 * through that page. addGoldFragment gets a web view fragment from IWebViewService, wires the
 * page's JS bridge and page events to the activity's loading indicator, and puts the fragment into
 * fl_wallet. mGoldWebViewFragment is the only shared state: it is set during init and read by the
 * back handling, which finishes the activity when no web view exists. Each init also sends a
 * revenue trace event and a Hiido event, provided those services are registered.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.UrlConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.webview.api.IWebViewFragment
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.api.IWebViewUIClient
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class IncomeActivity : WalletActivity() {

    private var mGoldWebViewFragment: IWebViewFragment? = null

    override fun init() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.wallet_title).setText("我的收益")
        // The gold page fills fl_wallet; the wallet's pager, empty here, is kept out of its room.
        findViewById<View>(R.id.viewpager).visibility = View.GONE
        addGoldFragment()

        // Axis.getService can return null here, so each report is skipped when its service is not
        // registered, and init still completes.
        Axis.getService(IPayUIService::class.java)?.let {
            it.reportRevenueEvent(TraceInfo("event_act_income_click", AuthModelHolder.getUid(), it.getRevenueTraceId(),
                    time = System.currentTimeMillis()))
        }
        Axis.getService(IHiido::class.java)?.sendEvent("52001", "0004")
    }

    private fun addGoldFragment() {
        val webViewService = Axis.getService(IWebViewService::class.java)
        val goldUrl = UrlConfig.getGoldUrl()
        KLog.i("gold_url", goldUrl)
        // This stays null when IWebViewService is not available. In that case no fragment is
        // added, and a back press just finishes the activity.
        mGoldWebViewFragment = webViewService?.getWebViewFragment(goldUrl)
        // The bridge gets this activity and the same URL that was loaded. The page's progress
        // dialog requests are shown with the activity's own loading indicator.
        mGoldWebViewFragment?.setIJsSupportWebApi(object : JsSupportWebApiAdapter() {

            override fun getActivity(): Activity {
                return this@IncomeActivity
            }

            override fun showProgressDialog(label: String, cancelable: Boolean, timeout: Int) {
                showLoading()
            }

            override fun hideProgressDialog() {
                hideLoading()
            }

            override fun getUrl(): String {
                return goldUrl
            }
        })
        // Page start and page finish switch the same loading indicator on and off. Returning false
        // from shouldOverrideUrlLoading lets the WebView load each navigated URL itself.
        mGoldWebViewFragment?.setWebViewUIClient(object : IWebViewUIClient {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showLoading()
            }

            override fun onPageFinished(view: WebView, url: String) {
                hideLoading()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {

            }

            override fun onReceivedTitle(view: WebView, title: String) {

            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String) = false
        })
        mGoldWebViewFragment?.let {
            val beginTransaction = this.supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the replace go ahead even after the activity's state
            // has been saved. The fragment is then not restored from that saved state.
            beginTransaction.replace(R.id.fl_wallet, it.webViewFragment).commitAllowingStateLoss()
        }
    }

    /**
     * super is not called, so every back press goes through goBackWebViewTab.
     */
    override fun onBackPressed() {
        goBackWebViewTab()
    }

    /**
     * 回退
     */
    private fun goBackWebViewTab() {
        val webView = mGoldWebViewFragment?.webView
        if (webView == null) {
            KLog.w("back", "webView is null")
            finish()
            return
        }
        // The callback receives the script result as a string. Only a case-insensitive "true"
        // leaves back to the page. Any other result, such as "false" or "null", goes back one
        // history entry if the WebView has one, or otherwise finishes the activity.
        mGoldWebViewFragment?.loadJavaScript("javascript:handleClientBack()") {
            KLog.w("handleClientBack", "handleClientBack =$it")
            if ("true".equals(it, true)) {
                //back not handle
            } else {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }
        }
    }

    companion object {
        private const val TAG = "IncomeActivity"
    }
}
