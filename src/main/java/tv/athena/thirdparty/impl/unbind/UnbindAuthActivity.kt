/*
 * Shows the unbind web page in a WebView, with an optional toolbar that the caller supplies
 * through a callback. start stores the parameters and callback in companion fields and then
 * launches the activity, and onCreate reads those fields, so start must run first. The toolbar's
 * back button reports cancellation and finishes the activity. Its other button clears cookies and
 * reloads the same URL. reset clears the shared fields from both cancelAuth and onDestroy.
 */
package tv.athena.thirdparty.impl.unbind

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.aivacom.tcduiai.R
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity

class UnbindAuthActivity : AeFragmentActivity() {

    private lateinit var authMainLayout : ViewGroup
    private lateinit var webView : WebView
    private lateinit var progressBar : ProgressBar
    private var toolbarView : View? = null

    companion object {
        /**
         * The instance reads this from the companion rather than from the Intent. It is null
         * before start and after reset, and then loadAuthUrl passes a null URL to loadUrl.
         */
        private var authParams: UnbindAuthParams? = null
        private var toolbarCallback: AuthToolbarCallback? = null

        fun reset() {
            authParams = null
            toolbarCallback = null
        }

        fun start(
            activity: Activity,
            appId: String,
            deviceId: String,
            otpTicket: String,
            region: String,
            clientSys: String,
            channel: String,
            oauthUrl: String,
            callback: AuthToolbarCallback
        ) {
            // A second start before the first activity's onCreate replaces these values for both
            // launches.
            authParams = UnbindAuthParams(appId, deviceId, otpTicket, region, clientSys, channel, oauthUrl)
            toolbarCallback = callback
            val intent = Intent(activity, UnbindAuthActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428234)
        authMainLayout = findViewById(R.id.third_layout_auth_main)
        webView = findViewById(R.id.third_wb_dialog_web)
        progressBar = findViewById(R.id.third_pb_dialog_web)
        setupWebView()
        // Must follow the findViewById calls, because setupToolbar adds its view to
        // authMainLayout.
        setupToolbar(toolbarCallback)
        loadAuthUrl()
    }

    private fun setupToolbar(callback: AuthToolbarCallback?) {
        // Removes any toolbar added earlier, so calling this again does not stack two toolbars.
        if(toolbarView != null){
            authMainLayout.removeView(toolbarView)
        }

        toolbarCallback = callback
        callback?.let {
            it.onSetupToolbar(
                authMainLayout,
                View.OnClickListener {
                    cancelAuth()
                },
                View.OnClickListener {
                    webView.apply {
                        clearCookies()
                        // Reloads the entry page after the cookies are wiped, so the flow restarts
                        // without the earlier web session.
                        loadUrl(authParams?.buildUrl())
                    }
                }
            )?.also { view ->
                toolbarView = view
                // Index 0 makes the toolbar the first child of the layout, ahead of the web view
                // and progress bar.
                authMainLayout.addView(view, 0)
            }
        }
    }

    private fun clearCookies() {
        // CookieManager is a process-wide singleton, so these calls drop cookies for every WebView
        // in the app, not only this one.
        CookieSyncManager.createInstance(webView.context)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // A progress of 45 shows the bar at 45. Reaching 100 hides the bar until the next
                // page starts loading.
                if (newProgress < 100) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                } else {
                    progressBar.visibility = View.GONE
                }
            }
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                KLog.info("UnbindAuthActivity",
                    "onConsoleMessage level ${consoleMessage?.messageLevel()}, " +
                            "msg ${consoleMessage?.message()} " +
                            "from line ${consoleMessage?.lineNumber()} of ${consoleMessage?.sourceId()}")
                // The base WebChromeClient returns false, so the default console handling still
                // runs after logging.
                return super.onConsoleMessage(consoleMessage)
            }
        }
        webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every link opens in this same WebView instead of being handed to another app.
                // Returning true cancels the original navigation in favour of this explicit load.
                view.loadUrl(url)
                return true
            }
        }
    }

    private fun loadAuthUrl() {
        val url: String? = authParams?.buildUrl()
        // the ticket is masked so it does not end up in the log
        KLog.info("UnbindAuthActivity", "UnbindAuthActivity url is :${url?.replace(Regex("otpTicket=[^&]*"), "otpTicket=***")}")
        webView.apply {
            loadUrl(url)
        }
    }

    private fun cancelAuth() {
        // The callback is read before reset clears it, which is why reset comes last.
        toolbarCallback?.apply { cancel() }
        finish()
        reset()
    }

    /**
     * onSetupToolbar returns the view to insert, or null for no toolbar. cancel runs on the
     * toolbar's back button and on the system back press.
     */
    interface AuthToolbarCallback {
        fun onSetupToolbar(
            parentView: ViewGroup,
            backClickListener: View.OnClickListener,
            clearAuthClickListener: View.OnClickListener
        ): View?
        fun cancel()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the activity by default. Cancellation is reported afterwards, and the
        // companion fields are cleared later in onDestroy.
        toolbarCallback?.apply { cancel() }
    }

    override fun onDestroy() {
        reset()
        super.onDestroy()
    }
}
