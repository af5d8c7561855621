package com.duowan.voice.shortvideo.upload

/**
 * My intro video's state as the status views show it: status 0 idle, 1 not uploaded, 2 auditing,
 * 3 approved, 4 audit failed; desc the server's text; progress the running upload's percent, null
 * when none runs.
 */
data class MyVideoInfo(
    var status: Int,
    var desc: String,
    var progress: Int?
)
