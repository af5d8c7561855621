/*
 * Shows a list of MaleCheckInMissionInfo check-in days in a RecyclerView. setData swaps in a whole
 * new list and rebinds everything. getItemViewType picks the big layout for position 13 and the
 * common layout for every other position. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class to its bind method. Both holders apply the
 * same visibility rules from isCheckIn and isFinish, and both load the reward icon with Glide;
 * only the common cell also switches its background.
 */
package com.dorvarex.velsanor.home.checkin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideRequests
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.yy.spf.proto.nano.SpfMission.MaleCheckInMissionInfo

class DailyCheckInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val BIG_ITEM = 2
        private const val COMMON_ITEM = 1
    }

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var data: ArrayList<MaleCheckInMissionInfo> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(d: java.util.ArrayList<MaleCheckInMissionInfo>) {
        // The caller's list is kept by reference, so later changes to it appear only after another
        // notify call.
        data = d
        // A full refresh is used because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BIG_ITEM) {
            // This is inflated with a null parent, so RecyclerView supplies default layout params;
            // only the common cell sets its own.
            BigItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.daily_check_in_big_item, null, false)
            )
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.daily_check_in_item, null, false)
            // Gives every common cell a fixed 86dp height at full width.
            val height = ScreenUtil2.dpToPx(86)
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            view.layoutParams = lp
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                // The position indexes data directly, and getItemCount keeps it inside data's
                // range.
                holder.bind(data[position])
            }
            is BigItemViewHolder -> {
                holder.bind(data[position])
            }
        }
    }

    override fun getItemCount() = data.size

    /**
     * Example: a 14-item list makes positions 0 to 12 common cells and position 13 the big cell. A
     * list shorter than 14 items never shows the big cell.
     */
    override fun getItemViewType(position: Int): Int {
        // Position 13 (day 14) uses the big cell layout
        return if (position == 13) {
            BIG_ITEM
        } else {
            COMMON_ITEM
        }
    }

    class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Each view is looked up once, on first access, and then reused on every later bind of
         * this recycled holder.
         */
        val bgFl: FrameLayout by lazy { itemView.findViewById(R.id.fl_bg) }
        val selectVw: View by lazy { itemView.findViewById(R.id.vw_select) }
        val finishIconIv: ImageView by lazy { itemView.findViewById(R.id.iv_finish) }
        val dayTv: TextView by lazy { itemView.findViewById(R.id.tv_day) }
        val awardTv: TextView by lazy { itemView.findViewById(R.id.tv_award) }
        val iconIv: ImageView by lazy { itemView.findViewById(R.id.iv_icon) }

        fun bind(info: MaleCheckInMissionInfo) {
            // A finished or checked-in day gets the plain cell background; any other day gets the
            // alternate drawable.
            bgFl.setBackgroundResource(
                if (info.isFinish || info.isCheckIn) {
                    R.drawable.daily_check_in_cell_bg
                } else {
                    R.drawable.daily_check_in_cell_bg_5b4033
                }
            )
            // Example: isCheckIn true and isFinish false shows the marker and the day label. Once
            // isFinish is true, the marker and the label hide and the finish icon shows.
            selectVw.visibility = if (info.isCheckIn && !info.isFinish) {
                View.VISIBLE
            } else {
                View.GONE
            }
            finishIconIv.visibility = if (info.isFinish) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dayTv.text = info.missionDay
            dayTv.visibility = if (info.isFinish) {
                View.GONE
            } else {
                View.VISIBLE
            }

            awardTv.text = info.rewardName

            // Loading into iconIv replaces any earlier Glide request on this recycled view, so a
            // stale icon is not left behind.
            info.rewardIcon.let {
                GlideRequests.with(iconIv).load(it).into(iconIv)
            }
        }
    }

    /**
     * Applies the same visibility and text rules as ItemViewHolder but never changes its
     * background.
     */
    class BigItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val selectVw: View by lazy { itemView.findViewById(R.id.vw_select) }
        val finishIconIv: ImageView by lazy { itemView.findViewById(R.id.iv_finish) }
        val dayTv: TextView by lazy { itemView.findViewById(R.id.tv_day) }
        val awardTv: TextView by lazy { itemView.findViewById(R.id.tv_award) }
        val iconIv: ImageView by lazy { itemView.findViewById(R.id.iv_icon) }

        fun bind(info: MaleCheckInMissionInfo) {
            selectVw.visibility = if (info.isCheckIn && !info.isFinish) {
                View.VISIBLE
            } else {
                View.GONE
            }
            finishIconIv.visibility = if (info.isFinish) {
                View.VISIBLE
            } else {
                View.GONE
            }
            dayTv.text = info.missionDay
            dayTv.visibility = if (info.isFinish) {
                View.GONE
            } else {
                View.VISIBLE
            }

            awardTv.text = info.rewardName

            info.rewardIcon.let {
                GlideRequests.with(iconIv).load(it).into(iconIv)
            }
        }
    }
}
