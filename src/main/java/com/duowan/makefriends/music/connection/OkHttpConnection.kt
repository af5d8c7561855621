package com.duowan.makefriends.music.connection

import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection

/**
 * Song downloads go over OkHttp (okdownload's OkHttp 3 connection).
 */
class OkHttpConnection {

    class OkHttpConnectionFactory : DownloadOkHttp3Connection.Factory()
}
