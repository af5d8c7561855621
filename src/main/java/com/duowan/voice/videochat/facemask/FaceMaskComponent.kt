/*
 * Attaches a face-mask view to a container and wires it to shared LiveData, so that link status,
 * sticker state, guide visibility and cost type decide what the view shows. initViews creates the
 * view inside the container, then initData registers observers tied to the hosting activity's
 * lifecycle and calls startFaceMask. Both steps get the activity from the container's context and
 * do nothing when it is missing, finishing or destroyed. Any cost type other than 2 tears the
 * component down: it unregisters from both managers, clears its data and calls destroyView, which
 * drops the view and container references.
 */
package com.duowan.voice.videochat.facemask

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.duowan.voice.videochat.base.ComponentManager2
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.FaceMaskDropDownEvent
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.dorvarex.velsanor.blinddate.CostTypeChangeEvent
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class FaceMaskComponent(containerView: ViewGroup?) :
    FaceMaskDataSource(),
    IFaceMaskComponent {

    /**
     * Set only by initViews when an activity is found and nulled by destroyView; every use goes
     * through ?., so observer calls before creation or after teardown are skipped.
     */
    private var faceMaskView: FaceMaskView? = null

    /**
     * The activity is found through this container's context, so once destroyView nulls it,
     * findActivity returns null and later lookups stop acting.
     */
    private var containerView: ViewGroup? = containerView

    /**
     * Gives the current container; the END link status uses it to remove every child view.
     */
    val stopFaceMonitor get() = containerView

    /**
     * The context must be a FragmentActivity, because the as cast throws otherwise; a finishing or
     * destroyed activity gives null, and callers skip their work.
     */
    private fun findActivity(): FragmentActivity? =
        containerView?.context?.let { it as FragmentActivity }?.takeUnless { it.isFinishing || it.isDestroyed }

    /**
     * Read once on first access and cached without locking; a missing service or user info leaves
     * it null, which fails the gender check in initData.
     */
    private val myGender by lazy(LazyThreadSafetyMode.NONE) {
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
    }

    /**
     * Only swaps the reference; the face mask view already added stays in the old container.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {
        findActivity()?.apply {
            // The qualified this is needed because inside apply plain this is the activity.
            this@FaceMaskComponent.faceMaskView = FaceMaskView(this)
            containerView?.addView(this@FaceMaskComponent.faceMaskView)
        }
        KLog.i(TAG, "initViews")
    }

    override fun initData() {
        findActivity()?.let { activity ->

            // only gender 1 loads the masked gift info
            if (myGender == 1) {
                // The fetch runs on the IO dispatcher in the activity's lifecycle scope, so
                // postValue is used off the main thread; a null response posts null.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val resp = fetchMaskedGiftInfo()
                    DataSourceManager.instance.getDataSource(IRevenueDS::class.java)
                        ?.getFaceMaskGiftData()?.postValue(resp?.unlockGift)
                }
            }

            DataSourceManager.instance.getDataSource(ILinkDS::class.java)
                ?.linkStatusLiveData?.observe(activity, object : Observer<LinkStatus> {
                    override fun onChanged(linkStatus: LinkStatus) {
                        // LIVING first resets the sticker data to false, then shows or removes the
                        // sticker according to isStickerShowing; statuses other than LIVING and
                        // END are ignored.
                        when (linkStatus ?: return) {
                            LinkStatus.LIVING -> {
                                getStickerData().value = false
                                KLog.i(TAG, "shouldShowFaceMaskSticker ${isStickerShowing()}")
                                if (isStickerShowing()) {
                                    showFaceMaskSticker()
                                } else {
                                    removeFaceMaskSticker()
                                }
                            }
                            LinkStatus.END -> {
                                findActivity()?.apply {
                                    stopFaceMonitor?.removeAllViews()
                                }
                            }
                            else -> {

                            }
                        }
                    }
                })
            getStickerData().observe(
                activity,
                object : Observer<Boolean> {
                    override fun onChanged(it: Boolean) {
                        //渲染界面显示
                        faceMaskView?.showFaceMaskTipsTv(it)
                    }
                }
            )
            // The Boolean is ignored, so any change, true or false, replays the guide animation.
            getGuideVisibilityData().observe(
                activity,
                object : Observer<Boolean> {
                    override fun onChanged(it: Boolean) {
                        faceMaskView?.showFaceMaskGuideAnimation()
                    }
                }
            )

            //监听付费状态变化
            DataSourceManager.instance.getDataSource(IRevenueDS::class.java)?.getCostType()?.observe(
                activity,
                object : Observer<CostTypeChangeEvent> {
                    override fun onChanged(t: CostTypeChangeEvent) {
                        KLog.i(TAG, "getCostType $t")
                        val newValue = t!!.curCostType
                        // Example: curCostType 1 ends the masked phase. The flag and progress view
                        // are cleared first, then the component leaves both managers so no further
                        // data or messages reach it, then its data and view are released. The link
                        // and cost-type observers are not removed here and stay bound until the
                        // activity is destroyed.
                        if (newValue != 2) {
                            //取消蒙面
                            KLog.i(TAG, "结束蒙面状态 ${t.curCostType}")
                            inFaceMaskTime = false
                            DataSourceManager.instance.getDataSource(IFaceMaskDS::class.java)?.getFaceMaskProgressViewVisibilityLiveData()?.value =
                                false
                            DataSourceManager.instance.unregister(this@FaceMaskComponent)
                            ComponentManager2.instance.unregister(this@FaceMaskComponent)
                            clearData()
                            destroyView()
                        }
                    }
                })

            DataSourceManager.instance.getDataSource(IRevenueDS::class.java)?.getCostType()?.observe(
                activity,
                object : Observer<CostTypeChangeEvent> {
                    // During a call, a cost type other than 2 ends the mask time and hides the
                    // cover; outside a call, 2 shows the sticker and any other value removes it.
                    override fun onChanged(t: CostTypeChangeEvent) {
                        KLog.i("FaceMaskDataSource", "initFaceMask curCostType" + t + " isCall" + isCall())
                        if (isCall()) {
                            if (t!!.curCostType != 2) {
                                inFaceMaskTime = false
                                getFaceMaskCoverData().value = false
                            }
                        } else {
                            if (t!!.curCostType == 2) {
                                showFaceMaskSticker()
                            } else if (t.curCostType != 2) {
                                removeFaceMaskSticker()
                            }
                        }
                    }
                })
            // Reached only when an activity was found, after every observer is registered.
            startFaceMask()
        }
    }

    /**
     * Delivered by the binder; setting .value directly means this must run on the main thread.
     */
    @MessageBinding
    fun handleDropDownFaceMaskEvent(event: FaceMaskDropDownEvent) {
        DataSourceManager.instance.getDataSource(IFaceMaskDS::class.java)?.getFaceMaskProgressViewVisibilityLiveData()?.value =
            false
        setDropDownGiftFlag(true)
    }

    /**
     * This must run before containerView is nulled, because findActivity reads it; only the
     * sticker and guide observers are removed.
     */
    override fun destroyView() {
        findActivity()?.let { activity ->
            KLog.i(TAG, "destroyView $activity")
            getStickerData().removeObservers(activity)
            getGuideVisibilityData().removeObservers(activity)
        }
        faceMaskView = null
        containerView = null
    }

    companion object {
        private const val TAG = "FaceMaskComponent"
    }

}
