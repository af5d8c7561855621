/*
 * Shows users as a horizontal, edge-faded row of avatars. The init block reads avatarSize,
 * avatarMargin and auditoriumType from XML attributes, then attaches AuditoriumAdapter and a
 * horizontal LinearLayoutManager to the RecyclerView. updateData hands a list to the adapter. Each
 * ViewHolder then sizes its avatar, sets its elevation, loads the avatar and frame, marks the
 * signed-in user's check state, and forwards clicks to onClickAvatarListener. The size, type and
 * listener fields are read at bind time, so changes to them show up only on the next bind.
 */
package com.duowan.voice.room.roomuserinfo.ui

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.voice.videochat.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

class AuditoriumView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val TAG = javaClass.name
    var avatarSize = 0
    var avatarMargin = 0
    var auditoriumType = 0
    var onClickAvatarListener: OnClickAvatarListener? = null

    var auditoriumAdapter: AuditoriumAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.auditorium_view_layout, this)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.AuditoriumView, defStyleAttr, 0)
        // The fallback of 32 is in pixels, not dp.
        avatarSize =
            obtainStyledAttributes.getDimensionPixelSize(R.styleable.AuditoriumView_avatarSize, 32)
        avatarMargin =
            obtainStyledAttributes.getDimensionPixelSize(R.styleable.AuditoriumView_avatarMargin, 0)
        // Type 1 turns on the raised middle avatar in initializeData.
        auditoriumType = obtainStyledAttributes.getInt(R.styleable.AuditoriumView_auditoriumType, 0)
        auditoriumAdapter = AuditoriumAdapter(context)
        findViewById<RecyclerView>(R.id.rv_auditorium).run {
            adapter = auditoriumAdapter
            isHorizontalFadingEdgeEnabled = true
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            fadingEdgeLength = resources.getDimensionPixelSize(R.dimen.cm_16px)
        }
    }

    fun updateData(data: List<VelsanorUser.UserInfo>?) {
        // The list is passed through as is, null included.
        auditoriumAdapter.setData(data)
    }


    inner class AuditoriumAdapter(context: Context) : BaseRecycleAdapter<VelsanorUser.UserInfo>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auditorium_avatar_layout, parent, false))
        }

        open inner class ViewHolder(itemView: View?) : BaseViewHolder(itemView) {
            /**
             * The item view must be non-null and must contain iv_avatar.
             */
            private val avatarView: AvatarView = itemView!!.findViewById(R.id.iv_avatar)
            override fun initializeData(position: Int) {
                val userInfo = data[position]
                KLog.d(TAG, "initializeData${userInfo.toString()}")
                // The cast succeeds only if the avatar is the item's root view, since only direct
                // RecyclerView children carry RecyclerView.LayoutParams. The start margin is fixed
                // at 1 px.
                val lp = (avatarView.layoutParams as RecyclerView.LayoutParams).apply {
                    width = avatarSize
                    height = avatarSize
                    marginStart = 1
                }

                // Example: with exactly three users and type 1, the middle item (position 1) is
                // raised by 6 dp. Every other case resets elevation to 0, which clears the raise
                // from recycled holders.
                if (position == 1 && data.size == 3 && auditoriumType == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    avatarView.elevation = SizeUtils.dp2px(6f).toFloat();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    avatarView.elevation = 0f
                }

                avatarView.layoutParams = lp
                avatarView.updateAvatarSize(avatarSize.toFloat(), avatarSize.toFloat())
                // Uses an empty frame URL when there are no frames, otherwise the first frame's
                // URL.
                avatarView.updateAvatarAndFrameUrl(userInfo.avatarUrl, if (userInfo.avatarFrames.isNullOrEmpty()) "" else userInfo?.avatarFrames?.get(0)?.frameUrl)
                // Applies only to the signed-in user's own avatar. The userInfo below shadows the
                // list item inside this block only.
                if (AuthModelHolder.getUid() == userInfo?.uid) {
                    val userService = Axis.getService(IUserService::class.java)
                    val userInfo = userService?. currentUserInfo
                    // If the service or its user is missing, the status falls back to
                    // ConstantHolder.instance.value, so the check state becomes true.
                    val currentAvatarStatus = userInfo?.avatarStatus ?: ConstantHolder.instance.value
                    avatarView.updateHeaderCheckState(currentAvatarStatus == ConstantHolder.instance.value)
                }
                // Clicks pass the list item, not the service's current user.
                avatarView.setOnClickListener {
                    onClickAvatarListener?.clickAvatar(userInfo)
                }
            }

        }
    }

    interface OnClickAvatarListener {
        fun clickAvatar(userInfo: VelsanorUser.UserInfo)
    }

}
