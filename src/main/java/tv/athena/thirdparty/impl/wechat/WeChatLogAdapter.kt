/*
 * Each of the five levels forwards to the KLog level of the same name. A null tag becomes "WeChat"
 * and a null message an empty string, so KLog always gets both a tag and a message.
 */
package tv.athena.thirdparty.impl.wechat

import com.tencent.mm.opensdk.utils.ILog
import tv.athena.klog.api.KLog

/**
 * The WeChat SDK's log, written to KLog.
 */
internal class WeChatLogAdapter : ILog {
    override fun v(tag: String?, msg: String?) {
        KLog.v(tag ?: "WeChat", msg ?: "")
    }

    override fun d(tag: String?, msg: String?) {
        KLog.d(tag ?: "WeChat", msg ?: "")
    }

    override fun i(tag: String?, msg: String?) {
        KLog.i(tag ?: "WeChat", msg ?: "")
    }

    override fun w(tag: String?, msg: String?) {
        KLog.w(tag ?: "WeChat", msg ?: "")
    }

    override fun e(tag: String?, msg: String?) {
        KLog.e(tag ?: "WeChat", msg ?: "")
    }
}
