/*
 * Shows a list of info and permission entries, where a tap either opens the system permission
 * fragment or opens a web page. The entries come from a fixed row, the personal-info export URL
 * and remote config. All of them are collected in infoList, which the adapter displays.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.InfoAndPermission
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.personal.SysPermissionMgrFragment
import com.dorvarex.velsanor.personal.adapter.InfoAndPermissionListAdapter
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis

class InfoPermissionActivity : BaseActivity() {

    /**
     * This acts as a marker URL, so an item carrying it opens the in-app fragment instead of a web
     * page.
     */
    private val fragmentUrl = "SysPermissionMgrFragmentUrl"

    private val adapter = InfoAndPermissionListAdapter()

    private val infoList = ArrayList<InfoAndPermission>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.acty_info_permission)

        setupViews()
    }

    private fun setupViews() {

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            this@InfoPermissionActivity.finish()
        }

        findViewById<RecyclerView>(R.id.rv_common_setting).let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = adapter

            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.getItem(position)
                data?.let {
                    // An item whose URL is blank matches neither branch, so tapping it does
                    // nothing.
                    if (fragmentUrl == data.url) {
                        supportFragmentManager.beginTransaction()
                                .add(R.id.fl_message_permission_container, SysPermissionMgrFragment())
                                .addToBackStack("SysPermissionMgrFragment")
                                .commitAllowingStateLoss()
                    } else if (!data.url.isBlank()) {
                        //打开webview界面
                        Axis.getService(IWebViewService::class.java)?.openWebPage(this, data.url)
                    }
                }
            }

            // The adapter gets the list while it is still empty, and loadItems fills it and hands
            // it over again.
            adapter.setNewData(infoList)

            loadItems()


        }

    }

    private fun loadItems() {

        //系统权限管理
        infoList.add(InfoAndPermission(getString(R.string.sys_permission_mgr), fragmentUrl))

        // If the URL service is missing, the export row gets an empty URL, which the click handler
        // ignores.
        val personalInfoUrl = Axis.getService(IUrlProviderService::class.java)?.personalInfoUrl ?: ""
        infoList.add(InfoAndPermission(getString(R.string.info_and_permission_export), personalInfoUrl))


        // Config rows are added only when the parsed list is not null, and rows with a blank title
        // are skipped.
        val configData = JsonUtils.parseList(AppConfigV2.getConfig(AppConfigKey.INFO_AND_PERMISSION), InfoAndPermission::class.java)

        configData?.let {

            for (infoUrl in it) {
                if (!infoUrl.title.isBlank()) {
                    infoList.add(InfoAndPermission(infoUrl.title, infoUrl.url))
                }
            }
        }


        adapter.setNewData(infoList)

    }

}
