/*
 * Shows a full-screen, dimmed terms-acceptance screen whose linked text opens the user terms or
 * the privacy policy in a web view reached through Axis services. Tapping agree saves the entry
 * type through EulaPrefs, posts an ActionSlyMessage carrying the caller's action, and finishes.
 * Closing with the X or the back key posts an ActionOnlySlyMessage with the same action instead.
 * The activity registers with SlyBus in onCreate and unregisters in onDestroy, and it reads the
 * "type" and "action" intent extras again whenever a new intent arrives.
 */
package com.dorvarex.velsanor.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.login.message.ActionOnlySlyMessage
import com.dorvarex.velsanor.login.message.ActionSlyMessage
import com.dorvarex.velsanor.login.util.EulaPrefs
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.simpleui.util.SpannableUtil
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

class EULAActivity : Activity(), View.OnClickListener {

    companion object

    /**
     * Comes from the "type" extra and defaults to 0 when that extra is absent; it is only passed
     * to EulaPrefs.setEulaState when the user agrees.
     */
    private var entryType: Int = 0
    /**
     * The same value is sent back in both the close message and the agree message; it is an empty
     * string when the extra is missing.
     */
    private var action: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_eula)
        SlyBus.register(this)
        setupWindow()
        initViews()
        readIntentExtras()
    }

    private fun readIntentExtras() {
        entryType = intent.getIntExtra("type", 0)
        action = intent.getStringExtra("action") ?: ""
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // readIntentExtras reads the activity's current intent, so it must be replaced first;
        // otherwise a reused instance would keep reporting the old caller's type and action.
        setIntent(intent)
        readIntentExtras()
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.img_close).setOnClickListener(this)
        findViewById<Button>(R.id.btn_agree).setOnClickListener(this)
        setupAgreementText(findViewById<TextView>(R.id.tv_html_link))
    }

    private fun setupAgreementText(tvHtmlLink: TextView?) {
        if (tvHtmlLink == null) {
            return
        }

        // Builds the text "<terms> & <privacy>", where only the two titles are clickable and the "
        // & " between them is plain text.
        val spannableString = SpannableUtil.newInstance()
            .append(getString(R.string.link_user_terms), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openUserTerms()
                }

                // Overriding without calling super replaces ClickableSpan's default styling, so
                // the link is drawn in R.color.link and is not underlined.
                override fun updateDrawState(ds: TextPaint) {
                    ds.setLinkColor()
                }
            })
            .append(" & ")
            .append(getString(R.string.link_privacy_policy), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setLinkColor()
                }
            })
            .build()

        // A transparent highlight stops a coloured background from flashing over the span when it
        // is tapped.
        tvHtmlLink.highlightColor = Color.TRANSPARENT
        tvHtmlLink.text = spannableString
        ViewUtils.enableLinkClicks(tvHtmlLink)
    }

    private fun openPrivacyPolicy() {
        // If either the URL provider service or the web view service is missing, the tap silently
        // does nothing.
        Axis.getService(IUrlProviderService::class.java)?.let {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(
                    this,
                    it.privacyPolicyUrl)
        }
    }

    private fun openUserTerms() {
        Axis.getService(IUrlProviderService::class.java)?.let {
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(this,
                    it.userTermsUrl)
        }
    }

    /**
     * set link text color
     */
    private fun TextPaint.setLinkColor() {
        this.color = ContextCompat.getColor(this@EULAActivity, R.color.link)
    }

    private fun setupWindow() {
        // The window gets a 40% dim and is sized to the full display in pixels.
        window.setDimAmount(0.4f)
        var lp: WindowManager.LayoutParams = window.attributes
        var dm = resources.displayMetrics
        lp.width = dm.widthPixels
        lp.height = dm.heightPixels
        this.getWindow().setAttributes(lp)

        // A zero transition removes the enter animation; finish applies the same override so the
        // exit is not animated either.
        overridePendingTransition(0, 0)
        // Touching outside does not dismiss the screen, so only close, back or agree can end it.
        setFinishOnTouchOutside(false)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_close -> {
                sendCloseEvent()
                finish()
            }
            R.id.btn_agree -> {
                onAgreeClicked()
            }
            else -> KLog.i("EULAActivity", "unknow id:${v.id}")
        }
    }

    /**
     * Back first reports the close and then falls through to the default handling, which finishes
     * the activity; any other key passes through unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> sendCloseEvent()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun sendCloseEvent() {
        SlyBus.sendMessage(ActionOnlySlyMessage(action))
    }

    /**
     * The state is saved before the message is posted, and the activity finishes only after
     * posting.
     */
    private fun onAgreeClicked() {
        EulaPrefs.setEulaState(entryType)
        SlyBus.sendMessage(ActionSlyMessage(action))
        finish()
    }
}
