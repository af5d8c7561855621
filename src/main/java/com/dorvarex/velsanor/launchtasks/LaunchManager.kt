package com.dorvarex.velsanor.launchtasks

import android.content.Context
import com.dorvarex.velsanor.launchtasks.log.LogUtils
import com.dorvarex.velsanor.launchtasks.monitor.TaskMonitor

/**
 * Runs the start-up tasks: each one as soon as all the tasks it depends on have finished, on the
 * main thread or on LaunchExecutor's pool as the task declares. A task that throws on the pool
 * throws again on the main thread.
 */
class LaunchManager private constructor(
    val context: Context?,
    private val tasks: List<BaseLaunchTask>,
    private val dependencies: Map<String, List<String>>
) {
    private val TAG = "LaunchManager"

    private var projectListener: ProjectListener? = null

    private val monitor = TaskMonitor()

    private val finished = mutableSetOf<String>()

    private val started = mutableSetOf<String>()

    fun setProjectListener(listener: ProjectListener?) {
        projectListener = listener
    }

    fun start() {
        LogUtils.log(TAG, "start ${tasks.map { it.taskName }}")
        monitor.start()
        projectListener?.onProjectStart()
        if (tasks.isEmpty()) {
            finishProject()
            return
        }
        dispatchReady()
    }

    /** Starts every task not yet started whose dependencies have all finished. */
    private fun dispatchReady() {
        val ready = synchronized(this) {
            tasks.filter { task ->
                task.taskName !in started && (dependencies[task.taskName] ?: emptyList()).all { it in finished }
            }.also { list -> list.forEach { started.add(it.taskName) } }
        }
        ready.forEach { dispatch(it) }
    }

    private fun dispatch(task: BaseLaunchTask) {
        if (task.isRunOnMainThread()) {
            MainThread2.runOnMainThread(Runnable { runTask(task) })
        } else {
            LaunchExecutor.instance.threadPool.execute {
                val thread = Thread.currentThread()
                val oldPriority = thread.priority
                thread.priority = task.priority().coerceIn(Thread.MIN_PRIORITY, Thread.MAX_PRIORITY)
                try {
                    runTask(task)
                } catch (e: RuntimeException) {
                    MainThread2.runOnMainThread(ThrowingRunnable(e))
                } finally {
                    thread.priority = oldPriority
                }
            }
        }
    }

    private fun runTask(task: BaseLaunchTask) {
        val start = System.currentTimeMillis()
        LogUtils.log(TAG, "task ${task.taskName} start on ${Thread.currentThread().name}")
        task.run()
        val time = System.currentTimeMillis() - start
        monitor.recordTaskTime(task.taskName, time)
        LogUtils.log(TAG, "task ${task.taskName} finished in $time ms")
        val allDone = synchronized(this) {
            finished.add(task.taskName)
            finished.size == tasks.size
        }
        projectListener?.onTaskFinish(task.taskName)
        if (allDone) finishProject() else dispatchReady()
    }

    private fun finishProject() {
        monitor.stop()
        LogUtils.log(TAG, "project finished in ${monitor.totalTime} ms ${monitor.taskRecords}")
        projectListener?.onProjectFinish()
    }

    /**
     * addTask(name) adds the task the creator builds for name; addDependencies(...) after it names
     * the tasks it waits for.
     */
    class Builder {
        private var context: Context? = null
        private var creator: IAnchorTaskCreator? = null
        private val tasks = mutableListOf<BaseLaunchTask>()
        private val dependencies = mutableMapOf<String, MutableList<String>>()
        private var current: String? = null

        fun setContext(context: Context): Builder {
            this.context = context
            return this
        }

        fun setLogLevel(level: LogUtils.LogLevel): Builder {
            LogUtils.logLevel = level
            return this
        }

        fun setAnchorTaskCreator(creator: IAnchorTaskCreator): Builder {
            this.creator = creator
            return this
        }

        fun addTask(taskName: String): Builder {
            val task = creator?.createTask(taskName)
            current = if (task != null) {
                tasks.add(task)
                taskName
            } else {
                null
            }
            return this
        }

        fun addDependencies(vararg taskNames: String): Builder {
            current?.let { name -> dependencies.getOrPut(name) { mutableListOf() }.addAll(taskNames) }
            return this
        }

        fun build(): LaunchManager {
            val names = tasks.map { it.taskName }.toSet()
            // A dependency on a task that is not in the run would never finish: it is left out.
            val known = dependencies.mapValues { (_, deps) -> deps.filter { it in names } }
            return LaunchManager(context, tasks.toList(), known)
        }
    }
}
