package net.fennerel.lib.policy

/**
 * Decides when a list refresh runs: verify hands over the refresh block, which the policy runs now
 * or later.
 */
interface RefreshPolicy {
    fun verify(block: () -> Unit)
}
