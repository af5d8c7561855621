/*
 * Shows a dialog that loads a list of users to greet, lets the user preview one, and sends a
 * greeting request for the chosen ones. onCreate reads the "from" argument, and onViewCreated
 * calls initView, which sets up the horizontal list, requests the users through IUserService and
 * hooks up the accost and close buttons. A loading dialog attached to the top activity is shown
 * before each request and dismissed in each callback, and again in onStop and onDestroy. The
 * adapter holds the list entries, and their selection flags are what the accost button reads back.
 */
package com.dorvarex.velsanor.home.accost

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouUserPromote
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService

import kotlinx.android.synthetic.main.ht_dialog_one_key_accost.*

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

/**
 * 一键搭讪弹窗
 */
class OneKeyAccostDialog : BaseDialog() {

    companion object

    /**
     * Origin of the dialog, read from the arguments and sent with both button events.
     */
    var from:String = "1"
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
        val arguments = arguments

        // A null bundle and a missing key both fall back to "1", so the event below is also sent
        // when no arguments were passed.
        from = arguments?.getString("from") ?: "1"

        KLog.i("OneKeyAccostDialog","arguments from ${arguments?.getString("from")}")
        if (from == "1") {
            Axis.getService(IHiido::class.java)?.sendEvent("20107", "0001")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ht_dialog_one_key_accost, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Falls back to 0 when the service or user info is missing. Only a value of 1 picks the
        // female title and the no-man empty text; every other value picks the male variants.
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0
        Axis.getService(IHiido::class.java)?.sendEvent("30300", "0003", "$gender")
        tv_title_sub.text = getString(if (gender == 1) R.string.strike_up_talk_females else R.string.strike_up_talk_males)
        tv_empty.text = getString(if (gender == 1) R.string.no_man_empty else R.string.no_woman_empty)
        val oneKeyAccostAdapter = OneKeyAccostAdapter()
        rv_list.layoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv_list.adapter = oneKeyAccostAdapter
        // Tapping an entry's background previews that user's title and content and stores its uid
        // as selectedUid. notifyDataSetChanged redraws every row so the earlier highlight can be
        // cleared. The entry's isSelect is not changed.
        oneKeyAccostAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rl_bg -> {
                    adapter.data[position].let { onKeyAccost ->
                        onKeyAccost as OneKeyAccostInfo
                        tv_accost_title.text = onKeyAccost.info.showTitle
                        tv_accost_content.text = onKeyAccost.info.showContent
                        (adapter as OneKeyAccostAdapter).selectedUid = onKeyAccost.info.uid
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }

        showLoadingDialog()
        Axis.getService(IUserService::class.java)?.oneKeyAccostListReq(object : IDataCallback<MutableList<FindYouUserPromote.StrikeUpUserV1>> {
            override fun onDataLoaded(result: MutableList<FindYouUserPromote.StrikeUpUserV1>) {
                KLog.i("OneKeyAccostDialog", "oneKeyAccostListReq success,result:$result")
                // The response can arrive after the dialog is detached, when the synthetic views
                // are no longer usable, so the result is dropped.
                if (!isAdded) {
                    return
                }
                val list = arrayListOf<OneKeyAccostInfo>()
                for (i in result.indices) {
                    val strikeUpUserV1 = result[i]
                    // The first user is previewed and highlighted. A three-user result, for
                    // example, shows user 0's title and content, and all three rows are created
                    // with isSelect true.
                    if (i == 0) {
                        oneKeyAccostAdapter.selectedUid = strikeUpUserV1.uid
                        tv_accost_title.text = strikeUpUserV1.showTitle
                        tv_accost_content.text = strikeUpUserV1.showContent
                    }
                    list.add(OneKeyAccostInfo(true, strikeUpUserV1))
                }
                // An empty result is handled like a failure: the empty view replaces the list.
                if (list.isNotEmpty()) {
                    oneKeyAccostAdapter.setNewData(list)
                } else {
                    showEmptyView()
                }
                dismissLoadingDialog()
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i("OneKeyAccostDialog", "oneKeyAccostListReq fail,errorCode:$errorCode,desc:$desc")
                if (!isAdded) {
                    return
                }
                showEmptyView()
                dismissLoadingDialog()
            }
        })

        // With no entries, after an empty or failed load where the button reads close, the button
        // only closes the dialog.
        tv_accost.noDoubleClickNetJudge {
            if (oneKeyAccostAdapter.data.isEmpty()) {
                dismissAllowingStateLoss()
                return@noDoubleClickNetJudge
            }
            // Only entries whose isSelect is set are collected; selectedUid plays no part here.
            val selectAccostList = arrayListOf<FindYouUserPromote.StrikeUpUserV1>()
            for (onKeyAccost in oneKeyAccostAdapter.data) {
                if (onKeyAccost.isSelect) {
                    selectAccostList.add(onKeyAccost.info)
                }
            }
            if (selectAccostList.size <= 0) {
                KLog.i("OneKeyAccostDialog","no select")
                ToastUtil.showToastRes(R.string.select_tip)
                return@noDoubleClickNetJudge
            }
            showLoadingDialog()
            // The button stays disabled until a callback re-enables it, so it cannot be tapped
            // again while the request is pending.
            tv_accost.isEnabled = false
            Axis.getService(IUserService::class.java)?.oneKeyAccostReq(requireActivity(), selectAccostList, object : IDataCallback<Boolean> {
                override fun onDataLoaded(data: Boolean) {
                    if (!isAdded) {
                        return
                    }
                    tv_accost?.isEnabled = true
                    dismissLoadingDialog()
                    // On success the dialog closes. On failure, below, it stays open with the
                    // button enabled for another try.
                    dismiss()
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    if (!isAdded) {
                        return
                    }
                    tv_accost?.isEnabled = true
                    dismissLoadingDialog()
                }
            })
            // The event is sent as soon as the request is issued, before any result, and carries
            // the number of selected users and the origin.
            Axis.getService(IHiido::class.java)?.sendEvent("30300", "0004", "1", "${selectAccostList.size}", "$gender",from)
        }
        iv_close.noDoubleClickNetJudge {
            // Uses the same event as the accost button, with "2" and a count of 0.
            Axis.getService(IHiido::class.java)?.sendEvent("30300", "0004", "2", "0", "$gender",from)
            dismiss()
        }
    }

    /**
     * Swaps the list and preview for the empty image and text and relabels the accost button to
     * close, which matches the empty-data branch of its click handler.
     */
    private fun showEmptyView() {
        iv_empty.visibility = View.VISIBLE
        tv_empty.visibility = View.VISIBLE
        rv_list.visibility = View.GONE
        tv_accost_title.visibility = View.GONE
        tv_accost_content.visibility = View.GONE
        tv_accost.setText(R.string.close_str)
    }

    private fun showLoadingDialog() {
        // The loading dialog belongs to the top activity, not this fragment, so it must be
        // dismissed explicitly. onStop and onDestroy do that in case a request is still pending.
        LoadingDialogUtils.showLoadingDialog(BasicConfig.getTopActivity() as Context)
    }

    fun dismissLoadingDialog() {
        LoadingDialogUtils.dismissLoadingDialog(BasicConfig.getTopActivity() as Context)
    }

    override fun onStart() {
        super.onStart()

        // Width is fixed at 300 dp converted to pixels and height wraps the content. Back press
        // cancels the dialog, but touches outside it do not.
        dialog?.window?.setLayout(DimensUtils.dp2px(300.0f), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onStop() {
        super.onStop()
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog()
    }

    /**
     * Returns the same string that is used as the log tag.
     */
    override fun getTagName(): String {
        return "OneKeyAccostDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
