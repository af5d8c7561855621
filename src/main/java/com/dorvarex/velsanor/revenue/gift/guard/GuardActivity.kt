/*
 * Opens a full-screen page that shows web content for one user and plays SVGA animations above it.
 * startActivity packs the user, session and room values into intent extras. onCreate reads them
 * back, builds the page URL from uid alone, and passes every value to a GuardWebViewFragment
 * placed in the fl container. The back key goes to that fragment first.
 */
package com.dorvarex.velsanor.revenue.gift.guard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import androidx.fragment.app.FragmentActivity
import tv.athena.core.axis.Axis

class GuardActivity : FragmentActivity() {

    /**
     * Kept so onBackPressed can reach the same fragment instance that onCreate added.
     */
    private var mFragment: GuardWebViewFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.guard_activity_guard_web)

        findViewById<ImageView>(R.id.guard_back).setOnClickListener {
            finish()
        }

        // A missing extra falls back to 0 for ids and to 1 for playType and roomType, the same
        // defaults startActivity uses.
        val uid = intent.getLongExtra(ARGS_UID, 0)
        val sid = intent.getLongExtra(ARGS_SID, 0)
        val playType = intent.getIntExtra(ARGS_PLAYTYPE, 1)
        val target = intent.getLongExtra(ARGS_TARGET, 0)
        val realAnchorUid = intent.getLongExtra(ARGS_REALANCHORUID, 0)
        val roomType = intent.getIntExtra(ARGS_ROOMTYPE, 1)

        val url = ApiUrls.getUserTopicUrl(uid)
        mFragment = GuardWebViewFragment()
        mFragment?.setArgs(url = url, uid = uid, sid = sid, playType = playType, target = target, realAnchorUid = realAnchorUid, roomType = roomType)
        // commitAllowingStateLoss does not throw if the activity state is already saved.
        this.supportFragmentManager.beginTransaction().replace(R.id.fl, mFragment!!, "guard").commitAllowingStateLoss()

        val svgaData = IGiftUIService.SVGAData()
        svgaData.from = IGiftUIService.SVGAData.From.GUARD_WEB
        val service = Axis.getService(IGiftUIService::class.java)
        // If Axis returns no IGiftUIService, the safe call skips this and no animation view is
        // added to fl_revenue_guard_top.
        service?.installSVGAView(this, svgaData, null, null, R.id.fl_revenue_guard_top)
    }

    override fun onBackPressed() {
        // Only a true result from the fragment consumes the key. A false result, or a null
        // fragment, falls through to the default back handling, which finishes the page.
        if (mFragment?.onBackPress() == true) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "GuardActivity"
        private const val ARGS_UID = "ARGS_UID"
        private const val ARGS_SID = "ARGS_SID"
        private const val ARGS_PLAYTYPE = "ARGS_PLAYTYPE"
        private const val ARGS_TARGET = "ARGS_TARGET"
        private const val ARGS_REALANCHORUID = "ARGS_REALANCHORUID"
        private const val ARGS_ROOMTYPE = "ARGS_ROOMTYPE"

        fun startActivity(
            act: Activity,
            uid: Long, sid: Long = 0,
            playType: Int = 1,
            target: Long = 0,
            realAnchorUid: Long = 0,
            roomType: Int = 1
        ) {
            val intent = Intent(act, GuardActivity::class.java)
            val data = Bundle()
            // These literals must stay equal to the ARGS_ constants that onCreate reads, or every
            // value will fall back to its default.
            data.putLong("ARGS_UID", uid)
            data.putLong("ARGS_SID", sid)
            data.putInt("ARGS_PLAYTYPE", playType)
            data.putLong("ARGS_TARGET", target)
            data.putLong("ARGS_REALANCHORUID", realAnchorUid)
            data.putInt("ARGS_ROOMTYPE", roomType)
            intent.putExtras(data)
            act.startActivity(intent)
        }
    }
}
