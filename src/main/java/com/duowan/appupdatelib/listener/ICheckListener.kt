package com.duowan.appupdatelib.listener

/** Hears when an update check starts and when its answer has come. */
interface ICheckListener {
    fun beforeCheck()

    fun afterCheck()
}
