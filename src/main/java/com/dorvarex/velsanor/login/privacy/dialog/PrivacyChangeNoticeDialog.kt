/*
 * Shows a modal privacy notice in one of two modes, chosen by isFirstDialog. The first mode
 * renders privacyContent as HTML and reroutes its links to the in-app web view. The second mode
 * shows a formatted string with one phrase linked to the privacy policy URL. Cancel stores
 * disagreement (second mode only) and reports false to dialogListener, while confirm stores
 * agreement, enables the analytics SDK, requests the phone-state permission and then reports true.
 * Every close goes through the overridden dismiss, which also fires the listener given to
 * setDismissListener.
 */
package com.dorvarex.velsanor.login.privacy.dialog

import android.Manifest
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.DeviceUuidUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.been.EmptyLoginEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.url.api.IUrlProviderService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.hiidostatis.api.HiidoSDK

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

/**
 * The constructor runs initView at once, so the content and both flags must be set at
 * construction; changing isFirstDialog afterwards does not rebuild the view.
 */
class PrivacyChangeNoticeDialog(context: Context, private val privacyContent: String, private var isFirstDialog:Boolean = true, private var exitIfDisagree:Boolean = true) : BaseDialog(context, 2131755766),
    IDialog {
    companion object {
        private const val TAG = "PrivacyChangeNoticeDialog"
    }

    /**
     * Set through setDismissListener and invoked after every dismiss, including the ones the
     * buttons trigger.
     */
    private var mDismissListener: (() -> Unit)? = null
    /**
     * Gets false from cancel and true from confirm once the permission step ends; when it is null,
     * the call is skipped.
     */
    var dialogListener: IPrivacyService.IDialogClickListener? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context)
                .inflate(2131427959, null)
        setContentView(view)

        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)

        if (isFirstDialog) {
            tvTitle.setText(2131690417)
            tvContent.setText(Html.fromHtml(privacyContent))
            linkUrlSpans(tvContent)
        } else {
            tvTitle.setText(2131690422)
            // Inside this branch the local context holds the formatted string and shadows the
            // dialog's context, which is why the span's colour lookup qualifies it with
            // this@PrivacyChangeNoticeDialog.
            val context = context.getString(2131690418, "同城对爱", "同城对爱")
            val spannableString = SpannableStringBuilder(context)
            val clickUrlSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(attachActivity, Axis.getService(IUrlProviderService::class.java)?.privacyPolicyUrl!!)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = this@PrivacyChangeNoticeDialog.context.resources.getColor(2131034369)
                }
            }
            // If the phrase is missing, indexOf gives -1 and the guard falls back to plain text.
            // The span is applied only when the match starts after index 0 and ends before the
            // last character. For example, a 40-character string with the phrase at 10..22 gets
            // the link, but a match at index 0 does not.
            val indexOf = context.indexOf("同城对爱APP用户隐私协议")
            val indexOfEnd = indexOf + "同城对爱APP用户隐私协议".length
            if (context.length > indexOfEnd && indexOf > 0) {
                spannableString.setSpan(clickUrlSpan, indexOf, indexOfEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvContent.text = spannableString
            } else {
                tvContent.text = context
            }
        }

        ViewUtils.show(tvContent)

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        // The cancel label changes only in the second mode with exitIfDisagree set; otherwise the
        // layout's own text stays.
        if (!isFirstDialog&&exitIfDisagree){
            tvCancel.text = "退出"
        }

        tvCancel.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Only the second mode stores disagreement; in the first mode cancel just reports
                // false and closes.
                if (!isFirstDialog){
                    Axis.getService(IPrivacyService::class.java)?.setAgreePrivacyAgreement(false)
                }
                dialogListener?.onClick(false)
                dismiss()
            }
        })
        findViewById<View>(R.id.tv_sure).setOnClickListener {
            // Agreement and the SDK consent flag are set before the permission request, so they
            // stay in place even when the request throws.
            GlobalScope.launch(Dispatchers.Main) {
                Axis.getService(IPrivacyService::class.java)?.setAgreePrivacyAgreement(true)
                AuthFacade.syncPcid("your_app_id")
                HiidoSDK.instance().setUserAgreed(true)
                val hiidoService = Axis.getService(IHiido::class.java)
                // EmptyLoginEvent is emitted from the hdid update callback, so it follows that
                // update rather than this click.
                hiidoService?.updateHdid(ContextHolder.getContext()!!) {
                    SlyBus.emit(EmptyLoginEvent())
                }
               try {
                   (attachActivity as BaseActivity).withPermission(object : BaseActivity.PermissionCallback {
                       override fun hasPermission() {
                           KLog.i(TAG,"requestEachCombined granted true")
                           HiidoSDK.instance().appRun()
                           DeviceUuidUtil.enabled = true
                           val userService = Axis.getService(IUserService::class.java)
                           userService?.sendChannelReportInfo()
                           // Posting to the main dispatcher makes the listener and dismiss run on
                           // the UI thread, whatever thread calls hasPermission.
                           GlobalScope.launch(Dispatchers.Main){
                               dialogListener?.onClick(true)
                               dismiss()
                           }
                       }

                       override fun noPermission() {
                           KLog.i(TAG,"requestEachCombined granted false")
                           HiidoSDK.instance().appRun()
                           val userService = Axis.getService(IUserService::class.java)
                           userService?.sendChannelReportInfo()
                           GlobalScope.launch(Dispatchers.Main){
                               dialogListener?.onClick(true)
                               dismiss()
                           }
                       }
                   }, Manifest.permission.READ_PHONE_STATE)
               }catch (t:Exception){
                   KLog.i(TAG,"requestEachCombined error:${t.stackTraceToString()}")
                   HiidoSDK.instance().appRun()
                   val userService = Axis.getService(IUserService::class.java)
                   userService?.sendChannelReportInfo()
                   GlobalScope.launch(Dispatchers.Main){
                       dialogListener?.onClick(true)
                       dismiss()
                   }
               }

            }
        }

        // Neither back press nor an outside touch closes the dialog, so only the two buttons end
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = window!!
        val attributes = window.attributes
        // The width is always 280dp. The first mode also fixes the height at 400dp, while the
        // second mode wraps its content.
        attributes.width = SizeUtils.dp2px(280f)
        if (isFirstDialog){
            attributes.height = SizeUtils.dp2px(400f)
        }else{
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes

        KLog.i(TAG,"Privacy hdid ${Axis.getService(IHiido::class.java)?.getHdid()}")

    }

    private fun linkUrlSpans(view: TextView) {
        val text = view.text
        // Only an exact SpannedString gets its links rewritten; any other text type is left as it
        // is.
        if (text !is SpannedString){
            return
        }
        val end = text.length

        val spanned = view.text as SpannedString
        val spans = spanned.getSpans(0, end, URLSpan::class.java)

        // The builder copies the text with its spans, and clearSpans then drops every one of them,
        // including HTML styling. As a result, only the link spans re-added below survive.
        val builder = SpannableStringBuilder(text)

        // Remove all spans
        builder.clearSpans()

        // Add the CLickableSpans
        for (urlSpan in spans) {
            // Each URLSpan is replaced over the same range by a ClickableSpan that opens its url
            // in the JS-enabled web view, instead of the URLSpan's own handling.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(attachActivity, urlSpan.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(2131034369)
                }
            }, spanned.getSpanStart(urlSpan), spanned.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }

        // Display the spannable text
        view.text = builder
    }

    /**
     * Managers may replace this dialog, and both showByManager overloads simply call show; the
     * activity overload also reports success.
     */
    override fun canReplace(): Boolean {
        return true
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        show()
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show()
    }

    override fun setDismissListener(listener: () -> Unit) {
        mDismissListener = listener
    }

    /**
     * The parent dismisses first, then the external listener runs, so listeners see the dialog
     * already closed.
     */
    override fun dismiss() {
        super.dismiss()
        mDismissListener?.invoke()
    }

}
