/*
 * A list of changed-property names passed as a RecyclerView payload. run walks it with a
 * PayloadMatcher and returns true only when every key was consumed by a matching block and at
 * least one block ran. Matching removes keys, so run shrinks this list, and a second run on the
 * same list sees fewer keys.
 */
package net.fennerel.lib

class PayloadKey : ArrayList<String>() {

    override fun contains(element: String): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: String): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: String): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: String): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): String {
        return super.removeAt(index)
    }


    inline fun run(block: PayloadMatcher.() -> Unit): Boolean {
        return PayloadMatcher(this).also(block).isSatisfied()
    }

    companion object {
        fun create(vararg keys: String): PayloadKey {
            return PayloadKey()
                    .apply {
                        addAll(keys)
                    }
        }
    }
}
