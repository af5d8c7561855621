/*
 * A horizontal strip inflated from layout_ad_top_right_view that holds a check-in icon, a
 * task-centre entrance and two HomeAdView activity slots. The click handlers for the check-in icon
 * and the task entrance are set once in init. The host later toggles those two entrances with
 * upDataCheckIn and upDataTaskEntrance, and fills the slots with upDataActivityEntrance. The task
 * click reads the person-tab config and the current user each time it fires, so config changes
 * apply without rebinding.
 */
package com.dorvarex.velsanor.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.PersonTabConfig
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.home.checkin.DailyCheckInUtil
import com.dorvarex.velsanor.home.page.home.views.HomeAdView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class AdTopRightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // Lets children draw outside their own bounds instead of being clipped by this layout.
        clipChildren = false
        LayoutInflater.from(context).inflate(R.layout.layout_ad_top_right_view, this)

        findViewById<ImageView>(R.id.iv_ad_check_in).noDoubleClick {
            (context as? BaseActivity)?.let { activity -> DailyCheckInUtil.showIfNeeded(activity) }
        }

        findViewById<FrameLayout>(R.id.fl_task_entrance).noDoubleClickNetJudge {
            val personConfig =
                AppConfigV2.getObject(AppConfigKey.PERSON_TAB_CONFIG, PersonTabConfig::class.java)
            val taskItem = personConfig?.taskCenterItem
            if (taskItem != null) {
                KLog.i(TAG, "task center item url = ${taskItem.jumpUrl}")
                // Without a user service or a current user the tap is dropped; it continues only
                // when gender equals 0.
                val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: return@noDoubleClickNetJudge
                if (gender != 0) return@noDoubleClickNetJudge
                // A null or empty jump URL means no web view is opened and no event is sent.
                if (!TextUtils.isEmpty(taskItem.jumpUrl)) {
                    Axis.getService(IWebViewService::class.java)
                        ?.toJSSupportedWebView2(
                            context as BaseActivity,
                            taskItem.jumpUrl
                        )
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("56005", "0008", "${2}")
                }
            }
        }
    }

    fun upDataActivityEntrance(data: ArrayList<VelsanorUser.EntranceInfo>) {
        val views = arrayOf<HomeAdView>(findViewById(R.id.av_ad1), findViewById(R.id.av_ad2))
        // Slots are filled in order from the front of data. With one entry, av_ad1 shows it and
        // av_ad2 is hidden; entries beyond the second are ignored.
        for (index in views.indices) {
            if (data.size > index) {
                ViewUtils.show(views[index])
                views[index].setSrc(data[index].iconUrl)
                // The listener is replaced on each call, so a tap uses the skipUrl from the list
                // passed most recently.
                views[index].noDoubleClick {
                    Axis.getService(IUriService::class.java)?.handlerUri(data[index].skipUrl)
                }
            } else {
                ViewUtils.hide(views[index])
            }
        }
    }

    /**
     * 更新签到入口
     */
    fun upDataCheckIn(show: Boolean) {
        findViewById<ImageView>(R.id.iv_ad_check_in).isVisible = show
    }

    /**
     * 更新任务入口显示
     */
    fun upDataTaskEntrance(show:Boolean){
        findViewById<FrameLayout>(R.id.fl_task_entrance).isVisible = show
    }

    companion object {
        const val TAG = "AdTopRightView"
    }

}
