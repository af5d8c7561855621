/*
 * Shows the songs of one song class in a paged, pull-to-refresh list and keeps each row's download
 * progress in step with preload events. initWithState reads the class arguments, registers with
 * SlyBus and the chose-song service's preload callbacks, and builds the adapter. It then either
 * reuses the service's cached currentSong page for the same class or requests page 1.
 * loadChoseSongDetailData sends a queryKtvMusicList request; its callback replaces the rows for
 * page 1, adds them for later pages, and advances page only when songs came back. Preload
 * callbacks and bus messages all go through updatePreloadPayload, and onDestroyView undoes both
 * registrations and sets isDestroyed, which late responses check.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.adapter.ChoseSongDetailBinder
import com.dorvarex.velsanor.ktv.base.AbsBaseFragment
import com.dorvarex.velsanor.ktv.base.RequestManager2
import com.dorvarex.velsanor.ktv.components.song.IMusicPreloadCallback
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.components.song.event.ClearSongMessage
import com.dorvarex.velsanor.ktv.components.song.event.MusicIdMessage
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.dorvarex.velsanor.ktv.utils.ScreenUtil2
import com.dorvarex.velsanor.ktv.widget.addHorizontalDiv
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.fennerel.lib.MultipleViewTypeAdapter
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.toast.ToastUtils

class ChoseSongDetailFragment : AbsBaseFragment(), IMusicPreloadCallback {

    private var className: String? = null
    private var isFree: Boolean? = null
    private var classId: String? = null
    /**
     * The next 1-based page to request: reset to 1 on refresh, advanced by one after a page that
     * returned songs or after the cached page is reused.
     */
    private var page: Int = 1
    private var pageSize = 10
    private val songs = mutableListOf<ChoseSongDetailBinder.SongItem>()
    private var adapter: MultipleViewTypeAdapter? = null
    private var emptyTextView: TextView? = null

    /**
     * Cleared in initWithState and set in onDestroyView; a request callback that arrives after the
     * view is gone returns early instead of touching views.
     */
    private var isDestroyed: Boolean = false
    override fun initWithState(savedInstanceState: Bundle?) {
        super.initWithState(savedInstanceState)
        KLog.info(TAG, "ChoseSongDetailFragment onCreateFragment $this")
        // These are reset so that a repeated initialization starts again from page 1 with the
        // destroyed flag cleared.
        isDestroyed = false
        page = 1
        pageSize = 10
        SlyBus.register(this)
        // Removed again in onDestroyView; events arrive through the onPreload methods below.
        KtvModule.getKtvChoseSongService()?.addPreloadCallback(this)

        // If arguments is null all three stay null; when the Bundle exists but the key is missing,
        // getBoolean gives false.
        classId = arguments?.getString("classId")
        className = arguments?.getString("className")
        isFree = arguments?.getBoolean("isFree")

        view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            // Refresh reloads from page 1, while load-more requests whatever page currently holds.
            setOnRefreshListener {
                loadChoseSongDetailData(true)
            }
            setOnLoadMoreListener {
                loadChoseSongDetailData(false)
            }
        }

        // The host label lets the nested apply blocks pass the activity, not the RecyclerView, as
        // the layout manager's context.
        activity?.apply host@{
            adapter = MultipleViewTypeAdapter.Builder()
                    .withActivity(this)
                    .withBinder(ChoseSongDetailBinder())
                    .build()

            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.apply {
                layoutManager = LinearLayoutManagerWrapper(this@host, RecyclerView.VERTICAL, false)
            }

            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.adapter = adapter

            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.let {
                it.addHorizontalDiv(
                    ScreenUtil2.dpToPx(0.5f),
                    AppContext.getColor(R.color.white_2),
                    topEdge = true
                )
            }
        }

        // The empty-state text sits inside the included empty-list view, so it is looked up
        // through that view.
        emptyTextView = view?.findViewById<View>(R.id.view_ktvEmptyList)?.findViewById(R.id.tv_empty)

        val choseSongService = KtvModule.getKtvChoseSongService()
        choseSongService?.currentSong?.let {
            val list = it.musicInfo
            // The cached page is used only when it has songs and belongs to this same class id.
            if (list.isNotEmpty() && classId == it.curClassId) {
                val songs: List<ChoseSongDetailBinder.SongItem>? =
                    choseSongService.buildChoseSongDetails(list)
                if (songs != null) {
                    // The cached songs count as page 1, so page becomes 2 and the first load-more
                    // asks for page 2.
                    page++
                    adapter?.submitList(songs)

                    // Clearing currentSong means the cache is used once; a later initialization
                    // fetches from the server.
                    choseSongService.currentSong = null
                }
                // Once the cache matched this class, the first network request is skipped.
                return
            }
        }

        loadChoseSongDetailData(true)
    }

    private fun loadChoseSongDetailData(isRefresh: Boolean) {

        // 房间活动已经退出，那么点歌相关的服务肯定不会用了。
        if (KtvModule.roomConfig?.roomProxy?.roomProxyContext?.let { !ActivityUtils.isActivityValid(it) } == true) {
            // The refresh or load-more indicator still has to be finished here, or the layout
            // would keep showing it.
            ToastUtils.toast(AppContext.getString(R.string.srf_tips_song_exit))
            if(isRefresh)
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishRefresh()
            else
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishLoadMore()
            return
        }

        if(isRefresh) {
            // Only a refresh goes back to page 1; load-more reuses the current value.
            page = 1;
        }

        val queryKtvMusicListRequest =
            KtvPlayCenter.QueryKtvMusicListRequest()
        queryKtvMusicListRequest.page = page
        queryKtvMusicListRequest.pageSize = pageSize
        queryKtvMusicListRequest.classId = classId

        // The response is handled later in this lambda, and resp may be null.
        RequestManager2.request(
            queryKtvMusicListRequest,
            "queryKtvMusicList",
            "ktvPlayCenter",
            KtvPlayCenter.MusicClassListResponse::class.java,
            { resp: KtvPlayCenter.MusicClassListResponse? ->
            KLog.info(
                TAG,
                "loadChoseSongDetailData resp code = " + resp?.code + " message = " + resp?.message + "  " + "curClassId = " + resp?.curClassId + " musicInfo = " + resp?.musicInfo?.size
            )

            // Once onDestroyView has run, the response is dropped so no view of the destroyed
            // layout is touched.
            if(isDestroyed) {
                return@request
            }

            // The indicator is finished before the result is checked, so it stops on success and
            // on failure alike.
            if(isRefresh)
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishRefresh()
            else
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishLoadMore()

            if (resp != null && resp.code == 0) {
                val songList = resp.musicInfo
                val ktvChoseSongService =
                    KtvModule.getServiceManager()?.getService<KtvChoseSongService>(
                        KtvChoseSongService::class.java
                    )

                // page still holds the requested page number here, because it is only advanced at
                // the end of this block.
                if (page == 1) {
                    //如果数据为空就显示空页面
                    if (songList == null || songList.isEmpty()) {
                        view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.VISIBLE
                        emptyTextView?.text =
                            String.format(AppContext.getString(R.string.ktv_has_no_song_in_class), className)
                    } else {
                        view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.GONE
                    }

                    ktvChoseSongService?.apply {
                        val songs: List<ChoseSongDetailBinder.SongItem>? = ktvChoseSongService.buildChoseSongDetails(songList)
                        if (songs != null) {
                            // Page 1 goes through submitList; later pages go through updateList.
                            adapter?.submitList(songs)
                        }
                    }

                } else {
                    ktvChoseSongService?.apply {
                        val songs: List<ChoseSongDetailBinder.SongItem>? = ktvChoseSongService.buildChoseSongDetails(songList)
                        if (songs != null) {
                            adapter?.updateList(songs)
                        }
                    }
                }

                // An empty page leaves page unchanged: with pages 1 and 2 loaded, page is 3, and
                // if page 3 comes back empty the next load-more asks for page 3 again.
                if (songList != null && !songList.isEmpty()) {
                    page++
                }
            } else if(page == 1){
                //请求失败且列表中没有数据时显示空页面
                if (adapter?.getItems()?.isEmpty() == true) {
                    view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.VISIBLE
                    emptyTextView?.text =
                        String.format(AppContext.getString(R.string.ktv_has_no_song_in_class), className)
                }
            }


            }
        )
    }

    override fun getTags(): String {
        return TAG
    }

    override fun getRootViewLayoutResId(): Int {
        return R.layout.ktv_chose_songdetail_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KLog.info(TAG, "ChoseSongDetailFragment onDestroyView onDestroyView $this")
        // Both registrations made in initWithState are undone here, before the flag makes pending
        // responses return early.
        SlyBus.unregister(this)
        KtvModule.getKtvChoseSongService()?.removePreloadCallback(this)
        this.isDestroyed = true
    }

    /**
     * 提取公共方法：更新指定 musicId 的载荷
     */
    private inline fun updatePreloadPayload(
        musicId: String?,
        crossinline payloadGenerator: (ChoseSongDetailBinder.SongItem) -> net.fennerel.lib.PayloadKey?
    ) {
        // Scans rows in order for the first song whose musicId matches, lets the generator change
        // that row and return a payload, and notifies only that position with it; a null payload
        // sends no notification.
        adapter?.apply {
            getItems().forEachIndexed { index, item ->
                if ((item as? ChoseSongDetailBinder.SongItem)?.songInfo?.meta?.musicId == musicId) {
                    payloadGenerator(item as ChoseSongDetailBinder.SongItem)?.let { payload ->
                        notifyItemChanged(index, payload)
                    }
                    // Because the function is inline, this return leaves updatePreloadPayload
                    // itself, so at most one row is updated per call.
                    return
                }
            }
        }
    }

    /**
     * 重置歌曲下载状态为初始状态
     */
    @MessageBinding
    fun recoverChoseMusic(event: MusicIdMessage) {
        // The music is first removed from the service's already-chosen set, then its row's
        // progress is reset to 0.
        event.musicId?.let {
            KtvModule.getKtvChoseSongService()?.removeAlreadyChoseMusic(it)

            // 更新 UI 显示
            updatePreloadPayload(event.musicId) {
                it.downloadProgress = 0f
                return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
            }
        }
    }

    /**
     * 重置 state 为 0 的歌曲的下载进度
     */
    @MessageBinding
    fun choseSongFree(event: ClearSongMessage) {
        adapter?.apply {
            // Every row is cast straight to SongItem; for each row with state 0,
            // updatePreloadPayload scans again by its musicId and resets that song's progress.
            getItems().forEach {
                (it as ChoseSongDetailBinder.SongItem).takeIf { it.songInfo.state == 0 }?.also {
                    // 更新 UI 显示
                    updatePreloadPayload(it.songInfo.meta.musicId) {
                        it.downloadProgress = 0f
                        return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
                    }
                }
            }
        }
    }

    /**
     * 预加载开始
     */
    override fun onPreloadStart(musicId: String?, bitrateDefinition: String?) {
        updatePreloadPayload(musicId) {
            // Starting at 0.01 rather than 0 keeps a started download apart from the 0 used by
            // reset and error.
            it.downloadProgress = 0.01f
            return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
        }
    }

    /**
     * 预加载进度
     */
    override fun onPreloadProgress(musicId: String?, bitrateDefinition: String?, progress: Float) {
        updatePreloadPayload(musicId) {
            it.downloadProgress = progress
            return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
        }
    }

    /**
     * 预加载完成
     */
    override fun onPreloadComplete(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
        updatePreloadPayload(musicId) {
            // Completion sets the progress to 1 whatever errorCode and msg hold.
            it.downloadProgress = 1f
            return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
        }
    }

    /**
     * 预加载错误
     */
    override fun onPreloadError(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
        updatePreloadPayload(musicId) {
            // An error puts the row back to 0, the same value a reset gives.
            it.downloadProgress = 0f
            return@updatePreloadPayload net.fennerel.lib.PayloadKey.create("progress")
        }
    }


    companion object {
        private const val TAG = "ChoseSongDetailFragment";
    }
}
