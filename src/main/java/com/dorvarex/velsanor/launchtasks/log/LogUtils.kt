/*
 * Sends log output through KLog debug calls, prefixing each tag with a shared, settable tag.
 */
package com.dorvarex.velsanor.launchtasks.log

import tv.athena.klog.api.KLog

/**
 * des: 统一配置一个日志输出的地方
 */
object LogUtils {

    private var logTag = "SAF_L"

    var logLevel: LogLevel = LogLevel.INFO

    @JvmStatic
    fun setTag(tag: String) {
        logTag = tag
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        // Logs only when logLevel is DEBUG (value 3), because DEBUG.value is greater than every
        // other level's value; blank messages are also skipped.
        if (LogLevel.DEBUG.value > logLevel.value || msg.isBlank()) {
            return
        }

        // With the default tag "SAF_L" and tag "Init", the KLog tag becomes "SAF_LInit".
        KLog.d(logTag + tag, msg)
    }

    enum class LogLevel {
        NONE {
            override val value: Int
                get() = -1
        },
        ERROR {
            override val value: Int
                get() = 0
        },
        WARN {
            override val value: Int
                get() = 1
        },
        INFO {
            override val value: Int
                get() = 2
        },
        DEBUG {
            override val value: Int
                get() = 3
        };

        abstract val value: Int
    }
}
