/*
 * A generic list adapter shared by the music pages. Each caller passes functions that read a title
 * and a subtitle from its item type, and one that handles a tap. Rows use the platform's two-line
 * list item layout.
 */
package com.dorvarex.velsanor.music.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the music pages: a song's name over its uploader; a tap hands the row's item to
 * onClick.
 */
internal class SongRowAdapter<T>(
    private val title: (T) -> String,
    private val subtitle: (T) -> String,
    private val onClick: (T) -> Unit
) : RecyclerView.Adapter<SongRowAdapter.Holder>() {

    /**
     * Owned by the adapter and changed only through submit.
     */
    private val items = ArrayList<T>()

    /**
     * Replaces the whole list and redraws every row. The given list's items are copied in, so
     * later changes to that list are not seen until the next submit.
     */
    fun submit(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = title(item)
        holder.subtitle.text = subtitle(item)
        // The listener captures the item bound at this moment; a rebind after submit replaces it
        // with the listener for the new item.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * text1 and text2 are the two text views of simple_list_item_2, holding the title and the
         * subtitle.
         */
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }
}
