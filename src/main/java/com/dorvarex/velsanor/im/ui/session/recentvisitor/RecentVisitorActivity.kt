/*
 * Hosts RecentVisitorFragment in a FrameLayout built in code. start opens the page from a context.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dorvarex.velsanor.framework.platform.BaseActivity

/**
 * 最近访客页，内容为 RecentVisitorFragment
 */
class RecentVisitorActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RecentVisitorActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction needs a container id, so one is generated.
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, and adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, RecentVisitorFragment())
                .commitAllowingStateLoss()
        }
    }
}
