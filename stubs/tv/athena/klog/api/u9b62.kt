// Stand-in for the Athena KLog API (not served), under the garbled name some callers import: same levels as KLog.
package tv.athena.klog.api

object u9b62 {
    @JvmStatic fun 胂(tag: String?, msg: String?) = KLog.胂(tag, msg)
    @JvmStatic fun 从(tag: String?, msg: String?) = KLog.从(tag, msg)
    @JvmStatic fun 兩(tag: String?, msg: String?) = KLog.兩(tag, msg)
    @JvmStatic fun ꗡ(tag: String?, msg: String?) = KLog.ꗡ(tag, msg)
    @JvmStatic fun 꿽(tag: String?, msg: String?, tr: Throwable?, vararg args: Any?) = KLog.꿽(tag, msg, tr, *args)
}
