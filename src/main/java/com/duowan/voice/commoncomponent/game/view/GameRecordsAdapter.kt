/*
 * Shows one plain TextView row per game record. GameView hands it a whole list through setData,
 * and each bind writes the record's type value and content as the row text.
 */
package com.duowan.voice.commoncomponent.game.view

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.game.GameType

/**
 * The call's mini-game results, newest last.
 */
class GameRecordsAdapter : RecyclerView.Adapter<GameRecordsAdapter.Holder>() {

    data class Item(val content: String, val type: GameType, val avatarUrl: String, val roomId: Long) {
        companion object {
            /**
             * Same as calling the constructor; it adds no defaults or checks.
             */
            fun create(content: String, type: GameType, avatarUrl: String, roomId: Long) = Item(content, type, avatarUrl, roomId)
        }
    }

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Owned copy of the rows. setData copies the given list's elements into it, so later changes
     * to the caller's list are not shown until setData is called again.
     */
    private val items = ArrayList<Item>()

    fun setData(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.textView.text = "${item.type.value}: ${item.content}"
    }

    override fun getItemCount(): Int = items.size
}
