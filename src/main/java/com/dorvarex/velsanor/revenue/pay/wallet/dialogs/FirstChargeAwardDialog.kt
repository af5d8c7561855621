/*
 * Shows a first-charge award popup built entirely from a FindYouMission.FirstChargeUniCast: title,
 * prize text, button label and a horizontal row of prize icons with names. newInstance stores the
 * award info in mAwardInfo, and onViewCreated later reads it to fill the views and report a show
 * event. onStart sizes the window once it exists. The close button reports and dismisses. The
 * confirm button reports, passes jumpUrl to IUriService and then dismisses. The award info must be
 * set before the view is created, because initView reads it only once.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FirstChargeAwardDialog : BaseDialog() {

    /**首充奖励信息*/
    private var mAwardInfo: FindYouMission.FirstChargeUniCast? = null

    companion object {
        private val TAG = "FirstChargeAwardDialog"

        /**
         * Stores the award info on the new instance before it is shown, so initView has data when
         * onViewCreated runs.
         */
        fun newInstance(awardInfo: FindYouMission.FirstChargeUniCast) : FirstChargeAwardDialog {
            val dialog = FirstChargeAwardDialog()
            dialog.setAwardInfo(awardInfo)
            return dialog
        }
    }

    override fun getTagName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_pay_first_charge_award, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Sent only after initView has filled the views, so the event follows a fully built
        // dialog.
        Axis.service<IHiido>()?.sendEvent("54004", "0001")
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume")
    }

    fun setAwardInfo(awardInfo: FindYouMission.FirstChargeUniCast) {
        mAwardInfo = awardInfo
    }

    override fun onStart() {
        super.onStart()
        // The width is 300dp in pixels and the height wraps the content; the window only exists
        // from onStart on, which is why this is not done in onCreateView.
        dialog?.window?.setLayout(ScreenUtil2.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.global_transparent_bg)
    }

    private fun initView() {
        initAwardItemPics()
        requireView().findViewById<TextView>(R.id.award_title).text = mAwardInfo?.title ?: ""
        requireView().findViewById<TextView>(R.id.award_content).text = mAwardInfo?.prizeToast ?: ""
        requireView().findViewById<TextView>(R.id.award_ensure_btn).text = mAwardInfo?.buttonToast ?: ""
        // Both buttons send the same event pair; the third argument tells them apart, "1" for
        // close and "2" for confirm.
        requireView().findViewById<ImageView>(R.id.award_close_btn).noDoubleClick {
            Axis.service<IHiido>()?.sendEvent("54003", "0001", "1")
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.award_ensure_btn).noDoubleClick {
            Axis.service<IHiido>()?.sendEvent("54003", "0001", "2")
            handleSchemaUrl()
        }
    }

    /**
     * A null or empty jumpUrl shows an error toast instead of navigating; the dialog is dismissed
     * in both branches.
     */
    private fun handleSchemaUrl() {
        val jumpUrl = mAwardInfo?.jumpUrl ?: ""
        KLog.i(TAG, "jumpUrl = $jumpUrl.")
        if (TextUtils.isEmpty(jumpUrl)) {
            KLog.i(TAG, "jumpUrl = $jumpUrl is empty, ignored.")
            ToastUtil.showToast("跳转出错")
        } else {
            Axis.service<IUriService>()?.handlerUri(jumpUrl)
        }
        // dismissAllowingStateLoss does not throw if the host state was already saved, for example
        // when the jump opens another screen first.
        dismissAllowingStateLoss()
    }

    private fun initAwardItemPics()  {
        // A null prizeList becomes an empty list, so the adapter always gets non-null data and the
        // row is simply empty.
        val list = mAwardInfo?.prizeList?.toList() ?: ArrayList<FindYouMission.FirstChargePrize>()
        val picsAdapter = object : BaseQuickAdapter<FindYouMission.FirstChargePrize, PicItemHolder>(R.layout.pay_first_charge_award_item) {
            override fun convert(helper: PicItemHolder, data: FindYouMission.FirstChargePrize) {
                GlideUtils.loadImage(helper.picView, data.prizeIcon)
                helper.nameView.text = data.prizeName
            }
        }
        picsAdapter.setNewData(list)
        //图片列表
        requireView().findViewById<RecyclerView>(R.id.award_item_pics).apply {
            adapter = picsAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                    // Only the first item has no left gap; every later item gets 20dp, so three
                    // prizes give two 20dp gaps between them.
                    if (itemPosition != 0) {
                        outRect.left = ScreenUtil2.dpToPx(20)
                    }
                }
            })
        }

    }

    /**
     * Looks up both child views once per created row, so convert only binds the image and the
     * name.
     */
    class PicItemHolder(view: View) : BaseViewHolder(view) {
        val picView = view.findViewById(R.id.award_gift_pic) as ImageView
        val nameView = view.findViewById(R.id.award_gift_name) as TextView
    }
}
