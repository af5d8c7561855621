/*
 * Shows mission progress messages as fixed-size cells, each drawn in either a finished or an
 * unfinished style with its reward and mission name. setMissions replaces the backing list.
 * onCreateViewHolder inflates every cell at 78 by 90 dp. onBindViewHolder passes the mission at
 * each position to MissionViewHolder.bind, which shows one of two layouts and fills it.
 */
package com.dorvarex.velsanor.taskcenter.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.yy.spf.proto.nano.SpfMission

class TaskRedBagItemAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list, and getItemCount and onBindViewHolder both read it by position.
     */
    private val missions = mutableListOf<SpfMission.MissionProgressMsg>()

    /**
     * Replaces the old items with a copy of the given ones but does not notify the RecyclerView,
     * so the caller must call a notify method afterwards or the visible rows stay stale.
     */
    fun setMissions(data: ArrayList<SpfMission.MissionProgressMsg>) {
        missions.clear()
        missions.addAll(data)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, layoutId: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(viewGroup.context)

        // With a null parent the inflated root keeps no layout params from the XML, which is why
        // explicit RecyclerView params are assigned next.
        val adapterLayout: View = layoutInflater.inflate(R.layout.item_task_red_bag, null)
        val layoutParams = RecyclerView.LayoutParams(ScreenUtil2.dpToPx(78), ScreenUtil2.dpToPx(90))
        adapterLayout.layoutParams = layoutParams
        return MissionViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is MissionViewHolder) {
            viewHolder.bind(missions[position])
        }
    }

    override fun getItemCount(): Int {
        return missions.size
    }

    inner class MissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val finishLayout: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.fl_finish) }
        private val finishAwardView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_finish_award) }
        private val finishUnitView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_finish_unit) }
        private val finishTitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_finish_title) }

        private val noFinishLayout: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.fl_no_finish) }
        private val noFinishAwardView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_no_finish_award) }
        private val noFinishTitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_no_finish_title) }

        fun bind(mission: SpfMission.MissionProgressMsg) {
            // Both layouts are hidden first because holders are recycled, so a cell that last
            // showed one state would otherwise keep that layout visible.
            ViewUtils.hide(finishLayout)
            ViewUtils.hide(noFinishLayout)

            if (mission.isFinish) {
                ViewUtils.show(finishLayout)
                // The finished style puts the number and unit in separate views, while the
                // unfinished style joins them, so a number of 5 gives "+5" here and "+5" followed
                // directly by the unit below.
                finishAwardView.text = "+${mission.missionRewardMsg.showRewardNum}"
                finishUnitView.text = mission.missionRewardMsg.showRewardUnit
                finishTitleView.text = mission.missionName
            } else {
                ViewUtils.show(noFinishLayout)
                noFinishAwardView.text = "+${mission.missionRewardMsg.showRewardNum}${mission.missionRewardMsg.showRewardUnit}"
                noFinishTitleView.text = mission.missionName
            }
        }
    }
}
