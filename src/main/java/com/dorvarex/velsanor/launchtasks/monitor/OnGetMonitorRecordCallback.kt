package com.dorvarex.velsanor.launchtasks.monitor

/**
 * des: 从启动框架中获取启动执行情况的回调
 */
interface OnGetMonitorRecordCallback {
    /**
     * @param result 各个打点任务的启动时间消耗
     */
    fun onGetTaskExecuteRecord(result: MutableMap<String, Long> ?)

    /**
     * @param costTime 从启动框架注册任务开始，到所有任务执行完毕的总时间
     */
    fun onGetProjectExecuteTime(costTime: Long)
}
