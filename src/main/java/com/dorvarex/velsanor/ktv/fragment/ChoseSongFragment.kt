/*
 * Drives a song picker: a search box that pages results into a RecyclerView, and a ViewPager of
 * category tabs built from a class-list query. initWithState registers for preload callbacks and
 * bus messages, wires the listeners, starts the category query and builds the adapter.
 * onDestroyView undoes those registrations and sets destroyed, so late network replies are
 * ignored. A text change starts a first-page search, and load-more asks for the next page using a
 * counter that only advances after a non-empty reply. Preload callbacks and ClearSongMessage set a
 * row's downloadProgress and notify that row with a "progress" payload.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.adapter.ChoseSongDetailBinder
import com.dorvarex.velsanor.ktv.base.AbsBaseFragment
import com.dorvarex.velsanor.ktv.components.song.IMusicPreloadCallback
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.components.song.KtvSongApi
import com.dorvarex.velsanor.ktv.components.song.event.ClearSongMessage
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.dorvarex.velsanor.ktv.utils.ScreenUtil2
import com.dorvarex.velsanor.ktv.widget.addHorizontalDiv
import com.dorvarex.velsanor.framework.widget.viewpager.TabPageAdapter
import kotlinx.android.synthetic.main.fragment_chose_song.*
import net.fennerel.lib.MultipleViewTypeAdapter
import net.fennerel.lib.PayloadKey
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.util.ActivityUtils
import tv.athena.util.toast.ToastUtils

class ChoseSongFragment : AbsBaseFragment(), IMusicPreloadCallback {

    /**
     * Next search page to request. It is reset to 1 by a fresh search or a clear, and incremented
     * after each non-empty reply.
     */
    private var page = 1
    private var pageSize = 10

    private var adapter: MultipleViewTypeAdapter? = null
    private val tabs = ArrayList<TabPageAdapter.TabInfo>()

    /**
     * Checked first in every API callback, so a reply arriving after onDestroyView touches no
     * views or state.
     */
    private var destroyed = false
    override fun initWithState(bundle: Bundle?) {
        super.initWithState(bundle)
        destroyed = false
        // Paired with removePreloadCallback in onDestroyView. Callbacks arriving before the
        // adapter is built do nothing, because updatePayloadByMusicId uses adapter?.
        KtvModule.getKtvChoseSongService()?.addPreloadCallback(this)
        // Paired with unregister in onDestroyView; this lets ClearSongMessage reach choseSongFree.
        SlyBus.register(this)
        //选歌搜索
        tv_cancel?.setOnClickListener {
            // Setting empty text fires searchWatcher, which hides this button and clears the
            // results.
            et_input?.setText("")
        }
        // Pull-to-refresh is off; the only gesture left is load-more, which requests the next page
        // for the current input.
        srl_searchMusic?.let {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(true)
            it.setOnLoadMoreListener {
                loadSearchMusicData(true)
            }
        }
        // With no activity, none of this setup runs and adapter stays null, so every later
        // adapter?. call does nothing.
        activity?.let { activity ->
            queryKtvMusicList()
            // Returns false so the EditText still handles the touch. Only ACTION_DOWN sends the
            // event.
            et_input?.setOnTouchListener { _, event ->
                if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                    Axis.getService(IHiido::class.java)?.sendEvent("56003", "0008", "0")
                }
                false
            }
            //删除按钮显示
            et_input?.addTextChangedListener(searchWatcher)

            adapter = MultipleViewTypeAdapter.Builder()
                .withActivity(activity)
                .withBinder(ChoseSongDetailBinder())
                .build()

            rv_searchMusic?.layoutManager = LinearLayoutManagerWrapper(activity, RecyclerView.VERTICAL, false)
            rv_searchMusic?.adapter = adapter
            rv_searchMusic?.let {
                it.addHorizontalDiv(
                    ScreenUtil2.dpToPx(0.5f),
                    AppContext.getColor(R.color.color_ktv_0FFFFFF),
                    0, 0, true
                )
            }
        }
    }

    /**
     * Trimmed text decides the branch, so input of only spaces counts as empty and clears the
     * results.
     */
    private var searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val keyword = s?.toString()?.trim()
            if (TextUtils.isEmpty(keyword)) {
                tv_cancel?.visibility = View.GONE
                adapter?.submitList(emptyList())
                clearSearchResults()
            } else {
                tv_cancel?.visibility = View.VISIBLE
                // Passes false, so page resets to 1 and the reply replaces the list instead of
                // adding to it.
                loadSearchMusicData(false)
            }
        }
    }

    private fun loadSearchMusicData(isLoadMore: Boolean) {
        // True only when a room context exists and its activity is no longer alive. If roomConfig
        // or the context is null, the search goes ahead.
        if (KtvModule.roomConfig?.roomProxy?.roomProxyContext?.let {
                !ActivityUtils.isActivityAlive(
                    it
                )
            } == true) {//房间activity已销毁，直接把上拉加载关掉
            ToastUtils.show(AppContext.getString(R.string.toast_network_error_retry))

            // No request is made, so the load-more spinner must be stopped here.
            srl_searchMusic?.finishLoadMore()
            return
        }
        // Read from the input each time, so a load-more always uses the current text.
        val keyword = et_input?.text?.toString()?.trim()
        if (TextUtils.isEmpty(keyword)) {
            clearSearchResults()
            return
        }

        // A load-more keeps the counter left by the last good page. Example: after pages 1 and 2
        // load, page is 3, so the next load-more sends (keyword, 3, 10).
        if (!isLoadMore) {
            page = 1
        }
        KtvSongApi.searchMusic(keyword, page, pageSize) { songResult ->
            if (destroyed) return@searchMusic

            // Runs for every reply, failed or not, so the spinner never stays active once an
            // answer arrives.
            srl_searchMusic?.finishLoadMore()
            //回调时输入框可能已被清空，此时清空搜索结果
            val newText = et_input?.text?.toString()?.trim()
            if (TextUtils.isEmpty(newText)) {
                clearSearchResults()
                return@searchMusic
            }
            if (songResult != null && songResult.code == 0) {
                // Turns the raw songs into list rows. If the service is missing, this is null and
                // the no-result path below runs.
                val songDetails =
                    KtvModule.getServiceManager()?.getService<KtvChoseSongService>(KtvChoseSongService::class.java)
                        ?.buildChoseSongDetails(songResult.songs)
                if (songDetails != null && songDetails.isNotEmpty()) {
                    // Advanced only when rows arrived, so an empty or failed page is asked for
                    // again with the same number.
                    page++
                    srl_searchMusic?.visibility = View.VISIBLE
                    if (isLoadMore) {
                        adapter?.updateList(songDetails)
                    } else {
                        // A new result set is shown from its first row.
                        rv_searchMusic.scrollToPosition(0)
                        // 先清空列表再追加结果
                        adapter?.submitList(emptyList())
                        adapter?.appendList(songDetails)
                    }
                    return@searchMusic
                }
            }
            // A failed or empty load-more keeps rows already shown, for example a load-more past
            // the last page, with no toast. Otherwise the toast and clear happen.
            if (isLoadMore && adapter?.getItems()?.isNotEmpty() == true)
                return@searchMusic
            // The trimmed input is put into the ktv_no_found_song format string.
            if (!TextUtils.isEmpty(newText)) {
                //没有搜索到歌曲
                ToastUtils.show(String.format(AppContext.getString(R.string.ktv_no_found_song), newText))
            }
            // Reached by a fresh search with no rows, or a load-more while the list is empty.
            clearSearchResults()
        }
    }

    /**
     * Shared reset for empty input and no-result replies. Hiding srl_searchMusic hides the results
     * area, and page 1 makes the next search start over.
     */
    private fun clearSearchResults() {
        adapter?.submitList(emptyList())
        srl_searchMusic?.visibility = View.GONE
        page = 1
    }

    /**
     * 加载分类tab
     */
    private fun queryKtvMusicList() {
        // On success, builds one tab per returned class and selects the one whose classId equals
        // curClassId. On failure, shows the empty view instead of the pager and tab bar.
        KtvSongApi.queryMusicClassList(1, 10, "", { musicClassResult ->
            if (destroyed) return@queryMusicClassList
            if (musicClassResult != null && musicClassResult.code == 0) {
                // Stays 0 when no class matches curClassId, so the first tab is selected.
                var currentIndex = 0
                KtvModule.getKtvChoseSongService()?.currentSong = musicClassResult
                // Clearing first keeps a repeated reply from adding duplicate tabs.
                tabs.clear()
                musicClassResult.musicClass.forEachIndexed { index, musicListDetail ->
                    if (musicClassResult.curClassId == musicListDetail.classId) {
                        currentIndex = index
                    }
                    // Assigned inside the loop, so it is not updated when musicClass is empty.
                    KtvModule.getKtvChoseSongService()?.usedFreeOrder = musicClassResult.usedFreeOrder

                    // The page fragment for this tab receives these per-tab arguments under these
                    // keys.
                    val bundle = Bundle()
                    bundle.putString("classId", musicListDetail.classId)
                    bundle.putString("className", musicListDetail.className)
                    bundle.putBoolean("isFree", musicListDetail.isFree)
                    val tabInfo = TabPageAdapter.TabInfo(
                        title = musicListDetail.className,
                        tagSelectedColor = AppContext.getColor(R.color.color_ktv_E6FFFFFF),
                        tagUnSelectColor = AppContext.getColor(R.color.color_ktv_FFFFFFFF),
                        tagUnSelectNumColor = AppContext.getColor(R.color.color_ktv_FFFFFFFF),
                        fragmentClass = ChoseSongDetailFragment::class.java,
                        args = bundle,
                        fragment = null,
                        tag = "ChoseSongDetailFragment",
                        tagIndicatorResId = R.dimen.dimens_ktv_16dp
                    )
                    tabs.add(tabInfo)
                }
                // Built only while an activity is attached; otherwise the pager gets a null
                // adapter.
                vp_musicCategory?.adapter = activity?.let { TabPageAdapter(it, childFragmentManager, tabs) }
                // Runs after the adapter is set, because binding the tab bar reads the pager's
                // pages.
                initTabTransformer(currentIndex)
            } else {//接口失败的时候显示空页面
                vp_musicCategory?.visibility = View.GONE
                tt_musicCategory?.visibility = View.GONE
                view_ktvEmptyList?.visibility = View.VISIBLE
            }
        })
    }

    private fun initTabTransformer(currentIndex: Int) {
        // Removes old tabs so a rebind does not stack them on top of the previous set.
        tt_musicCategory?.removeAllTabs()
        // Keeps two pages on each side of the current one alive, so switching to a nearby tab
        // reuses its fragment.
        vp_musicCategory?.offscreenPageLimit = 2
        tt_musicCategory?.bindViewPagerAndTransformer(vp_musicCategory, tabs, null)
        vp_musicCategory?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Sends an event each time the selected page changes.
                Axis.getService(IHiido::class.java)?.sendEvent("56003", "0008", "1")
            }
        })
        // Selects the curClassId tab, or the first tab if nothing matched.
        tt_musicCategory?.getTabAt(currentIndex)?.select()
        tt_musicCategory?.recursiveViewGroupClip(tt_musicCategory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Makes pending searchMusic and queryMusicClassList callbacks return without effect.
        destroyed = true
        et_input?.removeTextChangedListener(searchWatcher)
        SlyBus.unregister(this)
        KtvModule.getServiceManager()?.getService<KtvChoseSongService>(KtvChoseSongService::class.java)?.removePreloadCallback(this)
    }

    override fun onPreloadStart(musicId: String?, bitrateDefinition: String?) {
        updatePayloadByMusicId(musicId) {
            // 0.01 rather than 0, so a started row differs from the 0 that onPreloadError and
            // choseSongFree set.
            it.downloadProgress = 0.01f
            PayloadKey.create("progress")
        }
    }

    override fun onPreloadProgress(musicId: String?, bitrateDefinition: String?, progress: Float) {
        updatePayloadByMusicId(musicId) {
            it.downloadProgress = progress
            PayloadKey.create("progress")
        }
    }

    override fun onPreloadComplete(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
        updatePayloadByMusicId(musicId) {
            // Set to 1 whatever errorCode reports.
            it.downloadProgress = 1f
            PayloadKey.create("progress")
        }
    }

    override fun onPreloadError(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
        updatePayloadByMusicId(musicId) {
            it.downloadProgress = 0f
            PayloadKey.create("progress")
        }
    }

    /**
     * Scans the adapter items for the first row with an equal musicId. transform changes that item
     * and returns a payload, and a non-null payload goes to notifyItemChanged for a partial
     * rebind. With no adapter or no match, nothing happens.
     */
    private fun updatePayloadByMusicId(musicId: String?, transform: (ChoseSongDetailBinder.SongItem) -> PayloadKey?) {
        adapter?.getItems()?.forEachIndexed { index, any ->
            if ((any as? ChoseSongDetailBinder.SongItem)?.songInfo?.meta?.musicId == musicId) {
                transform(any as ChoseSongDetailBinder.SongItem)?.also {
                    adapter?.notifyItemChanged(index, it)
                }
                // A non-local return from the inline forEachIndexed, so only the first matching
                // row is updated.
                return
            }
        }
    }

    /**
     * Resets progress to 0 for rows with status 0. The cast assumes every item is
     * ChoseSongDetailBinder.SongItem, the only binder this adapter is built with.
     */
    @MessageBinding
    fun choseSongFree(event: ClearSongMessage) {
        // Each row with state 0 goes through updatePayloadByMusicId, which scans the list again
        // and updates the first row that has the same musicId.
        adapter?.getItems()?.forEach {
            it as ChoseSongDetailBinder.SongItem
            if (it.songInfo.state == 0) {
                updatePayloadByMusicId(it.songInfo.meta.musicId) { freeData ->
                    freeData.downloadProgress = 0f
                    PayloadKey.create("progress")
                }
            }
        }
    }

    override fun getTags(): String {
        return "ChoseSongFragment"
    }

    override fun getRootViewLayoutResId(): Int {
        return R.layout.fragment_chose_song
    }

    companion object
}
