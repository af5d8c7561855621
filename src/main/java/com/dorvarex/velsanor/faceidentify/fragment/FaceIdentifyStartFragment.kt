/*
 * Runs the first step of face identification. It fills the page from the current user (avatar,
 * plus tips chosen by gender) and from an identified count served by the view model, which it
 * shares with the activity. The identify button checks the network and asks for camera permission,
 * and only when permission is granted does it tell the view model to show the identifying
 * fragment. The avatar button runs a chain: guide dialog, permission prompt, image picker, upload,
 * user-info update, and a loading dialog stays up until the update answers or the upload fails.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.faceidentify.FaceIdentifyViewModel
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.BaseFragment
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.dialog.PhotoSelectFaceGuideDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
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
import tv.athena.util.file.FileUtils

/**
 * 人脸认证,第一步
 *
 */
class FaceIdentifyStartFragment : BaseFragment() {
    companion object {

    }

    /**
     * Set in initView and scoped to the activity, so sibling fragments see the same page data and
     * fragment switches; it stays null until the view exists.
     */
    private var viewModel: FaceIdentifyViewModel? = null

    /**
     * Passed to both takePhoto and pickPhoto; only the first returned image is used, since the
     * picker is set up for a single image.
     */
    private val imagePickerCallback = object : CallBackRepository.IImagePickerCallback {
        override fun callback(imageList: ArrayList<ImageItem>?) {
            // The picker may answer after the fragment is gone, and then the result is dropped.
            if (isDetached) {
                return
            }
            // A null or empty list means nothing was picked, so nothing happens.
            imageList?.takeIf { it.isNotEmpty() }?.apply {
                val imageFilePath = this[0].path
                KLog.i("FaceIdentifyStartFragment", "imageFilePath: " + imageFilePath)
                if (FP.empty(imageFilePath)) {
                    return
                }
                // When this check on the application context fails, the picked file is deleted and
                // a retry toast is shown instead of uploading.
                if(!ActivityUtils.isActivityAlive(RuntimeInfo.sContext)){
                    ToastUtil.showShort(R.string.network_error_please_retry)
                    FileUtils.deleteFiles(imageFilePath)
                    return
                }
                uploadAvatar(imageFilePath)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_face_identify_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Taking the view model from the activity rather than the fragment is what lets other
        // fragments of the same screen share its state.
        viewModel = ViewModelProviders.of(requireActivity())?.get(FaceIdentifyViewModel::class.java)

        requireView().findViewById<TextView>(R.id.tv_identify).setOnClickListener {

            // activeNetworkInfo is null when there is no default network; in that case, or when it
            // is not connecting, the click stops after a toast.
            val cm = RuntimeInfo.sContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                ToastUtil.showShort(R.string.network_error_please_retry)
                return@setOnClickListener
            }
            // This only shows the permission dialog, and navigation happens later in its callback;
            // the two events below are sent right away, whatever the permission outcome.
            requestCameraPermission()
            (Axis.getService(IHiido::class.java))?.apply {
                sendEvent("21301", "0002", "1", "1")
            }
            (Axis.getService(IHiido::class.java))?.apply {
                sendEvent("21301", "0009", "")
            }
        }

        // If there is no user service or no current user, the layout keeps its defaults; the same
        // holds for a gender value other than 0 or 1.
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let {
            GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.civ_avatar), it.avatarUrl)
            when (it.gender) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.tv_title_tips).text = getString(R.string.face_identify_xiaosong_tips)
                    requireView().findViewById<ImageView>(R.id.iv_image_tips).setImageResource(R.mipmap.face_identify_xiaosong_tip)
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.tv_title_tips).text = getString(R.string.face_identify_qiumengjingling_tips)
                    requireView().findViewById<ImageView>(R.id.iv_image_tips).setImageResource(R.mipmap.face_identify_qiumengjingling_tips)
                }
            }
        }

        // noDoubleClick is used so that a quick second tap does not open a second photo dialog.
        requireView().findViewById<ImageView>(R.id.civ_camera)?.noDoubleClick {
            showPhotoSelectDialog()
        }

        val tvNumIdentify = requireView().findViewById<TextView>(R.id.tv_num_identify)
        tvNumIdentify.typeface = FontCache.getTypeface("DINCond-Black.otf")

        // Observed with viewLifecycleOwner so the observer ends with the view. A null page value
        // leaves the text unchanged, and a null identifyNum shows 0.
        viewModel?.getIdentificationPageLiveData()?.observe(viewLifecycleOwner, Observer {
            val numIdentify = it?.identifyNum ?: 0
            if (it != null) {
                requireView().findViewById<TextView>(R.id.tv_num_identify).text = numIdentify.toString()
            }
        })
        // Requested after observing, so the result reaches the observer above.
        viewModel?.requestIdentificationPage()
    }

    private fun showPhotoSelectDialog() {
        // Camera goes to pickImage(true), album to pickImage(false), and cancel does nothing.
        val photoSelectFaceGuideDialog = PhotoSelectFaceGuideDialog(requireContext(), object : PhotoSelectFaceGuideDialog.OnItemClickListener {
            override fun clickSelectCamera() {
                pickImage(true)
            }

            override fun clickSelectPhoto() {
                pickImage(false)
            }

            override fun clickCancel() {
            }
        })
        photoSelectFaceGuideDialog.show()
        (Axis.getService(IHiido::class.java))?.apply {
            sendEvent("21301", "0002", "5", "6")
        }
    }

    /**
     * The loading dialog opened here is closed on upload failure or by saveAvatar's update
     * callbacks, not by the upload success path itself.
     */
    private fun uploadAvatar(imageFilePath: String) {
        showLoadingDialog()
        Axis.getService(IUploadService::class.java)?.uploadFile(imageFilePath,
                null, null, object : IDataCallback<String> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                dismissLoadingDialog()
            }

            override fun onDataLoaded(result: String) {
                // The upload can finish after the fragment is removed; then the new URL is neither
                // shown nor saved.
                if (!isAdded) {
                    KLog.i("FaceIdentifyStartFragment", "uploadAvatar fail,isDetached")
                    return
                }
                GlideUtils.loadImage(view?.findViewById<CircleImageView>(R.id.civ_avatar), result)
                saveAvatar(result)
                ToastUtil.showShort(R.string.make_avatar_count_tip)
            }

        }, true)
    }

    private fun showLoadingDialog() = LoadingDialogUtils.showLoading(context, 1000L)

    private fun dismissLoadingDialog() = LoadingDialogUtils.dismissLoading(context)

    /**
     * Writes the new URL into the object returned by getCurrentUserInfo and sends it together with
     * a map holding only avatarUrl. Both update outcomes close the loading dialog.
     */
    private fun saveAvatar(avatarUrl: String) {
        Axis.getService(IUserService::class.java)?.let {
            val hashMap = HashMap<String, String>()
            hashMap["avatarUrl"] = avatarUrl

            it.getCurrentUserInfo()?.apply {
                this.avatarUrl = avatarUrl
                it.updateUserInfo(this,object : IDataCallback<VelsanorUser.UserInfo> {
                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        dismissLoadingDialog()
                    }

                    override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                        dismissLoadingDialog()

                        // Gender comes from the user object captured by apply, not from the
                        // returned result, so 1 gives "1" and any other value gives "0".
                        val gender = if(this@apply.gender == 1) "1" else "0"
                        (Axis.getService(IHiido::class.java))?.apply {
                            sendEvent("20203", "0010", "1", gender, "10")
                        }
                    }
                }, hashMap)
            }


        }
    }

    /**
     * Without an attached activity nothing is opened. The permission callback is registered before
     * the permission dialog is shown, so it is in place when the answer arrives.
     */
    private fun pickImage(showCamera: Boolean) {
        activity ?: return
        ImagePickerUtil
                .initDefaultPicker(true, 1, false)
                .setShowCamera(showCamera)
        PermissionDialogUtil.registerPermissionCallback2(requireActivity(), object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                if (!isAdded) {
                    return
                }
                KLog.i("FaceIdentifyStartFragment", "camera permission granted.")
                // Both branches deliver their images to imagePickerCallback, which starts the
                // upload.
                if(showCamera){
                    ImagePickerUtil.takePhoto(requireActivity() as Activity, ArrayList(), imagePickerCallback)
                }else{
                    ImagePickerUtil.pickPhoto(requireActivity() as Activity, ArrayList(), imagePickerCallback)
                }

            }

            override fun onNeverAskAgain() {
                KLog.i("FaceIdentifyStartFragment", "camera permission denied.")
                // A permanent camera denial opens the settings dialog, while a permanent storage
                // denial shows the rationale dialog.
                if(showCamera){
                    PermissionDialogUtil.showPermissionSettingsDialog(requireActivity() as Activity)
                }else{
                    PermissionDialogUtil.showPermissionRationaleDialog(requireActivity() as Activity)
                }

            }

            override fun onCancel() {
            }
        })
        // The camera path asks for CAMERA, and the album path asks for WRITE_EXTERNAL_STORAGE.
        if(showCamera){
            PermissionDialogUtil.showPermissionDialog(requireActivity(), arrayOf(android.Manifest.permission.CAMERA),
                    R.string.permission_camera, R.string.permission_camera_desc)
        }else{
            PermissionDialogUtil.showPermissionDialog(requireActivity(), arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), R.string.permission_storage, R.string.permission_storage_desc)
        }

    }

    /**
     * Uses the same register-then-show order as pickImage. Cancelling here finishes the whole
     * activity, not only this fragment.
     */
    private fun requestCameraPermission() {
        PermissionDialogUtil.registerPermissionCallback2(requireActivity(), object : PermissionDialogUtil.Callback {
            override fun onSuccess() {
                viewModel?.apply {
                    // The camera flag is cleared on the view model before the identifying fragment
                    // is requested.
                    setCameraEnabled(false)
                }
                viewModel?.showFragment(FaceIdentifyViewModel.FragmentTag.IDENTIFYING)
            }

            override fun onNeverAskAgain() {
                PermissionDialogUtil.showPermissionSettingsDialog(requireActivity() as Activity)
            }

            override fun onCancel() {
                activity?.finish()
                KLog.i("FaceIdentifyStartFragment", "cancel permission dialog")
            }
        })
        PermissionDialogUtil.showPermissionDialog(requireActivity(), arrayOf(android.Manifest.permission.CAMERA), R.string.permission_camera, R.string.permission_camera_desc)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
