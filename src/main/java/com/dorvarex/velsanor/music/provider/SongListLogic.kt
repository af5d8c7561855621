/*
 * Keeps a favourites collection in memory from two sources, merges it into one list and keeps a
 * play queue of song ids over it. The two sources are paged results from MusicRepository and the
 * list held by the IMusicRepositoryApi service. refreshSongs loads both sources concurrently and
 * then calls mergeSongLists, which rebuilds allSongs and the queue; loadPageAsync appends later
 * pages. Head inserts and removals edit the source lists, allSongs and the queue together, and
 * allSongs is the list that lookups, getNextSong and copyAllSongs read. Play order follows
 * allSongs, or a shuffle of it in RANDOM mode.
 */
package com.dorvarex.velsanor.music.provider

import com.duowan.makefriends.music.data.MusicPlayMod
import com.dorvarex.velsanor.blinddate.music.api.IMusicRepositoryApi
import com.dorvarex.velsanor.blinddate.music.data.MusicSource
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.music.playlist.convert
import com.dorvarex.velsanor.music.playlist.toMusicAddData
import com.dorvarex.velsanor.music.playlist.DetailSongInfoData
import com.dorvarex.velsanor.music.repository.MusicRepository
import com.dorvarex.velsanor.profile.api.IUserService
import java.io.File
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import net.renvetro.SLogger
import net.renvetro.SLoggerFactory
import net.renvetro.file.deleteWithoutException
import tv.athena.core.axis.Axis
import tv.athena.util.PreferenceStore

class SongListLogic {

    companion object

    private val logger: SLogger = SLoggerFactory.getLogger("SongListLogic")

    private val maxSize = 200

    /**
     * Receives the pages from fetchRemotePage: refreshSongs replaces it with page 1, loadPageAsync
     * appends to it, and addLocalSongsToHead prefixes it.
     */
    private var localSongs = CopyOnWriteArrayList<DetailSongInfoData>()

    /**
     * Receives the list from loadLocalSongs, but only while it is still empty at refresh time,
     * plus the songs given to addSongsToHead.
     */
    val remoteSongs = CopyOnWriteArrayList<DetailSongInfoData>()

    var playMode: MusicPlayMod = MusicPlayMod.CIRCLE
        private set

    /**
     * Song ids in play order. It is rebuilt from allSongs on merge, page load and mode change, and
     * patched in place by head inserts and removals.
     */
    private val playQueue = CopyOnWriteArrayList<String>()

    /**
     * Merged view of both source lists that every lookup reads; queue ids are resolved against it.
     */
    private val allSongs = CopyOnWriteArrayList<DetailSongInfoData>()

    /**
     * 加载刷新列表。首先加载本地歌曲列表，内容少，加载快；然后重新加载第一页，刷新展示。
     */
    suspend fun refreshSongs(): List<DetailSongInfoData> = coroutineScope {
        //异步加载远端收藏，相对耗时久
        val remoteSongAsync = async {
            fetchRemotePage(1)
        }

        //异步加载本地，如果本地已加载则忽略
        val localSongAsync = if (remoteSongs.isEmpty()) {
            async { loadLocalSongs() }
        }else null

        val pair = remoteSongAsync.await()

        val loadedLocalSongs = localSongAsync?.await()
        // Page 1 replaces everything paged so far, so pages added earlier through loadPageAsync
        // are dropped here.
        localSongs.clear()
        localSongs.addAll(pair.second)
        loadedLocalSongs?.let {
            remoteSongs.addAll(it)
        }
        mergeSongLists()
    }

    /**
     * 处理拉取远程数据，并集合本地数据后进行刷新列表
     * @param pageNum Int
     * @return LongPair<Int, List<DetailSongInfoData>>
     */
    suspend fun loadPageAsync(pageNum: Int): LongPair<Int, List<DetailSongInfoData>> = coroutineScope {
        val task = async { fetchRemotePage(pageNum) }
        val pageModel = task.await()
        // The new page goes to the end of allSongs without re-sorting, and the queue is then
        // rebuilt from that order, which discards any earlier shuffle.
        localSongs.addAll(pageModel.second)
        allSongs.addAll(pageModel.second)

        //更新播放队列
        rebuildPlayQueue(playMode)
        return@coroutineScope pageModel
    }

    /**
     * 添加新收藏歌曲到收藏列表头部
     * @param songList List<DetailSongInfoData>：要添加收藏的歌曲列表
     * @return List<DetailSongInfoData>：实际添加成功的收藏的列表
     */
    fun addSongsToHead(
        songList: List<DetailSongInfoData>,
    ): List<DetailSongInfoData> {
        // Sorted newest first, so the largest addTimestamp ends up at index 0. Every input song is
        // inserted; none is compared with songs already held.
        val sortedList = songList.toMutableList().sortedByDescending { it.addTimestamp }
        remoteSongs.addAll(0, sortedList)
        allSongs.addAll(0, sortedList)
        // The service gets the input in its original order; this step is skipped when the service
        // is absent.
        Axis.getService(IMusicRepositoryApi::class.java)?.apply {
            addSongs(songList.map {
                it.toMusicAddData()
            })
        }
        updatePlayQueue(sortedList)
        return sortedList
    }

    /**
     * 添加新歌曲到本地列表头部
     * @param songList List<DetailSongInfoData>：要添加收藏的歌曲列表
     * @return List<DetailSongInfoData>：实际添加成功的歌曲列表
     */
    fun addLocalSongsToHead(
        songList: List<DetailSongInfoData>,
    ): List<DetailSongInfoData> {
        val sortedList = songList.toMutableList().sortedByDescending { it.addTimestamp }
        localSongs.addAll(0, sortedList)
        allSongs.addAll(0, sortedList)
        updatePlayQueue(sortedList)
        return sortedList
    }

    private fun updatePlayQueue(list: List<DetailSongInfoData>) {
        // In RANDOM mode each id goes to a random index in 0 until size, so it never lands after
        // the last entry. For example, with queue [a, b], x becomes [x, a, b] or [a, x, b].
        if (playMode == MusicPlayMod.RANDOM) {
            val r = Random()
            list.forEach {
                if (playQueue.isEmpty()) {
                    playQueue.add(it.baseInfo.songId)
                } else {
                    //新增的插入到队列中随机位置
                    val index = r.nextInt(playQueue.size)
                    playQueue.add(index, it.baseInfo.songId)
                }
            }
        } else {
            // Other modes put the new ids in front in the given order, matching their place at the
            // head of allSongs.
            playQueue.addAll(0, list.map { it.baseInfo.songId })
        }
    }

    private fun mergeSongLists(): List<DetailSongInfoData> {
        //合并两个列表
        val allSongs = ArrayList<DetailSongInfoData>()
        allSongs.addAll(remoteSongs)
        allSongs.addAll(localSongs)

        // sortByDescending is stable, so for equal timestamps the remoteSongs entries stay ahead
        // of the localSongs entries.
        if (allSongs.size > 1) {
            allSongs.sortByDescending { it.addTimestamp }
        }
        this.allSongs.clear()
        this.allSongs.addAll(allSongs)
        rebuildPlayQueue(playMode)
        return allSongs
    }

    /**
     * 取出全部收藏列表
     */
    fun copyAllSongs(): List<DetailSongInfoData> {
        // Returns a copy, so callers can hold or change the result without touching the shared
        // list.
        return ArrayList<DetailSongInfoData>().apply {
            addAll(allSongs)
        }
    }

    /**
     * 取得下一首歌曲，根据当前正在播放的歌曲id
     *
     * @param curSongId 当前正在播放的歌曲id
     * @return 下一首歌曲
     */
    fun getNextSong(curSongId: String): DetailSongInfoData? {
        logger.info("[getNext] get next song for: $curSongId")

        // Works on a snapshot so that queue changes during the scan cannot shift the indices.
        val list = ArrayList<String>().apply { addAll(playQueue) }

        if (list.isEmpty()) {
            logger.error("[getNext] empty list")
            return null
        }

        val size = list.size
        var curIndex = list.indexOf(curSongId)

        if (curIndex < 0) {
            logger.error("[getNext] wrong index: $curIndex for song: $curSongId")
        }

        // An unknown current id gives -1, so the scan starts at 0. Otherwise it starts right after
        // the current entry and wraps: with 3 entries and the current one at 2, it starts at 0.
        var l =  Math.max(0, curIndex + 1) % size

        var next:DetailSongInfoData? = null
        while (true) {
            val id = list[l]
            // Ids with no song in allSongs are skipped, the same as unavailable songs.
            next = allSongs.firstOrNull { it.baseInfo.songId == id }

            if (next != null && !!next.isAvailable()) {
                //下一首有效的歌曲
                break
            }

            l = (l + 1) % size

            // The scan stops after one lap, back at the current entry, or back at 0 when the
            // current id was not found. With more than one entry the current song is never
            // returned. With a single entry, that entry is checked and returned if it is
            // available.
            if (l == curIndex || (curIndex < 0 && l == 0)) {
                //已遍历整个队列，没有可播放的歌曲
                next = null
                break
            }
        }

        if (l == curIndex && size > 1) {
            next = null
        }

        logger.info("[getNext] find next for current: $curSongId, next index: $l, next: ${next}")

        return next
    }

    fun setPlayMode(mode: MusicPlayMod) {
        playMode = mode
        rebuildPlayQueue(mode)
        // The mode is stored under music_play_mod by its value field.
        PreferenceStore.instance().put("music_play_mod", mode.value)
    }

    /**
     * 更新播放队列
     * @param mode MusicPlayMod
     */
    private fun rebuildPlayQueue(mode: MusicPlayMod) {
        val data = allSongs.map { it.baseInfo.songId }.toMutableList()

        // Non-random modes keep the allSongs order unchanged.
        if (mode == MusicPlayMod.RANDOM) {
            data.shuffle()
        }
        playQueue.clear()
        playQueue.addAll(data)
    }

    /**
     * 取远程数据列表
     * @param i Int：页数，从1开始
     * @return LongPair<Int, List<DetailSongInfoData>>：每页数量和远程列表数据
     */
    internal suspend fun fetchRemotePage(i: Int): LongPair<Int, List<DetailSongInfoData>> {
        val musicList = ArrayList<DetailSongInfoData>()
        // Fallback for when the repository returns null; the result is then 20 with an empty list.
        var pageSize = 20

        val pagedList = MusicRepository.getMyLoveMusic(i)

        if (pagedList != null) {
            pageSize = pagedList.pageSize
            // Entries whose convert returns null are dropped, so a page can hold fewer songs than
            // pageSize.
            musicList.addAll(pagedList.infos.mapNotNull {
                it.convert()
            })
        }

        return LongPair(pageSize, musicList)
    }

    internal suspend fun loadLocalSongs(): List<DetailSongInfoData> = coroutineScope {
        val task = async {
            Axis.getService(IMusicRepositoryApi::class.java)
                ?.getSongList() ?: arrayListOf()
        }

        val songs = task.await().map {
            val song = it.convert()
            // Every song from the service gets the current user's nickname as uploader, or an
            // empty nickname when no user info is available.
            song.baseInfo.uploadNick =
                    Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.nickName
                            ?: ""
            song
        }
        logger.info("[loadLocalSongList] size: ${songs.size}")
        songs
    }

    /**
     * Acts only when the id is in allSongs. It removes the id from all three lists and the queue,
     * tells the service, and deletes the song's file unless its source is LOCAL. It returns the
     * removed song, or null when the id is not in allSongs.
     */
    fun removeSong(songId: String): DetailSongInfoData? {
        val song = allSongs.firstOrNull { it.baseInfo.songId == songId }
        if (song != null) {
            removeSongFromList(allSongs, songId)
            removeSongFromList(remoteSongs, songId)
            removeSongFromList(localSongs, songId)

            removeIdFromQueue(playQueue, songId)

            Axis.getService(IMusicRepositoryApi::class.java)?.removeMusic(songId)
            if (song.addSource != MusicSource.LOCAL) {
                File(song.baseInfo.filePath).deleteWithoutException()
            }
        }
        return song
    }

    private fun removeIdFromQueue(
        queue: CopyOnWriteArrayList<String>,
        id: String,
    ) {
        val targetId = queue.firstOrNull { it == id }
        if (targetId != null) {
            queue.remove(targetId)
        }
    }

    /**
     * Removes only the first entry with a matching id.
     */
    private fun removeSongFromList(list: CopyOnWriteArrayList<DetailSongInfoData>, songId: String) {
        val song = list.firstOrNull { it.baseInfo.songId == songId }
        if (song != null) {
            list.remove(song)
        }
    }

    /**
     * Returns the first match in allSongs, or null.
     */
    fun findSong(songId: String): DetailSongInfoData? {
        return allSongs.firstOrNull { it.baseInfo.songId == songId }
    }
}
