/*
 * Times checkpoints of an operation and reports each one's offset from the start as one statistics
 * event. start puts a new TimeCatch, already holding a "start" record, into catchMap and replaces
 * any earlier one for that type. record appends timestamped entries. report removes the entry from
 * the map, so each catch is sent at most once.
 */
package com.dorvarex.velsanor.commonresource.util

import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

object TimeCatchUtil {
    private val catchMap = HashMap<TimeCatchType,TimeCatch>()
    fun start(type:TimeCatchType,maxCatchSize:Int = 0) {
        KLog.info(TAG,"type:$type start")
        val timeCatch = TimeCatch(type, arrayListOf(),maxCatchSize)
        timeCatch.addRecord("start")
        catchMap[type] = timeCatch
    }

    fun record(type: TimeCatchType, key: String, desc: String = "") : TimeCatch? {
        catchMap[type]?.addRecord(key,desc)
        return catchMap[type]
    }

    class TimeCatch(private val type:TimeCatchType,private val listData:ArrayList<TimeData>, private val maxCatchSize:Int) {
        fun addRecord(key:String,desc: String = "") {
            listData.add(TimeData(key,desc,System.currentTimeMillis()))
            KLog.info(TAG, "type:$type catch key:$key,desc:$desc")
            // The +1 counts the start record, so maxCatchSize 3 reports on the fourth entry. A
            // value of 0 leaves reporting to an explicit report call.
            if (maxCatchSize != 0 && maxCatchSize + 1 == listData.size) {
                report()
            }
        }

        fun report() {
            if (catchMap.remove(type) != null) {
                val pro = Property()
                for (index in listData.indices) {
                    if (index != 0) {
                        // Entries at 1000, 1250 and 1600 ms give offsets 250 and 600 for the
                        // second and third keys.
                        val interval = listData[index].time - listData[0].time
                        pro.putString(listData[index].key,interval.toString())
                    }
                }
                Axis.get(IHiido::class.java)?.sendEvent(type.event, type.label, pro)
                KLog.info(TAG, "type:$type poll properties:${pro.connectedPropertys}")
            }
        }
    }

    data class TimeData(val key:String, val desc:String, val time:Long)

    private const val TAG = "TimeCatchUtil"
}
