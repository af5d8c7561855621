/*
 * Renders a music control bar with play/pause, next, play-mode, volume and song-progress controls,
 * plus a rotating album image. onViewCreated fetches MusicPlayBarViewModel and then wires the
 * controls and starts observers, so the view model must exist before those setup calls. Data flows
 * back through LiveData: the playing-song stream drives the name, the play button and the album
 * animation, and the value from getVolumeLiveData moves the progress bar and thumb. The last
 * rendered play state and play mode are kept as view tags on their ImageViews, and the click
 * handlers read those tags instead of separate fields. With no song, an overlay swallows touches
 * and the bar is dimmed.
 */
package com.dorvarex.velsanor.music.component

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.FloatRange
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.makefriends.music.data.MusicPlayMod
import com.duowan.makefriends.music.viewmodel.MusicPlayBarViewModel
import com.dorvarex.velsanor.blinddate.music.data.MusicPlayState
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.viewmodel.ViewModelUtil
import com.dorvarex.velsanor.music.util.ScreenUtils
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import net.renvetro.SLoggerFactory
import tv.athena.core.axis.Axis
import tv.athena.util.CommonPref

/**
 * 控制播放的条幅
 */
class MusicPlayBarFragment : Fragment() {
    private val log = SLoggerFactory.getLogger("MusicPlayBarFragment")
    /**
     * Subtracted from the thumb's x so the thumb is centred on the progress point: with
     * screenWidth 1080, progress 0.5 and a half width of 16, x = 540 - 16 = 524.
     */
    private val thumbHalfWidth = ViewUtils.getDimensionPixelSize2(R.dimen.px8dp)
    private val screenWidth = ScreenUtils.getScreenWidth()
    /**
     * Stays null until onViewCreated, and every use goes through ?. so earlier calls do nothing.
     */
    private var viewModel: MusicPlayBarViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_music_play_bar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initVolume, observeViewModel and initPlayMod, which read it;
        // otherwise the volume falls back to 0, no observers are registered and mode clicks reset
        // to CIRCLE.
        viewModel = ViewModelUtil.getFragmentViewModel<MusicPlayBarViewModel>(this, MusicPlayBarViewModel::class.java)
        this.view?.findViewById<ImageView>(R.id.iv_music_play_state)?.setOnClickListener {
            onPlayButtonClick(it)
        }
        initVolume()
        observeViewModel()
        initPlayMod()

        this.view?.findViewById<ImageView>(R.id.iv_music_play_next)?.setOnClickListener {
            Axis.getService(IMusicPlayApi::class.java)?.playNext()
        }
    }

    private fun initPlayMod() {
        // If nothing is stored under "music_play_mod", CIRCLE's value is used.
        val mod = CommonPref.instance().getInt("music_play_mod", MusicPlayMod.CIRCLE.value)
        val modEnum = MusicPlayMod.fromValue(mod)
        updatePlayMod(modEnum)
        view?.findViewById<ImageView?>(R.id.iv_music_play_mod)?.setOnClickListener {
            // The tag holds the mode last passed to updatePlayMod, so getNextPlayMod works from
            // what the icon currently shows.
            var mod = (it.getTag(R.id.bar_play_mod) as? MusicPlayMod)
            mod = viewModel?.getNextPlayMod(mod) ?: MusicPlayMod.CIRCLE
            updatePlayMod(mod)
        }
    }

    private fun updatePlayMod(mod: MusicPlayMod) {
        view?.findViewById<ImageView>(R.id.iv_music_play_mod)?.apply {
            setImageResource(when (mod) {
                MusicPlayMod.RANDOM -> R.drawable.ic_music_play_random
                MusicPlayMod.CIRCLE -> R.drawable.ic_music_play_circle
                MusicPlayMod.SINGLE -> R.drawable.ic_music_play_single
            })
        }
        // Written after the icon so the next click reads this mode; setPlayMod then hands the same
        // mode to the view model.
        view?.findViewById<ImageView>(R.id.iv_music_play_mod)?.setTag(R.id.bar_play_mod, mod)
        viewModel?.setPlayMod(mod)
    }

    private fun onPlayButtonClick(v: View) {
        // With no tag yet, because no song state has been rendered, the state counts as FINISH, so
        // the first tap calls restartMusic.
        val state = (v.getTag(R.id.bar_play_btn_state) as? MusicPlayState) ?: MusicPlayState.FINISH
        when (state) {
            MusicPlayState.PLAYING -> {
                viewModel?.pausePlaying()
            }
            MusicPlayState.PAUSE -> {
                viewModel?.resumePlaying()
            }
            MusicPlayState.FINISH -> {
                viewModel?.restartMusic()
            }
            MusicPlayState.DOWNLOADING -> {
                ToastUtil2.showCenteredToast(ContextHolder.resHelper.getString(R.string.music_song_is_loading))
            }
            else -> {
            }
        }
    }

    private fun observeViewModel() {
        // Disabled so the user cannot drag it; the song seek bar is display only and is moved from
        // updateProgress.
        view?.findViewById<AppCompatSeekBar>(R.id.seek_bar_song_play)?.apply {
            isEnabled = false
        }
        viewModel?.getPlayingSongLiveData()?.observe(this, Observer {
            updatePlayingSong(it)
        })

        viewModel?.getVolumeLiveData()?.observe(this, Observer {
            // Null emissions are ignored and leave the bar where it was.
            if (it != null) {
                updateProgress(it)
            }
        })
    }

    private fun updateProgress(@FloatRange(from = 0.0, to = 1.0) progress: Float) {
        view?.findViewById<AppCompatSeekBar>(R.id.seek_bar_song_play)?.apply {
            // The 0–1 fraction is scaled by 100 and truncated, so 0.375 becomes 37.
            this.progress = (100 * progress).toInt()
        }
        view?.findViewById<ImageView>(R.id.iv_song_progress_thumb)?.apply {
            // The thumb is placed against the full screen width, not the seek bar's width, so this
            // lines up only when the bar spans the screen.
            this.x = (screenWidth * progress) - thumbHalfWidth
        }
    }

    private fun initVolume() {
        val volume = viewModel?.getVolume() ?: 0

        view?.findViewById<AppCompatSeekBar>(R.id.seek_bar_music_volume)?.apply {
            setProgress(volume)
        }
        view?.findViewById<ImageView?>(R.id.iv_music_volume_icon)?.apply {
            setImageResource(if (volume <= 0) R.drawable.ic_music_no_voice else R.drawable.ic_music_voice)
        }
        // The listener is attached after setProgress above, so the initial volume is not sent back
        // to setVolume.
        view?.findViewById<AppCompatSeekBar?>(R.id.seek_bar_music_volume)?.apply {
            this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is not checked, so any progress change, including one made in code,
                    // goes to setVolume.
                    viewModel?.setVolume(progress)

                    view?.findViewById<ImageView?>(R.id.iv_music_volume_icon)?.apply {
                        setImageResource(if (progress <= 0) R.drawable.ic_music_no_voice else R.drawable.ic_music_voice)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
        }
    }

    private fun updatePlayingSong(song: PlayingSongInfo?) {
        log.info("[setPlayingSong] song: $song")
        // A null song means nothing is loaded, so the placeholder state is shown instead of song
        // details.
        if (song == null) {
            showNoSongState()
        } else {
            hideNoSongState()
            view?.findViewById<TextView>(R.id.tv_playing_song_name)?.apply {
                text = song.songName
            }
            updatePlayState(song.playState)
            updateAlbumAnimation(song.playState)
        }
    }

    private fun updatePlayState(state: MusicPlayState) {
        view?.findViewById<ImageView>(R.id.iv_music_play_state)?.apply {
            setImageResource(when (state) {
                MusicPlayState.PLAYING -> R.drawable.ic_music_play
                else -> R.drawable.ic_music_pause
            })
        }
        // onPlayButtonClick reads this tag to choose between pause, resume and restart.
        view?.findViewById<ImageView>(R.id.iv_music_play_state)?.setTag(R.id.bar_play_btn_state, state)
    }

    // 专辑旋转动画
    private var albumRotateAnim: Animation? = null
    private fun updateAlbumAnimation(state: MusicPlayState?) {
        if (state == MusicPlayState.PLAYING) {

            // Loaded once and reused on later PLAYING updates; if the fragment has no activity
            // yet, nothing is loaded and the next update tries again.
            if (albumRotateAnim == null) {
                albumRotateAnim = activity?.let {
                    AnimationUtils.loadAnimation(it, R.anim.anim_music_album_rotate)
                }
            }
            albumRotateAnim?.also {
                // startAnimation is called on every PLAYING update, so each one restarts the
                // rotation from its start.
                view?.findViewById<ImageView>(R.id.iv_music_play_album)?.startAnimation(it)
            }

        } else {
            stopAlbumAnimation()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showNoSongState() {
        // Returning true consumes every touch, so the controls under the overlay cannot be used
        // while no song is set.
        view?.findViewById<View>(R.id.v_touch_intercept)?.setOnTouchListener { _, _ ->
            true
        }
        view?.findViewById<View>(R.id.v_touch_intercept)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.tv_playing_song_name)?.apply {
            text = ContextHolder.resHelper.getString(R.string.music_selected_play_list)
        }
        stopAlbumAnimation()

        // Dims the whole bar, controls included, until hideNoSongState restores full alpha.
        view?.alpha = 0.2F
    }

    private fun hideNoSongState() {
        view?.findViewById<View>(R.id.v_touch_intercept)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_playing_song_name)?.apply {
            // Clears the placeholder text; updatePlayingSong sets the real name right after.
            text = ""
        }
        view?.alpha = 1.0F
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopAlbumAnimation()
    }

    private fun stopAlbumAnimation() {
        // Clearing the view stops the running rotation, and cancel also stops the cached animation
        // object, which is kept for reuse.
        view?.findViewById<ImageView>(R.id.iv_music_play_album)?.clearAnimation()
        albumRotateAnim?.cancel()
    }
}
