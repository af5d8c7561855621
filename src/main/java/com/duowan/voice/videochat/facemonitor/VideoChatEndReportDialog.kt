/*
 * Lets the user report the other party after a video call, with the connection id and target uid
 * passed in through the fragment arguments. It fills a two-column grid of report reasons from
 * remote config, then on submit joins the chosen item descriptions and any typed reason into one
 * option string. That string goes to IExtBzOperation.reportPayphone. Each selected item also sends
 * one analytics event. A loading dialog covers the request; success swaps this dialog for
 * ReportSuccessDialog, while failure keeps it open with a toast.
 */
package com.duowan.voice.videochat.facemonitor

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ToastUtil2
import com.dorvarex.velsanor.framework.widget.FixGridLayoutManager
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.duowan.voice.videochat.utils.isTrue
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfExtbzPayphoneOperation
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.biz.IExtBzOperation

/**
 * <p>通话上报弹框</p>
 */
class VideoChatEndReportDialog : BaseDialog() {

    companion object {

        private val KEY_CONNECT_ID = "key_connect_id"
        private val KEY_TARGET_UID = "key_target_uid"

        /**
         * Stores both ids in the arguments bundle so onCreate can read them back; build the dialog
         * through this factory rather than the bare constructor.
         */
        fun newInstance(connectId: Long, targetUid: Long) : VideoChatEndReportDialog{
            val args = Bundle()
            args.putLong(KEY_CONNECT_ID,connectId)
            args.putLong(KEY_TARGET_UID, targetUid)
            val fragment = VideoChatEndReportDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTagName(): String {
        return logTag
    }

    /**
     * Serves both as the tag returned by getTagName and as the KLog tag for every log line here.
     */
    var logTag = "VideoChatEndReportDialog"

    /**
     * 通话id
     */
    private var connectId: Long = -1

    /**
     * 被上报的对象uid
     */
    private var targetUid: Long = -1

    /**
     * 数据适配器
     */
    private var adapter: ReportListGridAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogAnimationFade)
        // Falls back to -1 when there are no arguments or the key is absent, so a dialog built
        // without newInstance reports with connectId -1.
        connectId = arguments?.getLong(KEY_CONNECT_ID, -1) ?: -1
        targetUid = arguments?.getLong(KEY_TARGET_UID, -1) ?: -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(R.layout.dialog_video_chat_end_report, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and grid are filled only when the config object parses; otherwise adapter stays
        // null and submit can only send the typed reason.
        AppConfigV2.instance.getObject(AppConfigKey.FACE_MONITOR_TRIGGER_CONFIG, FaceMonitorDataSource.FaceMonitorTipsTriggerConfig::class.java)?.let {
            requireView().findViewById<TextView>(R.id.tv_title)?.text = it.reportTitle
            initReportList(it.reportItems)
        }
        requireView().findViewById<ImageView>(R.id.close_btn)?.noDoubleClick {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_submit)?.noDoubleClickNetJudge {
            // Collects each selected description followed by a semicolon, so selecting items A and
            // C yields "A;C;".
            val selectItemBuffer = StringBuilder()
            adapter?.data?.filterIsInstance<FaceMonitorDataSource.ReportItem>()?.let {
                it.forEach { bean ->
                    if (bean.isSelected) {
                        selectItemBuffer.append("${bean.desc};")
                    }
                }
                // The index is the position within the filtered list and is sent 1-based, so
                // selecting the third item sends key2 "3".
                it.forEachIndexed { index, bean ->
                    if (bean?.isSelected.isTrue()) {
                        Property().let { prop ->
                            prop.putString("key1", targetUid.toString())
                            prop.putString("key2", "${index + 1}")
                            Axis.getService(IHiido::class.java)?.sendEvent("55003", "0004", prop)
                        }
                    }
                }
            }
            var inputReason: String = requireView().findViewById<AppCompatEditText>(R.id.et_report_reason)?.text?.toString() ?: ""
            var selectedItems = selectItemBuffer.toString()
            when {
                // With neither a typed reason nor a selected item, only a toast is shown and no
                // request is made.
                TextUtils.isEmpty(inputReason) && TextUtils.isEmpty(selectedItems) -> ToastUtil.showToastRes(R.string.tip_report_empty)
                else -> sendReport(selectedItems, inputReason)
            }
        }
    }

    private fun sendReport(selectedItems: String, inputReason: String) {
        KLog.i(logTag, "connectId $connectId, submit selectedItems: $selectedItems" + " inputReason:$inputReason")
        val option = StringBuilder()
        // The typed reason comes first, then the items, so reason "spam" with "A;C;" becomes
        // "spam;A;C;".
        if (!TextUtils.isEmpty(inputReason)) {
            option.append("$inputReason" + ";")
        }
        if (!TextUtils.isEmpty(selectedItems)) {
            option.append(selectedItems)
        }
        KLog.i(logTag, "option: $option")
        // Shown before the request starts; both callbacks dismiss it, so it closes whether the
        // report succeeds or fails.
        LoadingDialogUtils.show(context = context)
        Axis.getService(IExtBzOperation::class.java)?.reportPayphone(connectId, option.toString(), object : IDataCallback<LpfExtbzPayphoneOperation.ReportPayphoneResp> {
            override fun onDataLoaded(result: LpfExtbzPayphoneOperation.ReportPayphoneResp) {
                KLog.i(logTag, "举报成功")
                LoadingDialogUtils.dismiss(context)
                dismiss()
                // Shown on the top activity, because this dialog has just been dismissed.
                ReportSuccessDialog.newInstance().show(BasicConfig.topActivity)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.i(logTag, "举报失败 errorCode:$errorCode desc:$desc")
                LoadingDialogUtils.dismiss(context)
                // Falls back to a fixed failure text when the server description is empty.
                ToastUtil2.showCenteredToast(if(TextUtils.isEmpty(desc)) "举报失败" else desc)
            }
        })
    }

    /**
     * 初始化举报选项网格视图
     */
    private fun initReportList(list: List<FaceMonitorDataSource.ReportItem>?) {
        // isTrue treats null as false, so both a null list and an empty list take the else branch
        // and hide the grid.
        if (list?.isNotEmpty().isTrue()) {
            // 默认数据设置为非选中
            list?.forEach { it.isSelected = false }
            // Two columns, scrolling vertically.
            val mLayoutManager = FixGridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            adapter = ReportListGridAdapter()
            requireView().findViewById<RecyclerView>(R.id.rv_report_items)?.layoutManager = mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_report_items)?.adapter = adapter
            adapter?.setNewData(list)
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_report_items).visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The width spans the screen and the height wraps the content; it is set in onStart, once
        // the dialog window exists.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.attributes?.apply {
            // With TOP gravity, y acts as a downward offset from the top edge, placing the dialog
            // px130dp below it.
            y = ContextHolder.resHelper.getDimen(R.dimen.px130dp).toInt()
            dialog?.window?.setGravity(Gravity.TOP)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
