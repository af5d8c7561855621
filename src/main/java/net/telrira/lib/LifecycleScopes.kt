/*
 * Gives each Lifecycle a cached SupervisorJob that is cancelled on a chosen closing event, plus a
 * cached main-thread scope built on that job. lifecycleScope goes through job, which goes through
 * createJob. Both caches store an entry only while its job is active and drop it when the job
 * completes. A lifecycle that is already destroyed gets a job that is cancelled at once and is
 * never cached.
 */
package net.telrira.lib

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failing child from cancelling the others, and uncaught errors go to the
 * shared handler.
 */
private val applicationScope = CoroutineScope(SupervisorJob().plus(Dispatchers.Main).plus(CoroutineHelper.exceptionHandler))

// Events that cannot be used as the cancel event of createJob
private val forbiddenEvents = arrayOf(Event.ON_ANY, Event.ON_CREATE, Event.ON_START, Event.ON_RESUME)

private val lifecycleScopes: MutableMap<Lifecycle, CoroutineScope> = mutableMapOf()

internal val viewModelScopes: MutableMap<ViewModelObservable, CoroutineScope> = mutableMapOf()

internal val viewModelJobs: MutableMap<ViewModelObservable, Job> = mutableMapOf()

private val lifecycleJobs: MutableMap<Lifecycle, Job> = mutableMapOf()

fun Lifecycle.job(): Job {
    // A cancelled job from a destroyed lifecycle is returned but not stored, so each later call on
    // that lifecycle creates another one.
    val job = lifecycleJobs[this] ?: createJob().also {
        if (it.isActive) {
            lifecycleJobs[this] = it
            // Drops the entry when the job completes, for example after the cancel event.
            it.invokeOnCompletion { lifecycleJobs.remove(this) }
        }
    }
    return job
}

fun Lifecycle.lifecycleScope(): CoroutineScope {
    val scope = lifecycleScopes[this] ?: job().let { job ->
        CoroutineScope(job.plus(Dispatchers.Main).plus(CoroutineHelper.exceptionHandler)).also {
            // The scope is cached only while its job is active, and its entry is removed when that
            // job completes.
            if (job.isActive) {
                lifecycleScopes[this] = it
                job.invokeOnCompletion { lifecycleScopes.remove(this) }
            }
        }
    }
    return scope
}

fun Lifecycle.createJob(cancelEvent: Event = Event.ON_DESTROY): Job {
    // Only the closing events are accepted: ON_PAUSE, ON_STOP or ON_DESTROY.
    if (cancelEvent in forbiddenEvents) {
        throw UnsupportedOperationException("$cancelEvent is forbidden for createJob(…).")
    }
    val job = SupervisorJob()
    // A destroyed lifecycle sends no more events, so the job is cancelled now instead of through
    // an observer.
    if (currentState == State.DESTROYED) {
        job.cancel()
    } else {
        addObserver(object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Event) {
                if (event == cancelEvent) {
                    // The observer removes itself before cancelling, so each job is cancelled by
                    // it once.
                    this@createJob.removeObserver(this)
                    job.cancel()
                }
            }
        })
    }
    return job
}
