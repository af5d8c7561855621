package com.taltaro.meta.privacy.callback

/**
 * Told by PrivacyHookManager when a hooked privacy call is let through (granted) or refused.
 */
interface HookCallback {
    fun onGrant(name: String)

    fun onUnGrant(name: String)
}
