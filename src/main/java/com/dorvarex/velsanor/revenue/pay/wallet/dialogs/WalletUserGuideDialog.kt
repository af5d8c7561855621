/*
 * Shows a dialog with one user's nickname, avatar, gender and age, and up to three photo-wall
 * pictures, then asks the viewer to refuse or confirm. The caller passes the user through setArgs
 * and may set refuseCallback and ensureCallback before the view is created. onViewCreated then
 * runs initView, which fills the header and hands the trimmed photo list to updatePhotowall.
 * Either button reports an event through the IHiido service, runs its callback and dismisses.
 * onStart sizes and styles the window, and onDestroy drops both callbacks.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FormatUtils
import com.dorvarex.velsanor.framework.util.ScreenUtils
import com.dorvarex.velsanor.framework.widget.SexAgeView
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import kotlin.math.min

/**
 * 钱包引导开通
 */
class WalletUserGuideDialog : BaseDialog() {

    companion object {
        val TAG: String = "WalletUserGuideDialog"

        /**
         * The holder casts its item view directly, so it works only with ImageView items, which is
         * what onCreateViewHolder below creates.
         */
        class WalletUserGuidePhotoItemHolder(itemView: View): RecyclerView.ViewHolder(itemView){
            val imageView: ImageView
            init {
                imageView = itemView as ImageView
            }
        }
    }

    var refuseCallback: (() -> Unit)? = null
    var ensureCallback: (() -> Unit)? = null
    /**
     * Stays null until setArgs is called; if it is still null when initView runs, the header and
     * photo wall keep whatever the layout defines.
     */
    private var mAttachUserInfo: VelsanorUser.UserInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_wallet_user_guide, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.info(TAG, "onViewCreated")

        initView(view)

        // Sent once for each view creation, after initView has wired the views and buttons.
        Axis.getService(IHiido::class.java)?.sendEvent("52003", "0002")
    }

    override fun getTagName(): String {
        return TAG
    }

    /**
     * Must be called before the view is created to take effect, because initView reads the field
     * only once.
     */
    fun setArgs(userInfo: VelsanorUser.UserInfo){
        this.mAttachUserInfo = userInfo
    }

    private fun initView(view: View){
        mAttachUserInfo?.let {
            requireView().findViewById<TextView>(R.id.wallet_user_guide_title).text = it.nickName
            GlideUtils.loadImage(view.findViewById<RoundCornerImageView>(R.id.wallet_user_guide_header), it.avatarUrl)
            view.findViewById<SexAgeView>(R.id.user_guide_sex_age).updateData(it.gender, it.age.toString())
            // Caps the photo wall at three entries: five photos give subList(0, 3), two give
            // subList(0, 2), and none give an empty list, which hides the list.
            updatePhotowall(it.photoWall.asList().subList(0, min(it.photoWall.size, 3)))
        }
        // Both buttons send the same event with a different last argument, "1" for refuse and "0"
        // for confirm, then run their callback before dismissing.
        requireView().findViewById<TextView>(R.id.wallet_user_guide_refuse_btn).noDoubleClick {
            Axis.getService(IHiido::class.java)?.sendEvent("52004", "0003", "1")
            refuseCallback?.invoke()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.wallet_user_guide_ensure_btn).noDoubleClick {
            Axis.getService(IHiido::class.java)?.sendEvent("52004", "0003", "0")
            ensureCallback?.invoke()
            dismiss()
        }
    }

    private fun updatePhotowall(photoWall: List<VelsanorUser.MultiMedia>) {
        KLog.info(TAG, "updatePhotowall with data = ${photoWall.size}")
        if (photoWall.isEmpty()) {
            // 照片墙为空时隐藏列表
            requireView().findViewById<RecyclerView>(R.id.user_guide_photo_wall).visibility = View.GONE
            return
        }
        requireView().findViewById<RecyclerView>(R.id.user_guide_photo_wall).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.user_guide_photo_wall).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Each photo's standard URL is formatted with the item size into a list of paths that the
        // adapter below reads by position.
        val paths = mutableListOf<String>()
        val itemSize = ScreenUtils.dp2px(84)
        val itemRadius = ScreenUtils.dp2px(4)
        for(photo in photoWall){
            val url = FormatUtils.getFormatUrl(photo.standardUrl, ScreenUtils.dp2px(itemSize), ScreenUtils.dp2px(itemSize))
            paths.add(url)
        }

        // Item views are built in code as square ImageViews of itemSize pixels, and each loads a
        // rounded, cropped image with itemRadius corners.
        requireView().findViewById<RecyclerView>(R.id.user_guide_photo_wall).adapter = object: RecyclerView.Adapter<WalletUserGuidePhotoItemHolder>(){
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletUserGuidePhotoItemHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
                return WalletUserGuidePhotoItemHolder(imageView)
            }

            override fun onBindViewHolder(holder: WalletUserGuidePhotoItemHolder, position: Int) {
                GlideUtils.loadRoundedCroppedImage(holder.imageView, paths[position], itemSize, itemSize, itemRadius)
            }

            override fun getItemCount(): Int {
                return paths.size
            }
        }

        requireView().findViewById<RecyclerView>(R.id.user_guide_photo_wall).addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // Only the item at position 1 gets 8dp on its left and right, which with at most
                // three items puts a gap between each pair; with a single item no margin is added.
                if (itemPosition == 1) {
                    outRect.left = ScreenUtils.dp2px(8)
                    outRect.right = ScreenUtils.dp2px(8)
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Sets the window to 300dp wide, lets its height follow the content, and replaces the
        // window background with the dialog's drawable.
        dialog?.window?.setLayout(ScreenUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_wallet_user_guide)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callbacks means the destroyed dialog no longer holds the caller's lambdas.
        refuseCallback = null
        ensureCallback = null
    }
}
