/*
 * Shows an editable photo grid backed by a list of photo entries that may end with an add-button
 * entry, capped at nine entries. Insert and remove keep the trailing add entry in step with the
 * photo count. Drag callbacks reorder the list in place, and taps are forwarded to a listener with
 * the bound position. Because click lambdas capture the position at bind time, every change
 * rebinds the shifted range or the whole list.
 */
package com.dorvarex.velsanor.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.profile.been.PhotoItemType
import com.dorvarex.velsanor.profile.been.PhotoWallBeen
import com.dorvarex.velsanor.profile.widget.ItemMoveCallback
import java.util.Collections
import tv.athena.util.FP

class PhotoWallAdapter(private val photoBeen: ArrayList<PhotoWallBeen>)
  : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

  companion object

  var listener: OnClickListener? = null

  /**
   * View types are PhotoItemType ordinals; any unknown type falls back to the add layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    return when (viewType) {
      PhotoItemType.ADD.ordinal -> {
        val v = LayoutInflater.from(parent.context).inflate(2131428198, parent, false)
        AddViewHolder(v)
      }
      PhotoItemType.PHOTO.ordinal -> {
        val v = LayoutInflater.from(parent.context).inflate(2131428199, parent, false)
        PhotoViewHolder(v)
      }
      else -> {
        val v = LayoutInflater.from(parent.context).inflate(2131428198, parent, false)
        AddViewHolder(v)
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder.itemViewType) {
      PhotoItemType.ADD.ordinal -> {
        (holder as AddViewHolder).view.noDoubleClickNetJudge {
          listener?.onAddBtnClick(position)
        }
      }
      PhotoItemType.PHOTO.ordinal -> {
        (holder as PhotoViewHolder).run {
          GlideUtils.loadImage(image, getPhotoAt(position)?.data?.thumbnailUrl)
          view.noDoubleClickNetJudge {
            listener?.onPhotoBtnClick(position)
          }
        }
      }
    }
  }

  fun insertPhoto(been: PhotoWallBeen, position: Int) {
    photoBeen.add(position, been)
    notifyItemInserted(position)

    //没有添加按钮
    if (photoBeen.size == 10) {
      // Reaching ten entries drops the last entry: with eight photos plus add, inserting at 8
      // leaves nine photos and no add entry.
      photoBeen.removeAt(photoBeen.size - 1)
      notifyItemRemoved(9)
      notifyItemRangeChanged(9, 1)
    }

    // Rebinds from the insert point to the end so shifted rows get fresh captured positions.
    notifyItemRangeChanged(position, itemCount - position)
  }

  fun updatePhoto(been: PhotoWallBeen, position: Int) {

    if (position < 0 || position >= photoBeen.size) return
    photoBeen[position] = been
    notifyItemChanged(position)
  }

  fun removePhoto(position: Int) {
    if (position >= photoBeen.size) return
    photoBeen.removeAt(position)

    // Dropping from nine to eight entries with no add entry at the end re-appends it at index 8
    // through insertPhoto, restoring eight photos plus add.
    if (photoBeen.size == 8
      && getPhotoAt(itemCount - 1)?.type != PhotoItemType.ADD
    ) {
      //添加按钮
      insertPhoto(PhotoWallBeen(PhotoItemType.ADD, null), 8)
    }

    notifyItemRemoved(position)
    notifyItemRangeChanged(position, itemCount - position)
  }

  fun getPhotos(): List<PhotoWallBeen> {
    if (FP.empty(photoBeen)) {
      return arrayListOf()
    } else if (photoBeen.last().type == PhotoItemType.ADD) {
      // Returns a subList view backed by the adapter's list, so later edits show through it.
      return photoBeen.subList(0, photoBeen.size - 1)
    } else {
      return photoBeen
    }
  }

  override fun getItemCount(): Int {
    return photoBeen.size
  }

  inner class AddViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
    val view: View = rowView
  }

  inner class PhotoViewHolder(rowView: View) : RecyclerView.ViewHolder(rowView) {
    val view: View = rowView
    val image: ImageView = rowView.findViewById(R.id.iv_image)
  }

  private fun getPhotoAt(position: Int): PhotoWallBeen? {
    return if (position < photoBeen.size) photoBeen[position] else null
  }

  override fun getItemViewType(position: Int): Int {
    return photoBeen[position].type.ordinal
  }

  /**
   * Swaps neighbours one step at a time so the dragged entry lands at toPosition and the entries
   * between shift by one; moving 1 to 3 swaps (1,2) then (2,3).
   */
  override fun onRowMoved(fromPosition: Int, toPosition: Int) {

    if (fromPosition < toPosition) {
      for (i in fromPosition until toPosition) {
        Collections.swap(photoBeen, i, i + 1)
      }
    } else {
      if (fromPosition >= toPosition + 1) {
        for (i in fromPosition downTo toPosition + 1) {
          Collections.swap(photoBeen, i, i - 1)
        }
      }
    }

    notifyItemMoved(fromPosition, toPosition)
  }

  override fun onRowSelected(myViewHolder: PhotoViewHolder) {

  }

  /**
   * A full rebind after a drag ends refreshes the positions captured by click handlers.
   */
  override fun onRowClear(myViewHolder: PhotoViewHolder) {
    listener?.onPhotoMove()
    notifyDataSetChanged()
  }

  interface OnClickListener {
    fun onAddBtnClick(position: Int)
    fun onPhotoBtnClick(position: Int)
    fun onPhotoMove()
  }
}
