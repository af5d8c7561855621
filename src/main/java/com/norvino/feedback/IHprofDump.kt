package com.norvino.feedback

import android.content.Context

/**
 * Heap dump service, provided by HprofDumpProviderImpl through its AxisBinder.
 */
interface IHprofDump {

    /**
     * crashDumpConfig supplies the dump configuration
     */
    fun init(context: Context,crashDumpConfig:()->String)

    /**
     * dump Hprof文件
     * @param crashId 崩溃标记
     */
    fun startDump(context: Context,crashId: String?)

    /**
     * 尝试上报dump
     */
    fun tryReport(context: Context)
}
