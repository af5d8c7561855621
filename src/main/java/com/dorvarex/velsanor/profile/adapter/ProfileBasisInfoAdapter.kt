/*
 * Renders basic-info rows as title and value pairs in a list, with the ID row copying its value to
 * the clipboard on tap.
 */
package com.dorvarex.velsanor.profile.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.profile.BasicInfoItem
import com.dorvarex.velsanor.profile.BasisInfo

class ProfileBasisInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  var items: ArrayList<BasisInfo> = arrayListOf()
    set(d) {
      // Copies first so that assigning the list to itself does not clear it before refilling; the
      // field keeps its own instance rather than the caller's.
      val copy = ArrayList(d)
      field.clear()
      field.addAll(copy)
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Inflated without a parent, so the row gets explicit params: full width and 48dp tall.
    val v = LayoutInflater.from(parent.context).inflate(R.layout.holder_show_profile_item, null, false)
    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil2.instance.dpToPx(48))
    v.layoutParams = layoutParams
    return ItemViewHolder(v)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    if (holder is ItemViewHolder) {
      holder.itemTv.setText(items[position].item.title)
      holder.infoTv.text = items[position].info
      if (items[position].item == BasicInfoItem.ID) {
        //设置id可点击，点击复制文本到剪切板
        holder.itemView.noDoubleClick {
          val clip = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          // Reads the item at click time through the position captured at bind.
          clip.setPrimaryClip(ClipData.newPlainText("id", items[position].info))
          ToastUtil.showToastRes(R.string.copy_id_msg)
        }
      } else {
        // Holders are recycled, so a row that once showed the ID must drop its copy listener.
        holder.itemView.setOnClickListener(null)
      }
    }
  }

  override fun getItemCount(): Int {

    return items.size
  }

  inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    /**
     * Views are looked up on first access and cached per holder.
     */
    val itemTv: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_item) }
    val infoTv: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_info) }
  }
}
