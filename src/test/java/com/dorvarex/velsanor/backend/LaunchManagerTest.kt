/*
 * Builds a LaunchManager from four named tasks, where the creator maps each name to a Task that
 * records two things in shared synchronized collections: the order it ran in, and whether it ran
 * on the main looper. The test starts the manager and waits on a latch that the project listener
 * releases when the whole project finishes. It then drains the main looper so that main-thread
 * work has run, and checks the order and the threads.
 */
package com.dorvarex.velsanor.backend

import android.os.Looper
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.launchtasks.IAnchorTaskCreator
import com.dorvarex.velsanor.launchtasks.LaunchManager
import com.dorvarex.velsanor.launchtasks.ProjectListener
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tasks run after their dependencies, on the thread they declare. */
@RunWith(RobolectricTestRunner::class)
class LaunchManagerTest {

    /**
     * Tasks may run on background threads and on the main thread at the same time, so the list is
     * synchronized. Each run appends its name, so a name's index is its place in the run order.
     */
    private val order = Collections.synchronizedList(mutableListOf<String>())
    /**
     * Maps each task name to true when its run happened on the main looper.
     */
    private val onMain = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

    private inner class Task(name: String, private val main: Boolean) : BaseLaunchTask(name) {
        override fun isRunOnMainThread() = main
        override fun run() {
            // Looper.myLooper() is null on a thread with no looper, so a task run on such a thread
            // records false.
            onMain[taskName] = Looper.myLooper() == Looper.getMainLooper()
            order.add(taskName)
        }
    }

    @Test
    fun dependenciesRunFirst() {
        val done = CountDownLatch(1)
        val manager = LaunchManager.Builder()
            .setAnchorTaskCreator(object : IAnchorTaskCreator {
                // Any name other than app, a, b or c gives null; all four names added below are
                // covered.
                override fun createTask(taskName: String): BaseLaunchTask? = when (taskName) {
                    "app" -> Task("app", true)
                    "a", "b", "c" -> Task(taskName, false)
                    else -> null
                }
            })
            .addTask("app")
            .addTask("a").addDependencies("app")
            .addTask("b").addDependencies("app")
            .addTask("c").addDependencies("a")
            .build()
        manager.setProjectListener(object : ProjectListener {
            override fun onProjectStart() = Unit
            override fun onTaskFinish(taskName: String) = Unit
            // The only callback the test needs: it releases the latch once the whole project is
            // done.
            override fun onProjectFinish() = done.countDown()
        })
        manager.start()
        // Waits at most 5 s. A false result means the project never finished, and it fails the
        // test.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // Runs anything still queued on the Robolectric main looper before the recorded
        // collections are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, order.size)
        assertEquals("app", order[0])
        // c depends on a, so a must come earlier. Where b falls relative to a and c is not
        // checked.
        assertTrue(order.indexOf("a") < order.indexOf("c"))
        assertEquals(true, onMain["app"])
        assertEquals(false, onMain["a"])
    }
}
