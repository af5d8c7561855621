/*
 * Binds a mixed list of search results into a RecyclerView, with one layout for users and another
 * for rooms. Each entity reports its item type: 0 for users and 1 for rooms. The base adapter
 * picks the layout registered in init for that type, and convert passes the holder to bindUser or
 * bindRoom based on the holder's view type. Taps on a row or on the follow button go to
 * viewClickListener with the holder's adapter position and an id. The adapter does no navigation
 * or network work itself.
 */
package com.dorvarex.velsanor.home.page.search

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsanor.proto.nano.VelsanorSearch
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class SearchAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Set by the host screen. While it is null, every tap is dropped by the safe calls in the
     * click handlers.
     */
    var viewClickListener: OnViewClickListener? = null


    init {
        // These keys must match getItemType in SearchUserItem (0) and SearchRoomItem (1), because
        // the layout is looked up by that value.
        addItemType(0, R.layout.item_search_user)
        addItemType(1,R.layout.item_search_room)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        bindItem(helper,item)
    }

    /**
     * The casts depend on type 0 holding only SearchUserItem and type 1 holding only
     * SearchRoomItem. A null entity or any other view type binds nothing.
     */
    protected fun bindItem(helper: BaseViewHolder, entity: MultiItemEntity?){
        entity?.let {
            when(helper.itemViewType){
                0->{
                    // user
                    bindUser(helper,(entity as SearchUserItem).user)
                }
                1->{
                    // room
                    bindRoom(helper,(entity as SearchRoomItem).room)
                }
            }
        }
    }

    private fun bindRoom(holder: BaseViewHolder, info: VelsanorSearch.SearchRoomInfo?) {
        info?.apply {
            holder.itemView.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows any moves made since binding.
                    viewClickListener?.onRoomClick(holder.adapterPosition,sid)
                }
            })
            holder.setText(R.id.search_room_name,title)
            // A shortSid of 0 means there is no short id, so the full sid is shown. For example,
            // shortSid 0 with sid 123456 shows 123456, and shortSid 88 shows 88.
            val id = if (shortSid == 0) sid else shortSid
            holder.setText(R.id.search_room_id,
                String.format(ContextHolder.resHelper.getString(R.string.search_room_id), id)
            )
            // Both branches set the visibility because holders are recycled. Setting only one
            // state would leave the cover from a previously bound room.
            if (isLock) {
                holder.setVisible(R.id.search_room_lock_cover,true)
            } else {
                holder.setVisible(R.id.search_room_lock_cover,false)

            }
            // A liveStatus other than 0 or 1 leaves the label icon, text and colour unchanged from
            // the last bind.
            if (liveStatus == 0) {
                showOffline(holder,info)
            } else if(liveStatus == 1) {
                showLiving(holder,info)
            }


            GlideUtils.loadImage(holder.getView(R.id.search_room_cover),coverUrl)

        }
    }



    /**
     * Sets the live icon, the living text and the red colour. The info parameter is not read.
     */
    private fun showLiving(holder: BaseViewHolder, info: VelsanorSearch.SearchRoomInfo) {
        holder.setImageResource(R.id.search_room_living_iv,R.drawable.room_living_status_label01)
        val tv : TextView = holder.getView(R.id.search_room_living_tv)
        tv.text = ContextHolder.resHelper.getString(R.string.room_living_status_label_living)
        tv.setTextColor(Color.parseColor("#FF6959"))


    }

    /**
     * Sets the offline icon, the offline text and grey text. The info parameter is not read.
     */
    private fun showOffline(holder: BaseViewHolder, info: VelsanorSearch.SearchRoomInfo) {
        holder.setImageResource(R.id.search_room_living_iv,R.drawable.room_living_status_label02)
        val tv : TextView = holder.getView(R.id.search_room_living_tv)
        tv.text = ContextHolder.resHelper.getString(R.string.room_living_status_label_offline)
        tv.setTextColor(Color.parseColor("#999999"))
    }

    private fun bindUser(holder: BaseViewHolder, info: VelsanorSearch.SearchUserInfo?) {
      
        info?.apply {
            userInfo?.apply {
                holder.setText(R.id.tv_name, nickName)
                val ivIdentifyFlag = holder.getView<IdentifyFlagView>(R.id.iv_identify_flag)
                // Only identificationStatus 1 gives true, and the same flag is passed as both
                // arguments.
                ivIdentifyFlag.updateData(identificationStatus == 1, identificationStatus == 1)
                // Uses the first frame's URL, or an empty string when the frame list is null or
                // empty. A null first element passes null.
                holder.getView<AvatarView>(R.id.av_avartar).updateAvatarAndFrameUrl(avatarUrl, if (avatarFrames.isNullOrEmpty()) "" else avatarFrames[0]?.frameUrl)

                //头像
                if (AuthModelHolder.getUid() == info.userInfo?.uid) {
                    // Runs only on the signed-in user's own row. When no current user info is
                    // available, avatarStatus falls back to ConstantHolder.instance.value, so the
                    // flag passed to updateHeaderCheckState is then true.
                    val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
                    var avatarStatus = userInfo?.avatarStatus ?: ConstantHolder.instance.value // TODO avatarStatus 获取是本地还是接口？
                    holder.getView<AvatarView>(R.id.av_avartar)?.updateHeaderCheckState(avatarStatus == ConstantHolder.instance.value)
                }
                // 性别 & 年龄
                val tvAge = holder.getView<TextView>(R.id.tv_age)
                // The age comes from the birthday. Gender 0 gets the male icon and background, and
                // 1 gets the female ones. Any other value keeps what the recycled view showed
                // before.
                tvAge.text = FormatUtil.getYearsSince(birthday).toString()
                if (gender == 0) {
                    tvAge.setBackgroundResource(R.drawable.shape_17px_radius_2_f6afd2)
                    tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_14px_male, 0, 0, 0)
                } else if(gender == 1){
                    tvAge.setBackgroundResource(R.drawable.shape_17px_radius_2_a0afff)
                    tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_14px_female, 0, 0, 0)
                }
                // 签名
                holder.setText(R.id.tv_desc, aboutMe)
                // 在线icon
                if(userStatus == 0 || userStatus == 2){
                    // setGone gets true for userStatus 0 or 2, and false for every other value.
                    holder.setGone(R.id.view_user_status, true)
                }else {
                    holder.setGone(R.id.view_user_status, false)
                }
                // 关注
                holder.setGone(R.id.tv_follow,(info.followRelationshipStatus == 0 ||
                        info.followRelationshipStatus == 2)
                    && uid != AuthModelHolder.getUid())

                // The flag given to setGone for tv_follow above is true only for relationship
                // status 0 or 2 on another user's row. The signed-in user's own row always passes
                // false. This listener is rebound on every bind, so it reports the uid of the
                // current row.
                holder.getView<View>(R.id.tv_follow).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        viewClickListener?.onFollowClick(holder.adapterPosition,uid)
                    }
                })

                holder.itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        viewClickListener?.onUserClick(holder.adapterPosition,uid)
                    }
                })
                // The medal is loaded only when vipLevelInfo is present. The view is hidden
                // otherwise so a recycled row does not keep an old medal.
                if(vipLevelInfo!=null){
                    holder.getView<View>(R.id.user_vip).visibility=View.VISIBLE
                    GlideUtils.loadImage(holder.getView(R.id.user_vip), vipLevelInfo?.vipMedal ?: "")
                }else{
                    holder.getView<View>(R.id.user_vip).visibility=View.GONE
                }
            }




        }



    }


    /**
     * Callbacks for taps. Each gets the adapter position at tap time together with the user id or
     * room sid from the bound item.
     */
    interface OnViewClickListener{
        fun onFollowClick(position: Int, userId: Long)
        fun onUserClick(position: Int, userId: Long)
        fun onRoomClick(position: Int, sid: Long)
    }

}
