/*
 * Shows a full-screen dialog where the user sets a remark name for another user. Once the view
 * exists, it loads the target's info through UserRepository and fills the edit field. It then
 * wires the clear, cancel, background and confirm clicks. Confirm sends the trimmed text to
 * modifyUserRemarkName, posts a UidMessage on success and closes the dialog. setTargetUidAndSource
 * has to run before the dialog is shown, because onCreate sends _source and onViewCreated reads
 * targetUid.
 */
package com.dorvarex.velsanor.profile.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.repository.UserRepository
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus

class NicknameRemarkDialog : BaseDialog() {
    /**
     * Stays 0 until setTargetUidAndSource runs; onViewCreated loads the info of this uid.
     */
    private var targetUid = 0L

    private var _source = ""

    val source: String get() = _source

    /**
     * Returns this so the setter can be chained when the dialog is built.
     */
    fun setTargetUidAndSource(targetUid: Long, from: String): NicknameRemarkDialog {
        this.targetUid = targetUid
        this._source = from
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetStyle)
        Axis.getService(IHiido::class.java)?.sendEvent("30401", "0001", _source)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_layout_nickname_remark, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen in both directions; the ll_root listener below also
        // dismisses on taps there.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserRepository.getUserInfo2(targetUid, object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(userInfo: VelsanorUser.UserInfo) {
                // The user info arrives asynchronously, so if the fragment is no longer attached,
                // the result is dropped rather than touching views or getString.
                if (!isAdded) {
                    return
                }
                // An empty remark falls back to the nickname: a remark "" with nickname "Ann"
                // shows "Ann". The next line then puts the cursor after the last character.
                findCachedView<EditText>(R.id.et_nickname_remark)?.setText(
                    if (TextUtils.isEmpty(userInfo.remarkName)) userInfo.nickName else userInfo.remarkName
                )
                findCachedView<EditText>(R.id.et_nickname_remark)!!.setSelection(findCachedView<EditText>(R.id.et_nickname_remark)!!.text.length)
                findCachedView<TextView>(R.id.tv_nickname_real)!!.text =
                    getString(R.string.nick_remark_real_name_desc, userInfo.nickName)
                // Limits typed input to 10 characters.
                findCachedView<EditText>(R.id.et_nickname_remark)!!.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                findCachedView<ImageView>(R.id.iv_delete)?.setOnClickListener {
                    findCachedView<EditText>(R.id.et_nickname_remark)!!.setText("")
                }
                // Cancel and the background tap send the same event with "2", while confirm sends
                // "1".
                findCachedView<TextView>(R.id.tv_cancel)?.setOnClickListener {
                    dismissAllowingStateLoss()
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("30401", "0002", _source, "2")
                }
                findCachedView<LinearLayout>(R.id.ll_root)?.setOnClickListener {
                    dismissAllowingStateLoss()
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("30401", "0002", _source, "2")
                }
                findCachedView<TextView>(R.id.tv_confirm)!!.setOnClickListener {
                    // Disabling the button blocks a second request while the first is pending; the
                    // callback closes the dialog instead of re-enabling it.
                    findCachedView<TextView>(R.id.tv_confirm)!!.isClickable = false
                    LoadingDialogUtils.show(context)
                    // The text is trimmed, so input made only of spaces becomes empty and takes
                    // the nickname fallback below.
                    var nickName =
                        findCachedView<EditText>(R.id.et_nickname_remark)?.text?.trim()?.toString()
                    if (TextUtils.isEmpty(nickName)) {
                        nickName = userInfo.nickName //为空修改为原头像昵称
                    }
                    Axis.getService(IHiido::class.java)
                        ?.sendEvent("30401", "0002", _source, "1")
                    // The elvis operator only satisfies the non-null parameter; after the
                    // fallback, nickName comes from the field or from userInfo.
                    UserRepository.modifyUserRemarkName(
                        userInfo.uid,
                        nickName ?: ""
                    ) { code, msg ->
                        if (code == 0) {
                            // Other code that subscribes to UidMessage on SlyBus is told that this
                            // uid's data changed.
                            SlyBus.post(UidMessage(userInfo.uid))
                            ToastUtil.showToastRes(R.string.profile_remark_set_success)
                        } else {
                            ToastUtil.showToast(msg)
                        }
                        // The toast shows either way, but the loading dialog and this dialog are
                        // only dismissed while the fragment is still attached.
                        if (isAdded) {
                            LoadingDialogUtils.dismiss(context);
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }

            // If loading fails, the description is shown and the dialog closes before any input.
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                if (!isAdded) {
                    return
                }
                ToastUtil.showToast(desc)
                dismissAllowingStateLoss()
            }
        }, IUserService.DataType.ALL_INFO, 2)
    }

    override fun onDestroy() {
        // Dismisses the loading indicator if the fragment is destroyed while a modify request is
        // still pending.
        LoadingDialogUtils.dismiss(context)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "NicknameRemarkDialog"
    }

    override fun getTagName(): String {
        return TAG
    }

    /**
     * Created lazily on the first findCachedView call and maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Runs from onDestroyView, so views from an old hierarchy are not returned once the view is
     * recreated.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * getOrPut stores a null result but calls findViewById again on the next lookup of that id.
     * The cast to T is unchecked, so a wrong type fails where the result is used.
     */
    fun <T : View> findCachedView(id: Int): T? {
        return (viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }).getOrPut(id) {
            getView()?.findViewById(id)
        } as T?
    }
}
