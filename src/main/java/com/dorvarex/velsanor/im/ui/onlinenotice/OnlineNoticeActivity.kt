/*
 * Shows the user's online notices in a list and marks them read once loaded. The list is fetched
 * on the IO dispatcher inside lifecycleScope, handed to OnlineNoticeAdapter on the main thread,
 * and then unread entries are written back as read. The empty view and title are picked from the
 * current user's gender.
 */
package com.dorvarex.velsanor.im.ui.onlinenotice

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.android.synthetic.main.activity_online_notice.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * <p> 上线提醒界面
 */
class OnlineNoticeActivity : BaseActivity() {
    val tag: String = "OnlineNoticeActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427590)
        val onlineNoticeAdapter = OnlineNoticeAdapter(this)
        rv_online_notice.layoutManager = LinearLayoutManager(this)
        rv_online_notice.adapter = onlineNoticeAdapter
        // If the repository returns null, the coroutine returns before touching the adapter or the
        // read flags.
        lifecycleScope.launch(Dispatchers.IO) {
            val dataList = IMDataRepository.getOnlineNoticeList()?:return@launch
            KLog.i(tag, "getOnlineNoticeList ${dataList.size}")
            withContext(Dispatchers.Main) {
                onlineNoticeAdapter.setData(dataList)
            }
            //更新已读状态
            val unreadList = dataList.filter {
                it.hasReaded == 0
            }
            // Only entries whose hasReaded is 0 are changed to 1 and saved. For example, flags [0,
            // 1, 0] save two entries, and an empty list saves none.
            unreadList.forEach {
                it.hasReaded = 1
            }
            IMDataRepository.updateOnlineNotice(unreadList)
        }
        //按性别设置空页面与标题
        var userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // A gender of 1 selects one string pair and any other value selects the other; with no
        // user info the layout's own title and empty view stay.
        if (userInfo != null) {
            emptyContainerView.updateEmptyRes(getString(if (userInfo.gender == 1) 2131690146 else 2131690144),
                    2131165966)
            tv_title.setText(if (userInfo.gender == 1) 2131690147 else 2131690148)
        }
        //设置Empty
        emptyContainerView.bindViewGroup(rv_online_notice)
        iv_back.setOnClickListener {
            finish()
        }
    }
}
