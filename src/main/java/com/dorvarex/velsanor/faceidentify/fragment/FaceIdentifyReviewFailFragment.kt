/*
 * Shows the failure screen of a face identification review and lets the user recover from it. The
 * screen picks one of four layouts from an int argument at start, then switches layout whenever
 * the activity-scoped FaceIdentifyViewModel publishes an identification result. The restart button
 * asks for camera permission and then tells the shared view model to show the identifying
 * fragment. The replace button runs a guide dialog, the image picker, an upload and a user-info
 * update, in that order. The field lastAvatarUrl links the result observer to the upload failure
 * paths, which use it to restore the right-hand avatar.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel
import com.dorvarex.velsanor.faceidentify.repository.FaceIdentifyRepository
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.dialog.PhotoSelectFaceGuideDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IUploadService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.imagepicker.image.bean.ImageItem
import com.yy.imagepicker.image.custom.CallBackRepository
import com.yy.imagepicker.image.custom.ImagePickerUtil
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo
import tv.athena.util.file.FileUtil

class FaceIdentifyReviewFailFragment : BaseFragment() {
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that sibling
     * fragments in that activity use; it stays null until initViews runs.
     */
    private var viewModel: FaceIdentifyViewModel? = null

    /**
     * Set only by the identification result observer, to the current user's avatar URL. The upload
     * and update failure handlers reload it into civ_right to undo the optimistic preview.
     */
    private var lastAvatarUrl = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_identify_review_fail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Uses requireView() throughout, so it must run after the view exists; onViewCreated is its
     * only caller.
     */
    private fun initViews() {
        //-1.acitivity生命周期管理
        viewModel = ViewModelProviders.of(requireActivity())?.get(FaceIdentifyViewModel::class.java)

        //0.人工提交入口【所有异常都有通用】
        val tvToArtificial: TextView = requireView().findViewById(R.id.to_artificial)
        // The manual feedback entry is shared by every error layout. activity!! throws if the
        // fragment is no longer attached when the click arrives.
        tvToArtificial.setOnClickListener {
            val feedbackLogService = Axis.getService(IFeedbackLogService::class.java)
            feedbackLogService?.toFeedback(this.activity!!, 6)

            Axis.getService(IHiido::class.java)?.sendEvent("21301", "0002", "5", "4")
        }

        //1.本地异常按钮/通用重新拍摄按钮
        val tvCameraRestart: TextView = requireView().findViewById(R.id.btn_restart)
        // The network check comes first, so with no connection only the toast appears: no
        // permission request and no events. The two events are sent right after the permission
        // request starts, whatever its outcome.
        tvCameraRestart.setOnClickListener {

            val connectivityManager: ConnectivityManager = RuntimeInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                ToastUtil.showToastRes(R.string.face_identify_no_network_content)
                return@setOnClickListener
            }

            // Hands off to the permission flow; on success that flow switches the view model to
            // the IDENTIFYING fragment.
            requestCameraPermission()

            Axis.getService(IHiido::class.java)?.sendEvent("21301", "0002", "5", "1")

            Axis.getService(IHiido::class.java)?.sendEvent("21301", "0009", "")
        }

        //2.人脸信息不匹配换头像
        val tvCameraReplace: TextView = requireView().findViewById(R.id.btn_replace)
        // Uses the same network guard as restart. On success it opens the guide dialog, where
        // camera and gallery both lead to pickImage with a different flag and cancel does nothing.
        tvCameraReplace.setOnClickListener {
            val connectivityManager: ConnectivityManager = RuntimeInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting) {
                ToastUtil.showToastRes(R.string.face_identify_no_network_content)
                return@setOnClickListener
            }
            PhotoSelectFaceGuideDialog(requireContext(), object : PhotoSelectFaceGuideDialog.OnItemClickListener {
                override fun clickSelectCamera() {
                    pickImage(true)
                }

                override fun clickSelectPhoto() {
                    pickImage(false)
                }

                override fun clickCancel() {}
            }).show()

            Axis.getService(IHiido::class.java)?.sendEvent("21301", "0002", "5", "6")
        }
        // Marks the replace button as selected for its selected-state styling; updateUiForType
        // changes only its visibility, so this stays set.
        tvCameraReplace.isSelected = true

        // A missing arguments bundle falls back to NORMAL. A bundle without the key also ends up
        // as NORMAL, because Bundle.getInt returns 0 for an absent key and NORMAL.value is 0.
        val argsType = arguments?.getInt(ARGS_TYPE_REVIEW) ?: Type.NORMAL.value

        updateUiForType(argsType)

        // A result with gender 2 shows the AVATAR layout and any other gender shows GENDER,
        // replacing the layout chosen from the argument. If the LiveData already holds a value, it
        // is delivered as soon as observation starts. Because the owner is viewLifecycleOwner,
        // updates stop when the view is destroyed.
        viewModel?.getIdentificationResultLiveData()?.observe(viewLifecycleOwner, Observer { resp ->
            //根据不通的type刷新
            updateUiForType(if (resp.gender == 2) Type.AVATAR.value else Type.GENDER.value)
            // The left circle shows the photo from the identification, and the right one shows the
            // user's current avatar.
            GlideUtils.loadImageWithPlaceholder(requireView().findViewById<CircleImageView>(R.id.civ_left), resp.identifyPhoto, R.drawable.common_default_pic)
            Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
                lastAvatarUrl = it.avatarUrl
                GlideUtils.loadImageWithPlaceholder(requireView().findViewById<CircleImageView>(R.id.civ_right), it.avatarUrl, R.drawable.common_default_pic)
            }
        })

        //清空服务端识别数据
        requireView().findViewById<TextView>(R.id.tv_delete_identification).setOnClickListener {
            // Asks for confirmation before deleting anything on the server. The loading dialog
            // opens on confirm and closes in both outcomes. Only a successful delete reaches
            // viewModel.onDeleteSuccess; a failure shows a toast and the screen stays as it is.
            CommonDialog.Builder()
                .setContent(getString(R.string.identification_delete_tips))
                .setCancelText(getString(R.string.cancel))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        LoadingDialogUtils.showLoading(requireContext())
                        FaceIdentifyRepository.deleteIdentification { isSuccess: Boolean ->
                            if (isSuccess) {
                                viewModel?.onDeleteSuccess()
                                LoadingDialogUtils.dismiss(requireContext())
                            } else {
                                dismissLoading()
                                ToastUtil.showToastRes(R.string.face_identify_delete_identification_fail)
                            }
                        }
                    }
                }).build().show(this)
        }
    }

    /**
     * Registers the callback before showing the dialog, so the permission result has a receiver.
     * Success records the grant in the view model and then switches fragments. "Never ask again"
     * shows a tip dialog, and cancel closes the whole activity, not just this fragment.
     */
    private fun requestCameraPermission() {
        PermissionDialogUtil.registerPermissionCallback2(requireActivity(), object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                viewModel?.setPermissionGranted(true)
                viewModel?.showFragment(FaceIdentifyViewModel.FragmentTag.IDENTIFYING)
            }

            override fun onNeverAskAgain() {
                PermissionDialogUtil.showPermissionTipDialog(requireActivity())
            }

            override fun onCancel() {
                activity?.finish()
                KLog.i("FaceIdentifyReviewFailFragment", "cancel permission dialog")
            }

        })
        PermissionDialogUtil.showPermissionDialog(requireActivity(),
            arrayOf(Manifest.permission.CAMERA),
            R.string.request_camera_permission, R.string.permission_tip
        )
    }

    /**
     * Each known type shows at most one of the three content blocks, and UNKNOW shows none. A
     * value matching no type leaves the views unchanged. Only AVATAR shows the replace button and
     * turns the restart button unselected and grey; the other three keep restart selected and
     * white. For example, type 3 (GENDER) shows ll_content_gender_error, hides replace and uses
     * the avatar failure text.
     */
    private fun updateUiForType(argsType: Int) {
        if (argsType == Type.NORMAL.value) {
            requireView().findViewById<LinearLayout>(R.id.ll_content_local_error).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_content_avatar_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_gender_error).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.btn_replace).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_restart).isSelected = true
            requireView().findViewById<TextView>(R.id.btn_restart).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), R.color.white))

            val tvUnableIdentify = requireView().findViewById<TextView>(R.id.tv_unable_identify)
            tvUnableIdentify.text = getString(R.string.face_identify_review_fail_local)

        } else if (argsType == Type.AVATAR.value) {
            requireView().findViewById<LinearLayout>(R.id.ll_content_local_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_avatar_error).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_content_gender_error).visibility = View.GONE

            requireView().findViewById<TextView>(R.id.btn_replace).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_restart).isSelected = false
            requireView().findViewById<TextView>(R.id.btn_restart).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), R.color.color_4c4c4c))

            val tvUnableIdentify = requireView().findViewById<TextView>(R.id.tv_unable_identify)
            tvUnableIdentify.text = getString(R.string.face_identify_review_fail_avatar)

            // The tip image follows the current user's gender: 0 and 1 each get a drawable, and
            // any other value leaves the layout's image as it is. Without a user service or user
            // info, nothing changes.
            val userService = Axis.getService(IUserService::class.java)
            userService?.getCurrentUserInfo()?.let {
                when (it.gender) {
                    0 -> {
                        requireView().findViewById<ImageView>(R.id.iv_image_tips).setImageResource(R.drawable.ai_yulan_female_unselect)
                    }
                    1 -> {
                        requireView().findViewById<ImageView>(R.id.iv_image_tips).setImageResource(R.drawable.ai_yulan_male_select)
                    }
                }
            }
        } else if (argsType == Type.GENDER.value) {
            requireView().findViewById<LinearLayout>(R.id.ll_content_local_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_avatar_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_gender_error).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.btn_replace).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_restart).isSelected = true
            requireView().findViewById<TextView>(R.id.btn_restart).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), R.color.white))

            val tvUnableIdentify = requireView().findViewById<TextView>(R.id.tv_unable_identify)
            tvUnableIdentify.text = getString(R.string.face_identify_review_fail_avatar)

        } else if (argsType == Type.UNKNOW.value) {
            //清空服务端数据
            requireView().findViewById<LinearLayout>(R.id.ll_content_local_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_avatar_error).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_content_gender_error).visibility = View.GONE
            // Unlike the other branches, this one has a side effect: each call with UNKNOW asks
            // the view model to clear the identification data.
            viewModel?.clearIdentification()

            requireView().findViewById<TextView>(R.id.btn_replace).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_restart).isSelected = true
            requireView().findViewById<TextView>(R.id.btn_restart).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), R.color.white))

            val tvUnableIdentify = requireView().findViewById<TextView>(R.id.tv_unable_identify)
            tvUnableIdentify.text = getString(R.string.face_identify_review_fail_avatar)
        }
    }

    /**
     * Both loading helpers pass the nullable context rather than requireContext(), so they do not
     * throw when the fragment is detached.
     */
    private fun showLoading() {
        LoadingDialogUtils.showLoading(context, 1000)
    }

    private fun dismissLoading() {
        LoadingDialogUtils.dismiss(context)
    }

    /**
     * Returns early without an activity, because the steps below call requireActivity(). It
     * configures the shared default picker and its camera flag, registers the permission callback,
     * and then requests CAMERA for the camera or WRITE_EXTERNAL_STORAGE for the gallery. Picker
     * results arrive later through imagePickerCallback.
     */
    private fun pickImage(isCamera: Boolean) {
        if (activity == null) {
            return
        }
        ImagePickerUtil.initDefaultPicker(true, 1, false).setShowCamera(isCamera)
        PermissionDialogUtil.registerPermissionCallback2(requireActivity(), object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                // The permission result can come back after the fragment is removed, and
                // requireActivity() would throw then, so the result is dropped.
                if (!this@FaceIdentifyReviewFailFragment.isAdded) {
                    return
                }
                KLog.i("ll_update", "camera permission granted.")
                if (isCamera) {
                    ImagePickerUtil.takePhoto(requireActivity(), arrayListOf(), imagePickerCallback)
                } else {
                    ImagePickerUtil.pickPhoto(requireActivity(), arrayListOf(), imagePickerCallback)
                }
            }

            // The camera gets the general permission tip and the gallery gets the rationale
            // dialog. Cancel does nothing, so the user just stays on this screen.
            override fun onNeverAskAgain() {
                KLog.i("ll_update", "camera permission denied.")
                if (isCamera) {
                    PermissionDialogUtil.showPermissionTipDialog(requireActivity())
                } else {
                    PermissionDialogUtil.showPermissionRationaleDialog(requireActivity())
                }
            }

            override fun onCancel() {}
        })

        if (isCamera) {
            PermissionDialogUtil.showPermissionDialog(requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                R.string.request_camera_permission, R.string.permission_tip
            )
        } else {
            PermissionDialogUtil.showPermissionDialog(requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                R.string.request_photo_permission, R.string.phone_perm_des
            )
        }
    }

    private val imagePickerCallback = object : CallBackRepository.IImagePickerCallback {
        override fun callback(imageList: ArrayList<ImageItem>?) {
            // Picker results can come back after the fragment is detached or its view is
            // destroyed, so they are dropped then.
            if (isDetached || view == null) {
                return
            }
            if (!imageList.isNullOrEmpty()) {
                // Only the first picked image is used. An empty or null list, or an empty path,
                // does nothing.
                val imgPath = imageList[0].path
                KLog.i("FaceIdentifyReviewFailFragment", "imageFilePath: $imgPath")
                if (!FP.isEmpty(imgPath)) {
                    // The network is checked again here because it may have dropped while the
                    // picker was open. Offline, the path goes to FileUtil.cacheFile and no upload
                    // starts.
                    if (!ActivityUtils.isNetworkConnected(RuntimeInfo.getContext())) {
                        ToastUtil.showToastRes(R.string.face_identify_no_network_content)
                        FileUtil.cacheFile(imgPath)
                    } else {
                        uploadAvatar(imgPath)
                    }
                }
            }
        }
    }

    /**
     * Shows the local file in civ_right at once as a preview and opens the loading dialog. On
     * success the returned string is loaded as the new image and passed to updateUserAvatar, which
     * closes the dialog. On failure the previous avatar comes back from lastAvatarUrl.
     */
    private fun uploadAvatar(imgPath: String) {
        GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.civ_right), imgPath)
        showLoading()
        Axis.getService(IUploadService::class.java)?.uploadFile(imgPath, callback = object : IDataCallback<String> {
            override fun onDataLoaded(data: String) {
                // The upload may finish after the fragment is removed; requireView() below would
                // throw then.
                if (!this@FaceIdentifyReviewFailFragment.isAdded) {
                    KLog.i("FaceIdentifyReviewFailFragment", "uploadAvatar fail,isDetached")
                    return
                }
                // 直接更新用户的头像
                GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.civ_right), data)
                updateUserAvatar(data)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                view?.findViewById<CircleImageView>(R.id.civ_right)?.let { GlideUtils.loadImage(it, lastAvatarUrl) }
                dismissLoading()
            }
        })
    }

    /**
     * Sets avatarUrl on the user info object returned by the service and also sends a params map
     * holding only avatarUrl. If either the service or the user info is missing, nothing is sent.
     */
    private fun updateUserAvatar(avatarUrl: String) {
        Axis.getService(IUserService::class.java)?.let { userService ->
            val params: HashMap<String, String> = HashMap()
            params["avatarUrl"] = avatarUrl
            userService.getCurrentUserInfo()?.let { userInfo ->
                userInfo.avatarUrl = avatarUrl
                userService.updateUserInfo(userInfo, object : IDataCallback<VelsanorUser.UserInfo> {
                    override fun onDataLoaded(data: VelsanorUser.UserInfo) {
                        dismissLoading()
                        // Gender 1 is reported as "1", and every other gender, including unset, as
                        // "0".
                        val param4 = if (userInfo.gender == 1) "1" else "0"
                        Axis.getService(IHiido::class.java)?.sendEvent(
                            "20203", "0010", "1", param4, "10"
                        )
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        // The server rejected the change, so the preview in civ_right goes back to
                        // the last known avatar. The view may be gone by now, hence the null-safe
                        // lookup.
                        view?.findViewById<CircleImageView>(R.id.civ_right)?.let { GlideUtils.loadImage(it, lastAvatarUrl) }
                        dismissLoading()
                    }
                }, params)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The int values are what travels under ARGS_TYPE_REVIEW and what updateUiForType compares.
     * NORMAL (0) is the local error layout and UNKNOW (1) the one that clears identification data.
     */
    enum class Type(val value: Int) {
        NORMAL(0), UNKNOW(1), AVATAR(2), GENDER(3)
    }

    companion object {
        /**
         * Bundle key for the Type.value int that initViews reads; an absent key behaves like
         * NORMAL.
         */
        const val ARGS_TYPE_REVIEW = "ARGS_TYPE_REVIEW"
    }
}
