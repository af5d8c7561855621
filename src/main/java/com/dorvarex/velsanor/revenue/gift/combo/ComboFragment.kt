/*
 * Hosts the gift bar's combo button and passes its taps to a fragment-scoped ComboViewModel, which
 * owns the ComboManager that sends gifts again and again. The host must call setArgs before the
 * view is created, because onViewCreated passes sid and giftChannelId into the view model. The
 * view model drives the UI through two live values. A combo start shows the ComboView and starts
 * its countdown, and a send-failure code becomes a dialog, a charge screen or a toast. When the
 * countdown ends, or a tap arrives after the activity is gone, the area is hidden and
 * ComboVisibleEvent(false) is posted on SlyBus.
 */
package com.dorvarex.velsanor.revenue.gift.combo

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.ComboVisibleEvent
import com.dorvarex.velsanor.revenue.combo.widget.ComboView
import com.dorvarex.velsanor.revenue.gift.giftbar.GiftBarViewModel
import com.dorvarex.velsanor.revenue.util.RevenueDialogHelper

import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

/**
 * 礼物连击view的Fragment
 */
class ComboFragment : Fragment(), ComboView.OnclickListener {

    private val mMainHandler = Handler(Looper.getMainLooper())

    private var mViewModel: ComboViewModel? = null
    private var mGiftBarViewModel: GiftBarViewModel? = null
    private var mViewGroup: ViewGroup? = null
    private var mPayGrowthExpAnimator: AnimatorSet? = null

    private var comboView: ComboView? = null
    /**
     * Room id and gift channel id come only from setArgs; they stay 0 if it is not called before
     * onViewCreated.
     */
    private var sid: Long = 0
    private var giftChannelId: Int = 0
    /**
     * Handed unchanged to the charge dialog that is opened for failure code -3.
     */
    private var showGiftDialogCallback: Runnable? = null

    /**
     * Only stores the values; a change made after the view exists reaches the view model at the
     * next onViewCreated.
     */
    fun setArgs(sid: Long, giftChannelId: Int, showGiftDialogCallback: Runnable?) {
        this.sid = sid
        this.giftChannelId = giftChannelId
        this.showGiftDialogCallback = showGiftDialogCallback
    }

    /**
     * When the activity is no longer alive, the combo ends here with a toast and nothing is sent.
     * Otherwise one more send is requested, and its outcome comes back through the live values
     * observed in initObserver.
     */
    override fun onClick() {
        if (!ActivityUtils.isActivityAlive(context)) {
            SlyBus.post(ComboVisibleEvent(false))
            hideComboArea()

            ToastUtil.showToast(ContextHolder.getString(R.string.gift_no_enough_do_with_kindly))
            return
        }
        mViewModel?.combo()
    }

    /**
     * ComboView calls this when the countdown started in showComboArea runs out; it ends the combo
     * as a tap on a dead activity does, but shows no toast.
     */
    override fun onCountDownFinished() {
        KLog.d(
            TAG,
            "this:$this,mViewModel:$mViewModel,combo gone,comboView:$comboView,comboView?.visibility:${comboView?.visibility}"
        )
        SlyBus.post(ComboVisibleEvent(false))
        hideComboArea()
        KLog.d(
            TAG,
            "this:$this,mViewModel:$mViewModel,combo gone over,comboView:$comboView,comboView?.visibility:${comboView?.visibility}"
        )
    }

    companion object {
        private const val TAG = "ComboFragment"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root.
        mViewGroup = inflater.inflate(R.layout.layout_gift_bar, null, false) as ViewGroup
        return mViewGroup
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view = view)
        initObserver()
    }


    private fun initView(view: View) {
        mPayGrowthExpAnimator = AnimatorSet()
        // comboView stays null if the layout lacks this id; every later use goes through safe
        // calls.
        comboView = view.findViewById(R.id.comboview)
        comboView?.let {
            it.listener = this
        }
    }


    private fun initObserver() {
        // Scoped to this fragment, so the view model and its ComboManager outlive view recreation
        // and are cleared only when the fragment itself is destroyed.
        mViewModel = ViewModelProviders.of(this).get(ComboViewModel::class.java)
        mGiftBarViewModel = ViewModelProviders.of(requireActivity()).get(GiftBarViewModel::class.java)

        // Runs on every onViewCreated and pushes the current sid and channel into the manager.
        mViewModel?.setSid(sid, giftChannelId)
        // Observed with the view lifecycle, so observers from an earlier view are dropped. Because
        // this is a plain MutableLiveData, a new view receives the last held true and shows the
        // area again.
        mViewModel?.mComboStartData?.observe(this.viewLifecycleOwner, Observer {

            it?.let {
                KLog.d(
                    TAG,
                    "this:$this,mViewModel:$mViewModel,combo show,comboView:$comboView,comboView?.visibility:${comboView?.visibility}"
                )
                SlyBus.post(ComboVisibleEvent(true))
                showComboArea()
                KLog.d(
                    TAG,
                    "this:$this,mViewModel:$mViewModel,combo show over,comboView:$comboView,comboView?.visibility:${comboView?.visibility}"
                )
            }
        })

        // Each failure code picks one reaction; codes without their own branch go to
        // getErrorMessage, and codes it does not map produce no message.
        mViewModel?.mSendGiftFailResult?.observe(this.viewLifecycleOwner, Observer { errorCode ->
            errorCode?.apply {
                when (this) {
                    -6 -> {
                        var holder = mViewModel?.getCurrentGift()
                        // If the manager has no current gift for the channel, no dialog is shown.
                        if (holder != null) {
                            RevenueDialogHelper.showGiftNoEnough(requireActivity(), holder.name ?: "")
                        }
                    }
                    -5 -> {
                        RevenueDialogHelper.showFrozenDialog(requireActivity())
                    }
                    -3 -> Axis.getService(IPayUIService::class.java)?.showChargeDialog(
                        requireActivity(), null, null, null, null, IPaySource.EMPTY, showGiftDialogCallback
                    )
                    else -> {
                        getErrorMessage(this)?.let {
                            ToastUtil.showToast(it)
                        }
                    }
                }
            }
        })
    }

    private fun showComboArea() {
        comboView?.visibility = View.VISIBLE
        // startCount begins the countdown whose end calls back onCountDownFinished.
        comboView?.startCount()
    }

    private fun hideComboArea() {
        comboView?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mMainHandler.removeCallbacks(null)
    }

    /**
     * Maps a failure code to localized text, or to null so the caller shows nothing; for example,
     * -4 gives the send-too-fast string and 12345 gives null.
     */
    private fun getErrorMessage(errorCode: Int): String? {
        return when (errorCode) {
            -3 -> getResouceString(R.string.gift_no_enough_go_charge)
            -4 -> getResouceString(R.string.gift_send_too_fast)
            -2 -> getResouceString(R.string.gift_send_failed_please_retry)
            -1 -> getResouceString(R.string.send_gift_failed_please_retry)
            -66 -> getResouceString(R.string.only_vip_gift)
            110003, 200408 -> getResouceString(R.string.gift_no_enough_do_with_kindly)
            else -> null
        }
    }

    private fun getResouceString(@StringRes res: Int): String {
        // Reads the string through RuntimeInfo's context, not the fragment's, so the lookup does
        // not need an attached fragment.
        return RuntimeInfo.getContext().getString(res)
    }
}
