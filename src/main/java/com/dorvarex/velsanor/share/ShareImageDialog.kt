/*
 * Shows a bottom-sheet dialog that fills a share card with an invite code and a QR code built from
 * the share link, and lets the user share that card as an image or save it to the gallery.
 * newInstance stores the ShareRecipient and ShareData. onViewCreated then reports a show event,
 * sets up the cancel button, fills the card according to the build flavor and wires the click
 * handlers. Each share or save click first requests storage permissions, then draws the laid-out
 * rl_image view into a bitmap and saves it through ImageUtils in a lifecycleScope coroutine. For a
 * share, the saved path is written into shareData.imageUrl as a file URI before doShare hands
 * shareData to IShareService, whose callbacks dismiss the dialog.
 */
package com.dorvarex.velsanor.share

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ImageUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.util.toPixelsScaled
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.zxing.BarcodeFormat
import com.dorvarex.velsanor.framework.zxing.EncodeHintType
import com.dorvarex.velsanor.framework.zxing.qrcode.QRCodeWriter
import com.dorvarex.velsanor.framework.zxing.qrcode.common.BitMatrix
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.share.api.IShareService
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShareRecipient
import com.dorvarex.velsanor.share.api.ShowType
import com.dorvarex.velsanor.share.stats.StatsReporter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yy.hiidostatis.defs.obj.Property
import com.yy.simpleui.util.SpannableUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.share.api.ShareProduct
import java.util.Hashtable
import java.util.Random

class ShareImageDialog : BaseDialog() {
    /**
     * Read by the card binders, setupCancelButton and the share flow; requestPermissionAndShare
     * overwrites its imageUrl with the saved file URI before each share.
     */
    private var shareData: ShareData? = null
    /**
     * Used only by reportShowEvent, for the gender and identity values.
     */
    private var callback: ShareRecipient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        // STYLE_NO_TITLE removes the dialog title, so only the inflated layout is shown.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window fills the screen and the layout decides where things sit; with the bottom
            // gravity below and the transparent background set in onCreateView, the content shows
            // as a bottom sheet.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        dialog?.apply{
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.apply {
            // A transparent window background leaves only the layout's own drawn areas visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog?.apply {
            setCanceledOnTouchOutside(true)
        }

        // Applies the bottom in/out animation style when the dialog is shown and dismissed.
        dialog?.window?.attributes?.windowAnimations = R.style.bottomInOutAnim

        return inflater.inflate(R.layout.dialog_share_image_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, before any content is bound.
        reportShowEvent()

        setupCancelButton()

        // honeylove show QR code
        if (BuildConfig.FLAVOR == "honeylove") {
            // In the honeylove flavor only the invite code and QR code are filled, and the
            // qq_share button gets no handler; the wechat and save_local buttons below are wired
            // in every flavor.
            showInviteQrCode()
        } else {
            bindShareContent()
            // QQ分享
            view.findViewById<TextView>(R.id.qq_share)?.noDoubleClickNetJudge {
                requestPermissionAndShare(ShareProduct.QQ)
                StatsReporter.reportStat(3)
            }
        }
        // 微信好友分享
        view.findViewById<TextView>(R.id.wechat_share)?.noDoubleClickNetJudge {
            requestPermissionAndShare(ShareProduct.WECHAT_FRIENDS)
            StatsReporter.reportStat(1)
        }
        // 微信朋友圈
        view.findViewById<TextView>(R.id.wechat_moments_share)?.noDoubleClickNetJudge {
            requestPermissionAndShare(ShareProduct.WECHAT_MOMENTS)
            StatsReporter.reportStat(2)
        }
        // 保存图片
        view.findViewById<TextView>(R.id.save_local)?.noDoubleClickNetJudge {
            saveImage()
            StatsReporter.reportStat(4)
        }
    }

    @SuppressLint("CheckResult")
    private fun saveImage() {
        // RxPermissions is built from this fragment. For several permissions the subscriber gets a
        // single boolean, which is true only when both storage permissions are granted.
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ?.subscribe { permission ->
                if (permission) {
                    KLog.info(TAG, "storage permission granted.")
                    dialog?.let {
                        // If rl_image is not in the dialog or has no laid-out size, the subscriber
                        // returns without saving or toasting.
                        val layout = it.findViewById<ConstraintLayout>(R.id.rl_image)
                            ?.takeIf { v -> v.width > 0 && v.height > 0 } ?: return@subscribe
                        KLog.info(TAG, "start viewConversionBitmap()")
                        val bitmap: Bitmap = layout.createViewBitmap()
                        KLog.info(TAG, "end viewConversionBitmap()")
                        // The bitmap is captured synchronously above, while the view is still
                        // attached. Only the save and the toast run in the coroutine, which
                        // lifecycleScope cancels if the fragment is destroyed first.
                        lifecycleScope.launch {
                            val filePath: String = ImageUtils.saveBitmapToGallery(bitmap)
                            KLog.info(TAG, "processShareAction() save success file path: $filePath")
                            withContext(Dispatchers.Main) {
                                // An empty path from saveBitmapToGallery counts as failure; in
                                // either case the dialog is dismissed after the toast.
                                if (filePath.isEmpty()) {
                                    ToastUtil.showToast("保存失败，请重试")
                                } else {
                                    ToastUtil.showToast("保存成功")
                                }
                                dismissAllowingStateLoss()
                            }
                        }
                    }
                } else {
                    KLog.info(TAG, "storage permission denied.")
                    // no_permission_toast is a format string whose placeholder is filled with the
                    // name of the blocked action.
                    var errorMsg = ContextHolder.getString(R.string.no_permission_toast)
                    errorMsg = String.format(errorMsg, "保存图片")
                    ToastUtil.showToast(errorMsg)
                }
            }
    }

    private fun showInviteQrCode() {
        // The card is shown only for ShowType.IMAGE; any other type, or a null shareData, hides
        // rl_image instead.
        if (shareData?.showType == ShowType.IMAGE) {
            requireView().findViewById<ConstraintLayout>(R.id.rl_image).show()

            // UrlParser reads the invitedCode parameter from the share link, and the result is
            // placed after the label as it is.
            val inviteCode = UrlParser.getParam(shareData?.shareLink, "invitedCode")
            requireView().findViewById<TextView>(R.id.tv_invite_code).typeface =
                FontCache.getTypeface("DINCond-Black.otf")
            requireView().findViewById<TextView>(R.id.tv_invite_code).text = "邀请码：$inviteCode"
            KLog.info(TAG, "start createQRCodeBitmap()")
            // No QR code is drawn when shareLink is null, but the invite code label above is still
            // set.
            shareData?.shareLink?.let {
                val qrCode = generateQrCode(it)
                KLog.info(TAG, "end createQRCodeBitmap()")
                requireView().findViewById<ImageView>(R.id.iv_qr_code)
                    .setImageBitmap(qrCode)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.rl_image).hide()
        }
    }

    private fun bindShareContent() {
        if (shareData?.showType == ShowType.IMAGE) {
            requireView().findViewById<ConstraintLayout>(R.id.rl_image).show()
            val list =
                AppConfigV2.instance.getObject(AppConfigKey.SHARE_RANDOM_CONTENT_LIST, ArrayList::class.java)
            val content = if (list.isNullOrEmpty()) {
                "分成最高100%，日提秒结，每周10场导流\n我在同城对爱等你来哦~"
            } else {
                // Example: a list of three entries gives nextInt(3), an index from 0 to 2. An
                // element that is not a String falls back to the default text, as does a null or
                // empty list.
                list[Random().nextInt(list.size)] as? String ?: "分成最高100%，日提秒结，每周10场导流\n我在同城对爱等你来哦~"
            }

            requireView().findViewById<TextView>(R.id.tv_content).text = content
            // The avatar and the nickname are looked up separately from IUserService; if the
            // service or the user info is missing, a null URL is passed to GlideUtils.
            val avatarUrl = Axis.get(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl
            GlideUtils.loadImageWithDefaultPlaceholder(requireView().findViewById<CircleImageView>(R.id.civ_avatar), avatarUrl)

            val nickName = Axis.get(IUserService::class.java)?.getCurrentUserInfo()?.nickName
            requireView().findViewById<TextView>(R.id.tv_nickname).text = "$nickName："

            val inviteCode = UrlParser.getParam(shareData?.shareLink, "invitedCode")
            requireView().findViewById<TextView>(R.id.tv_invite_code).typeface =
                FontCache.getTypeface("DINCond-Black.otf")
            // The label is a spannable of two parts, the prefix and the code, each with its own
            // ForegroundColorSpan.
            requireView().findViewById<TextView>(R.id.tv_invite_code).text =
                SpannableUtil.newInstance()
                    .append("邀请码 ", ForegroundColorSpan(Color.parseColor("#1D1D1D")))
                    .append(inviteCode, ForegroundColorSpan(Color.parseColor("#FF5746"))).build()

            KLog.info(TAG, "start createQRCodeBitmap()")
            shareData?.shareLink?.let {
                val qrCode = generateQrCode(it)
                KLog.info(TAG, "end createQRCodeBitmap()")
                requireView().findViewById<ImageView>(R.id.iv_qr_code)
                    .setImageBitmap(qrCode)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.rl_image).hide()
        }
    }

    private fun generateQrCode(content: String): Bitmap {
        // The side length in pixels comes from toPixelsScaled and is smaller in the honeylove
        // flavor; height equals width, so the bitmap is square.
        val width = if (BuildConfig.FLAVOR == "honeylove") 107.toPixelsScaled() else 140.toPixelsScaled() //条形码图片的宽
        val height = width //条形码图片的高
        // Encoder hints: UTF-8 text, error correction level H (the highest QR level) and a margin
        // value of 1.
        val hst = Hashtable<EncodeHintType, String>()
        hst.put(EncodeHintType.CHARACTER_SET, "UTF-8") //设置字符编码类型
        hst.put(EncodeHintType.ERROR_CORRECTION, "H")
        hst.put(EncodeHintType.MARGIN, "1")
        val byteMatrix: BitMatrix =
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst)
        val pixels = IntArray(width * height)
        // Only the first width by height cells of the matrix are read, one cell for each bitmap
        // pixel.
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (byteMatrix.get(x, y)) {
                    // -0x1000000 is opaque black (ARGB 0xFF000000) for set cells, and -0x1 is
                    // opaque white for unset ones. Example: with width 300, cell x=2, y=1 goes to
                    // index 1*300+2 = 302.
                    pixels[y * width + x] = -0x1000000
                } else {
                    pixels[y * width + x] = -0x1
                }
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The stride equals width because pixels is packed row by row with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }

    @SuppressLint("CheckResult")
    private fun requestPermissionAndShare(product: ShareProduct) {
        // Uses the same permission and capture steps as saveImage, but a failed save gives no
        // toast, and a successful save leads to a share instead of a dismiss.
        val rxPermission = RxPermissions(this)
        rxPermission
            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ?.subscribe { permission ->
                if (permission) {
                    KLog.info(TAG, "storage permission granted.")
                    dialog?.let {
                        val layout = it.findViewById<ConstraintLayout>(R.id.rl_image)
                            ?.takeIf { v -> v.width > 0 && v.height > 0 } ?: return@subscribe
                        KLog.info(TAG, "start viewConversionBitmap()")
                        // Bitmap.createBitmap needs a width and height above zero, so the
                        // subscriber returns when rl_image is not shown or not yet laid out.
                        val bitmap: Bitmap = layout.createViewBitmap()
                        KLog.info(TAG, "end viewConversionBitmap()")
                        lifecycleScope.launch {
                            val filePath: String = ImageUtils.saveBitmapToGallery(bitmap)
                            KLog.info(TAG, "processShareAction() save success file path: $filePath")
                            // An empty path ends the flow with no toast and no share, and the
                            // dialog stays open.
                            if (filePath.isEmpty()) return@launch
                            withContext(Dispatchers.Main) {
                                // IShareService receives the image as a file URI, which replaces
                                // whatever imageUrl the caller put into shareData.
                                shareData?.imageUrl = "file://$filePath"
                                doShare(product)
                            }
                        }
                    }
                } else {
                    KLog.info(TAG, "storage permission denied.")
                    var errorMsg = ContextHolder.getString(R.string.no_permission_toast)
                    errorMsg = String.format(errorMsg, "分享图片")
                    ToastUtil.showToast(errorMsg)
                }
            }
    }

    private fun doShare(product: ShareProduct) {
        // If IShareService is not registered with Axis, nothing happens and the dialog stays open.
        val shareService: IShareService? = Axis.get(IShareService::class.java)
        shareService?.let {
            // requireActivity throws if the fragment is no longer attached to an activity.
            val activity: FragmentActivity = requireActivity()
            it.shareRequest(activity, product, shareData, null,
                object : OnResultCallBack<ShareProduct> {
                    override fun onSuccess(o: ShareProduct) {
                        // The success result is the ShareProduct; handleResult then does
                        // nothing with it.
                        handleResult(o)
                    }

                    // On failure the dialog is dismissed. The try keeps an exception from
                    // dismissAllowingStateLoss, such as the fragment no longer having a fragment
                    // manager, from escaping the callback.
                    override fun onFail(code: Int, msg: String?) {
                        KLog.info(TAG, "share failed")
                        try {
                            dismissAllowingStateLoss()
                        } catch (t: Throwable) {
                            KLog.info(TAG, "dismissAllowingStateLoss onFailed")
                        }
                    }

                    // onShare dismisses the dialog, while onSuccess does not.
                    override fun onShare() {
                        dismissAllowingStateLoss()
                    }

                    private fun handleResult(result: ShareProduct) {
                    }
                })
        }
    }

    /**
     * Draws the view and its children into a new ARGB_8888 bitmap the size of the view's current
     * layout, so what is captured is exactly what rl_image shows on screen.
     */
    private fun View.createViewBitmap(): Bitmap {
        val width = this.width
        val height = this.height
        KLog.info(TAG, "width: $width height: $height")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        draw(canvas)
        return bitmap
    }

    private fun setupCancelButton() {
        // The cancel button is made visible and wired only when shareData.type is 1; for any other
        // type it keeps the visibility set in the layout.
        if (shareData?.type == 1) {
            requireView().findViewById<TextView>(R.id.tv_cancel)?.apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun reportShowEvent() {
        // When callback is null, both values become the string 0. Otherwise they are the
        // recipient's gender and identity as text, with gender falling back to 0 when it is null.
        val gender = (callback?.gender ?: 0).toString()
        val identity = (if (callback != null) callback?.identity else 0).toString()
        val property = Property()
        property.putString("key2", gender)
        property.putString("key4", identity)
        // Nothing is sent when IHiido is not registered with Axis.
        Axis.get(IHiido::class.java)?.sendEvent("20704", "0002", property)
    }

    /**
     * Returns the same text as TAG.
     */
    override fun getTagName(): String {
        return "ShareImageDialog"
    }

    companion object {
        private const val TAG = "ShareImageDialog"

        /**
         * Creates a new instance of ShareImageDialog.
         * @return A new instance of fragment ShareImageDialog.
         */
        fun newInstance(recipient: ShareRecipient?, data: ShareData?): ShareImageDialog {
            // The fields are set directly on the new instance before the dialog is shown, so they
            // are in place by onViewCreated.
            val fragment = ShareImageDialog()
            fragment.apply {
                callback = recipient
                shareData = data
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
