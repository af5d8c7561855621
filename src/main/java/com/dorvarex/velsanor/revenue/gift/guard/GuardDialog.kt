/*
 * Shows the same guard web fragment inside a full-screen dialog, using the rank URL for uid. The
 * caller sets the fields through setData before showing the dialog. onViewCreated then builds the
 * child fragment once from those fields. The fragment gets a close callback that dismisses the
 * dialog and then notifies the caller.
 */
package com.dorvarex.velsanor.revenue.gift.guard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

class GuardDialog: BaseDialog() {

    var uid = 0L
    var sid = 0L
    var playType = 1
    var target = 0L
    var realAnchorUid = 0L
    var roomType = 1
    var dismissCallback: (()->Unit)? = null

    /**
     * Returns this so the call can be chained before showing the dialog. Values set after the view
     * is created are never read, because initView reads the fields only once.
     */
    fun setData(
        uid: Long = 0,
        sid: Long = 0,
        playType: Int = 1,
        target: Long = 0,
        realAnchorUid: Long = 0,
        roomType: Int = 1,
        dismissCallback: (()->Unit)? = null
    ) : GuardDialog {
        this.uid = uid
        this.sid = sid
        this.playType = playType
        this.target = target
        this.realAnchorUid = realAnchorUid
        this.roomType = roomType
        this.dismissCallback  = dismissCallback
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called here in onCreate, before the dialog is built, or the theme is
        // not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.guard_dialog_theme)
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.guard_attender_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields are plain properties and are not written to the saved state. After a
        // recreation they would hold their defaults, such as uid 0, so the dialog closes instead
        // of loading the wrong page.
        if (savedInstanceState != null) {
            //内存重启之后，直接关闭
            dismiss()
            return
        }
        initView()
    }

    private fun initView() {
        val url = ApiUrls.getUserRankTopicUrl(uid)
        val mFragment = GuardWebViewFragment()
        mFragment.setArgs(
            url = url,
            uid = uid,
            sid = sid,
            playType = playType,
            target = target,
            realAnchorUid = realAnchorUid,
            roomType = roomType
        ){
            // The fragment calls this block to close. The dialog is dismissed first, then the
            // caller's dismissCallback runs, if one was set.
            dismiss()
            dismissCallback?.invoke()
        }
        // Using the child manager ties the web fragment to the dialog's own lifecycle.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_root, mFragment, "GuardDialog")
            .commitAllowingStateLoss()
    }

    override fun getTagName(): String {
        return "GuardDialog"
    }

    companion object {
        private const val TAG = "GuardDialog"
    }

}
