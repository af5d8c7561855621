/*
 * Bottom-sheet dialog that lists lock gifts for one recipient and hands the selected gift to a
 * caller-supplied callback. setArgs must be called before the view is created, because initView
 * dereferences toUser with !! and throws if it is null. initView wires the send button and
 * observes the activity-scoped lockGiftList through InitViewObserver, which builds the adapter and
 * preselects the first visible gift. It then requests the load for toUser's uid.
 * InitViewItemClickListener updates currentGift on each tap, and the send button passes it on.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser.UserInfo
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.klog.api.KLog

class IMLockGiftDialog : BaseBottomSheetDialog() {

    override var TAG: String = "IMLockGiftDialog"

    private var toUser: UserInfo? = null

    private var currentSelectPosition = 0
    /**
     * Public so that InitViewObserver and InitViewItemClickListener can set it; it stays null
     * until a non-empty visible list arrives, so an early send passes null.
     */
    var currentGift: GiftInfo? = null
    private var giftChennelId = 0


    private var clickSendCallback:  ((toUser: UserInfo?, currentGift: GiftInfo? ,
                                     giftChennelId: Int, isLock : Boolean,isFullScreen : Boolean) -> Unit)? = null

    private val giftBarViewModel: GiftBarViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(requireActivity()).get(GiftBarViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_im_lock_gift_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        KLog.i(TAG, "IMLockGiftDialog init")

        val tv_lock_send = requireView().findViewById<TextView>(R.id.tv_lock_send)
        tv_lock_send.noDoubleClick {
            KLog.i(TAG, "click send")
            // Sends with isLock true and isFullScreen false, then dismisses while allowing state
            // loss so it does not throw after the host state is saved.
            clickSendCallback?.invoke(toUser, currentGift ,1,true,false)
            dismissAllowingStateLoss()
        }

        // The dialog is the lifecycle owner, so list updates stop reaching the observer once the
        // dialog is destroyed.
        giftBarViewModel.lockGiftList.observe(this, InitViewObserver(this))
        giftBarViewModel.loadLockGift(toUser!!.uid)

        requireView().findViewById<RecyclerView>(R.id.rv_lock).addItemDecoration(InitViewDecoration())
    }

    fun setArgs(toUser: UserInfo?,giftChennelId: Int,clickSendCallback : ((toUser: UserInfo?, currentGift: GiftInfo? ,giftChennelId: Int, isLock : Boolean,isFullScreen : Boolean) -> Unit)? = null) {
        this.toUser = toUser
        this.giftChennelId = giftChennelId
        this.clickSendCallback = clickSendCallback
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
