/*
 * Builds the about screen: onCreate wires the row click handlers and then decides once whether the
 * new-version badge shows. The privacy, agreement, recharge, terms and terms-rule rows look up the
 * web view and URL provider services through Axis when clicked and open the matching URL. The
 * badge is not recomputed after creation. onResume repeats only the install-dialog check.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.AppVersionUtil
import com.dorvarex.velsanor.personal.settings.ShakeSettingFragment
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import kotlinx.android.synthetic.main.activity_act_about.*
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo
import tv.athena.util.VersionUtil

class AboutActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_act_about)
        setupViews()
        updateNewVersionHint()
    }

    /**
     * The badge shows only when compareVersion returns a negative result and the update hint
     * version differs from the new version. For example, with new 1.3.0 and hint 1.2.5 it is
     * visible; with hint 1.3.0 it is hidden. Any other outcome hides it.
     */
    private fun updateNewVersionHint() {
        val curVersion = VersionUtil.getLocalVersion(this).getVersionName(this)
        val updateService = Axis.getService(IUpdateService::class.java)
        val newVersion = updateService?.getNewVersion()

        val canUpdate = AppVersionUtil.compareVersion(curVersion, newVersion) < 0
        if (canUpdate) {
            val updateService = Axis.getService(IUpdateService::class.java)
            // TextUtils.equals counts two nulls as equal. So if both the hint and the new version
            // are null, the badge stays hidden.
            if (!TextUtils.equals(updateService?.getAppUpdateHintVersion(), newVersion)) {
                tv_new_version?.visibility = View.VISIBLE
            } else {
                tv_new_version?.visibility = View.GONE
            }
        } else {
            tv_new_version?.visibility = View.GONE
        }
    }

    private fun setupViews() {
        ll_update?.visibility = View.VISIBLE
        ll_back.setOnClickListener {
            finish()
        }
        ll_privacy.setOnClickListener {
            val webViewService = Axis.getService(IWebViewService::class.java)
            val urlProviderService = Axis.getService(IUrlProviderService::class.java)
            webViewService?.toJSSupportedWebView2(this, urlProviderService?.privacyPolicyUrl)
        }
        ll_agreement.setOnClickListener {
            val webViewService = Axis.getService(IWebViewService::class.java)
            val urlProviderService = Axis.getService(IUrlProviderService::class.java)
            webViewService?.toJSSupportedWebView2(this, urlProviderService?.userAgreement)
        }
        ll_recharge.setOnClickListener {
            val webViewService = Axis.getService(IWebViewService::class.java)
            val urlProviderService = Axis.getService(IUrlProviderService::class.java)
            webViewService?.toJSSupportedWebView2(this, urlProviderService?.rechargeAgreement)
        }
        tv_terms.setText(R.string.my_terms)
        ll_terms.setOnClickListener {
            val webViewService = Axis.getService(IWebViewService::class.java)
            val urlProviderService = Axis.getService(IUrlProviderService::class.java)
            webViewService?.toJSSupportedWebView2(this, urlProviderService?.userTermsUrl)
        }
        // The terms-rule row is made visible only for a non-empty URL; otherwise it keeps its
        // layout visibility. The click handler reads the URL again at click time instead of
        // reusing this value.
        val url = Axis.getService(IUrlProviderService::class.java)?.userTermsRuleUrl
        if (url?.isNotEmpty() == true) {
            ll_terms_rule.visibility = View.VISIBLE
            ll_terms_rule.setOnClickListener {
                val webViewService = Axis.getService(IWebViewService::class.java)
                val urlProviderService = Axis.getService(IUrlProviderService::class.java)
                webViewService?.toJSSupportedWebView2(this, urlProviderService?.userTermsRuleUrl)
            }
        }
        ll_update?.setOnClickListener {
            val updateService = Axis.getService(IUpdateService::class.java)
            updateService?.checkForUpdateManaul(this)
        }
        tv_version.text = AppVersionUtil.getVersionLabel(this)
        // Taps open ShakeSettingFragment only when RuntimeInfo reports a debuggable build;
        // otherwise they do nothing.
        tv_version.setOnClickListener {
            if (RuntimeInfo.isDebuggable) {
                ShakeSettingFragment.newInstance().showAllowingStateLoss(this, "ShakeSettingFragment")
            }
        }
    }

    /**
     * This runs on every return to the foreground, for example after the manual update check, so
     * the install dialog can appear then.
     */
    override fun onResume() {
        super.onResume()
        val updateService = Axis.getService(IUpdateService::class.java)
        updateService?.showInstallDialogNeed(this)
    }
}
