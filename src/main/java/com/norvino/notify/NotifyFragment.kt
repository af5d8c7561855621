/*
 * Shows a full-screen dialog, anchored at the top and without background dimming, that hosts a
 * NotifyViewHolder. contentFetcher must be assigned before the view is created. onViewCreated
 * hands the fetcher to the holder, together with the child fragment manager and a callback that
 * removes this fragment from the activity's fragment manager. Neither the back key nor a touch
 * outside cancels the dialog, but a tap on bg_strong_pop dismisses it.
 */
package com.norvino.notify

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.aivacom.tcduiai.R

class NotifyFragment : DialogFragment() {

    private var viewHolder: NotifyViewHolder? = null

    var contentFetcher: IContentFetcher? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super creates the dialog so that the WhiteDialog theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.WhiteDialog)
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog?.window?.apply {
            this.attributes?.apply {
                this.gravity = Gravity.TOP
                // Clears only the dim-behind bit and keeps every other window flag; the attributes
                // are then assigned back so that the window applies the change.
                this.flags = this.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                dialog?.window?.attributes = this
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sticker_notify_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the root of sticker_notify_layout is a
        // NotifyViewHolder; contentFetcher!! throws if the fetcher was not set first.
        viewHolder = view as NotifyViewHolder
        viewHolder!!.offerData(childFragmentManager, contentFetcher!!) {
            // The holder passes this callback to the hosted fragment only when that fragment is a
            // NotifyBaseFragment, which runs it when its view is destroyed.
            // commitNowAllowingStateLoss removes the fragment at once, even after state has been
            // saved.
            requireActivity().supportFragmentManager.beginTransaction()
                                                    .remove(this@NotifyFragment)
                                                    .commitNowAllowingStateLoss()
        }

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        view.findViewById<View>(R.id.bg_strong_pop).setOnClickListener { dismiss() }
    }

}
