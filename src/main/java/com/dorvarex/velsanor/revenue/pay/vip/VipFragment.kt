/*
 * Shows a VIP web page inside a child fragment and keeps it in step with VIP changes. initWebView
 * reads the URL from the "ARGS_URL" argument and gets a web view fragment from IWebViewService. It
 * wires page and JavaScript bridge callbacks that show or hide a loading dialog, then commits the
 * fragment. After that the fragment registers with SlyRegistry, so a VipChangeEvent makes the page
 * run onH5VipInfoChange. onDestroy unregisters and clears the bridge and pending posts.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.DialogUtil
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import com.dorvarex.velsanor.webview.api.IWebViewFragment
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.dorvarex.velsanor.webview.api.IWebViewUIClient
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

class VipFragment : Fragment() {

    companion object {
        const val TAG = "VipFragment"

    }

    /**
     * Set once in initWebView; the !! uses in onVipChangeEvent and initWebView rely on that having
     * run.
     */
    private var mViewFragment : IWebViewFragment? = null

    /**
     * Captured in initWebView so the JavaScript bridge can return it from getActivity, which
     * throws if it is still null.
     */
    private var mActivity: Activity? = null

    /**
     * Handler() binds to the looper of the thread that builds the fragment; page and bridge
     * callbacks post their dialog work to it.
     */
    private val mHandler = Handler()

    @MessageBinding
    fun onVipChangeEvent(event : VipChangeEvent){
        KLog.d(TAG, "onVipChangeEvent,event:${event}")

        var script = "javascript:onH5VipInfoChange()"
        KLog.info(TAG, "script:${script}")
        mViewFragment!!.loadJavaScript(script, ValueCallback<String>{

            KLog.info(TAG, "onReceiveValue,value:${it}")

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_vip, null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        // Registering after initWebView ensures mViewFragment is set before any VipChangeEvent can
        // reach onVipChangeEvent.
        SlyRegistry.register(this)
    }


    fun onTabSelected(){
        KLog.i(TAG, "onTabSelected")
    }

    override fun onDestroy() {
        super.onDestroy()

        SlyRegistry.unregister(this)
        mViewFragment?.setIJsSupportWebApi(null)

        // Drops queued show and hide posts so none runs on the destroyed fragment, then hides any
        // dialog still up.
        mHandler.removeCallbacksAndMessages(null)

        hideLoading()
    }


    private fun initWebView(){

        mActivity = activity
        var vipUrl = ""
        val webViewService = Axis.getService(IWebViewService::class.java)
        arguments?.let {
            // A missing or null value leaves the URL empty, which is still passed to the web view
            // service.
            vipUrl = it.getString("ARGS_URL", "")?: ""
        }
        KLog.i("vip_url", vipUrl)

        mViewFragment = webViewService!!.getWebViewFragment(vipUrl, "")


        mViewFragment!!.setWebViewUIClient(object : IWebViewUIClient{
            override fun onPageFinished(view: WebView, url: String) {
                mHandler.post {
                    hideLoading()
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {

            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {

            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }



        })


        mViewFragment!!.setIJsSupportWebApi(object : JsSupportWebApiAdapter(){
            override fun getActivity(): Activity {
                return mActivity!!
            }

            override fun showProgressDialog(label: String, cancelable: Boolean, timeout: Int) {

                mHandler.post {
                    showLoading()
                }

            }

            override fun hideProgressDialog() {

                mHandler.post {
                    hideLoading()
                }
            }

            override fun getUrl(): String {
                return vipUrl
            }
        })

        var delegate = mViewFragment!!.getWebViewFragment()

        childFragmentManager.beginTransaction()
            .replace(R.id.fl, delegate, "vip")
            .commitAllowingStateLoss()

        // The dialog stays up until onPageFinished or the page's hideProgressDialog call posts
        // hideLoading.
        showLoading()
    }

    private fun showLoading(){
        DialogUtil.show(context, 0, true, true, "")
    }
    private fun hideLoading(){
        DialogUtil.hide(context)
    }


    fun onBackPressed(){
        KLog.d(TAG, "onBackPressed")
        // Steps back through the web view's history first; only when there is none does the host
        // activity finish.
        if(mViewFragment?.getWebView()?.canGoBack() == true){
            KLog.d(TAG, "onBackPressed goBack")
            mViewFragment!!.getWebView()?.goBack()
        }else{
            activity?.finish()
        }
    }
}
