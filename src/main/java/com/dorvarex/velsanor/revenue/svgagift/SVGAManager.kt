/*
 * Queues animation beans by priority and hands them one at a time to registered callbacks whose
 * data type matches the bean's. A bean is accepted only while the manager is not paused and only
 * if some callback has registered its type. Each insert re-sorts the list, so the highest priority
 * sits at the head. The canShowNext flag gates dispatch: a view sets it false while playing, then
 * sets it true and calls popQueue, which removes the head and delivers it. Pausing drops every
 * queued bean, and destroy notifies and forgets all callbacks and types.
 */
package com.dorvarex.velsanor.revenue.svgagift

import com.dorvarex.velsanor.revenue.api.gift.SVGAType
import com.dorvarex.velsanor.revenue.svgagift.bean.SVGABean
import tv.athena.klog.api.KLog
import java.util.Collections
import java.util.LinkedList

class SVGAManager {

    companion object {
        private const val TAG = "SVGAManager"
    }

    /**
     * While true, putQueue and putQueueList reject input and popQueue dispatches nothing; onPause
     * sets it and onResume clears it.
     */
    private var isPause = false

    /**
     * A synchronized linked list, re-sorted after every add so that index 0 always holds the
     * highest priority.
     */
    private val mGiftList: MutableList<SVGABean> = Collections.synchronizedList(LinkedList())

    private val mCallback = mutableListOf<Callback>()

    /**
     * Public dispatch gate. Callers set it false while an animation shows and true again before
     * asking for the next bean.
     */
    var canShowNext = true

    /**
     * Types accepted into the queue, collected from the callbacks' data types without duplicates.
     */
    private val mGiftTypes = arrayListOf<SVGAType>()

    private fun addSVGAType(type: SVGAType) {
        if (!mGiftTypes.contains(type)) {
            mGiftTypes.add(type)
        }
    }

    fun registerCallback(c: Callback) {
        // The type is recorded even when the same callback is already registered.
        addSVGAType(c.getDataType())
        if (!mCallback.contains(c)) {
            mCallback.add(c)
        }
    }

    fun onResume() {
        KLog.i(TAG, "$this,onResume")
        isPause = false
    }

    fun onPause() {
        KLog.i(TAG, "$this,onPause")
        mGiftList.clear()
        isPause = true
    }

    // 加入一个礼物到队列
    fun putQueue(giftInfo: SVGABean) {
        if (isPause) {
            KLog.i(TAG, "$this,putQueue fail,isPause")
            return
        }
        if (!mGiftTypes.contains(giftInfo.data.getType())) {
            KLog.i(TAG, "$this,not contain type:${giftInfo.data.getType()}")
            return
        }
        mGiftList.add(giftInfo)
        // Ordering comes from SVGABean, highest priority first; the stable sort keeps arrival
        // order among equal priorities.
        mGiftList.sort()
        KLog.i(TAG, "$this,putQueue,size:${mGiftList.size},currentInfo:$giftInfo,list:$mGiftList")
        if (canShowNext) {
            popQueue()
        }
    }

    // 从列表拉取有效数据
    fun putQueueList(giftInfoList: List<SVGABean>) {
        if (isPause) {
            KLog.i(TAG, "$this,putQueue fail,isPause")
            return
        }
        // Unlike putQueue, beans of unregistered types are dropped here without a log line.
        mGiftList.addAll(giftInfoList.filter { mGiftTypes.contains(it.data.getType()) })
        mGiftList.sort()
        if (canShowNext) {
            popQueue()
        }
    }

    // 执行队列
    fun popQueue() {
        KLog.i(TAG, "$this,popQueue,size:${mGiftList.size},canShowNext:$canShowNext,isPause:$isPause")
        if (mGiftList.size > 0 && canShowNext && !isPause) {
            // The bean is removed before dispatch, so a bean with no matching callback is lost.
            val info = mGiftList.removeAt(0)
            KLog.i(TAG, "$this,popQueue,info:$info,mCallback.size:${mCallback.size}")
            // Every callback of the matching type receives the same bean.
            mCallback.forEach {
                if (info.data.getType() == it.getDataType()) {
                    it.onPopQueue(info)
                }
            }
        }
    }

    // 清除动画队列
    fun destroy() {
        KLog.i(TAG, "$this,destroy")
        mGiftTypes.clear()
        mGiftList.clear()
        mCallback.forEach {
            it.onDestroy()
        }
        mCallback.clear()
        // Leaves the gate open so the next queued bean dispatches at once; isPause keeps its
        // value.
        canShowNext = true
    }

    interface Callback {

        fun getDataType(): SVGAType

        fun onDestroy()

        fun onPopQueue(bean: SVGABean)
    }

}
