/*
 * When its view is created, the fragment loads page 1 of the hot songs from MusicRepository, fills
 * the shared SongRowAdapter and shows the empty text unless songs arrive. A tap sends a favourite
 * toggle to the server. Once the server accepts it, the change is mirrored into the local song
 * list through SongListApiImpl's logic and the row's favoriteStatus is flipped.
 */
package com.dorvarex.velsanor.music.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.music.api.ISongListApi
import com.dorvarex.velsanor.music.playlist.convert
import com.dorvarex.velsanor.music.provider.SongListApiImpl
import com.dorvarex.velsanor.music.repository.MusicRepository
import com.velsanor.proto.nano.RoomPlayCenter
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

/**
 * The music page's second tab: the rooms' hot songs from the server; a tap adds the song to my
 * songs (favourites).
 */
class HotSongsFragment : Fragment() {

    /**
     * Created with the fragment, not with its view, so a recreated view reattaches the same
     * adapter.
     */
    private val adapter = SongRowAdapter<RoomPlayCenter.RoomMusicInfo>(
        { it.name },
        { it.uploadUserName },
        { addToMySongs(it) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_music_song_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_music_songs).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@HotSongsFragment.adapter
        }
        val empty = view.findViewById<TextView>(R.id.tv_music_songs_empty)
        empty.setText(R.string.music_hot_songs_empty)
        viewLifecycleOwner.lifecycleScope.launch {
            // Only page 1 is requested. A null response or a non-zero code shows an empty list and
            // the empty text.
            val resp = MusicRepository.getHotRoomMusic(1)
            val songs = if (resp?.code == 0) resp.infos.orEmpty().toList() else emptyList()
            adapter.submit(songs)
            empty.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** Favourites the song, or takes it back out when it already is one. */
    private fun addToMySongs(info: RoomPlayCenter.RoomMusicInfo) {
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = MusicRepository.addOrCancelMyLoveMusic(info.id)
            if (resp?.code == 0) {
                // Only applies when the ISongListApi service is a SongListApiImpl; otherwise the
                // server changes but the local list does not.
                val logic = (Axis.getService(ISongListApi::class.java) as? SongListApiImpl)?.logic
                // The status before the toggle decides the action: a song that was a favourite is
                // removed by its id, any other song is converted and put at the head of the list.
                if (info.favoriteStatus) {
                    logic?.removeSong(info.id.toString())
                } else {
                    logic?.addSongsToHead(listOf(info.convert()))
                }
                // Flipped only after the server accepts the request, so a failed request leaves
                // the row's state as it was.
                info.favoriteStatus = !info.favoriteStatus
            }
        }
    }
}
