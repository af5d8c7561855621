/*
 * Hosts a VipFragment in a code-built container and passes it the member center url. The url is
 * built from the from extra and whether the current user is female.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * The VIP (member center) page: the member center web page in a VipFragment, opened from the
 * place named by "from".
 */
class VipActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // generateViewId gives the container an id that the fragment transaction can target.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)

        val from = intent.getStringExtra(ARGS_FROM) ?: ""
        // Only an explicit false from currentIsMale counts as female; a missing service or a true
        // result counts as not female.
        val isFemale = Axis.getService(IUserService::class.java)?.currentIsMale() == false
        val url = ApiUrls.getMemberCenterUrl(from, isFemale)
        KLog.i(TAG, "open vip page from=$from url=$url")
        val fragment = VipFragment().apply {
            arguments = Bundle().apply { putString("ARGS_URL", url) }
        }
        // This runs on every onCreate, so after recreation a new VipFragment replaces the restored
        // one.
        supportFragmentManager.beginTransaction().replace(container.id, fragment, VipFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "VipActivity"
        private const val ARGS_FROM = "from"

        @JvmStatic
        fun startActivity(activity: Activity?, from: String) {
            // A null activity opens nothing.
            val context: Context = activity ?: return
            context.startActivity(Intent(context, VipActivity::class.java).putExtra(ARGS_FROM, from))
        }
    }
}
