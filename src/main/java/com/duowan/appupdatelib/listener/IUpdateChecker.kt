package com.duowan.appupdatelib.listener

import com.duowan.appupdatelib.bean.RequestEntity

/** Runs one update check and hands its answer back to the helper. */
interface IUpdateChecker {
    fun checkVersion(url: String, request: RequestEntity, updateHelper: IUpdateHelper)
}
