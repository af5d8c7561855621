/*
 * Runs real-name certification. setupCertify turns the certifyType extra into SDK certify types
 * and gives CertifyHelper callbacks for camera capture, album pick, the current uid and the final
 * result; startCertifyHelper then runs the web flow in the WebView. Photos come back through
 * onActivityResult under request code 1 (camera) or 2 (album) and are passed to uploadPhoto. x86
 * devices get a blocking dialog and never reach certification, and a successful result closes the
 * page after three seconds.
 */
package com.dorvarex.velsanor.certification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.PermissionDialogUtil
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.DeviceUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.certify.YYCertifyPhotoSourceType
import com.yy.certify.YYCertifyType
import com.yy.certify.utils.YYSDKLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.Flowable
import tv.athena.util.toast.ToastUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class CertificationActivity : BaseActivity() {

    private lateinit var certifyHelper: CertifyHelper
    /**
     * Set by takePhotoFromCamera before the capture starts, or by the album branch of
     * onActivityResult. onCreate restores it from the saved state so a camera result can still
     * find its file after the activity is recreated.
     */
    private lateinit var photoPath: String // 相机或相册的文件

    /**
     * Holds the success timer so onDestroy can dispose it.
     */
    private var timerDisposable: Disposable? = null

    companion object {

        /**
         * setupCertify reads the certifyType extra; any value other than the three known ones
         * falls back to the Tencent SDK only.
         */
        fun start(activity: Activity?, certifyType: Int) {
            val intent = Intent(activity, CertificationActivity::class.java)
            intent.putExtra("certifyType", certifyType)
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("photoPath")?.let { photoPath = it }
        setContentView(R.layout.cert_activity_certification)

        // When the ABI list contains x86, both dialog buttons finish the activity and setupCertify
        // is never reached.
        val cpuABI = DeviceUtil.getSupportedAbis().lowercase()
        if (cpuABI.contains("x86")) {
            CommonDialog.Builder()
                .setContent("当前设备无法进行实名认证，请在手机上进行操作。")
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setConfirmText("确定")
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                        finish()
                    }
                })
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        finish()
                    }
                })
                .build()
                .show(this)
            return
        }

        setupCertify()

        // 带 data 启动时 setupCertify 已关闭页面，certifyHelper 未初始化
        if (isFinishing) {
            return
        }

        startCertifyHelper()
    }

    private fun setupCertify() {
        val intent = intent
        if (intent.getData() != null) {
            finish()
            return
        }

        findViewById<ImageView>(R.id.iv_back).noDoubleClickNetJudge {
            finish()
        }

        YYSDKLog.info("CertifyActivity, onCreate, get props")

        // The extras are required here, because the !! throws when they are missing. For example,
        // CERTIFY_TYPE_ALL_SDK yields both the Tencent and Alipay types.
        val certifyType = intent.getExtras()!!.getInt("certifyType") // 选择何种实名验证方式进行认证
        var supportedCertifyType: Array<YYCertifyType>
        if (certifyType == ICertificationService.YYCertifyType.CERTIFY_TYPE_TENCENT_SDK.value) {
            supportedCertifyType = arrayOf(YYCertifyType.CERTIFY_TYPE_TENCENT_SDK)
        } else if (certifyType == ICertificationService.YYCertifyType.CERTIFY_TYPE_ALIPAYONE.value) {
            supportedCertifyType = arrayOf(YYCertifyType.CERTIFY_TYPE_ALIPAYONE)
        } else if (certifyType == ICertificationService.YYCertifyType.CERTIFY_TYPE_ALL_SDK.value) {
            supportedCertifyType = arrayOf(YYCertifyType.CERTIFY_TYPE_TENCENT_SDK, YYCertifyType.CERTIFY_TYPE_ALIPAYONE)
        } else {
            supportedCertifyType = arrayOf(YYCertifyType.CERTIFY_TYPE_TENCENT_SDK)
        }

        certifyHelper = CertifyHelper(supportedCertifyType)
        // The lambdas open the camera, open the album, supply the uid and receive the boolean
        // result, in that order.
        certifyHelper.startCertify(this, appId.toString(),
            {
                takePhotoFromCamera()
            },
            {
                selectPhoto()
            },
            {
                uid
            },
            { result ->
                handleResult(result)
            }
        )
    }

    private fun startCertifyHelper() {
        val webView = findViewById<WebView>(R.id.web_view)
        // The third argument is true in every environment except PRODUCT.
        certifyHelper.startWebCertify(this, webView, EnvSetting.getEnv() != Env.PRODUCT)
    }

    private val appId: Long
        get() {
            val env = EnvSetting.getEnv()
            return when (env) {
                Env.DEV -> BuildConfig.service_appid_dev
                Env.TEST -> BuildConfig.service_appid_test
                else -> BuildConfig.service_appid_product
            }
        }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        YYSDKLog.info("CertifyActivity, onNewIntent")
        certifyHelper.handleCallback(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check is needed because photoPath is lateinit and stays unset until a photo flow has
        // started.
        if (::photoPath.isInitialized) outState.putString("photoPath", photoPath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, it: Intent?) {
        super.onActivityResult(requestCode, resultCode, it)
        YYSDKLog.info("onActivityResult, requestCode:" + requestCode + ", resultCode:" + resultCode)

        // Any result other than RESULT_OK, including backing out of the camera or the picker,
        // closes the whole page instead of retrying.
        if (resultCode != Activity.RESULT_OK) {
            finish()
        } else {
            when (requestCode) {
                1 -> {
                    YYSDKLog.info("onActivityResult, camera camera capture file = $photoPath")
                    certifyHelper.uploadPhoto(YYCertifyPhotoSourceType.PHOTO_TYPE_CAMERA, photoPath)
                }
                2 -> {
                    // With a returned intent, photoPath is replaced by the resolved path, which
                    // may be an empty string. Without one, photoPath keeps its previous value.
                    it?.let {
                        val selectedImage = it.getData()
                        photoPath = resolvePath(this, selectedImage)
                        YYSDKLog.info("onActivityResult, take picture = $photoPath")
                    }
                    certifyHelper.uploadPhoto(YYCertifyPhotoSourceType.PHOTO_TYPE_ALBUM, photoPath)
                }
                else -> {
                    YYSDKLog.info("onActivityResult, canceled")
                    // Any other request code sends an empty path with the camera source type.
                    certifyHelper.uploadPhoto(YYCertifyPhotoSourceType.PHOTO_TYPE_CAMERA, "")
                }
            }
        }
    }

    private val uid: Long
        get() {
            // With no user service or no current user, the uid is 0.
            val userService = tv.athena.core.axis.Axis.getService(IUserService::class.java)
            val userInfo = userService?.currentUserInfo

            return userInfo?.uid ?: 0
        }


    /**
     * 拉起相机
     */
    private fun takePhotoFromCamera() {
        YYSDKLog.error("takePhotoFromCamera")
        val filePath = photoDirectory
        val file = File(filePath)
        if (!file.exists() && !file.isDirectory) {
            file.mkdirs()
        }
        // The pattern gives a 14-digit timestamp, so two captures within the same second get the
        // same file name.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss").format(Date(System.currentTimeMillis()))
        val jpgName = "yycertifysdk_$timeStamp.jpg"
        photoPath = photoDirectory + File.separator + jpgName
        // From Android 7 the file goes through the app's FileProvider; a file Uri would throw.
        val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is packageName + ".fileprovider", so a FileProvider must be declared
            // under exactly that name.
            FileProvider.getUriForFile(this, packageName + ".fileprovider", File(photoPath))
        } else {
            Uri.fromFile(File(photoPath))
        }
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // If no activity can take the intent, the failure is only logged and onActivityResult is
        // not called for it.
        try {
            this.startActivityForResult(intent, 1)
        } catch (e: Exception) {
            YYSDKLog.error("takePhotoFromCamera fail", e)
        }
    }

    /**
     * 选择相册照片
     */
    private fun selectPhoto() {
        YYSDKLog.error("selectPhoto")
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        try {
            this.startActivityForResult(intent, 2)
        } catch (e: Exception) {
            YYSDKLog.error("selectPhoto fail", e)
        }
    }

    private fun handleResult(result: Boolean) {
        if (result) {
            ToastUtil.show("实名认证成功")
            // Waits 3 seconds, then finishes on the main thread, but only if the activity is not
            // already finishing or destroyed.
            timerDisposable = Flowable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(Predicate {
                    !isFinishing && !isDestroyed
                })
                .doOnNext(Consumer {
                    finish()
                })
                .subscribe()
        } else {
            ToastUtil.show("实名认证失败，请稍候重试")
        }
    }

    /**
     * 返回相机图片存储路径
     */
    private val photoDirectory: String
        get() = Environment.getExternalStorageDirectory().absolutePath + File.separator + "yycertifysdk"

    private fun resolvePath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        val file = File(uri.path!!)
        if (file.isFile) return file.path
        // handle file protocol
        if ("file" == uri.scheme) return decodePath(uri.toString().substring(7))

        // handle content protocol
        if ("content" == uri.scheme) {
            // Only the first row is read; a null cursor or an empty result falls through to the
            // empty string.
            val cursor = context.getContentResolver().query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            cursor?.use {
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val pathValue = cursor.getString(columnIndex)
                    val pathChecked = decodePath(pathValue)
                    return pathChecked
                }
            }
        }
        return ""
    }

    private fun decodePath(path: String): String {
        var pathReplace = path
        // Percent escapes are decoded only when a % is present, so "/sdcard/a%20b.jpg" becomes
        // "/sdcard/a b.jpg". Blank input is returned as it is.
        if (pathReplace.isBlank()) return pathReplace
        if (pathReplace.contains('%')) pathReplace = Uri.decode(pathReplace)
        return pathReplace
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending success timer from calling finish() after destruction.
        timerDisposable?.dispose()
        PermissionDialogUtil.unregisterPermissionCallback()
    }
}
