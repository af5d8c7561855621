/*
 * Base class for binders that each handle one kind of list data. A subclass creates view holders,
 * binds data to them, and says which data it accepts. The default diff checks use identity for
 * items and equality for contents. payloadFor runs an optional DiffWatcher over an old and new
 * item and gathers the changes it reports into a PayloadKey.
 */
package net.fennerel.lib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread

@Suppress("UNCHECKED_CAST")
abstract class BaseItemBinder<DATA, H : ItemViewHolder<out DATA?>> : PayloadProvider<DATA>() {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultipleViewTypeAdapter

    abstract fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out DATA>

    abstract fun bindViewHolder(holder: H, data: DATA, position: Int)

    abstract fun accepts(anyData: Any): Boolean

    @UiThread
    protected fun inflateItemView(parent: ViewGroup, @LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    @WorkerThread
    open fun areItemsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        // Identity, not equality: two equal but distinct instances count as different items unless
        // this is overridden.
        return oldItem === newItem
    }

    @WorkerThread
    open fun areContentsTheSame(oldItem: DATA, newItem: DATA): Boolean {
        return oldItem == newItem
    }

    @WorkerThread
    fun acceptsBoth(oldItem: Any, newItem: Any): Boolean {
        return accepts(oldItem) && accepts(newItem)
    }

    @WorkerThread
    override fun payloadFor(oldItem: DATA, newItem: DATA): PayloadKey? {
        try {
            val payloadBuilder = getPayloadBuilder()
            if (payloadBuilder != null) {
                // Set only when the watcher reports a change, so an unchanged pair returns null
                // and no payload is sent.
                var changed = false
                val payloadHolder = PayloadKey()
                payloadBuilder.oldValue = oldItem
                payloadBuilder.newValue = newItem
                payloadBuilder.changeListener = {
                    changed = true
                    payloadHolder.add(it)
                }
                // Runs the watcher's block with the watcher itself as receiver, after the old and
                // new values and the listener are in place.
                payloadBuilder.block(payloadBuilder)
                return if (changed) payloadHolder else null
            }
        } catch (e: Exception) {
            AdapterLogHolder.logger.error("getChangePayload error", e)
        }
        return null
    }

    open fun getPayloadBuilder(): DiffWatcher<DATA>? {
        return null
    }

    /**
     * Returning false means the payload was not handled here.
     */
    open fun handlePayload(holder: H, data: DATA, position: Int, payload: PayloadKey): Boolean {
        return false
    }
}
