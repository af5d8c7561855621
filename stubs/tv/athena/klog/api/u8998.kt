// Stand-in for the Athena KLog API (not served), under the garbled name some callers import: same levels as KLog.
package tv.athena.klog.api

object u8998 {
    @JvmStatic fun ᶞ(tag: String?, msg: String?) = KLog.ᶞ(tag, msg)
}
