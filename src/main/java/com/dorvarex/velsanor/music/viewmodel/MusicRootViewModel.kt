package com.dorvarex.velsanor.music.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The music page's shared state: true asks the page to switch to the hot-songs tab. */
class MusicRootViewModel : ViewModel() {
    val switchToHotSongsLiveData = MutableLiveData<Boolean>()
}
