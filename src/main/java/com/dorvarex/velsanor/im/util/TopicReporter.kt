/*
 * Keeps a persisted counter used to number topic names, plus small wrappers that send fixed
 * analytics events through the IHiido service.
 */
package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.framework.util.PreferenceHelper
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

object TopicReporter {
    /**
     * A value of 0 means the counter has not been read from preferences yet.
     */
    private var topicNameIndex = 0
    fun getTopicName(): String {
        if (topicNameIndex == 0) {
            // This defaults to 1, so the first name is "我的模板1".
            topicNameIndex = PreferenceHelper.getInstance().getInt("topic_name_index", 1)
        }
        return "我的模板$topicNameIndex"
    }

    fun incrementTopicNameIndex() {
        // The pre-increment is stored. If called before getTopicName, the counter goes from 0 to
        // 1, not from the saved value.
        PreferenceHelper.getInstance().putInt("topic_name_index", ++topicNameIndex)
    }

    fun reportEventWithValues(value1: Int, value2: Int) {
        // Each event is skipped silently when no IHiido service is registered.
        Axis.getService(IHiido::class.java)?.sendEvent("20609", "0002", value1.toString(), value2.toString())
    }

    fun reportEventWithValue(value: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("20610", "0001", value.toString())
    }

    fun reportEvent30700() {
        Axis.getService(IHiido::class.java)?.sendEvent("30700", "0007")
    }

    fun reportEvent52001() {
        Axis.getService(IHiido::class.java)?.sendEvent("52001", "0003", "1")
    }

    fun reportEvent20603Type1() {
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0035", "1")
    }

    fun reportEvent20603Type2() {
        Axis.getService(IHiido::class.java)?.sendEvent("20603", "0035", "2")
    }
}
