/*
 * Shows a timed banner for gift broadcasts over whichever activity is on top. commonBroadcastEvent
 * filters incoming bus messages and parses the protobuf payload into broadcastData. It then
 * attaches one shared rootContainer to the top activity's decor view, fills it with either a
 * static image layout or an SVGA animation, and slides it in. scheduleHide later slides it out and
 * detaches it, which is what lets the next broadcast through. While the banner is visible, each
 * resumed activity takes over the container and reloads its media from broadcastData; the layouts
 * are inflated once and reused across broadcasts.
 */
package com.dorvarex.velsanor.home.globalgiftbroadcast

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouBroadcast
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class GlobalGiftBroadcastManager : Application.ActivityLifecycleCallbacks {
    companion object {
        val TAG = "GlobalGiftBroadcastManager"
    }

    /**
     * Last parsed payload. It is set on every matching message that passes the checks, even one
     * that is not shown, and recoverShow and the SVGA completion read it again.
     */
    private var broadcastData: FindYouBroadcast.SVGABroadcast? = null

    /**
     * Daemon timer, so its thread does not keep the process alive; its single thread runs hide
     * tasks one after another.
     */
    private val showTimer = Timer(TAG, true)
    /**
     * Pending hide task, replaced each time a new banner starts.
     */
    private var showTask: TimerTask? = null

    // Slides the broadcast out again 4.5 seconds after it was shown.
    private fun scheduleHide() {
        KLog.i(TAG, "set up a new show timer.")
        // Cancelling the old task first keeps an earlier banner's timer from hiding the new one
        // early.
        showTask?.cancel()
        showTask = object : TimerTask() {
            override fun run() {
                animateOutOf()
                // The task cancels itself on its first run, so the 1 ms period passed to schedule
                // never produces a second slide-out.
                cancel()
            }
        }
        showTimer.schedule(showTask, 4500, 1)
        // purge drops cancelled tasks from the timer queue so replaced tasks do not pile up.
        showTimer.purge()
    }


    /**
     * Matched against the top activity's simple class name only, so an activity with one of these
     * names qualifies whatever its package.
     */
    private val allowedActivities = arrayListOf(
            "MainActivity",
            "ChatActivity",
            "VideoChatActivity",
            "DynamicDetailActivity")

    init {
        // Registers with the bus so commonBroadcastEvent receives BroadcastMessage events through
        // GlobalGiftBroadcastManagerSlyBinder.
        SlyBus.register(this)
    }

    /**
     * Single container moved between activities. GONE means no banner is on screen, and
     * animateOutOf restores that state.
     */
    private val rootContainer = FrameLayout(ContextHolder.getContext()).apply { visibility = View.GONE }
    /**
     * Image-style layout, inflated once without a parent and reused for every type 1 broadcast.
     */
    private val broadcastView: ViewGroup = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.svga_broadcast_view, null) as ViewGroup

    /**
     * The lifecycle callbacks are registered only when the holder's context is the Application
     * itself; otherwise recoverShow is never called.
     */
    init {
        (ContextHolder.getContext() as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Built on the first SVGA broadcast, with dp sizes converted at that moment. The children must
     * sit in a ConstraintLayout or updateLayoutParams fails its cast.
     */
    private val globalSvgaView: View by lazy {
        val view = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.svga_broadcast_content, null)?.apply {
            val svgaView = findViewById<SVGAImageView>(R.id.global_broadcast_svga_view)
            svgaView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = screenLongSide()
                height = 90.dp2px()
            }

            val senderName = findViewById<TextView>(R.id.sender_name)
            senderName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 36.dp2px()
                height = 12.dp2px()
                leftMargin = 20.7.dp2px()
                topMargin = 57.5.dp2px()
            }
            // The size is given in COMPLEX_UNIT_PX because the value is already in pixels; a
            // scaled unit would convert it a second time.
            senderName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8.dp2pxFloat())

            val receiverName = findViewById<TextView>(R.id.receiver_name)
            receiverName.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 36.dp2px()
                height = 12.dp2px()
                leftMargin = 35.dp2px()
            }
            receiverName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 8.dp2pxFloat())

            val content = findViewById<TextView>(R.id.global_broadcast_content)
            content.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 170.dp2px()
                height = 36.dp2px()
                leftMargin = 16.dp2px()
                topMargin = 27.dp2px()
            }
            content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 13.dp2pxFloat())
        }
        view!!
    }

    /**
     * Entry point from the bus. It runs for every BroadcastMessage and acts only on one category
     * and action pair.
     */
    @MessageBinding
    fun commonBroadcastEvent(event: BroadcastMessage) {
        if (event.category == "velsanorNotice" && event.action == "svagBroadcast") {
            KLog.i(TAG, "commonBroadcastEvent. $event")

            // Broadcasts that arrive while a non-listed activity is on top are dropped, not
            // queued.
            if (!isInShowArea(BasicConfig.topActivity)) {
                return
            }

            // Receipt is reported before the duplicate check, so ignored banners are still
            // counted.
            Axis.getService(IHiido::class.java)?.sendEvent("50001", "0002")

            // A banner already on screen wins. A new message during its display and slide-out is
            // discarded before parsing, so broadcastData keeps the shown payload.
            if (rootContainer.visibility == View.VISIBLE && rootContainer.parent != null) {
                KLog.i(TAG, "global gift broadcast view is showing, ignored the new one.")
                return
            }

            try {
                // Parse errors, bad URLs and malformed JSON thrown here or in fillBroadcastText
                // reach the catch below and are only logged.
                broadcastData = FindYouBroadcast.SVGABroadcast.parseFrom(event.data)
                // Only showRange 0 is displayed. Type 1 uses the static image layout and type 2
                // the SVGA layout; any other type shows nothing but still schedules a hide.
                broadcastData?.takeIf { it.showRange == 0 }?.also {
                    val activity = BasicConfig.topActivity
                    when (it.broadcastType) {
                        1 -> showImageBroadcast(it, activity)
                        2 -> showSvgaBroadcast(it, activity)
                        else -> {
                        }
                    }
                    scheduleHide()
                }
                KLog.i(TAG, "svgaBroadcastEvent, message:$broadcastData")
            } catch (e: Exception) {
                KLog.e(TAG, "parse svgaBroadcastEvent error", e)
            }
        }
    }


    /**
     * Attaches first so the container sits on the decor view before its content is swapped. The
     * SVGA decode runs asynchronously while the slide-in starts at once, so the frame can appear
     * before the animation plays.
     */
    private fun showSvgaBroadcast(broadcast: FindYouBroadcast.SVGABroadcast, activity: Activity?) {
        activity ?: return
        KLog.i(TAG, "handleGlobalGiftSvgaShow $activity")
        attachToActivity(activity)
        rootContainer.removeAllViews()
        rootContainer.addView(globalSvgaView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil2.dpToPx(117)))
        // Passes the field rather than the argument; from commonBroadcastEvent both hold the same
        // freshly parsed payload.
        SVGAParser(activity).decodeFromURL(URL(broadcast.svgaUrl), SvgaParseCompletion(rootContainer, broadcastData!!))
        animateIn()
        Axis.getService(IHiido::class.java)?.sendEvent("50001", "0001")
    }

    /**
     * Places the banner 11% down the screen at 117 dp high; on a 2400 px tall screen the top
     * margin is 264 px.
     */
    private fun createLayoutParams(): FrameLayout.LayoutParams {
        val top = ScreenUtil2.getScreenHeight() * 0.11
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil2.dpToPx(117)
        ).apply {
            gravity = Gravity.TOP
            topMargin = top.toInt()
        }
    }

    // Moves the root container onto the decor view of the given activity.
    private fun attachToActivity(activity: Activity?) {
        val newDecorView = activity?.window?.decorView as FrameLayout?
        KLog.i(TAG, "show on top activity $activity. content parent view ${rootContainer.parent}. new decor view $newDecorView")
        // A null activity or window yields null, which leaves the container where it was.
        if (newDecorView == null) {
            KLog.i(TAG, "attach window decor view is null.")
            return
        }

        (rootContainer.parent as? ViewGroup)?.also {
            it.removeView(rootContainer)
        }
        // The container is detached from its previous parent just above because a view may have
        // only one parent; addView would otherwise throw IllegalStateException.
        newDecorView.addView(
                rootContainer,
                createLayoutParams()
        )
    }

    /**
     * Called on every resume, but it does nothing unless a banner is visible. It does not consult
     * the allowed list, so the banner follows any resumed activity.
     */
    private fun recoverShow(activity: Activity?) {
        KLog.i(TAG, "recoverGlobalGiftShow $activity")
        if (rootContainer.visibility != View.VISIBLE) {
            return
        }
        broadcastData?.also {
            attachToActivity(activity)
            val svgaUrl = it.svgaUrl
            when (it.broadcastType) {
                1 -> {
                    // Type 1 reloads only the background; the texts set by fillBroadcastText stay
                    // in the reused views.
                    val imageView: ImageView = rootContainer.findViewById(R.id.global_gift_bg)
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    GlideUtils.loadImage(imageView, svgaUrl)
                }
                2 -> {
                    // Decodes again; SvgaParseCompletion skips playback if the view is still
                    // animating.
                    SVGAParser(activity!!).decodeFromURL(URL(svgaUrl), SvgaParseCompletion(rootContainer, it))
                }
                else -> {
                }
            }
            rootContainer.isVisible = true

        }
    }

    private fun showImageBroadcast(broadcast: FindYouBroadcast.SVGABroadcast, activity: Activity?) {
        KLog.i(TAG, "handleGlobalGiftSvgaShow $activity")
        activity ?: return
        attachToActivity(activity)
        rootContainer.removeAllViews()
        rootContainer.addView(broadcastView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil2.dpToPx(117)))
        val imageView: ImageView = rootContainer.findViewById(R.id.global_gift_bg)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        GlideUtils.loadImage(imageView, broadcast.svgaUrl)
        fillBroadcastText(broadcast)
        animateIn()
        Axis.getService(IHiido::class.java)?.sendEvent("50001", "0001")
    }

    /**
     * Slides in from the left edge, moving translationX from minus the screen width to 0 over 1.5
     * s.
     */
    private fun animateIn() {
        val animator = ObjectAnimator.ofFloat(
                rootContainer,
                "translationX",
                ScreenUtil2.getScreenWidth() * -1f,
                0f
        )
        animator.duration = 1500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Visibility flips only when the animation actually starts, so the container stays
                // GONE until the posted start runs.
                rootContainer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Posting starts the animation on the main thread after the pending attach and layout
        // pass.
        rootContainer.post { animator.start() }
    }

    /**
     * Mirror of animateIn that continues rightward, ending one screen width past the left
     * position.
     */
    private fun animateOutOf() {
        val animator = ObjectAnimator.ofFloat(
                rootContainer,
                "translationX",
                0f,
                ScreenUtil2.getScreenWidth() * 1f
        )
        animator.duration = 1500
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                (rootContainer.parent as? ViewGroup)?.removeView(rootContainer)
                rootContainer.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // scheduleHide calls this from the timer thread, and posting moves the animator start onto
        // the main thread.
        rootContainer.post { animator.start() }
    }

    private fun isInShowArea(activity: Activity?): Boolean {
        // A null activity becomes an empty name, which matches nothing in the list.
        val simpleName = activity?.javaClass?.simpleName ?: ""
        val inArea = allowedActivities.contains(simpleName)
        KLog.i(TAG, "$simpleName in area $inArea. show area = $allowedActivities")
        return inArea
    }


    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Re-homes a visible banner onto the activity that just came to the front.
        recoverShow(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Fills the image layout's names, avatars and gift row from the string map in broadcast.text,
     * where each listed key holds a JSON object. Empty values are skipped, and malformed JSON
     * throws to the caller.
     */
    private fun fillBroadcastText(broadcast: FindYouBroadcast.SVGABroadcast) {

        var realSenderUserObj: JSONObject? = null
        var realReceiverUserObj: JSONObject? = null
        var botSenderUserObj: JSONObject? = null
        var botReceiverUserObj: JSONObject? = null
        var giftDetailStr: JSONObject? = null

        broadcast.text.forEach {
            when (it.key) {
                "realGiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                    realSenderUserObj = JSONObject(it.value)
                }
                "realReceiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                    realReceiverUserObj = JSONObject(it.value)
                }
                "receiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                    botReceiverUserObj = JSONObject(it.value)
                }
                "giveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                    botSenderUserObj = JSONObject(it.value)
                }
                "giftDetail" -> if (!TextUtils.isEmpty(it.value)) {
                    giftDetailStr = JSONObject(it.value)
                }
            }
        }
        rootContainer.apply {
            val contentSenderName = findViewById<TextView>(R.id.gift_sender_name)
            val contentSenderAvatar = findViewById<AvatarView>(R.id.gift_sender_avatar)
            val contentReceiverName = findViewById<TextView>(R.id.gift_receiver_name)
            val contentReceiverAvatar = findViewById<AvatarView>(R.id.gift_receiver_avatar)
            val giftIcon = findViewById<ImageView>(R.id.gift_icon)
            val giftName = findViewById<TextView>(R.id.gift_name)
            val giftCount = findViewById<TextView>(R.id.gift_count)

            val realSenderUserUid = realSenderUserObj?.optLong("uid")
            val realReceiverUserUid = realReceiverUserObj?.optLong("uid")
            // Real users are shown when the signed-in uid equals the real sender or real receiver
            // uid. For example, a real sender uid of 42 and a current uid of 42 pick the real
            // pair; otherwise the giveGiftUser and receiveGiftUser entries are used.
            val uid = AuthModelHolder.getUid()
            //自己送真人,展示真人
            if ((realSenderUserUid != null && realSenderUserUid == uid)
                    || (realReceiverUserUid != null && realReceiverUserUid == uid)) {
                //fill realSenderUserObj and realReceiverUserObj
                realSenderUserObj?.optString("avatarUrl")?.takeIf { it != "" }
                        ?.also { contentSenderAvatar.updateAvatarUrl(it) }
                // Empty or missing fields skip the update, so a view keeps what an earlier
                // broadcast put there.
                realSenderUserObj?.optString("nickName")?.takeIf { it != "" }?.also {
                    contentSenderName.text = it
                }

                realReceiverUserObj?.optString("avatarUrl")?.takeIf { it != "" }
                        ?.also { contentReceiverAvatar.updateAvatarUrl(it) }
                realReceiverUserObj?.optString("nickName")?.takeIf { it != "" }?.also {
                    contentReceiverName.text = it
                }
            } else {
                //fill botSenderUserObj and botReceiverUserObj
                botSenderUserObj?.optString("avatarUrl")?.takeIf { it != "" }
                        ?.also { contentSenderAvatar.updateAvatarUrl(it) }
                botSenderUserObj?.optString("nickName")?.takeIf { it != "" }?.also {
                    contentSenderName.text = it
                }

                botReceiverUserObj?.optString("avatarUrl")?.takeIf { it != "" }
                        ?.also { contentReceiverAvatar.updateAvatarUrl(it) }
                botReceiverUserObj?.optString("nickName")?.takeIf { it != "" }?.also {
                    contentReceiverName.text = it
                }
            }
            // optString yields an empty string for a missing key, so giftNum "3" shows X3 and an
            // absent one shows just X.
            giftDetailStr?.also { giftJson ->
                val name = giftJson.optString("giftName")
                val num = giftJson.optString("giftNum")
                val icon = giftJson.optString("icon")

                try {
                    GlideUtils.loadImage(giftIcon, icon)
                } catch (e: IOException) {
                    KLog.i(TAG, "parse svga gift icon failed. error = $icon")
                }
                giftName.text = name
                giftCount.text = "X$num"
            }
        }
    }

    /**
     * Receives the decoded SVGA and plays it in the container. It holds the container weakly so an
     * outstanding decode does not keep it reachable.
     */
    private class SvgaParseCompletion(container: ViewGroup, private val broadcastData: FindYouBroadcast.SVGABroadcast) : SVGAParser.ParseCompletion {

        private val containerRef = WeakReference<ViewGroup>(container)

        override fun onComplete(videoItem: SVGAVideoEntity) {
            containerRef.get()?.also { view ->

                val svgaView = view.findViewById<SVGAImageView>(R.id.global_broadcast_svga_view)
                // A running animation means an earlier decode already played, for example before
                // recoverShow, so this result is dropped instead of restarting it.
                if (svgaView?.isAnimating.isTrue()) {
                    return
                }
                KLog.i(TAG, "play svga ${videoItem.frames}")
                val drawer = SVGADynamicEntity()
                // Filling errors are only logged; the animation still plays with whatever was set.
                try {
                    setupSvgaData(drawer, broadcastData)
                } catch (e: Exception) {
                    KLog.e(TAG, "setup svga data error", e)
                }
                // Avatar bitmaps load later and are pushed into drawer by key, so they appear in
                // this drawable once Glide delivers them.
                val drawable = SVGADrawable(videoItem, drawer)
                svgaView?.setImageDrawable(drawable)
                svgaView?.startAnimation()
            }
        }

        override fun onError() {

        }

        /**
         * Reads the same user keys as fillBroadcastText plus broadcastConent. It writes names and
         * content into the SVGA layout's TextViews and queues avatars for the layers keyed
         * userhead1_1 and userhead2_1.
         */
        private fun setupSvgaData(drawer: SVGADynamicEntity, broadcast: FindYouBroadcast.SVGABroadcast) {
            val avatarSize = 48.dp2px()
            var sendAvatarUrl = ""
            var sendNickName = ""
            var receiverAvatarUrl = ""
            var receiverNickName = ""
            var broadcastContent = ""

            var realSenderUserObj: JSONObject? = null
            var realReceiverUserObj: JSONObject? = null
            var botSenderUserObj: JSONObject? = null
            var botReceiverUserObj: JSONObject? = null
            with(broadcast) {
                text.forEach {
                    when (it.key) {
                        "realGiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                            realSenderUserObj = JSONObject(it.value)
                        }
                        "realReceiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                            realReceiverUserObj = JSONObject(it.value)
                        }
                        "receiveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                            botReceiverUserObj = JSONObject(it.value)
                        }
                        "giveGiftUser" -> if (!TextUtils.isEmpty(it.value)) {
                            botSenderUserObj = JSONObject(it.value)
                        }
                        "broadcastConent" -> {
                            broadcastContent = it.value
                        }
                    }
                }
            }

            KLog.i(TAG, "setupSvgaData with realSenderUserObj = $realSenderUserObj, " +
                    "realReceiverUserObj = $realReceiverUserObj , botSenderUserObj = $botSenderUserObj, " +
                    "botReceiverUserObj = $botReceiverUserObj.")

            containerRef.get()?.also { container ->
                val realSenderUserUid = realSenderUserObj?.optLong("uid")
                val realReceiverUserUid = realReceiverUserObj?.optLong("uid")

                val uid = AuthModelHolder.getUid()

                val senderName = container.findViewById<TextView>(R.id.sender_name)
                val receiverName = container.findViewById<TextView>(R.id.receiver_name)

                val content = container.findViewById<TextView>(R.id.global_broadcast_content)
                // content is null when the container holds a different layout or none, and then
                // names and avatars are skipped as well.
                if (container.childCount > 0 && content != null) {
                    content.text = broadcastContent
                } else {
                    KLog.i(TAG, "sweet kiss content view is null, ignored")
                    return
                }

                //自己送真人,展示真人
                if ((realSenderUserUid != null && realSenderUserUid == uid)
                        || (realReceiverUserUid != null && realReceiverUserUid == uid)) {
                    //fill realSenderUserObj and realReceiverUserObj
                    sendAvatarUrl = realSenderUserObj?.optString("avatarUrl") ?: ""
                    sendNickName = realSenderUserObj?.optString("nickName") ?: ""
                    if (!TextUtils.isEmpty(sendAvatarUrl)) {
                        // The sender avatar goes to layer userhead1_1 and the receiver's to
                        // userhead2_1, each scaled to 48 dp.
                        loadAvatar(avatarSize, avatarSize, sendAvatarUrl, "userhead1_1", drawer)
                    }

                    if (!TextUtils.isEmpty(sendNickName)) {
                        senderName.text = sendNickName
                    }


                    receiverAvatarUrl = realReceiverUserObj?.optString("avatarUrl") ?: ""
                    receiverNickName = realReceiverUserObj?.optString("nickName") ?: ""
                    if (!TextUtils.isEmpty(receiverAvatarUrl)) {
                        loadAvatar(avatarSize, avatarSize, receiverAvatarUrl, "userhead2_1", drawer)
                    }

                    if (!TextUtils.isEmpty(receiverNickName)) {
                        receiverName.text = receiverNickName
                    }
                } else {
                    //fill botSenderUserObj and botReceiverUserObj
                    sendAvatarUrl = botSenderUserObj?.optString("avatarUrl") ?: ""
                    sendNickName = botSenderUserObj?.optString("nickName") ?: ""
                    if (!TextUtils.isEmpty(sendAvatarUrl)) {
                        loadAvatar(avatarSize, avatarSize, sendAvatarUrl, "userhead1_1", drawer)
                    }

                    if (!TextUtils.isEmpty(sendNickName)) {
                        senderName.text = sendNickName
                    }


                    receiverAvatarUrl = botReceiverUserObj?.optString("avatarUrl") ?: ""
                    receiverNickName = botReceiverUserObj?.optString("nickName") ?: ""
                    if (!TextUtils.isEmpty(receiverAvatarUrl)) {
                        loadAvatar(avatarSize, avatarSize, receiverAvatarUrl, "userhead2_1", drawer)
                    }

                    if (!TextUtils.isEmpty(receiverNickName)) {
                        receiverName.text = receiverNickName
                    }
                }

            }
        }

        /**
         * Loads asynchronously and only size reaches toCircleBitmap. A failed load leaves the
         * layer as the SVGA file draws it, and nothing loads once the container is gone.
         */
        private fun loadAvatar(size: Int, radius: Int, url: String, key: String, drawer: SVGADynamicEntity) {
            containerRef.get()?.also {
                GlideUtils.loadBitmap(it.context, url, object : GlideUtils.IImageCallBack<Bitmap> {
                    override fun onLoadSucceeded(result: Bitmap) {
                        drawer.setDynamicImage(toCircleBitmap(result, size), key)
                    }

                    override fun onLoadFailed() {}

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            }
        }

        private val smallTextPaint = TextPaint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = ScreenUtil2.dpToPx(5).toFloat()
        }

        private val largeTextPaint = TextPaint().apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = ScreenUtil2.dpToPx(8).toFloat()
        }

        /**
         * The radius argument becomes the square's side, so the circle's radius is half of it: 144
         * gives a 144 px bitmap holding a 72 px-radius circle. The circle is painted opaque, then
         * SRC_IN keeps the scaled source only where the circle is, so the fill colour never shows.
         */
        fun toCircleBitmap(bmp: Bitmap, radius: Int): Bitmap {
            val w = radius
            val h = radius
            val tempBMP = Bitmap.createScaledBitmap(bmp, w, h, false)
            val bitmap = Bitmap.createBitmap(w, h,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            val rect = Rect(0, 0, w, h)
            paint.isAntiAlias = true
            paint.isFilterBitmap = true
            paint.isDither = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.parseColor("#BAB399")
            canvas.drawCircle(w / 2f, h / 2f, w / 2f, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(tempBMP, rect, rect, paint)
            return bitmap
        }
    }
}
