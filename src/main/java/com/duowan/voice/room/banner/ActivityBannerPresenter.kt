/*
 * Puts a BannerView into the container's activity and links it to a web banner page.
 * BannerDataSource LiveData feeds the page in two ways: the banner URL drives showActivityBanner,
 * and activity-window notices are pushed through a JS callback. The adapter built in
 * observeBannerData handles page calls for activity info, detail dialogs and closing. initViews
 * must run before initData, because the adapter is only installed on an existing bannerView.
 * destroyView detaches the LiveData observers and drops the container.
 */
package com.duowan.voice.room.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.duowan.voice.room.banner.view.ActivityBannerDialog
import com.duowan.voice.room.banner.view.BannerView
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.webview.api.IJsApiModule.IJSCallback
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.yy.liveplatform.proto.nano.VelsanorLpfActivity
import org.json.JSONObject
import tv.athena.klog.api.KLog
import tv.athena.live.component.business.activitybar.webview.model.ResultData

class ActivityBannerPresenter(containerView: ViewGroup?) : BannerDataSource(), IBannerComponent {

    private var containerView: ViewGroup? = containerView
    private var jsCallback: IJSCallback? = null
    var bannerView: BannerView? = null
        private set

    /**
     * Returns null when there is no container or context, or when the activity is finishing or
     * destroyed. The context is cast to FragmentActivity without a check.
     */
    private fun findActivity(): FragmentActivity? {
        containerView?.let {
            return it.context?.let { context ->
                (context as FragmentActivity).let { fragmentActivity ->
                    if (fragmentActivity.isFinishing || fragmentActivity.isDestroyed) {
                        return null
                    }
                    return fragmentActivity
                }
            }
        }
        return null
    }

    /**
     * Only replaces the reference; a bannerView already added stays in the old group.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {
        findActivity()?.let {
            bannerView = BannerView(it).also { bannerView ->
                containerView?.addView(bannerView)
            }
        }
        KLog.i(logTag, "initViews")
    }

    override fun initData() {
        findActivity()?.let{
            observeBannerData(it)
        }
    }

    private fun observeBannerData(hostActivity: FragmentActivity) {
        KLog.i(logTag, "initActivityBanner")
        // A notice is pushed only after the page has called subscribeActEntryData, and notices
        // emitted while jsCallback is null are dropped. The payload is a code-0 ResultData
        // serialised to JSON and wrapped in single quotes for the JS side.
        getActivityWindowListNoticeData().observe(hostActivity, Observer { it ->
            jsCallback?.let { callback ->
                callback.invokeCallback("'${JsonUtils.toJson(ResultData<VelsanorLpfActivity.ActivityWindowListNotice>(0).also { result -> result.data = it })}'")
            }
        })
        bannerView?.getABBannerView()?.let { aBAnnounceView ->
            aBAnnounceView.setJsSupportWebApiAdapter(object : JsSupportWebApiAdapter() {

                override fun getActivity(): Activity {
                    return hostActivity
                }

                // Keeps only the latest callback, so a later subscription replaces an earlier one.
                override fun subscribeActEntryData(param: String?, callback: IJSCallback?): String {
                    jsCallback = callback
                    return ""
                }

                override fun fetchActEntryData(param: String?, callback: IJSCallback?): String {
                    // With no activity info yet, data becomes an empty string rather than null.
                    ResultData<Any>(0).also { result -> result.data = getActivityInfo().value ?: "" }.let {
                        KLog.i(logTag, "getActivityInfos " + getActivityInfo().value)
                        if (callback != null) {
                            callback.invokeCallback("'${JsonUtils.toJson(it)}'")
                        }
                    }
                    return ""
                }

                /**
                 * 打开活动详情页面
                 */
                override fun openActDetail(param: String?): String {
                    // param must be a JSON object with an integer activityId, and it is parsed
                    // inside the tryCatch block.
                    TryCatchUtils.tryCatch({
                        val activityId = JSONObject(param).getInt("activityId")
                        ActivityBannerDialog.create(activityId).show(hostActivity)
                    })
                    return ""
                }

                override fun closeActWebView(param: String?): String {
                    // The view is changed on the UI thread, whichever thread the page call arrives
                    // on.
                    hostActivity.runOnUiThread {
                        bannerView?.getABBannerView()?.visibility = View.GONE
                        // Marks the banner as closed in addition to hiding it.
                        bannerView?.getABBannerView()?.setHasCloseAndNeverShow(true)
                    }
                    return ""
                }

                override fun getUrl(): String {
                    return bannerView?.getABBannerView()?.getActivityBannerUrl()
                            ?: ""
                }
            })
        }

        // Each new URL emission is passed on to showActivityBanner.
        getActivityBannerUrl().observe(hostActivity, Observer {
                bannerView?.getABBannerView()
                        ?.showActivityBanner(it)
            })
    }

    /**
     * Observers are removed only while the activity is still alive. If it is finishing or
     * destroyed, the loop is skipped and LiveData drops them itself at the DESTROYED state.
     */
    override fun destroyView() {
        findActivity()?.let {
            KLog.i(logTag, "destroyView $it ${getAllLiveData().size}")
            for (data in getAllLiveData()) {
                if (data is LiveData<*>) {
                    data.removeObservers(it)
                }
            }
        }
        // After this, findActivity returns null until changeContainerViewGroup supplies a new
        // group.
        this.containerView = null
    }
}
