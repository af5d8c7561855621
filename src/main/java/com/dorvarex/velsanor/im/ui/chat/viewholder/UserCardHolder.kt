/*
 * Renders a profile card row in the chat list from the message's user and message data.
 * bindMsgItem fills the nickname, gender/age, a height·job·city line, a photo strip, badges and a
 * looping SVGA call button. UserPhotoAdapter feeds the strip, and playGoVideoSvga wires the button
 * to start a video call and log an event. The decoded SVGA entity is cached on the view so a later
 * bind can skip decoding.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.commonresource.widget.RecyclerViewSvgaImageView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.SvgaUtil
import com.dorvarex.velsanor.framework.widget.SexAgeView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingItemHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.SimpleMsgHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.profile.api.IUserService
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class UserCardHolder : SimpleMsgHolder<MsgWithUser>() {

    override fun bindItem(item: PagingItemHolder, data: DifferData, list: List<Any>?) {
        bindMsgItem(item, data as MsgWithUser, list)
    }

    override fun getMsgType(): Int {
        return MsgType.USERCARD.ordinal
    }

    @SuppressLint("SetTextI18n")
    fun bindMsgItem(item: PagingItemHolder, data: MsgWithUser, list: List<Any>?) {
        data?.apply {
            // When user is null, none of the card fields are updated and only the special-fate
            // icon below is set.
            user?.run {
                (item.getView(R.id.rv_photo) as RecyclerView).apply {
                    // A fresh adapter and layout manager are created on every bind. The manager
                    // refuses horizontal scrolling, so the strip is a fixed row, and change
                    // animations are turned off.
                    val adapter = UserPhotoAdapter(this.context)
                    layoutManager = object : LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false) {
                        override fun canScrollHorizontally(): Boolean {
                            return false
                        }
                    }
                    (this.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
                    setAdapter(adapter)

                    item.setText(R.id.tv_nickname, nickname)
                    item.itemView.findViewById<SexAgeView>(R.id.sexAgeView)?.updateData(gender, age.toString())
                    // For example, height 170, job "Designer" and an empty city build
                    // "170cm·Designer·" followed by the unknown-location string, while a height of
                    // 0 or an empty job adds nothing.
                    val sb = StringBuilder()
                    if (this@run.height > 0){
                        sb.append(this@run.height.toString() +"cm·")
                    }
                    if (!TextUtils.isEmpty(job)){
                        sb.append(job + "·")
                    }
                    sb.append(if (city.isEmpty()) ResourceUtil.getString(R.string.im_location_unknown) else city)

                    item.setText(R.id.tv_info, sb)
                    item.itemView.findViewById<TextView>(R.id.tv_more)?.visibility = View.GONE
                    // Only gender 0 shows the photo strip, and only when photoWall is non-empty.
                    // With 6 photos, the first 4 are shown and tv_more appears; with 4 or fewer,
                    // all are shown.
                    if (gender == 0) {
                        visibility = if (photoWall?.isNotEmpty() == true) View.VISIBLE else View.GONE
                        if ((photoWall?.size ?: 0) > 4){
                            adapter.setData(photoWall?.subList(0,4))
                            val tvMore = item.itemView.findViewById<TextView>(R.id.tv_more)
                            tvMore.visibility = View.VISIBLE
                        }else{
                            adapter.setData(photoWall)
                        }

                        // Tapping any photo opens this user's profile with source "3", and the
                        // clicked item is ignored.
                        adapter.setOnItemClickLitener(object : BaseRecycleAdapter.OnItemClickLitener<String?> {
                            override fun onItemClick(view: View?, position: String?) {
                                Axis.getService(IUserService::class.java)?.toProfile(this@run.uid, source = "3")
                            }

                        })
                    } else {
                        visibility = View.GONE
                    }
                }
                // createTime is compared in milliseconds, so the config value is read as seconds:
                // with 86400, the badge shows for gender-1 users created within the last
                // 86,400,000 ms.
                if (System.currentTimeMillis() - createTime < AppConfigV2.instance.getInt(AppConfigKey.NEW_USER_AVAILABLE_TIME) * 1000 && gender == 1) {
                    item.setVisible(R.id.iv_new_user)
                } else {
                    item.setGone(R.id.iv_new_user)
                }
                // An identificationStatus of 1 shows the identity flag, and any other value hides
                // it.
                item.setVisibility(R.id.ll_identify_flag_internal, if (identificationStatus == 1) View.VISIBLE else View.GONE)
                val playVideo = item.itemView.findViewById<RecyclerViewSvgaImageView>(R.id.user_card_play_video)
                val params: RelativeLayout.LayoutParams = playVideo.layoutParams as RelativeLayout.LayoutParams
                // A null photoWall takes the else branch, so the call button is centred only when
                // the list exists and is empty.
                if (photoWall?.isEmpty() == true) {
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                } else {
                    params.removeRule(RelativeLayout.CENTER_VERTICAL)
                }
                playGoVideoSvga(item.getView(R.id.user_card_play_video) as RecyclerViewSvgaImageView, uid, gender)
            }
            // The special-fate icon depends only on the message's isSpecialFateSend flag.
            msg.run {
                item.itemView.findViewById<ImageView>(R.id.iv_special_fate).visibility = if (isSpecialFateSend) View.VISIBLE else View.GONE
            }
        }
    }

    companion object {
        /**
         * This asset name is used both to load the animation and to check whether the cached
         * entity still matches.
         */
        private val goVideoSvgaAsset = "im_profile_card_go_video.svga"
    }

    /**
     * Autoplays when attached and keeps its frames after detach. The click handler starts a 1v1
     * video call with uid from the IM invite source, then sends a tracking event with the current
     * user's gender (empty if unknown), the card user's gender and uid.
     */
    private fun playGoVideoSvga(view: RecyclerViewSvgaImageView, uid: Long, gender: Int) {
        view.apply {
            this.isAutoPlayWhenAttach2Window = true
            this.setClearsAfterDetached(false)
            noDoubleClick {
                KLog.i("UserCardHolder", "start1v1WithUid isVideoChat")

                Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(context, uid, VideoChatFrom.INVITE_FROM_IM, ChatType.VIDEO)

                Axis.getService(IHiido::class.java)?.sendEvent("20603", "0036",
                        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender?.toString() ?: "", gender.toString(), uid.toString())
            }
            // Decoding is skipped when an entity is cached and shouldReplaceCacheEntity says it
            // still fits. The callback stores the asset name and entity for the next bind.
            if (this.cacheEntity == null || this.shouldReplaceCacheEntity(goVideoSvgaAsset)) {
                SvgaUtil.playSvgaFromRemote(this, goVideoSvgaAsset, decodeCallback = { entity: SVGAVideoEntity? ->
                    this.assetName = goVideoSvgaAsset
                    this.cacheEntity = entity
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_usercard
    }

    /**
     * This is an inner class of the holder, so each instance holds a reference to its
     * UserCardHolder.
     */
    inner class UserPhotoAdapter(context: Context?) : BaseRecycleAdapter<String?>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_photo, parent, false))
        }

        inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private val imageView = itemView as RoundCornerImageView

            /**
             * Null URLs are skipped, so no load is issued for them.
             */
            override fun initializeData(position: Int) {
                data[position]?.apply {
                    GlideUtils.loadImage(imageView, this)
                }
            }

        }

    }
}
