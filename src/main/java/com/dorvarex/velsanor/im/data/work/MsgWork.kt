/*
 * Runs as a WorkManager job that reads a JSON list of Msg from its input data under
 * KEY_MSG_LIST_JSON, parses it with Gson, and queues one INSERT-type RoomMsgTask per message on
 * IMDataRepository. A missing or empty input counts as success with no work, and any exception
 * while parsing or queueing ends the job as failure.
 */
package com.dorvarex.velsanor.im.data.work

import android.content.Context
import android.text.TextUtils
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.task.RoomMsgTask
import com.dorvarex.velsanor.im.data.task.TaskType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.athena.klog.api.KLog

class MsgWork(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        val context: Context = applicationContext
        val msgListJson = inputData.getString(KEY_MSG_LIST_JSON)
        KLog.i(TAG, "msgListJson:${msgListJson} ${Thread.currentThread()}")
        // A null or empty string finishes as success, so WorkManager does not rerun this work.
        if (TextUtils.isEmpty(msgListJson)) return Result.success(Data.EMPTY)
        try {
            // The anonymous TypeToken keeps the List<Msg> element type for Gson; malformed JSON
            // throws and is turned into failure below.
            val msgList = Gson().fromJson<List<Msg>>(msgListJson, object : TypeToken<List<Msg>>() {}.type)
            KLog.i(TAG, "msgList: ${msgList?.size}")
            IMDataRepository.initRemoteDataSouce()
            msgList.forEach {
                IMDataRepository.getIMLocalDataSource()
                // Each message gets its own single-element task marked INSERT before it is
                // offered.
                val roomTaskAdd = RoomMsgTask(arrayOf(it)).apply { taskType = TaskType.INSERT }
                IMDataRepository.offerTask(roomTaskAdd)
            }
            return Result.success(Data.EMPTY)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning failure rather than retry means WorkManager will not run this work again.
            return Result.failure()
        }
    }

    companion object{
        val TAG = "MsgWork"
        val KEY_MSG_LIST_JSON = "key_msg_list_json"
    }
}
