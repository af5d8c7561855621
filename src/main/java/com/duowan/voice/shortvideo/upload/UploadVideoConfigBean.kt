/*
 * Holds upload settings for a short video: target and maximum bitrates, the allowed duration range
 * in seconds, and the tips shown when selecting a video and after uploading it.
 */
package com.duowan.voice.shortvideo.upload

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class UploadVideoConfigBean {
    //目标码率（544）
    var bitrate544: Int = 3200
    //目标码率（720P）
    var bitrate720: Int = 5000
    //最大码率
    var bitrateMax: Int = 7200
    //最小视频时长
    var durationMin: Int = 8
    //最大视频时长
    var durationMax: Int = 11

    //选择框顶部文案
    var selectTopTip: String = "仅可上传8-11s的视频，暂不支持剪辑哦"
    //选择失败时的文案
    var selectFailTip: String = "视频时长需要在8秒至11秒内，请重新选择"
    //视频上传完成tip
    var uploadSucTip: String = "约会视频审核中"
}
