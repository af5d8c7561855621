/*
 * Shows a full-screen, swipeable viewer for one or more image URLs, hosted in a DialogFragment.
 * The companion factories pack the URLs, the start position and a check flag into the fragment
 * arguments, and onCreate reads them back into imageUrls. When the view is created, one PhotoView
 * per URL goes into the pager, and loadImage runs for the start page and again for each page
 * selected later. Each load shows a loading indicator, fetches through Glide (a thumbnail first
 * when thumbnail URLs exist), and hands the drawable to setPhotoViewImageDrawable. Tapping the
 * root layout or a loaded image dismisses the dialog through the guarded dismiss.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils.IImageCallBack
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.widget.adapters.ViewPagerRecyclerViewAdapter
import com.dorvarex.velsanor.framework.widget.photoview.PhotoView
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.FP

class ImageDetailDialog : DialogFragment() {
    /**
     * Index i in imageUrls, thumbnailUrls and photoViews refers to the same page, so these lists
     * must stay the same length and order.
     */
    private val imageUrls = ArrayList<String>()
    private val thumbnailUrls = ArrayList<String>()
    private val photoViews = ArrayList<PhotoView>()

    private var initPosition = 0
    /**
     * When false and there is exactly one image, loadImage shows the covering layer and the notice
     * instead of hiding them.
     */
    private var checkPassed: Boolean = true

    private var destroyed: Boolean = false

    private var showProgress: Boolean = true // 是否显示出加载中进度条

    /**
     * Every factory sets "imageCheckpass", but only newInstance lets the caller choose it; both
     * list factories fix it to true.
     */
    companion object Factory {
        /**
         * This factory, under the name callers use (ImageDetailDialog.factory).
         */
        val factory: Factory
            get() = this

        /**
         * One image; unless needWholeUrl, the url's query is dropped first.
         */
        fun create(imageUrl: String, needWholeUrl: Boolean): ImageDetailDialog =
            newInstance(if (needWholeUrl) imageUrl else UrlParser.getBaseUrl(imageUrl), true)

        /**
         * Goes through newInstanceFromList, so any List type works and the caller's list is
         * copied.
         */
        fun create(imageUrls: List<String>, initPosition: Int): ImageDetailDialog =
            newInstanceFromList(imageUrls, initPosition)

        /**
         * Stores a single URL under "imageUrl" and sets no "initPosition", so onCreate reads
         * position 0.
         */
        fun newInstance(imageUrl: String, checkPassed: Boolean): ImageDetailDialog {
            val fragment = ImageDetailDialog()
            val args = Bundle()

            args.putString("imageUrl", imageUrl)
            args.putBoolean("imageCheckpass", checkPassed)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceFromArrayList(imageUrls: ArrayList<String>, initPosition: Int): ImageDetailDialog {
            val fragment = ImageDetailDialog()
            val args = Bundle()

            args.putStringArrayList("imageUrls", imageUrls)
            args.putInt("initPosition", initPosition)
            args.putBoolean("imageCheckpass", true)
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle only accepts an ArrayList, so the list is copied into a new one first. Later
         * changes to the caller's list do not reach the dialog.
         */
        fun newInstanceFromList(imageUrls: List<String>, initPosition: Int): ImageDetailDialog {
            val fragment = ImageDetailDialog()
            val args = Bundle()

            val imageArrayList: ArrayList<String> = ArrayList<String>(imageUrls)
            args.putStringArrayList("imageUrls", imageArrayList)
            args.putInt("initPosition", initPosition)
            args.putBoolean("imageCheckpass", true)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.fl)
        // Both a single "imageUrl" and an "imageUrls" list can be present. The single URL is added
        // first, so it becomes page 0. An empty string adds nothing.
        val imageUrl = arguments?.getString("imageUrl") ?: ""
        if (imageUrl.isNotEmpty()) imageUrls.add(imageUrl)
        // getInt returns 0 when the key is missing, so a single-image dialog opens at page 0.
        initPosition = arguments?.getInt("initPosition")!!
        checkPassed = arguments?.getBoolean("imageCheckpass", true) ?: checkPassed
        arguments?.getStringArrayList("imageUrls")?.let { imageUrls.addAll(it) }
        // Thumbnails are read only when the arguments contain this exact key. If any are present,
        // loadImage indexes them by the same position as imageUrls.
        arguments?.getStringArrayList("thumbnailmageUrls")?.let { thumbnailUrls.addAll(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        //隐藏全屏状态栏
        if (dialog != null && dialog!!.window != null) {
            val window: Window = dialog!!.window!!
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            val decorView: View = window.decorView
            // Sticky immersive mode with a stable layout lets the status bar appear on a swipe
            // without resizing the content.
            val uiOptions: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = uiOptions
        }
        return inflater.inflate(2131427427, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager2()
        requireView().findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener { dismiss() }
        showNetworkTip()
    }

    fun setShowProgress(show:Boolean):ImageDetailDialog    {
        showProgress = show
        return this
    }

    private fun showNetworkTip() {
        context?.let {
            if (!ActivityUtils.isNetworkAvailable(it)) {
                ToastUtil.showToastRes(2131690787)
            }
        }

    }


    private fun initViewPager2() {

        // One empty PhotoView per URL, created up front. Only the selected page is loaded, inside
        // loadImage.
        imageUrls.forEach {
            photoViews.add(createPhotoView())
        }

        requireView().findViewById<RtlViewPager>(R.id.vp_image)
            .adapter = ViewPagerRecyclerViewAdapter(photoViews)
        requireView().findViewById<RtlViewPager>(R.id.vp_image).currentItem = initPosition
        // onPageSelected is not called for the page set before the listener exists, so the first
        // page is loaded by hand here.
        loadImage(initPosition)

        // A single image needs no "1/1" counter.
        if (imageUrls.size == 1) {
            requireView().findViewById<TextView>(R.id.tv_indicator).visibility = View.GONE
        }

        // The counter is 1-based. For example, initPosition 2 of 5 URLs shows "3/5".
        requireView().findViewById<TextView>(R.id.tv_indicator).text =
            String.format("%s/%s", initPosition + 1, imageUrls.size)

        requireView().findViewById<RtlViewPager>(R.id.vp_image)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Each selection starts a new load for that page, including pages that were loaded
                // before.
                override fun onPageSelected(position: Int) {
                    KLog.info("ImageDetailDialog", "initViewPager() onPageSelected() position: $position")
                    loadImage(position)
                    requireView().findViewById<TextView>(R.id.tv_indicator).text =
                        String.format("%s/%s", position + 1, imageUrls.size)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }


    private fun createPhotoView(): PhotoView {
        return PhotoView(context)
    }

    fun loadImage(position: Int) {
        // Returns early if there are no pages, which covers an empty URL list and a destroyed
        // dialog whose lists were cleared.
        if (photoViews.size == 0 || imageUrls.size == 0) return
        // The layer and notice views are shared, not per page, so they are set on every load to
        // match the current page.
        if (imageUrls.size == 1 && !checkPassed) {
            requireView().findViewById<FrameLayout>(R.id.fl_mongo_layer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_check_unpass_notice).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(R.id.fl_mongo_layer).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_check_unpass_notice).visibility = View.GONE
        }

        if (showProgress) {
            LoadingDialogUtils.show(context)
        }

        if(!FP.isEmpty(thumbnailUrls))
        {
            // show the thumbnail first, then replace it with the full image
            GlideUtils.loadDrawable(context, thumbnailUrls.get(position),
                ScreenUtil2.instance.getMinSide(), ScreenUtil2.instance.getMaxSide(), object : IImageCallBack<Any?>{
                    override fun onLoadSucceeded(resource: Any?) {
                        val drawable = resource as Drawable?
                        onDrawableLoaded(drawable)
                    }

                    override fun onLoadFailed() {
                        // A failed thumbnail hides the loading indicator, and the full-size image
                        // is then never requested for this page.
                        LoadingDialogUtils.hide(context)
                    }

                    private fun onDrawableLoaded(resource: Drawable?) {
                        // The callback can arrive after the fragment is detached. Touching views
                        // or the context then would fail, so it stops.
                        if (!isAdded) return
                        LoadingDialogUtils.hide(context)
                        // Guards against a position left over after onDestroy cleared the lists.
                        if (position < photoViews.size && position < imageUrls.size) {
                            setPhotoViewImageDrawable(photoViews[position], resource)
                            // Starts the full-size request only once the thumbnail has been
                            // placed, so the sharper image replaces it later.
                            GlideUtils.loadDrawable(context, imageUrls.get(position),
                                ScreenUtil2.instance.getMinSide(), ScreenUtil2.instance.getMaxSide(), object : IImageCallBack<Any?>{
                                    override fun onLoadSucceeded(resource: Any?) {
                                        val drawable = resource as Drawable?
                                        onDrawableLoaded(drawable)
                                    }

                                    override fun onLoadFailed() {

                                    }

                                    // When Glide clears this target, the page drops the drawable
                                    // instead of keeping a recycled bitmap.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        if (position < 0 || photoViews.isEmpty() || position >= photoViews.size) return
                                        photoViews[position].setImageDrawable(null)
                                    }

                                    private fun onDrawableLoaded(resource: Drawable?) {
                                        if (!isAdded) return
                                        setPhotoViewImageDrawable(photoViews[position], resource)
                                    }
                                })
                        }
                    }

                    // Clearing the thumbnail request leaves the view as it is, since the full-size
                    // image may already be showing.
                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        } else {
            // In this branch the range check comes before indexing photoViews. Returning here also
            // skips enable() and the click listener below.
            if (position >= photoViews.size || position >= imageUrls.size) return
            GlideUtils.loadImageWithSizeAndListener(photoViews[position], imageUrls.get(position),
                ScreenUtil2.instance.getMinSide(), ScreenUtil2.instance.getMaxSide(), 0,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        if (!isAdded) return false
                        LoadingDialogUtils.hide(context)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (!isAdded) return false
                        LoadingDialogUtils.hide(context)
                        // The drawable is set through the delayed helper here, and false lets
                        // Glide also deliver it to its own target.
                        setPhotoViewImageDrawable(photoViews[position], resource)
                        return false
                    }
                })
        }

        // Runs right after the request starts, not after it finishes. The page can be zoomed and
        // tapped while the image is still loading.
        photoViews[position].enable()
        photoViews[position].setOnClickListener {
            dismiss()
        }
    }

    /**
     * Applies the drawable after a 50 ms post on the view. Any exception thrown while posting is
     * logged instead of crashing.
     */
    fun setPhotoViewImageDrawable(photoView: PhotoView, result: Drawable?) {
        TryCatchUtils.instance.tryCatch({
            photoView.postDelayed({
                // The fragment may be detached during the 50 ms delay, so the check repeats inside
                // the posted block.
                if (!isAdded) return@postDelayed
                LoadingDialogUtils.hide(context)
                // Below Lollipop, the view is forced to short-side by long-side screen size and
                // the image is stretched with FIT_XY.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    ViewSizeUtil.setSize(
                        photoView, ScreenUtil2.instance.getMinSide().toFloat(),
                        ScreenUtil2.instance.getMaxSide().toFloat()
                    )
                    photoView.scaleType = ImageView.ScaleType.FIT_XY
                }
                photoView.setImageDrawable(result)
            }, 50)
        }, {
            KLog.info("ImageDetailDialog", "onResourceReady() error is: $it")
        })
    }


    override fun onDestroy() {
        // Clearing both lists makes any later loadImage call return at its first check.
        LoadingDialogUtils.hide(context)
        destroyed = true
        imageUrls.clear()
        photoViews.clear()
        super.onDestroy()
    }

    override fun dismiss() {
        // Does nothing unless the fragment is resumed and not already being removed, so repeated
        // taps or a tap while paused do not dismiss twice.
        if (isResumed && !isRemoving)
            super.dismiss()
    }

    fun showFromContext(context: Context?) {
        // The context must be a FragmentActivity, otherwise the cast fails.
        showInManager((context as FragmentActivity).supportFragmentManager)
    }

    fun showInManager(fragmentManager: FragmentManager) {
        try {
            // An existing fragment with the same tag is removed in the same transaction that adds
            // this one, so only one viewer keeps the tag.
            val fragment: Fragment? = fragmentManager.findFragmentByTag("ImageDetailDialog")
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
            }
            // If this instance is already added, it returns before committing, so neither the
            // remove nor the add takes effect.
            if (isAdded) return
            fragmentTransaction.add(this, "ImageDetailDialog")
            // Committing with state loss allowed avoids the exception a normal commit throws after
            // the activity has saved its state.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


}
