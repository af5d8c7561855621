/*
 * Forwards every intent this activity receives, at creation and on re-delivery, to
 * ActivityResultDispatcher as request code 257 with result 0, the code
 * WeChatLogin.onActivityResult accepts. It closes itself only when the dispatcher reports the
 * intent handled.
 */
package tv.athena.thirdparty.impl.wechat

import android.content.Intent
import android.os.Bundle
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.impl.ActivityResultDispatcher

class WXEntryActivity : AeFragmentActivity() {

    companion object {
        var TAG = "WXEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i(TAG, "onCreate")
        val intent = intent
        finishIfHandled(ActivityResultDispatcher.dispatchActivityResult(257, 0, intent))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.i(TAG, "onNewIntent")
        // A null re-delivered intent is replaced by an empty one, so the dispatcher never receives
        // null.
        finishIfHandled(ActivityResultDispatcher.dispatchActivityResult(257, 0, intent ?: Intent()))
    }

    private fun finishIfHandled(handled: Boolean) {
        if (handled) {
            finish()
        }
    }
}
