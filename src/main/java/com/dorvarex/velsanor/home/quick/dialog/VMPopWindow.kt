/*
 * Full-screen, top-anchored queued dialog that hosts a match-invite notification. onViewCreated
 * pads its NotifyViewHolder root below the status bar, locks the dialog against outside touch and
 * back, and has addChild hand the holder a VMNotifyContentFetcher built with two callbacks. The
 * first callback discards the pending match and the second enters the video match pickup with the
 * invite id. Both callbacks, and the holder's own finish callback, end in safeDismiss. Taps on the
 * content play a short shake instead of closing the dialog.
 */
package com.dorvarex.velsanor.home.quick.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchFemaleRepo
import com.norvino.notify.NotifyViewHolder
import com.norvino.queue.queue.QueueDialog
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class VMPopWindow: QueueDialog() {

    /**
     * Invoked from onStart after the window layout is set, so it runs on every start and not only
     * the first.
     */
    var showListener: DialogInterface.OnShowListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Guards safeDismiss: it is set before the removal and never cleared, so one instance removes
     * itself at most once.
     */
    private var dismissing = false
    private val tag = "StrongPopWindow"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.v_match_notify_dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes?.let {
            it.gravity = Gravity.TOP
            dialog?.window?.attributes = it
        }
        showListener?.onShow(dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_v_match_pop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding equal to the status bar height keeps the content clear of the status bar in
        // the full-screen window.
        view.findViewById<NotifyViewHolder>(R.id.nv_content).setPadding(0, DensityUtils.statusBarHeight(AppContextHolder.appContext()),0,0)
        // The inflated root must itself be a NotifyViewHolder, or this cast throws.
        addChild(view as NotifyViewHolder)
        dialog?.setCanceledOnTouchOutside(false)
        // With cancel disabled and BackKeyListener consuming back, the dialog closes only through
        // safeDismiss.
        dialog?.setCancelable(false)
        dialog?.setOnKeyListener(BackKeyListener)
        view.findViewById<NotifyViewHolder>(R.id.nv_content).setEnableSwipe(false)
        view.findViewById<NotifyViewHolder>(R.id.nv_content).setOnClickListener {
            playShakeAnimation(it)
        }
        Axis.getService(IHiido::class.java)?.sendEvent("57018", "0001")
    }

    private fun addChild(holder: NotifyViewHolder) {
        runCatching {

            val fragment =  VMNotifyContentFetcher(
                arguments,
                {
                    Axis.getService(IVQuickMatchFemaleRepo::class.java)?.discardMatch()
                    safeDismiss()
                },
                {
                    val matchId = arguments?.getInt("inviteId", 0)?:0
                    Axis.getService(IHomeService::class.java)?.tryEnterVideoMatchPickup(true, matchId)
                    safeDismiss()
                }
            )
            // A leftover child with the same tag is removed synchronously first, so offerData
            // never finds two content fragments.
            childFragmentManager.findFragmentByTag(fragment.fragmentTag())?.let {
                childFragmentManager.beginTransaction().remove(it).commitNow()
            }

            holder.offerData(childFragmentManager,fragment) {
                safeDismiss()
            }
        }.onFailure {
            KLog.w(tag, "addChild failed:$it")
        }
    }

    private fun playShakeAnimation(view: View?) {
        if (view == null) return
        cancelAnimation()
        startShakeAnimation(view)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    private fun safeDismiss() {
        try {
            if (dismissing) {
                return
            }
            dismissing = true
            // Removed through the activity's manager with commitNowAllowingStateLoss, so dismissal
            // happens immediately and does not fail once state is saved.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .remove(this)
                .commitNowAllowingStateLoss()
        } catch (e: Exception) {
            KLog.e(tag, "safeDismiss", e)
        }
    }


    private fun startShakeAnimation(view: View) {
        // Moves the view through -15, 0, 15 and 0 px in 80 ms; repeatCount 4 plays this five
        // times, about 400 ms in total.
        val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", -15f, 0f, 15f, 0f).apply {
            duration = 80
            repeatCount = 4
        }
        animatorSet = AnimatorSet().apply {
            interpolator = BounceInterpolator()
            playTogether(objectAnimator)
            start()
        }
    }

    override fun onDetach() {
        super.onDetach()
        cancelAnimation()
    }

    private fun cancelAnimation() {
        // Listeners are dropped before end() so ending fires no callbacks, and end() snaps
        // translationX back to its final value of 0 before any new shake starts.
        animatorSet?.removeAllListeners()
        animatorSet?.end()
    }



    override fun onDestroy() {
        super.onDestroy()
        dismissListener = null
        showListener = null
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
