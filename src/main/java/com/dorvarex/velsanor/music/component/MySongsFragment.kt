/*
 * When its view is created, the fragment asks SongListApiImpl's logic to refresh the songs, drops
 * those marked deleted and fills the shared SongRowAdapter. A tap on a row starts that song. With
 * no songs, the empty text is shown, and tapping it sets switchToHotSongsLiveData on the
 * activity's MusicRootViewModel.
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
import com.dorvarex.velsanor.framework.viewmodel.ViewModelUtil
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.api.ISongListApi
import com.dorvarex.velsanor.music.playlist.DetailSongInfoData
import com.dorvarex.velsanor.music.playlist.toPlayingData
import com.dorvarex.velsanor.music.provider.SongListApiImpl
import com.dorvarex.velsanor.music.viewmodel.MusicRootViewModel
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

/**
 * The music page's first tab: my songs (favourites from the server and songs added from the
 * phone); a tap plays the song, and with no songs the empty text leads to the hot songs tab.
 */
class MySongsFragment : Fragment() {

    /**
     * A tap converts the song with toPlayingData and hands it to IMusicPlayApi.startMusic; nothing
     * happens if that service is missing.
     */
    private val adapter = SongRowAdapter<DetailSongInfoData>(
        { it.baseInfo.songName },
        { it.baseInfo.uploadNick },
        { Axis.getService(IMusicPlayApi::class.java)?.startMusic(it.toPlayingData()) }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_music_song_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_music_songs).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MySongsFragment.adapter
        }
        val empty = view.findViewById<TextView>(R.id.tv_music_songs_empty)
        empty.setText(R.string.music_my_songs_empty)
        empty.setOnClickListener {
            // The view model is taken from the activity, so other parts of the same activity see
            // the same flag.
            ViewModelUtil.getContextViewModel(requireActivity(), MusicRootViewModel::class.java)
                .switchToHotSongsLiveData.value = true
        }
        // Null unless ISongListApi is a SongListApiImpl, in which case the list comes out empty
        // and the empty text shows.
        val logic = (Axis.getService(ISongListApi::class.java) as? SongListApiImpl)?.logic
        viewLifecycleOwner.lifecycleScope.launch {
            // Songs with isDeleted set are filtered out before display, and a null result counts
            // as no songs.
            val songs = logic?.refreshSongs().orEmpty().filter { !it.isDeleted }
            adapter.submit(songs)
            empty.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
