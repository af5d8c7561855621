/*
 * Shows a full-width, cancellable dialog that lists kiss-lottery rewards grouped by level. Once
 * the view exists, it sets up a vertical list backed by LevelAwardAdapter and asks
 * ChatRepository.getKissLotteryGift for the groups. Each group row shows the group's toast as a
 * title, above a nested two-column grid of AwardAdapter rows. The close icon, the back action and
 * touches outside the dialog dismiss it.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.data.ChatRepository

class SweetKissAwardDialog : BaseDialog() {

    override fun getTagName(): String = "SweetKissAwardDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the style is not
        // applied.
        setStyle(STYLE_NO_TITLE, 2131755250)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427464, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the dialog's window exists by then. The width fills
        // the parent and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // dismissAllowingStateLoss avoids an exception if the tap arrives after the fragment's
            // state has been saved.
            dismissAllowingStateLoss()
        }
        val adapter = LevelAwardAdapter(requireContext())
        val rvAwards = requireView().findViewById<RecyclerView>(R.id.rv_award)
        // The cast below relies on the RecyclerView keeping its default DefaultItemAnimator, which
        // is a SimpleItemAnimator. Turning off change animations stops updated rows from
        // cross-fading.
        rvAwards.layoutManager = LinearLayoutManager(requireContext())
        (rvAwards.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvAwards.adapter = adapter
        // The result can arrive after the dialog has been dismissed. The isAdded check then drops
        // it, so nothing is bound to a detached list.
        ChatRepository.getKissLotteryGift { giftGroups ->
            if (isAdded) {
                adapter.setData(giftGroups)
            }
        }
    }

    /**
     * Inner class of the dialog, with one row per level group.
     */
    inner class LevelAwardAdapter(context: Context) :
        BaseRecycleAdapter<FindYouMission.KissLotteryGiftGroup>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = LayoutInflater.from(context).inflate(2131427688, parent, false)
            return ViewHolder(view)
        }

        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

            private val levelTitle = itemView.findViewById<TextView>(R.id.tv_level_title)
            private val levelAwardList = itemView.findViewById<RecyclerView>(R.id.rv_level_award)

            /**
             * Each bind creates a fresh AwardAdapter and GridLayoutManager for the nested list, so
             * a recycled row discards its previous grid. giftList is copied into a List before it
             * is handed to setData.
             */
            override fun initializeData(position: Int) {
                val group = data[position]
                group?.let {
                    levelTitle.text = it.toast
                    val adapter = AwardAdapter(this@LevelAwardAdapter.context)
                    with(levelAwardList) {
                        // Inside with, context resolves to the RecyclerView's own context. The
                        // span count of 2 gives two gifts per grid row.
                        layoutManager = GridLayoutManager(context, 2)
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        this.adapter = adapter
                    }
                    adapter.setData(it.giftList.toList())
                }
            }
        }
    }
    
    companion object {
        
    }
}
