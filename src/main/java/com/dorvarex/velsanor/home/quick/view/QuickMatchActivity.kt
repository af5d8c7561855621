/*
 * Hosts QuickMatchSubFragment full-screen under the quick-match scene, turns off dialogs, and
 * stops the male repo's background music whenever the activity finishes.
 */
package com.dorvarex.velsanor.home.quick.view

import android.os.Bundle
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.applyImmersive
import com.dorvarex.velsanor.home.quick.repo.IVQuickMatchMaleRepo
import com.norvino.queue.scene.IScene
import com.norvino.queue.scene.QuickMatchScene
import tv.athena.core.axis.Axis

class QuickMatchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyImmersive(this)
        // Checking the "match" tag stops a second fragment from being added when the activity is
        // recreated and the fragment manager has restored the first one.
        if (supportFragmentManager.findFragmentByTag("match") == null) {
            this.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, QuickMatchSubFragment(), "match")
                .commitNowAllowingStateLoss()
        }
    }

    override fun currentScene(): Class<out IScene> {
        return QuickMatchScene::class.java
    }

    override fun shouldShowDialog(): Boolean {
        return false
    }

    override fun finish() {
        // This runs on every finish call, not only on back press; the string is just the reason
        // passed to toggleBgm.
        Axis.getService(IVQuickMatchMaleRepo::class.java)?.toggleBgm(false, "back press")
        super.finish()
    }
}
