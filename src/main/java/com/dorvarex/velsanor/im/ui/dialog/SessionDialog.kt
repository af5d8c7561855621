/*
 * Shows the session list in a dialog pinned to the bottom of the screen. It fills the screen width
 * and is as tall as the screen minus the status bar and 50dp. onViewCreated reads tip text from
 * the timeout-session config and uses it to set the tip and divider visibility. It then places an
 * AllSessionFragment, flagged as opened from a dialog, into the fl_session container, and the
 * close icon dismisses the dialog. View lookups go through a lazy id-to-view cache that
 * onDestroyView empties.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.ui.session.config.TimeoutSessionConfig
import com.dorvarex.velsanor.im.ui.session.sessionandintimate.AllSessionFragment
import java.util.HashMap
import tv.athena.util.common.SizeUtils
import tv.athena.util.RuntimeInfo

class SessionDialog : BaseDialog() {

    private val tagName: String = "SessionDialog"

    /**
     * Created on first lookup; holds only views from the current view hierarchy because
     * onDestroyView clears it.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, 2131755250)
    }

    override fun getTagName(): String {
        return tagName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(2131427461, container, false)
    }

    override fun onStart() {
        super.onStart()
        // For example, on a screen 2400px tall with an 80px status bar and 50dp = 150px at density
        // 3, the dialog is 2170px tall.
        val realHeight =
            ScreenUtil2.instance.realHeight - ScreenUtil2.instance.getStatusBarHeight(
                RuntimeInfo.application()
            ) -
                    SizeUtils.dp2px(50f)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, realHeight.toInt())

        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)

        // 如果要点击外部关闭
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set session alert content
        val tipsContent =
            AppConfigV2.instance.getObject(
                AppConfigKey.TIMEOUT_SESSION_CONFIG,
                TimeoutSessionConfig::class.java
            )?.tipsContent
        // A null tip leaves the text untouched; the visibility step below still treats null as
        // empty.
        tipsContent?.let {
            findCachedView(R.id.tv_tips)?.let {
                (it as TextView).text = tipsContent
            }
        }
        // TextUtils.isEmpty counts both null and "" as empty, so missing config hides the tips,
        // and the divider is shown exactly when the tips are hidden.
        findCachedView(R.id.tv_tips)?.let {
            (it as TextView).visibility =
                if (TextUtils.isEmpty(tipsContent)) View.GONE else View.VISIBLE
        }
        //是否需要将divider隐藏
        findCachedView(R.id.view_divider)?.visibility =
            if (TextUtils.isEmpty(tipsContent)) View.VISIBLE else View.GONE
        //set session list
        val fragment = AllSessionFragment().apply {
            // The flag is passed as a fragment argument, so it survives if the child fragment is
            // recreated.
            arguments = Bundle().apply {
                putBoolean("isFromDialog", true)
            }
        }
        childFragmentManager?.let {
            // replace swaps out any list already in fl_session, so a recreated view does not stack
            // lists; commitAllowingStateLoss lets it run after state is saved, at the risk of the
            // transaction being lost on restore.
            it.beginTransaction().replace(R.id.fl_session, fragment)?.commitAllowingStateLoss()
        }

        //close
        (findCachedView(R.id.iv_close) as ImageView).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The cached views belong to the destroyed hierarchy; without clearing, a later lookup
        // would return them instead of the new views.
        clearCachedViews()
    }

    /**
     * Checks the cache first, then calls findViewById on the fragment's root view and stores the
     * hit. It returns null before the view exists or when the id is absent, and caches nothing in
     * that case, so a later call tries again.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId) ?: return null
            viewCache!![viewId] = view
        }
        return view

    }

    fun clearCachedViews() {
        viewCache?.clear()
    }
}
