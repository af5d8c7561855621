/*
 * Runs a once-per-second countdown for a room and publishes progress through LiveData to
 * lifecycle-bound observers. startTimer posts the current tick count and total count each second.
 * When the count reaches the total, it cancels the timer and stores a per-room, per-user flag in
 * KvStore. The synchronized methods and the timer task lock the same object monitor, so they share
 * curCount, totalCount and timer under one lock.
 */
package com.dorvarex.velsanor.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.auth.api.AuthModelHolder
import tv.athena.util.KvStore
import java.util.Timer
import java.util.TimerTask

/**
 * 功能：倒计时
 */
object FreeCdGiftUtil {
    private var totalCount = 0
    private val notifyLiveData = MutableLiveData<NotifyUIData>()
    private var timer: Timer? = null
    private var curCount = 0 //开始是0 开始进行_+1

    /**
     * A non-positive count falls back to 120. Note that totalCount stays 0 until this is called.
     */
    fun setTotalCount(count: Int) {
        if (count <= 0) {
            totalCount = 120
        } else {
            totalCount = count
        }
    }

    @Synchronized
    fun startTimer(roomId: Long) {
        // This only starts from a clean state. After a finished run, curCount is past the total
        // and timer is still set, so stopTimer or restartTimer must run first.
        if (curCount != 0) {
            return
        }
        if (timer != null) {
            return
        }
        timer?.cancel()
        val t = Timer()
        timer = t
        val data = NotifyUIData(roomId, curCount, totalCount)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                synchronized(FreeCdGiftUtil) {
                    // Ticks from a timer that was stopped or replaced exit here.
                    if (timer !== t) return
                    // The final tick still posts. For example, with a total of 3 the posted counts
                    // are 0, 1, 2 and 3, and the flag is written at 3.
                    if (curCount >= totalCount) {
                        timer?.cancel()
                        KvStore.instance().putInt(String.format("free_cd_gift_count_%s_%s",
                                roomId, AuthModelHolder.getUid()), 1)
                    }
                    data.sid = roomId
                    data.curCount = curCount
                    data.allCount = totalCount
                    notifyLiveData.postValue(data)
                    curCount++
                }
            }

        }, 0, 1000)
    }

    @Synchronized
    fun stopTimer() {
        timer?.cancel()
        timer = null
        curCount = 0
    }

    fun restartTimer(roomId: Long) {
        stopTimer()
        startTimer(roomId)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<NotifyUIData>) {
        notifyLiveData.observe(owner, observer)
    }

    /**
     * This uses setValue, so unlike the timer's postValue it must be called on the main thread.
     */
    fun postReset() {
        val data = NotifyUIData(0, 0, 0)
        notifyLiveData.value = data
    }

    @DontProguardClass
    data class NotifyUIData(var sid: Long, var curCount: Int, var allCount: Int)
}
