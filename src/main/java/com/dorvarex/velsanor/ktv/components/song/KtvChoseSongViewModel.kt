package com.dorvarex.velsanor.ktv.components.song

import com.dorvarex.velsanor.ktv.base.AbsKtvViewModel

/** The song-choosing component's view model; its state lives in KtvChoseSongService. */
class KtvChoseSongViewModel : AbsKtvViewModel<KtvChoseSongService>()
