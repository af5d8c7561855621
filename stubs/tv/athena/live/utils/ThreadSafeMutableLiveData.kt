// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.utils

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A MutableLiveData whose setValue may be called from any thread (posts off the main thread). */
class ThreadSafeMutableLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else super.postValue(value)
    }
}
