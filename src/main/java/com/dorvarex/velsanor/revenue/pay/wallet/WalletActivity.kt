/*
 * Builds a wallet screen whose tab pager holds a diamond page and, when config or the launching
 * intent allows, a gold page served by a web view fragment. init fills the parallel titles and
 * fragments lists, hands them to WalletAdapter and then binds the tab strip to the pager, so pages
 * must be added before the adapter is made. Revenue trace events are reported on entry and when
 * page 1 is selected. Each resume registers a frozen-account listener and runs detection, and
 * pause clears it. Back presses on page 1 go first to the page's script, then to its web history.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.pay.wallet.adapter.WalletAdapter
import com.dorvarex.velsanor.revenue.util.RevenueDialogHelper
import com.dorvarex.velsanor.webview.api.IWebViewFragment
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.api.IWebViewUIClient
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace.TraceInfo
import com.yy.simpleui.tablayout.SlidingTabLayout

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.AppInfoUtil

open class WalletActivity : BaseActivity() {

    companion object {
        private const val TAG = "WalletActivity"
    }

    /**
     * titles and fragments are kept in step, so entry i of each describes page i: the diamond page
     * is always 0 and the gold page, when added, is 1.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    private var adapter: WalletAdapter? = null
    /**
     * Stays null when the gold page is not added or the web view service is missing; back handling
     * checks its web view before use.
     */
    private var mGoldWebViewFragment: IWebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        init()
    }
    @Suppress("DEPRECATION")
    protected open fun init() {
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // The pages sit in the pager; fl_wallet is the income page's frame, kept out of their room.
        findViewById<View>(R.id.fl_wallet).visibility = View.GONE
        // No event is reported when the pay UI service is missing. The entrance event calls
        // generateRevenueTraceId, while the two server events call getRevenueTraceId.
        val payUIService = Axis.getService(IPayUIService::class.java)
        payUIService?.apply {
            reportRevenueEvent(TraceInfo(
                "event_entrance_request",
                AuthModelHolder.getUid(),
                generateRevenueTraceId(),
                i_fromSource = IPaySource.WALLETRECHARGE.value.toString(),
                i_time = System.currentTimeMillis()))
            reportRevenueEvent(TraceInfo(
                "event_act_server_request",
                AuthModelHolder.getUid(),
                getRevenueTraceId(),
                i_time = System.currentTimeMillis()))
            // i_kVo2 follows the config code: 0 gives "Success", and any other value, such as 3,
            // gives "Fail".
            reportRevenueEvent(TraceInfo(
                "event_act_server_result",
                AuthModelHolder.getUid(),
                getRevenueTraceId(),
                i_time = System.currentTimeMillis(),
                i_kVo1 = getChargeConfigCode(),
                i_kVo2 = if (getChargeConfigCode() == 0) "Success" else "Fail"
            ))
        }

        addDiamondFragment()

        // The income tab is shown when enabled for the user's gender or forced by the intent
        val userService = Axis.getService(IUserService::class.java)
        val userInfo = userService?.getCurrentUserInfo()
        // A user with gender 1 reads the male key. Any other gender, or a null user from a missing
        // service, reads the female key. Only a config value of exactly 1 enables the tab.
        val showIncome = if (userInfo != null && 1 == userInfo.gender) {
            AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_MALE) == 1
        } else {
            AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_FEMALE) == 1
        }
        val forceShowIncome = intent.getBooleanExtra("forceShowIncome", false)
        KLog.info(TAG, "addGoldFragment: $forceShowIncome, $showIncome")
        // The intent flag skips the config check. With no gold page the tab strip is hidden,
        // leaving the diamond page alone.
        if (forceShowIncome || showIncome) {
            addGoldFragment()
        } else {
            findViewById<SlidingTabLayout>(R.id.tabLayout).visibility = View.GONE
        }
        // The adapter gets a copy of the titles taken after every page is added, so later
        // additions to titles would not reach it.
        val titlesArr = titles.toTypedArray<String?>()
        adapter = WalletAdapter(supportFragmentManager, titlesArr, fragments)
        findViewById<RtlViewPager>(R.id.viewpager).run {
            adapter = this@WalletActivity.adapter
        }
        findViewById<SlidingTabLayout>(R.id.tabLayout).run {
            setViewPager(this@WalletActivity.findViewById(R.id.viewpager))
        }
        findViewById<RtlViewPager>(R.id.viewpager).run {
            // Starts on the diamond page. handlerIntent in onResume may move to another page
            // afterwards.
            currentItem = 0
        }
        findViewById<RtlViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            // Selecting page 0 reruns frozen detection each time. Page 1 exists only when the gold
            // page was added, and selecting it reports an income click.
            override fun onPageSelected(p0: Int) {
                if (p0 == 0) {
                    checkFrozen()
                }
                if (p0 == 1) {
                    Axis.getService(IPayUIService::class.java)?.apply {
                        reportRevenueEvent(TraceInfo(
                            "event_act_income_click",
                            AuthModelHolder.getUid(),
                            getRevenueTraceId(),
                            i_time = System.currentTimeMillis()))
                    }
                }
            }

        })
    }


    private fun addDiamondFragment() {
        titles.add(getString(R.string.revenue_diamonds))
        val diamond = DiamondFragment()
        fragments.add(diamond)
    }

    private fun addGoldFragment() {
        titles.add(getString(R.string.revenue_gold))
        val webviewService = Axis.getService(IWebViewService::class.java)
        val url = ApiUrls.getGoldShopUrl()
        KLog.info("gold_url", url)
        mGoldWebViewFragment = webviewService?.getWebViewFragment2(url)

        // The bridge reports this activity and the fixed gold URL. Loading is shown or hidden only
        // while page 1 is current, so gold page work never covers the diamond page.
        mGoldWebViewFragment?.setIJsSupportWebApi(object : JsSupportWebApiAdapter() {
            override fun getActivity(): Activity = this@WalletActivity

            override fun getUrl(): String {
                return url
            }

            override fun showProgressDialog(label: String, cancelable: Boolean, timeout: Int) {
                if (findViewById<RtlViewPager>(R.id.viewpager).currentItem == 1) {
                    showLoading();
                }
            }

            override fun hideProgressDialog() {
                if (findViewById<RtlViewPager>(R.id.viewpager).currentItem == 1) {
                    hideLoading()
                }
            }
        })

        // Page start and finish use the same page 1 gating. Returning false lets the web view load
        // every link itself.
        mGoldWebViewFragment?.setWebViewUIClient(object : IWebViewUIClient {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (findViewById<RtlViewPager>(R.id.viewpager).currentItem == 1) {
                    showLoading()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                if (findViewById<RtlViewPager>(R.id.viewpager).currentItem == 1) {
                    hideLoading()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }
        })
        // Added after its title, keeping the two lists aligned at index 1.
        fragments.add(mGoldWebViewFragment!!.getWebViewFragment())
    }

    /**
     * The PAGE_INDEX extra is removed once handled. Later resumes keep the page the user chose.
     */
    override fun onResume() {
        super.onResume()
        // Detection runs on every resume, before the intent may change the current page.
        checkFrozen()
        handlerIntent()
    }

    /**
     * Replaces any listener on AcountFrozenDetection and then starts detection for the current
     * uid. When the account is frozen, the dialog's action moves from page 0 to page 1, but only
     * when a second page exists.
     */
    private fun checkFrozen() {
        AcountFrozenDetection.setOnDetectionListener(object : AcountFrozenDetection.OnDetectionListener {
            override fun onFrozen(type: Int) {
                KLog.info(TAG, "checkFrozen onFrozen,type:$type")
                RevenueDialogHelper.showFrozenDialog(this@WalletActivity, Runnable {
                    if (findViewById<RtlViewPager>(R.id.viewpager).currentItem == 0 && fragments.size > 1) {
                        findViewById<RtlViewPager>(R.id.viewpager).currentItem = 1
                    }
                })
            }

            override fun onNormal() {
                KLog.info(TAG, "checkFrozen onNormal")
            }

            override fun onError(reason: String?) {
                KLog.info(TAG, "checkFrozen onError,reason:$reason")
            }
        })
        AcountFrozenDetection.detection(AuthModelHolder.getUid())
    }

    override fun onPause() {
        super.onPause()
        // With the listener cleared, a detection result that arrives while paused reaches no
        // listener and shows no dialog.
        AcountFrozenDetection.setOnDetectionListener(null)
    }

    /**
     * If reading the version throws, the stack trace is printed and an empty map is returned.
     */
    private fun getHeaders(): HashMap<String, String> {
        return HashMap<String, String>().apply {
            TryCatchUtils.tryCatch({
                val appVersion = AppInfoUtil.getAppInfo(BasicConfig.getAppContext()).versionName()
                put("velsanor-version", appVersion)
            }, {
                it.printStackTrace()
            })

        }
    }

    override fun onBackPressed() {
        // Only the gold page intercepts back; the diamond page uses the default behaviour.
        if( findViewById<RtlViewPager>(R.id.viewpager).currentItem == 1) {
            goBackWebViewTab()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * With no web view the activity simply finishes.
     */
    private fun goBackWebViewTab() {
        val webView = mGoldWebViewFragment?.getWebView()
        if (webView == null) {
            KLog.warn("back", "webView is null")
            finish()
            return
        }
        // The page's handleClientBack decides first: a response of "true" in any letter case means
        // the page handled it. Otherwise the web view steps back in its history if it can, and
        // finishes the activity when it cannot.
        mGoldWebViewFragment?.loadJavaScript("javascript:handleClientBack()", object : ValueCallback<String> {
            override fun onReceiveValue(response: String?) {
                KLog.warn("handleClientBack", "handleClientBack =" + response)
                if ("true".equals(response, true)) return
                webView?.let {
                    if (it.canGoBack()) {
                        it.goBack()
                        return
                    }
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides any loading view left showing by the gold page callbacks.
        hideLoading()
    }

    private fun handlerIntent() {
        if (intent.hasExtra("PAGE_INDEX")) {
            // A missing value defaults to -1, which fails the range check. The extra is removed
            // before the check, so even an invalid index is used only once.
            val index = intent.getIntExtra("PAGE_INDEX", -1)
            intent.removeExtra("PAGE_INDEX")
            KLog.info(TAG, "handlerIntent index = $index")
            // With two pages, 0 and 1 are accepted. With only the diamond page, an index of 1 is
            // ignored and no event is sent.
            if (index in 0..(fragments.size - 1)) {
                findViewById<RtlViewPager>(R.id.viewpager).currentItem = index
                val hiido = Axis.getService(IHiido::class.java)
                hiido?.sendEvent("52001", "0004")
            }
        }
    }
}
