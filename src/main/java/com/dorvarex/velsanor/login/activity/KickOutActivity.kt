/*
 * Shows a full-screen, dimmed notice whose title, message and button label come from the extras
 * set in start(). An empty title or button label falls back to a string resource, while an empty
 * message stays blank. An IHiido event is sent when the notice appears and another when the button
 * is pressed, and the button then finishes the activity. The back key is swallowed, so the button
 * is the only way out.
 */
package com.dorvarex.velsanor.login.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class KickOutActivity : BaseActivity() {
    companion object {
        /**
         * Puts the three texts into the intent extras that setupViews later reads, then launches
         * the activity from the given activity.
         */
        fun start(activity: Activity, title: String, msg: String, bt: String) {
            val intent = Intent(activity, KickOutActivity::class.java)
            intent.putExtra("ARGS_TITLE", title)
            intent.putExtra("ARGS_MSG", msg)
            intent.putExtra("ARGS_BT", bt)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kick_out)
        setupViews()
        setupSureButton()
        // This event is reported every time the activity is created; nothing is sent if the IHiido
        // service is unavailable.
        Axis.getService(IHiido::class.java)?.sendEvent("20001","0010","")
    }

    private fun setupViews() {
        window.setDimAmount(0.4f)
        var lp: WindowManager.LayoutParams = window.attributes
        var dm = resources.displayMetrics
        lp.width = dm.widthPixels
        lp.height = dm.heightPixels
        this.getWindow().setAttributes(lp)

        overridePendingTransition(0, 0)

        // Missing extras become empty strings, and the checks below use that to pick the fallback
        // resources.
        val title = intent.getStringExtra("ARGS_TITLE") ?: ""
        val msg = intent.getStringExtra("ARGS_MSG") ?: ""
        val bt = intent.getStringExtra("ARGS_BT") ?: ""

        findViewById<TextView>(R.id.tv_title).text = if (title.isNotEmpty()) title else getString(R.string.title)
        findViewById<TextView>(R.id.tv_msg).text = msg
        findViewById<Button>(R.id.btn_sure).text = if (bt.isNotEmpty()) bt else getString(R.string.btn_sure)
    }

    private fun setupSureButton() {
        findViewById<Button>(R.id.btn_sure).setOnClickListener {
            // The tap is reported before finishing, and this call is skipped if the service is
            // absent.
            Axis.getService(IHiido::class.java)?.sendEvent("20001","0011","2")
            finish()
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled; the user must confirm with the button.
    }
}
