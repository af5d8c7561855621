package net.fennerel.lib

class PayloadMatcher(
        private val payloadKey: PayloadKey,
        private var result: Boolean? = null
) {
    // Runs block if this key is present; every handled key is consumed from payloadKey
    fun String.then(
            block: PayloadMatcher.() -> Unit
    ) {
        if (payloadKey.remove(this)) {
            // A result of false, which can only come from the constructor, stops every block from
            // running. The key is still removed.
            if (result == null || result == true) {
                block()
                result = true
            }
        }
    }

    fun isSatisfied(): Boolean {
        return payloadKey.size == 0 && result == true
    }
}
