package com.dorvarex.velsanor

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (`bin/app start`): starts the app under Robolectric as Android does and prints
 * what its first screen holds. Not part of the test run.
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
        val next = shadowOf(activity).peekNextStartedActivity()
        if (next != null) println("It starts: ${next.component?.className ?: next}")
    }

    private fun print(view: View, indent: String) {
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        if (view.visibility == View.VISIBLE) println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
