/*
 * Binds a list of VideoUserInfo records into full-screen short-video rows and drives playback for
 * each row. The adapter fills only static content: cover, avatar, texts, bottom margin and click
 * targets. It hands playback work to VideoItemHolder. Playback starts when bindAndPlay is called
 * on a holder with a ShortVideoPlayer. That call attaches the player to the row's container and
 * registers a listener. The listener's callbacks are moved to the main thread. They then toggle
 * the loading animation and cover, set PreloadManager's playing flag, start a countdown near the
 * end of a clip, and report first frames and loop ends through VideoHolderCallback. Adapter and
 * holder each read the same play config lazily; every config value has a hard-coded fallback.
 */
package com.duowan.voice.shortvideo.play.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.play.ShortVideoPlayer
import com.duowan.voice.shortvideo.play.entity.ShortVideoPlayConfig
import com.duowan.voice.shortvideo.play.widget.CountDownView
import com.duowan.voice.shortvideo.play.widget.ShortVideoLoadMoreView
import com.duowan.voice.shortvideo.preload.PreloadManager
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.setBottomMargin
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.guideview.DimenUtils
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import com.opensource.svgaplayer.SVGAImageView
import com.yy.transvod.player.DataSource
import com.yy.transvod.player.VodPlayer
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.ActivityUtils

/**
 * Every row inflates item_short_video. A null shortVideoType is replaced by TYPE_HOME_LIST in
 * init.
 */
class ShortVideoAdapter(
    shortVideoType: ShortVideoType?
) : BaseQuickAdapter<VideoUserInfo, BaseViewHolder>(R.layout.item_short_video) {

    companion object {
        private const val TAG = "ShortVideoAdapter"
    }

    /**
     * The adapter reads this only to pick the bottom margin in convertVideoItem.
     */
    private var videoType : ShortVideoType = ShortVideoType.TYPE_HOME_LIST

    /**
     * The config is fetched on the first getPlayConfig call and cached for the adapter's lifetime.
     * It may be null, so each reader supplies its own fallback.
     */
    private val playConfigLazy = lazy {
        AppConfigV2.getObject(
            AppConfigKey.SHORT_VIDEO_PLAY_CONFIG,
            ShortVideoPlayConfig::class.java
        )
    }

    init {
        this.videoType = shortVideoType ?: ShortVideoType.TYPE_HOME_LIST
    }

    /**
     * The cast needs a non-null item. A null item throws here before any binding happens.
     */
    override fun convert(helper: BaseViewHolder, item: VideoUserInfo?) {
        val bean = item as VideoUserInfo
        bindItem(helper, bean)
    }

    /**
     * View type 0 builds a VideoItemHolder, the only holder type that bindItem and the
     * attach/detach overrides act on. Any other view type gets the base class's plain holder, and
     * those hooks ignore it.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        KLog.d(TAG, "onCreateDefViewHolder viewType:$viewType")
        return when (viewType) {
            0 ->  VideoItemHolder(getItemView(R.layout.item_short_video, parent))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Holders that are not VideoItemHolder are skipped with no binding.
     */
    protected fun bindItem(helper: BaseViewHolder?, bean: VideoUserInfo) {
        KLog.i(TAG, "convert ${bean.videoId}")
        when (helper) {
            is VideoItemHolder -> convertVideoItem(helper, bean)
        }
    }

    /**
     * Resets and fills the row's static views but starts no playback; playback starts only in
     * bindAndPlay. Each view is looked up by id, and a missing view is skipped through the safe
     * calls.
     */
    private fun convertVideoItem(helper: VideoItemHolder?, bean: VideoUserInfo) {
        KLog.i(TAG, "convertVideoItem position:${helper?.layoutPosition!!} bean:$bean")

        helper?.apply {
            // The cover starts hidden for every bind, including a recycled holder. The first-frame
            // callback later calls show on it.
            itemView?.findViewById<ImageView?>(R.id.img_cover)?.hide()
        }

        helper?.apply {
            val cover = itemView?.findViewById<ImageView?>(R.id.img_cover)
            val coverUrl = bean.coverUrl
            // A null or empty cover URL skips loading, so the ImageView keeps whatever drawable it
            // already had.
            if (cover != null && coverUrl?.isNotEmpty() == true) {
                // Width 1280 and height 720 gives FIT_CENTER, and 720 by 1280 gives CENTER_CROP. A
                // square video takes the FIT_CENTER branch.
                if (bean.width >= bean.height) {
                    cover.scaleType = ImageView.ScaleType.FIT_CENTER
                } else {
                    cover.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                GlideUtils.loadImageWithPlaceholder(cover, bean.coverUrl, R.color.app_black_color)

            }
        }

        helper?.apply {
            // TYPE_HOME rows get a 58 dp bottom margin. TYPE_HOME_LIST and every other type get 10
            // dp, converted to pixels with the app context.
            itemView?.findViewById<View?>(R.id.bottom_base_line)?.setBottomMargin(
                DimenUtils.dp2px(
                    BasicConfig.getAppContext(),
                    if (videoType == ShortVideoType.TYPE_HOME
                    ) 58f
                    else 10f
                )
            )
        }

        helper?.apply {
            itemView?.findViewById<CircleImageView?>(R.id.iv_item_avatar)?.apply {
                GlideUtils.loadImageWithPlaceholder(this, bean.avatarUrl, R.drawable.default_avatar)
            }
        }

        helper?.apply {
            itemView?.findViewById<TextView?>(R.id.tv_name)?.apply {
                text = bean.nickname ?: ""
            }
        }

        helper?.apply {
            itemView?.findViewById<TextView?>(R.id.tv_introduction)?.apply {
                // A null, empty or whitespace-only introduction is replaced by the default
                // greeting.
                text = if (bean.introduction?.isNotBlank() == true) {
                    bean.introduction
                } else {
                    "Hi,很高兴认识你~"
                }
            }
        }

        helper?.apply {
            itemView?.findViewById<TextView?>(R.id.tv_date_tips)?.apply {
                // Both date texts fall back to hard-coded strings when the config is null or its
                // field is null.
                val cfg = getPlayConfig()
                text = cfg?.dateTipsText ?: "马上视频约会"
            }
        }

        helper?.apply {
            itemView?.findViewById<TextView?>(R.id.tv_date_price_tips)?.apply {
                val cfg = getPlayConfig()
                text = cfg?.dateTipsPriceTips ?: "70钻/分钟"
            }
        }

        helper?.apply {
            itemView?.findViewById<TextView?>(R.id.tv_age)?.apply {
                // Formats the age into the sv_age resource string, read through the application
                // context.
                text = String.format(
                    BasicConfig.getAppContext()?.getString(R.string.sv_age)!!,
                    bean.age
                )
            }
        }

        // Re-shows the countdown views and loading animation on each bind, because bindAndPlay and
        // the countdown path change their visibility during playback.
        helper?.apply {
            itemView?.findViewById<CountDownView?>(R.id.countdown_progress)?.show()
        }

        helper?.apply {
            itemView?.findViewById<SVGAImageView?>(R.id.bg_countdown)?.show()
        }

        helper?.apply {
            itemView?.findViewById<SVGAImageView?>(R.id.loading_svga)?.show()
        }

        // These ids are registered with BaseQuickAdapter, which routes taps on them to its
        // item-child click listener.
        helper?.addOnClickListener(R.id.iv_item_avatar)
        helper?.addOnClickListener(R.id.ll_chat)
        helper?.addOnClickListener(R.id.ll_info)
        helper?.addOnClickListener(R.id.layout_date)
        helper?.addOnClickListener(R.id.icon_play)
    }

    /**
     * Attach and detach events are forwarded only to VideoItemHolder, which adjusts its cover and
     * animations.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is VideoItemHolder -> {
                holder.onAttached()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is VideoItemHolder -> {
                holder.onDetached()
            }
        }
    }



    /**
     * Nothing is done when the adapter has no load-more view.
     */
    override fun loadMoreFail() {
        if (loadMoreViewCount == 0) {
            return
        }

        // Resets the private loading flag of BaseQuickAdapter and puts the load-more view into its failed state.
        try {
            val loading = ShortVideoAdapter::class.java.superclass.getDeclaredField("mLoading")
            loading.isAccessible = true
            loading.set(this, false)

            val loadMoreView =
                ShortVideoAdapter::class.java.superclass.getDeclaredField("mLoadMoreView")
            loadMoreView.isAccessible = true
            val loadVideoView = loadMoreView.get(this)
            if (loadVideoView is ShortVideoLoadMoreView) {
                loadVideoView.setState(1)
            }
        } catch (e: Exception) {
            // A reflection failure is printed and swallowed. The network check and refresh below
            // still run.
            e.printStackTrace()
        }

        // The load-more row is redrawn only when the isNetworkAvailable check passes. The fields above are
        // updated either way.
        if (ActivityUtils.isNetworkAvailable(RuntimeInfo.getAppContext())) {
            // Redraws only the load-more row, at the position the base adapter reports.
            notifyItemChanged(loadMoreViewPosition)
        }
    }

    /**
     * Holds one row's views and its playback state. The player and callback are not owned here;
     * they are handed in by bindAndPlay and replaced on every call.
     */
    class VideoItemHolder(view: View) : BaseViewHolder(view) {
        private var player: ShortVideoPlayer? = null
        private var playIcon: ImageView? = null
        private var coverImage: ImageView? = null
        private var callback: VideoHolderCallback? = null
        /**
         * Becomes true only when the player reports state 4. It is cleared by bindAndPlay. It
         * gates the delayed loading hide, onAttached, and the cover check on position updates.
         */
        private var playStarted = false
        /**
         * Lets the end-of-clip countdown start once per loop. It is cleared by bindAndPlay and by
         * loop completion.
         */
        private var countdownStarted = false
        private var playStartTime = 0L

        /**
         * Only these two types get the end-of-clip countdown.
         */
        private val types: Array<ShortVideoType> =
            arrayOf(ShortVideoType.TYPE_HOME, ShortVideoType.TYPE_HOME_LIST)

        /**
         * Defaults to TYPE_HOME until bindAndPlay overwrites it. If bindAndPlay passes null, no
         * entry in types matches and the countdown never starts.
         */
        private var videoType : ShortVideoType? = ShortVideoType.TYPE_HOME

        private val playConfigLazy = lazy {
            AppConfigV2.getObject(
                AppConfigKey.SHORT_VIDEO_PLAY_CONFIG,
                ShortVideoPlayConfig::class.java
            )
        }
        /**
         * Computed once, when the holder is built, with integer division. A countDownTime of 5000
         * gives 5 and 4500 gives 4. A null config gives -1 / 1000, which is 0.
         */
        private val countDownSeconds: Int = (getPlayConfig()?.countDownTime ?: -1) / 1000


        private var itemLayout: ConstraintLayout? = null
        private var videoContainer: ViewGroup? = null

        private var countDownView: CountDownView? = null
        private var dateLayout: ViewGroup? = null

        private var countdownBg: SVGAImageView? = null
        private var loadingSvga: SVGAImageView? = null

        /**
         * Views are looked up once here and reused on every bind and callback.
         */
        init {
            itemLayout = view.findViewById<ConstraintLayout>(R.id.fl_item_ui)
            playIcon = view.findViewById(R.id.icon_play)
            videoContainer = view.findViewById<ViewGroup>(R.id.fl_video)
            coverImage = view.findViewById(R.id.img_cover)
            countDownView = view.findViewById(R.id.countdown_progress)
            dateLayout = view.findViewById(R.id.layout_date)
            countdownBg = view.findViewById(R.id.bg_countdown)
            loadingSvga = view.findViewById(R.id.loading_svga)
        }

        /**
         * Within this code only getPlayer is used, by the error handler. The remaining accessors
         * only expose the holder's state and views.
         */
        fun getPlayer(): ShortVideoPlayer? {
            return player
        }

        fun getPlayIcon(): ImageView? {
            return playIcon
        }

        fun getCoverImage(): ImageView? {
            return coverImage
        }

        fun getCountDownView(): CountDownView? {
            return countDownView
        }

        fun getCountdownBg(): SVGAImageView? {
            return countdownBg
        }

        fun getLoadingSvga(): SVGAImageView? {
            return loadingSvga
        }

        fun setCountdownStarted(start: Boolean) {
            countdownStarted = start
        }

        fun isCountdownStarted(): Boolean {
            return countdownStarted
        }

        fun getCallback(): VideoHolderCallback? {
            return callback
        }

        fun getVideoType() : ShortVideoType? {
            return videoType
        }

        fun setPlayStarted(start: Boolean) {
            playStarted = start
        }

        fun isPlayStarted(): Boolean {
            return playStarted
        }

        fun getPlayStartTime(): Long {
            return playStartTime
        }

        /**
         * Per-play flags are reset before anything else, so callbacks for the new clip start from
         * a clean state. The player and callback are stored even when the method returns early
         * below.
         */
        fun bindAndPlay(
            player: ShortVideoPlayer?, bean: VideoUserInfo,
            type: ShortVideoType?, callback: VideoHolderCallback?
        ) {
            KLog.i(
                TAG,
                "attachPlayerAndPlay id:${bean.videoId} url:${bean.videoUrl}"
            )
            playStarted = false
            countdownStarted = false
            this.player = player
            this.callback = callback
            videoType = type

            // Only an empty string stops here. A null URL fails the isEmpty check and goes on to
            // the data source.
            if (bean.videoUrl?.isEmpty() == true) {
                KLog.w(TAG, "videoUrl is empty")
                ToastUtil.show(R.string.url_empty_tips)
                return
            }

            coverImage?.apply{
                hide()
            }

            loadingSvga?.apply {
                show()
            }
            playIcon?.apply {
                show()
            }

            // The SVGA animation is started only when it is not already running, so a rebind does
            // not restart it.
            if (loadingSvga?.isAnimating != true) {
                loadingSvga?.startAnimation()
            }

            // The player is attached and given its source only if the video container exists.
            // Otherwise it still gets a display mode, listener and start.
            videoContainer?.apply {
                player?.attachPlayerWithDefaults(this)
                player?.setDataSource(
                    DataSource(
                        bean.videoUrl, 0
                    ), bean.videoId
                )
            }

            // A width at least equal to the height selects display mode 1, and a narrower video
            // selects mode 2.
            if (bean.width >= bean.height) {
                player?.setDisplayMode(1)
            } else {
                player?.setDisplayMode(2)
            }

            KLog.i(TAG, "setListener")
            // The listener is set before start, so callbacks from the first moments of playback
            // reach this holder.
            player?.setPlayerListener(playerListener)

            KLog.i(TAG, "start play")
            // Taken just before start. The first-frame and play-state logs subtract it to measure
            // startup latency.
            playStartTime = System.currentTimeMillis()
            player?.start()

            // Runs on the main thread one second later. It hides the loading animation only if
            // state 4 has not yet set playStarted.
            loadingSvga?.postDelayed({
                if (!playStarted) {
                    loadingSvga?.hide()
                }
            }, 1000)
        }

        /**
         * On reattach the cover is shown again, but only once the current clip has reached the
         * playing state.
         */
        fun onAttached() {
            KLog.i(TAG, "onAttach $this ${playStarted}")
            if (playStarted) {
                coverImage?.apply {
                    show()
                }
            }
        }

        /**
         * Cancels a running countdown, stops both SVGA animations with clearing, and re-shows the
         * countdown views for the next bind.
         */
        fun onDetached() {
            KLog.i(TAG, "onDetach $this ${playStarted}")

            coverImage?.apply {
                hide()
            }

            countDownView?.cancelCountDown()

            countdownBg?.stopAnimation(true)
            loadingSvga?.stopAnimation(true)

            countDownView?.findViewById<CountDownView?>(R.id.countdown_progress)?.apply {
                show()
            }
            countdownBg?.findViewById<SVGAImageView?>(R.id.bg_countdown)?.apply {
                show()
            }

        }

        /**
         * Player callbacks may arrive off the main thread, so they are posted to itemLayout. If
         * itemLayout is null, the posted work is dropped.
         */
        private fun runOnMainThread(function: (() -> Unit)?) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                function?.invoke()
            } else {
                KLog.i(
                    TAG,
                    "notMainThread ${itemLayout != null}"
                )

                itemLayout?.post {
                    function?.invoke()
                }
            }
        }

        /**
         * When the countdown ends, the background animation is stopped and its view shown again.
         */
        private val countdownListener = object : CountDownView.CountdownListener {

            override fun onCountdownFinish() {
                KLog.i(TAG, "onCountdownFinish")
                countdownBg?.apply {
                    stopAnimation(true)
                }
                countdownBg?.apply {
                    show()
                }
            }
        }

        private val playerListener = object : ShortVideoPlayer.ShortVideoPlayerListener {
            override fun onLoadingUpdate(player: VodPlayer?, networkSpeed: Int) {
                // not used
            }

            // Clearing countdownStarted lets the countdown fire again on the next loop. playNext
            // is called only when the config enables playNextAfterComplete; with a null config
            // nothing happens.
            override fun onPlayerPlayCompletionOneLoop(player: VodPlayer?) {
                runOnMainThread {
                    KLog.i(
                        TAG,
                        "onPlayerPlayCompletionOneLoop ${player?.playerUID}"
                    )

                    setCountdownStarted(false)

                    getPlayConfig()?.apply {
                        if (this.playNextAfterComplete) {
                            KLog.i(TAG, "auto play next")
                            callback?.playNext()
                        }
                    }
                }
            }

            // Shows the cover and tells the callback that the first frame arrived. The elapsed
            // time since playStartTime is only logged.
            override fun onPlayerFirstVideoFrameShow(
                player: VodPlayer?,
                width: Int,
                height: Int,
                time: Int
            ) {
                runOnMainThread {
                    KLog.i(
                        TAG,
                        "onPlayerFirstVideoFrameShow ${player?.playerUID} width:$width height:$height time:$time duration:${player?.duration} cover:${coverImage}"
                    )
                    KLog.i(
                        TAG,
                        "first frame cost time: ${System.currentTimeMillis() - playStartTime}"
                    )
                    coverImage?.apply {
                        show()
                    }
                    callback?.onFirstFrame()
                }
            }

            // Hides the play icon, pauses the stored player, and shows the error code and extra
            // value in a toast.
            override fun onPlayerError(
                player: VodPlayer?,
                p1: String?,
                errorCode: Int,
                p3: Int
            ) {
                runOnMainThread {
                    KLog.i(
                        TAG,
                        "onPlayerError ${player?.playerUID} p1:$p1 errorCode:$errorCode p3:$p3"
                    )
                    playIcon?.hide()
                    getPlayer()?.pause()
                    ToastUtil.show("视频播放出错: $errorCode $p3")
                }
            }

            // Every state update calls show on the play icon. States 1 to 3 clear PreloadManager's
            // playing flag, and state 4 sets it. Any other state also clears it and shows the
            // loading animation.
            override fun onPlayerStateUpdate(player: VodPlayer?, state: Int, desc: Int) {
                runOnMainThread {
                    KLog.i(
                        TAG,
                        "onPlayerStateUpdate ${player?.playerUID} state:$state desc:$desc"
                    )

                    playIcon?.apply {
                        show()
                    }
                    when (state) {
                        1, 2, 3 -> {
                            PreloadManager.getInstance().setPlaying(false)
                        }

                        // playing
                        4 -> {
                            KLog.i(
                                TAG,
                                "play cost time: ${System.currentTimeMillis() - playStartTime}"
                            )
                            // Setting this cancels the pending one-second loading hide posted in
                            // bindAndPlay.
                            playStarted = true
                            loadingSvga?.apply {
                                show()
                            }
                            PreloadManager.getInstance().setPlaying(true)
                        }

                        else -> {
                            loadingSvga?.apply {
                                show()
                            }
                            PreloadManager.getInstance().setPlaying(false)

                        }
                    }
                }
            }

            // While playing, a visible cover after position 500 is shown again, which only logs
            // and calls show on it. The countdown check works only for the types array and only
            // once per loop.
            override fun onPlayerPlayPositionUpdate(player: VodPlayer?, position: Long) {
                runOnMainThread {
                    if (playStarted) {
                        if (coverImage?.visibility == View.VISIBLE) {
                            if (position > 500) {
                                KLog.w(
                                    TAG,
                                    "play more than one second, but no first frame callback $position"
                                )
                                coverImage?.apply {
                                    show()
                                }
                            }
                        }
                    }

                    if (types.any { it == videoType }) {
                        // Duration and position are each divided by 1000 and truncated before
                        // subtracting. With duration 15400, position 10900 and countDownSeconds 5,
                        // the result is 15 minus 10, which equals 5, so the countdown starts. A
                        // missing duration counts as 0.
                        if (((player?.duration ?: 0L) / 1000).toInt() - (position / 1000).toInt() == countDownSeconds
                            && !isCountdownStarted()
                        ) {
                            KLog.w(
                                TAG,
                                "onPlayerPlayPositionUpdate startCountdown ${isCountdownStarted()}"
                            )
                            setCountdownStarted(true)

                            countdownBg?.apply {
                                hide()
                            }

                            countdownBg?.apply {
                                startAnimation()
                            }

                            // The finish listener is attached before the countdown starts. The
                            // countdown length uses the raw config value, defaulting to 5000, not
                            // the truncated countDownSeconds.
                            countDownView?.countdownListener = countdownListener
                            countDownView?.apply {
                                setCountdownFrom(getPlayConfig()?.countDownTime ?: 5000)
                            }
                            countDownView?.apply {
                                hide()
                            }
                            countDownView?.startCountDown()
                        }
                    }
                }
            }

        }

        /**
         * The holder has its own lazy copy of the same config key, separate from the adapter's.
         */
        private fun getPlayConfig(): ShortVideoPlayConfig? {
            return playConfigLazy.value
        }
    }

    /**
     * onFirstFrame is called from the first-frame handler. playNext is called from loop completion
     * when the config allows it.
     */
    interface VideoHolderCallback {
        fun onFirstFrame()
        fun playNext()
    }

    private fun getPlayConfig(): ShortVideoPlayConfig? {
        return playConfigLazy.value
    }

    fun release() {}

}
