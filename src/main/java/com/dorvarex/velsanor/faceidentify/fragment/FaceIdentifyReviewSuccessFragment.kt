/*
 * Shows the screen reached after a face identification review succeeds, filled from a
 * FaceIdentifyViewModel shared with the hosting activity. Setup registers an observer on the
 * identification result before asking the view model to request it. Each non-null result fills the
 * banner carousel, the gender icon and the count of identified people. The buttons open the home
 * screen or feedback, or delete the identification after a confirmation dialog, and several clicks
 * also send IHiido events.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel
import com.dorvarex.velsanor.faceidentify.repository.FaceIdentifyRepository
import com.dorvarex.velsanor.faceidentify.widget.IdentifyBannerHolder
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.banner.CBViewHolderCreator
import com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.android.synthetic.main.fragment_face_identify_submit_success.*
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

class FaceIdentifyReviewSuccessFragment : BaseFragment(){
    /**
     * Stays null until initView runs from onViewCreated, so every use goes through a safe call.
     */
    private var viewModel: FaceIdentifyViewModel? = null
    private val logTag = "FaceIdentifyReviewSuccessFragment"
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_face_identify_submit_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Scoping to the activity gives every fragment of that activity the same view model and
        // the same result. The activity!! call throws if the fragment is not attached when the
        // view is created.
        viewModel = ViewModelProviders.of(activity!!)?.get(FaceIdentifyViewModel::class.java)

        // The observer is registered before requestIdentificationResult below, so the result that
        // call produces reaches it. Using the fragment as lifecycle owner stops delivery once the
        // fragment is destroyed.
        viewModel?.getIdentificationResultLiveData()?.observe(this, Observer {
            if (it != null) {
                // A failure while filling the views is logged under logTag instead of crashing. A
                // failure inside showBanners also skips the gender and people count for that
                // result.
                TryCatchUtils.instance.tryCatch({
                    if (it.banners != null) {
                        showBanners(it.banners.toList())
                    }
                    showGender(it.gender)
                    showPeopleNumber(it.identifyNum)
                }, {
                    KLog.e(logTag, "update data error e = $it")
                })
            }
        })

        viewModel?.requestIdentificationResult()
        jump_to_main.isSelected = true
        jump_to_main.setOnClickListener {
            // The null check guards only the navigation. The click event below is sent even when
            // the fragment has no activity.
            if (activity != null) {
                val homeService = Axis.getService(IHomeService::class.java)
                homeService?.toHome(activity as FragmentActivity)
            }
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("21301", "0002", "4", "1")
        }
        success_banner.setOnClickListener {
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("21301", "0002", "4", "2")
        }
        to_artificial.setOnClickListener {
            val feedbackService = Axis.getService(IFeedbackLogService::class.java)
            feedbackService?.toFeedback(activity as Activity, 6)
            val hiido = Axis.getService(IHiido::class.java)
            hiido?.sendEvent("21301", "0002", "4", "4")
        }
        // Deleting needs confirmation through CommonDialog. The loading dialog shown in onConfirm
        // blocks the screen until the repository callback runs.
        tv_delete_identification.setOnClickListener {
            CommonDialog.Builder()
                    .setContent(getString(R.string.identification_delete_tips))
                    .setCancelText( getString(R.string.cancel) )
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener{
                        override fun onConfirm() {
                            LoadingDialogUtils.show(requireContext())
                            // The callback gets a success flag. Only on success is the stored
                            // identification cleared; the loading dialog is dismissed either way.
                            FaceIdentifyRepository.deleteIdentification {
                                if(it){
                                    viewModel?.clearIdentification()
                                    LoadingDialogUtils.dismiss(requireContext())
                                }else{
                                    LoadingDialogUtils.dismiss(requireContext())
                                    ToastUtil.showToastRes(R.string.face_identify_error_network_info)
                                }
                            }

                        }
                    })
                    .build()
                    .show(this)
        }
        val userService = Axis.getService(IUserService::class.java)
        userService?.getUserInfo(AuthModelHolder.getUid(), null)
    }



    /**
     * The count is turned into text and inserted into the resource's format string. For example,
     * 1200 is inserted as "1200".
     */
    private fun showPeopleNumber(identifyNum: Long) {
        tv_people_number.text = String.format(resources.getString(R.string.certification_done_people), identifyNum.toString())
    }

    private fun showBanners(bannerList: List<VelsanorUser.IdentifyBanner>) {
        // Index 0 holds the drawable for an unselected indicator dot and index 1 the drawable for
        // a selected dot. Both are passed to setPageIndicator at 9dp.
        val items = IntArray(2)
        items[0] = R.drawable.ic_banner_point_normal
        items[1] = R.drawable.ic_banner_point_select
        (success_banner as ConvenientBanner<VelsanorUser.IdentifyBanner>).setPages(CBViewHolderCreator<IdentifyBannerHolder>{
            IdentifyBannerHolder()
        }, bannerList)
           .setPageIndicator(items, SizeUtils.dpToPx(9f))
           .startTurning(5000)
           .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        // With exactly one banner, the auto-turning started above is stopped, looping is turned
        // off and the dots are hidden. With more than one banner, the dots are raised 67dp from
        // the bottom. An empty list matches neither branch.
        if (bannerList.size == 1) {
            success_banner.stopTurning()
            success_banner.setCanLoop(false)
            success_banner.setPointViewVisible(false)
        } else if (bannerList.size > 1) {
            success_banner.setPageIndicatorMarginBottom(ScreenUtil2.instance.dpToPx(67))
        }
    }

    private fun showGender(gender: Int) {
        // A val is assigned once in each branch, so every case of the when must set it.
        val genderString: String
        // 0 shows the notice and the female icon and sends "0". 1 shows the notice and the male
        // icon and sends "1". 2 hides both views and sends "99". Any other value leaves the views
        // as they are and sends an empty label.
        when (gender) {
            0 -> {
                tv_change_gender_notice.visibility = View.VISIBLE
                iv_gender.visibility = View.VISIBLE
                iv_gender.background = resources.getDrawable(R.drawable.ic_female_verify_profile)
                genderString = "0"
            }
            1 -> {
                tv_change_gender_notice.visibility = View.VISIBLE
                iv_gender.visibility = View.VISIBLE
                iv_gender.background = resources.getDrawable(R.drawable.ic_male_verify_profile)
                genderString = "1"
            }
            2 -> {
                tv_change_gender_notice.visibility = View.GONE
                iv_gender.visibility = View.GONE
                genderString = "99"
            }
            else -> genderString = ""
        }
        // Entry source passed by the hosting activity, "1" when absent
        val from = activity?.intent?.getIntExtra("ARGS_FROM", 1)?.toString() ?: "1"
        val hiido = Axis.getService(IHiido::class.java)
        // The event goes out each time the observer delivers a non-null result, so repeated
        // updates send it again with the same entry source.
        hiido?.sendEvent("21301", "0001", "4", genderString, from)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
