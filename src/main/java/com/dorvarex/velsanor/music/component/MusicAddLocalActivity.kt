/*
 * Lists the music files on the device and adds a tapped one to the room's local song list.
 * onCreate shows the scan dialog and queries MediaStore on the IO dispatcher. It then dismisses
 * the dialog and fills the shared SongRowAdapter. A tap goes through IMusicApi, which checks the
 * size limit and stores the song, and the page closes once a song is added.
 */
package com.dorvarex.velsanor.music.component

import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.music.api.IMusicApi
import com.dorvarex.velsanor.blinddate.music.data.CommonLocalSongInfo
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.music.dialog.MusicScanDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.core.axis.Axis

/**
 * Adds songs from the phone: scans the audio files on the device (the scan dialog shows
 * meanwhile) and lists them; a tap adds the song to my songs unless the local list is full.
 */
class MusicAddLocalActivity : BaseActivity() {

    private val adapter = SongRowAdapter<CommonLocalSongInfo>(
        { it.songName },
        { it.uploadNick },
        { addSong(it) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_music_song_list)
        findViewById<RecyclerView>(R.id.rv_music_songs).apply {
            layoutManager = LinearLayoutManager(this@MusicAddLocalActivity)
            adapter = this@MusicAddLocalActivity.adapter
        }
        val empty = findViewById<TextView>(R.id.tv_music_songs_empty)
        empty.setText(R.string.music_local_songs_empty)
        MusicScanDialog.show(this)
        lifecycleScope.launch {
            // The query runs on the IO dispatcher so the main thread stays free while the dialog
            // shows. The code after it runs back in the activity's scope, where it dismisses the
            // dialog and touches the adapter.
            val songs = withContext(Dispatchers.IO) { scanAudio() }
            MusicScanDialog.dismiss(this@MusicAddLocalActivity)
            adapter.submit(songs)
            empty.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun scanAudio(): List<CommonLocalSongInfo> {
        val songs = ArrayList<CommonLocalSongInfo>()
        val columns = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA
        )
        // Only rows whose IS_MUSIC flag is non-zero, sorted by title. A null cursor leaves the
        // list empty, and use closes the cursor when reading ends.
        contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE)?.use { c ->
            while (c.moveToNext()) {
                // The indexes follow the order of the columns array: 0 is the id (passed as text),
                // 1 the title, 2 the artist, 3 the size and 4 the file path. Null texts become
                // empty strings.
                songs.add(CommonLocalSongInfo(c.getLong(0).toString(), c.getString(1) ?: "",
                    c.getString(2) ?: "", c.getLong(3), c.getString(4) ?: ""))
            }
        }
        return songs
    }

    private fun addSong(song: CommonLocalSongInfo) {
        // Without IMusicApi the tap does nothing.
        val api = Axis.getService(IMusicApi::class.java) ?: return
        // Asks whether one more song would go past the local limit. If it would, the song is not
        // added and the page stays open.
        if (!api.isLocalSongOverSize(1)) {
            api.addLocalMusicList(listOf(song))
            finish()
        }
    }
}
