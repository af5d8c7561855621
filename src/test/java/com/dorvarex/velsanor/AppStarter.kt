package com.dorvarex.velsanor

import android.app.Activity
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (`bin/app start`): starts the app under Robolectric as Android does and prints
 * what its first screen holds, then the screen that the splash opens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStarter {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        println("Launcher activity: ${activity.javaClass.name}")
        print(activity.window.decorView, "  ")
        // The app runs on as on a device: the splash opens its next screen once auto-login ends
        // (up to 4 s, off the main thread); that screen is started too, and printed with its dialogs.
        val deadline = System.currentTimeMillis() + 8000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val next = shadowOf(activity).nextStartedActivity ?: return
        println("It starts: ${next.component?.className ?: next}")
        @Suppress("UNCHECKED_CAST")
        val nextCls = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(nextCls, next).setup().get()
        // The login page shows its privacy dialog 1 s after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        print(screen.window.decorView, "  ")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("Dialog: ${it.javaClass.name}")
            print(it.window!!.decorView, "  ")
        }
    }

    private fun print(view: View, indent: String) {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        if (view.visibility == View.VISIBLE) println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
