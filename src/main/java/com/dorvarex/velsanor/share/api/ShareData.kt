/*
 * Serializable share payload, so it can go into an Intent or Bundle. Most fields are mutable, and
 * showType defaults to a link.
 */
package com.dorvarex.velsanor.share.api

import java.io.Serializable

class ShareData(
    //分享标题
    var shareTitle: String?,
    //分享Icon
    var imageUrl: String?,
    //分享链接
    var shareLink: String?,
    //topSid
    var topSid: Long = 0L,
    //分类id
    var categaryId: Int = 0,
    var type: Int = 0,
    //分享内容
    var description: String?,
    var schemeUri: String?,
    //分享图片资源类型
    var showType: ShowType = ShowType.LINK,
    //是否来自直播间
    var isFromLiveRoom: Boolean? = false,
) : Serializable {

    object Constants
}
