/*
 * Shows a full-screen dialog built from the old-friend login notice in the activity-scoped
 * MainViewModel, laying the notice's users out in a three-column grid. initViews reads the notice
 * once, when the view is created. It sets the action button by the current user's gender and fills
 * the grid. Male users can toggle picks and send greetings through OldFriendViewModel, which is
 * assigned in onViewCreated, after initViews, so it is only reached from click callbacks. The
 * close and action clicks report the current selection to the Hiido stats service before acting.
 */
package com.dorvarex.velsanor.home.oldfriend

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velsanor.proto.nano.VelsanorNotice
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.MainViewModel
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.home.batchhello.BatchHelloDialog
import com.dorvarex.velsanor.home.batchhello.BatchHelloUser
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

class OldFriendDialog : BaseDialog(), IDialog {
    companion object {
        private const val TAG = "OldFriendDialog"
    }

    val logTag = TAG
    private var viewCache: HashMap<*, *>? = null
    private var mRootView: View? = null
    private var recommendAdapter: BatchHelloDialog.RecommendUserAdapter? = null
    /**
     * Built on first access with requireContext, so it must not be touched before the fragment is
     * attached; it starts in its loading state and is handed to the adapter as its empty view.
     */
    private val mEmptyView by lazy(LazyThreadSafetyMode.NONE) {
        buildEmptyView()
    }
    private var mainViewModel: MainViewModel? = null
    /**
     * Assigned in onViewCreated; any read before that throws, which is why only click and result
     * callbacks use it.
     */
    private lateinit var mOldFriendViewModel: OldFriendViewModel
    private var dismissListener : (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity, so this dialog reads the same notice LiveData the activity
        // filled in.
        mainViewModel = ViewModelProviders.of(this.requireActivity())[MainViewModel::class.java]
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        // Paired with the unregister call in onDestroyView.
        SlyBus.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        KLog.i(logTag, "onCreateView")
        mRootView = inflater.inflate(R.layout.dialog_old_friend_greeting, container, false)
        initViews()
        return mRootView
    }

    private fun initViews() {
        // With no view model or no notice value, the method stops here: the close button, action
        // button and grid are all left unset.
        val oldFriendLoginNoticeL = mainViewModel?.oldFriendLoginNotice ?: return
        val oldFriendData = oldFriendLoginNoticeL.value ?: return
        val close = mRootView!!.findViewById<View>(R.id.dialog_close)
        close.noDoubleClickNetJudge {
            reportOldFriendProperty(oldFriendData, 2)
            dismiss()
        }
        // gender: 1 = male, 0 = female
        when (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender) {
            1 -> {
                performMaleUI(oldFriendData)
            }
            0 -> {
                performFemaleUI(oldFriendData)
            }
        }
        initRecommendUsers(oldFriendData)
    }

    private fun buildEmptyView(): EmptyListRetryContent {
        val emptyContent = EmptyListRetryContent(this.requireContext(), null, 0)
        emptyContent.showLoading()
        return emptyContent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mOldFriendViewModel = ViewModelProviders.of(this)[OldFriendViewModel::class.java]
    }

    override fun onStart() {
        super.onStart()
        // Full width with wrap-content height, so the dialog's height follows the grid height
        // chosen in initRecommendUsers.
        this.dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SlyBus.unregister(this)
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    private fun initRecommendUsers(resp: VelsanorNotice.OldFriendLoginNoticeResp?) {
        val isMale = Axis.getService(IUserService::class.java)?.currentIsMale().isTrue()
        recommendAdapter = BatchHelloDialog.RecommendUserAdapter(R.layout.item_batch_hello_user, ScreenUtil2.dpToPx(95), showCheckBox = isMale)
        if (isMale) {
            // Only male users see checkboxes, so only they get a click handler that flips an
            // item's isPicked flag.
            recommendAdapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val data = recommendAdapter?.data ?: ArrayList()
                    // Guards against a stale position beyond the current data size.
                    if (position < data.size) {
                        val beforeClickIsPicked = data[position].isPicked
                        recommendAdapter?.data?.get(position)?.isPicked = !beforeClickIsPicked
                        recommendAdapter?.notifyItemChanged(position)
                    }
                }
            }
        }
        val userList = mRootView!!.findViewById<RecyclerView>(R.id.old_friend_list)
        userList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        userList.adapter = recommendAdapter
        val spacing = ScreenUtil2.dpToPx(11)
        // Adds 11dp to the right and top of every cell, giving gaps between the three columns and
        // between rows.
        userList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = spacing
                outRect.top = spacing
            }
        })

        recommendAdapter?.emptyView = mEmptyView

        if (resp == null) {
            return
        }
        val oldFriendList = resp.oldFriendList
        if (oldFriendList != null) {
            val oldFriendSize = oldFriendList.size
            // Height follows the row count for three columns: 0–3 users get 107dp, 4–6 get 230dp,
            // and 7 or more are held at 258dp, so 9 users scroll inside 258dp.
            if (oldFriendSize < 4) {
                ViewSizeUtil.setHeight(userList, ScreenUtil2.dpToPx(107).toFloat())
            } else if (oldFriendSize < 7) {
                ViewSizeUtil.setHeight(userList, ScreenUtil2.dpToPx(230).toFloat())
            } else {
                ViewSizeUtil.setHeight(userList, ScreenUtil2.dpToPx(258).toFloat())
            }

            recommendAdapter?.addData(BatchHelloUser.fromOldFriendInfos(oldFriendList.toList()))
        }
    }

    private fun performFemaleUI(resp: VelsanorNotice.OldFriendLoginNoticeResp) {
        // Female flow: the click reports with fromType 1, opens the home IM tab, and uses
        // dismissAllowingStateLoss so closing does not throw if the activity state was already
        // saved.
        val button = mRootView?.findViewById<TextView>(R.id.old_friend_operation_btn) ?: return
        button.text = ResHelper.getString(R.string.oldfrend_message_button)
        button.noDoubleClick {
            reportOldFriendProperty(resp, 1)
            val service = Axis.getService(IHomeService::class.java)
            service?.toHome(requireActivity(), tabName = TabNames.imTab)
            dismissAllowingStateLoss()
        }
    }

    /**
     * fromType is 1 from the action buttons and 2 from the close button. The adapter is created in
     * initViews before any click can arrive, so the non-null assertion holds for these callers.
     */
    private fun reportOldFriendProperty(resp: VelsanorNotice.OldFriendLoginNoticeResp, fromType: Int) {
        val recommendUserIds = recommendAdapter!!.getSelectedIds()
        // Falls back to 2 when the service or user info is unavailable, keeping it apart from the
        // 1 and 0 values used above.
        val gender = (Axis.getService(IUserService::class.java))?.getCurrentUserInfo()?.gender
                ?: 2
        val property = Property()
        property.putString("key1", AuthModelHolder.getCurrentUid().toString())
        property.putString("key2", recommendUserIds.toString())
        property.putString("key3", "${recommendUserIds.size}")
        property.putString("key4", "$gender")
        property.putString("key5", "$fromType")
        // Marks whether the notice offers the send for free ("1") or not ("2").
        property.putString("key6", if (resp.free) "1" else "2")
        KLog.i(logTag, "Property is $property.")
        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0002", property)

    }

    /**
     * Male flow: the label depends on the free flag, and the click reports the selection, then
     * tries to greet the picked users.
     */
    private fun performMaleUI(resp: VelsanorNotice.OldFriendLoginNoticeResp) {
        val button = mRootView?.findViewById<TextView>(R.id.old_friend_operation_btn)
        if (resp.free) {
            button?.text = ResHelper.getString(R.string.all_xiangpipeiyixiahao)
        } else {
            button?.text = ResHelper.getString(R.string.all_onekeypick)
        }
        button?.noDoubleClickNetJudge {
            reportOldFriendProperty(resp, 1)
            recommendAdapter!!.getSelectedIds().let {
                handleMaleOneKeySend(it)
            }
        }
    }

    private fun handleMaleOneKeySend(list: List<Long>?) {
        // With nothing picked, only a toast is shown: no loading dialog and no request.
        if (list.isNullOrEmpty()) {
            ToastUtil.showToastRes(R.string.all_onekeypick_toast)
            return
        }
        LoadingDialogUtils.showLoading(activity)
        // result: 1 = sent, -2 = balance too low, charge needed
        mOldFriendViewModel.sendRandomHelloWords(list, 0) {
            if (it == 1) {
                ToastUtil.showToastRes(R.string.all_onekeypick_success)
                dismiss()
                KLog.i(logTag, "handleMaleOneKeySend success.")
            } else if (it == -2) {
                KLog.i(logTag, "handleMaleOneKeySend failed, show charge.")
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(activity, source = IPaySource.SAYHELLO)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0012", "$it")
            LoadingDialogUtils.hideLoading(activity)
        }
    }

    /**
     * A null context just logs and returns, so neither the dialog nor the show event is sent.
     */
    fun showWithContext(activityContext: Context?) {
        if (activityContext == null) {
            KLog.i(TAG, "old friend show context is null.")
            return
        }
        show(activityContext)
        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0001")
    }

    override fun getTagName(): String {
        return logTag
    }

    /**
     * Reports to the dialog manager that this dialog may not be replaced by another.
     */
    override fun canReplace(): Boolean = false

    /**
     * Always returns true; the activity passed in is non-null, so showWithContext shows the dialog
     * and sends the show event.
     */
    override fun showByManager(act: FragmentActivity): Boolean {
        this.showWithContext(act)
        return true
    }

    /**
     * The fragment-based variant does nothing, so this dialog only appears when an activity is
     * passed.
     */
    override fun showByManager(fragment: Fragment) {
    }

    override fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    /**
     * Runs on every dismissal, whether from the close button, a successful send, back press or an
     * outside touch, and then notifies the listener set through setDismissListener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
