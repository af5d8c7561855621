/*
 * Shows up to three audience avatars and a popularity count for a live room, and opens the full
 * user-list dialog when tapped. The view model is taken from the host activity at construction. On
 * each attach, initView sets the click handlers and waits for the live platform to report it is
 * ready. It then observes the channel user list and the user count. User-list updates go through
 * updateSeatUsers, which trims the list and sets visibility, while count updates are written
 * straight into tv_popularity.
 */
package com.dorvarex.velsanor.micseat.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.BlinddateViewModel
import com.dorvarex.velsanor.ILiveMidPlatform
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.duowan.voice.room.roomuserinfo.ui.AuditoriumView
import com.dorvarex.velsanor.video.living.link.ILink
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfUser

import kotlinx.android.synthetic.main.layout_mic_seat.view.*

import tv.athena.core.axis.Axis

/**
 * 查看大家的座位
 */
class MicSeatView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


   var TAG = "MicSeatView"

   var mViewModel : BlinddateViewModel? = null

   init {
      LayoutInflater.from(context).inflate(R.layout.layout_mic_seat,this)
      if (!isInEditMode) {
         // Outside edit mode the context must be a FragmentActivity, or the cast throws. In the
         // layout preview this is skipped and mViewModel stays null, which the later safe calls
         // allow.
         mViewModel = ViewModelProviders.of(context as FragmentActivity).get(BlinddateViewModel::class.java)
      }
   }

   override fun onAttachedToWindow() {
      super.onAttachedToWindow()
      // Runs on every attach, so listeners and observers are registered again each time the view
      // is reattached.
      initView()
   }

   fun initView() {
      //监听Liveplatform数据状态
      observeLivePlatform()

      mic_seat.onClickAvatarListener = object : AuditoriumView.OnClickAvatarListener {
         override fun clickAvatar(userInfo: VelsanorUser.UserInfo) {
            showMoreeUserDialog()
         }
      }

      //扩大可点击区域
      mic_seat_container.setOnClickListener(object : OnClickListener {
         override fun onClick(v: View) {
            showMoreeUserDialog()
         }
      })
   }

   fun showMoreeUserDialog() {
      var property = Property()
      // key4: 用户在房间中的角色，key9: 坐席类型
      var blinddata = ServiceLocator.instance().getService(ILink::class.java)
      property.putString("key4", blinddata?.getUserRoleTypeInRoom()
      )
      // Falls back to "1" when the link service or its seat type is missing.
      property.putString("key9", blinddata?.getSeatTypeData()?.value?.toString() ?: "1" )
      // The event is sent before the dialog is shown, and it is skipped if no IHiido service is
      // registered.
      Axis.getService(IHiido::class.java)?.sendEvent("20704", "0001",property)

      var moreUserDialog = MoreUserDialog()
      moreUserDialog.show(context)
   }



   private fun observeLivePlatform() {
      mViewModel?.getService(ILiveMidPlatform::class.java)?.obseverLivePlatformInited(Observer {
         // Only a true value starts the nested observers; false or null does nothing.
         if (it == true) {
            //直播间用户数量发生变化
            mViewModel?.getService(ILiveMidPlatform::class.java)?.audienceApi?.observeChannelUsers(
               context as FragmentActivity,
                  Observer<List<LpfUser.UserInfo>> {
                     updateSeatUsers(UserInfoConverter.toUserInfoList(it))

               })



            //直播间人气数变化
            mViewModel?.getService(ILiveMidPlatform::class.java)?.audienceApi?.observeUserCount(
               context as FragmentActivity, Observer {
                  tv_popularity.text = it
               }
            )
         }
      })
   }

   //直播间的用户列表，前3个展示在坐席
   private fun updateSeatUsers(users: List<VelsanorUser.UserInfo>) {
      // Example: with 5 users, the loop keeps the first 3 and the view is shown. With 1 user,
      // tv_popularity is set to "1". With 0 users, the view is hidden.
      val array = ArrayList<VelsanorUser.UserInfo>()
      val count = users.size
      if (count != 0) {

         for (info in users) {
               array.add(info)
               if (array.size == 3) {
                  break
               }

         }
         //只有一个用户
         if (array.size == 1) {
            // Overwrites whatever the user-count observer last wrote, until that observer fires
            // again.
            tv_popularity.text = "1"
         }

         // count is always positive inside this branch, so the view is made visible here.
         if (count > 0) {
            visibility = View.VISIBLE
         } else {
            visibility = View.GONE
         }
         mic_seat.updateData(array)
      } else {
         visibility = View.GONE
      }
   }

}
