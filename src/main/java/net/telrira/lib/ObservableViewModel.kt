/*
 * View model that keeps a set of observers and calls each one once when it is cleared. Observer
 * changes made off the main thread are posted to the main looper, so the set is changed on the
 * main thread. onCleared marks the state, drops pending posts, notifies the observers and empties
 * the set, and later addObserver calls are ignored.
 */
package net.telrira.lib

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import java.util.concurrent.CopyOnWriteArraySet

open class ObservableViewModel : ViewModel(), ViewModelObservable {
    private val observers = CopyOnWriteArraySet<ViewModelObserver>()
    private val handler = Handler(Looper.getMainLooper())
    private var state = ViewModelState.NotCleared

    init {
        init()
    }

    protected fun init() {
    }

    override fun addObserver(observer: ViewModelObserver) {
        if (state == ViewModelState.NotCleared) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                handler.post {
                    // Checked again because the view model may be cleared before the posted block
                    // runs.
                    if (state == ViewModelState.NotCleared) {
                        observers.add(observer)
                    }
                }
            } else {
                observers.add(observer)
            }
        }
    }

    override fun removeObserver(observer: ViewModelObserver) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            handler.post {
                observers.remove(observer)
            }
        } else {
            observers.remove(observer)
        }
    }

    override fun onCleared() {
        // Set first so any addObserver arriving during or after clearing is ignored.
        state = ViewModelState.Cleared
        super.onCleared()
        // Drops queued add and remove posts so none run after the set is emptied.
        handler.removeCallbacksAndMessages(null)
        // The copy-on-write set lets an observer such as ViewModelJobCanceller remove itself
        // during this loop.
        for (observer in observers) {
            observer.onCleared()
        }
        observers.clear()
    }

    override fun currentState(): ViewModelState {
        return state
    }
}
