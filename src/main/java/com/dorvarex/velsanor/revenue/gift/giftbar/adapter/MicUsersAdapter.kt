/*
 * Binds a recycler list of mic users. Each row shows an avatar, either a host tag or a 1-based
 * order number, a selection highlight and, optionally, a follow icon. A row's look depends on the
 * constructor flags and on the selectPosition and isInSendAllMic fields, which all rows share. A
 * row click records the new selection and rebinds every row. When showFollow is set, each row
 * observes a follow-status LiveData from IFollowService and hides its icon once the user is
 * followed. Tapping the icon asks the service to follow the user and shows a toast with the
 * result.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IFollowService

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

class MicUsersAdapter(context: Context?,
                      var showHost: Boolean = false,
                      var showSort: Boolean = true,
                      var showFollow: Boolean = false,
                      var hostTagText: String = "")
    : BaseRecycleAdapter<VelsanorUser.UserInfo>(context) {

    /**
     * Called with the clicked row's position and user, just before the selection moves to that
     * row. It is not called while isInSendAllMic is true.
     */
    var onClickListener: ((position: Int, userInfo: VelsanorUser.UserInfo) -> Unit)? = null

    //当前被选中的
    var selectPosition = 0

    /**
     * When true, every row is drawn as selected and row clicks do nothing.
     */
    var isInSendAllMic = false

    companion object {
        const val TAG = "MicUsersAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view is inflated without a parent, so the layout root's own params are not applied.
        // initializeData sets wrap-content width and a 43dp height instead.
        val itemView = LayoutInflater.from(context).inflate(R.layout.layout_item_mic_users, null)
        return MicUsersViewHolder(itemView)
    }


    inner class MicUsersViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val avatarView : CircleImageView? = itemView.findViewById(R.id.av_avatar)
        private val tvSort : TextView? = itemView.findViewById(R.id.tv_mic_sort)
        private val tvHost : TextView? = itemView.findViewById(R.id.tv_mic_host)
        private val ivFollow: ImageView? = itemView.findViewById(R.id.iv_mic_follow)

        /**
         * The follow state this row observes and its observer, so that binding the row to another
         * user stops it following the earlier user's state.
         */
        private var followData: LiveData<Boolean>? = null
        private var followObserver: Observer<Boolean?>? = null

        override fun initializeData(position: Int) {
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(43f))
            val userInfo = data[position]
            GlideUtils.loadImage(avatarView, userInfo.avatarUrl)

            // With showHost, position 0 is the host and shows the tag instead of a number. Other
            // rows show position + 1, so position 3 shows "4".
            if (showHost) {
                if (position == 0) {
                    tvSort?.visibility = View.GONE
                    tvHost?.visibility = View.VISIBLE
                    // An empty hostTagText falls back to the R.string.tv_main string.
                    tvHost?.text = if (TextUtils.isEmpty(hostTagText)) RuntimeInfo.getAppContext().getString(R.string.tv_main) else hostTagText
                } else {
                    tvSort?.visibility = if (showSort) View.VISIBLE else View.GONE
                    tvSort?.text = (position + 1).toString()
                    tvHost?.visibility = View.GONE
                }
            } else {
                tvSort?.visibility = if (showSort) View.VISIBLE else View.GONE
                tvSort?.text = (position + 1).toString()
                tvHost?.visibility = View.GONE
            }

            //选中状态
            if (position == selectPosition || isInSendAllMic) {
                avatarView?.setBorderColor(Color.parseColor("#FF7333"))

                tvSort?.background = ContextCompat.getDrawable(context, R.drawable.bg_select_mic_sort)
                tvSort?.setTextColor(Color.parseColor("#FFFFFF"))

                tvHost?.background = ContextCompat.getDrawable(context, R.drawable.bg_select_mic_host)
                tvHost?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                avatarView?.setBorderColor(Color.parseColor("#00000000"))

                tvSort?.background = ContextCompat.getDrawable(context, R.drawable.bg_normal_mic_sort)
                tvSort?.setTextColor(Color.parseColor("#1D1D1D"))

                tvHost?.background = ContextCompat.getDrawable(context, R.drawable.bg_normal_mic_host)
                tvHost?.setTextColor(Color.parseColor("#1D1D1D"))
            }

            if (showFollow) {
                initFollowState(position)
            } else {
                ivFollow?.visibility = View.GONE
            }

            // The handler keeps the position and userInfo from this bind. Every accepted click
            // calls notifyDataSetChanged, so all rows are then rebound.
            itemView.noDoubleClickNetJudge {
                if (!isInSendAllMic) {
                    onClickListener?.invoke(position, userInfo)
                    selectPosition = position

                    //更新刷新列表
                    notifyDataSetChanged()
                }
            }

        }

        private fun initFollowState(position: Int) {
            val service = Axis.getService(IFollowService::class.java)
            val targetUid = data[position].uid
            followObserver?.let { followData?.removeObserver(it) }
            ivFollow?.let { iv ->
                val liveData = service?.getFollowStatusData(targetUid, true)
                followData = liveData
                // The observer is tied to the icon's context cast to LifecycleOwner. A context
                // that is not one makes this cast throw.
                liveData?.observe(iv.context as LifecycleOwner, Observer<Boolean?> { isFollow ->
                    isFollow?.let {
                        Log.i(TAG, "Query ${AuthModelHolder.getUid()} and $targetUid. is follow = $it.")
                        if (it) {
                            iv.visibility = View.GONE
                            iv.setOnClickListener(null)
                        } else {
                            iv.visibility = View.VISIBLE
                        }
                    }
                }.also { followObserver = it })

                // A tap first sends an analytics event, then asks the service to follow targetUid.
                // Success shows a toast and hides the icon. Failure only shows a toast and leaves
                // the icon clickable.
                iv.noDoubleClickNetJudge {
                    Axis.getService(IHiido::class.java)?.sendEvent("20701" ,"0015")
                    service?.run {
                        val callback = object : IDataCallback<Boolean> {
                            override fun onDataLoaded(result: Boolean) {
                                ToastUtil.showToastRes(R.string.followed_successfully)
                                iv.setOnClickListener(null)
                                // INVISIBLE keeps the icon's space, unlike the GONE used when the
                                // LiveData reports true.
                                iv.visibility = View.INVISIBLE
                            }

                            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                ToastUtil.showToastRes(R.string.follow_failed)
                            }
                        }
                        service.follow(true, targetUid, iv.context, callback = callback)
                    }
                }
            }

        }
    }

}
