package net.fennerel.lib.policy

import androidx.lifecycle.LifecycleOwner

/**
 * Default policy of an adapter: refreshes go through a SlidingWindow bound to the owner's lifecycle,
 * at most windowLimit in a window of windowDuration (5 blocks of 200 ms, as SlidingWindow describes).
 */
class LifecycleRefreshPolicy(lifecycleOwner: LifecycleOwner) : RefreshPolicy {

    private val window = SlidingWindow(lifecycleOwner, SlidingWindow.Limiter(1000L, 5, 3))

    override fun verify(block: () -> Unit) {
        window.send(block)
    }
}
