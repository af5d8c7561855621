package com.duowan.appupdatelib.download

/** The download in one request, resumed from another CDN on failure. */
internal typealias SingleThreadDownloader = CommonDownloadTask
