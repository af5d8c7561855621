/*
 * Keeps the adapter's position-to-view-type cache in step with its data. The adapter registers
 * this observer on itself in its constructor, so each data-change callback overridden here fires
 * on every notification; each one optionally logs at debug level and then empties
 * adapter.viewTypeCache. The cache is cleared whole rather than per range because inserts,
 * removals and moves shift the positions of items outside the notified range, so any cached entry
 * may now belong to a different item. The next getItemViewType call refills entries lazily.
 */
package net.fennerel.lib

import androidx.recyclerview.widget.RecyclerView
import net.renvetro.SLogger
import net.renvetro.SLoggerFactory

internal class MultipleAdapterDataObserver(
        private val adapter: MultipleViewTypeAdapter
) : RecyclerView.AdapterDataObserver() {

    private val logger: SLogger = SLoggerFactory.getLogger("MultipleAdapterDataObserver")

    override fun onChanged() {
        if (logger.isDebugEnable) {
            logger.debug("onChanged")
        }
        // A full data-set change leaves no cached position valid, so the cache is emptied here
        // too.
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (logger.isDebugEnable) {
            logger.debug("onItemRangeChanged ${positionStart} ${itemCount}")
        }
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (logger.isDebugEnable) {
            logger.debug("onItemRangeInserted ${positionStart} ${itemCount}")
        }
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (logger.isDebugEnable) {
            logger.debug("onItemRangeChanged ${positionStart} ${itemCount} ${payload}")
        }
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (logger.isDebugEnable) {
            logger.debug("onItemRangeMoved ${fromPosition} ${toPosition} ${itemCount}")
        }
        adapter.viewTypeCache.clear()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (logger.isDebugEnable) {
            logger.debug("onItemRangeRemoved ${positionStart} ${itemCount}")
        }
        adapter.viewTypeCache.clear()
    }
}
