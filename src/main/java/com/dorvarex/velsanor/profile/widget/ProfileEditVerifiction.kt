/*
 * Shows the real-person verification row on the profile edit screen and keeps it in step with the
 * current user's identification status and the view model's mission info. It must sit inside a
 * ProfileEditActivity, because the view model, the face-identify launch and both observers are
 * tied to that activity. Once the view is attached, tapping the row opens the face-identify page.
 * An identified user gets a completed, disabled row and triggers the mission completion request,
 * while other users see a pending row whose progress text may show the mission reward.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.edit.ProfileEditActivity
import com.dorvarex.velsanor.profile.edit.ProfileEditViewModel
import kotlinx.android.synthetic.main.uiedition_profile_edit_verification_layout.view.*
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * <p> 修改资料真人认证View. </p>
 */
class ProfileEditVerifiction @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.uiedition_profile_edit_verification_layout, this)
    }

    // Resolved on first use from the hosting activity, so it shares the activity-scoped
    // ProfileEditViewModel; with no locking, it should only be touched from the main thread.
    internal val profileEditViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(context as ProfileEditActivity).get(ProfileEditViewModel::class.java)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview, since the code below casts the context to
        // ProfileEditActivity and calls services.
        if (isInEditMode) return
        bindVerifyClick()
        observeUserInfo()
    }

    private fun bindVerifyClick() {
        fl_verify.setOnClickListener {
            Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(context as ProfileEditActivity, IFaceIdentifyService.From.ME)
        }
    }

    private fun observeUserInfo() {
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(context as ProfileEditActivity, object :Observer<VelsanorUser.UserInfo?>{
            override fun onChanged(info: VelsanorUser.UserInfo?) {
                info?.apply {
                    // Status 1 means identified: the row is locked and the mission is requested,
                    // and because the frame is disabled its click listener no longer fires.
                    if (identificationStatus == 1){
                        iv_verify.setImageResource(R.drawable.icon_btn_arr_right_verifiction_complete)
                        tv_verify.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_e6e6e6_white))
                        tv_verify.text = context.getString(R.string.profile_edit_verifiction_complete_verified)
                        tv_progress_verifiction.text = "· 1/1"
                        tv_progress_verifiction.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_9ca0a9))
                        fl_verify.isEnabled = false
                        requestCompleteMission()
                    } else {
                        iv_verify.setImageResource(R.drawable.icon_btn_arr_right_verifiction_verifying)
                        tv_verify.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_9ca0a9))
                        tv_verify.text = context.getString(R.string.profile_edit_verifiction_complete_verifying)
                        // The progress text is "· 0/1" when the mission is finished or no mission
                        // info has loaded, and otherwise the reward message formatted with
                        // rewardNum.
                        tv_progress_verifiction.text =  profileEditViewModel?.missionInfoLiveData()?.value?.realpersonAvatar?.let {
                            if (it.isFinish){
                                "· 0/1"
                            } else {
                                String.format(ContextHolder.getString(R.string.profile_edit_need_complete_mission),profileEditViewModel?.missionInfoLiveData()?.value?.realpersonAvatar?.rewardNum)
                            }
                        } ?: "· 0/1"
                        tv_progress_verifiction.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_82869C))
                    }
                }
            }
        })

       // Users with gender 0 also watch mission info: while they are unidentified, an unfinished
       // mission refreshes the reward text as data arrives, and once they are identified, each new
       // value requests completion again.
       if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 0){
            profileEditViewModel?.missionInfoLiveData()?.observe(context as ProfileEditActivity, Observer {
                val isVerifiction = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.identificationStatus == 1
                if (!isVerifiction){
                    it?.realpersonAvatar?.apply {
                        if (!isFinish) {
                            tv_progress_verifiction?.let {
                                it.text = String.format(ContextHolder.getString(R.string.profile_edit_need_complete_mission), this.rewardNum)
                            }
                            tv_progress_verifiction?.setTextColor(ContextCompat.getColor(RuntimeInfo.sAppContext, R.color.color_82869C))
                        }
                    }
                }
                else requestCompleteMission()
            })
        }
    }


    // Sends the completion request only for gender 0 users whose realpersonAvatar mission is
    // unfinished and has both a missionId and a missionType, and MissionCompletionCallback reports
    // the result. The unfinished check uses missionInfo(), while the ids come from the LiveData
    // value.
    private fun requestCompleteMission(){
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            if (it.gender == 0) {
                profileEditViewModel.missionInfo()?.let {
                    it.realpersonAvatar?.apply {
                        if (!isFinish)
                            profileEditViewModel.missionInfoLiveData().value?.realpersonAvatar?.missionId?.let { missionId ->
                                    profileEditViewModel.missionInfoLiveData().value?.realpersonAvatar?.missionType?.let { missionType ->
                                        profileEditViewModel.completePersonaldataMission(
                                            missionId,
                                            missionType,
                                            MissionCompletionCallback(missionId, this@ProfileEditVerifiction)
                                        )
                                    }
                                }
                    }
                }
            }
        }
    }
}
