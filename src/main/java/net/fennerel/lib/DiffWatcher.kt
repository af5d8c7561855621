package net.fennerel.lib

class DiffWatcher<DATA>(val block: DiffWatcher<DATA>.() -> Unit) {
    var changeListener: ((String) -> Unit)? = null

    var oldValue: DATA? = null

    var newValue: DATA? = null

    // Notifies changeListener with this property name when the property differs between both values
    fun String.with(propertyBlock: (DATA) -> Any?) {
        // Both values must be set; if either is null, nothing is reported.
        if (oldValue == null) {
            return
        }
        if (newValue == null) {
            return
        }
        val a = propertyBlock(oldValue!!)
        val b = propertyBlock(newValue!!)
        // Compared with ==, so equal data-class copies report no change.
        if (a == b) {
            return
        }
        changeListener?.invoke(this)
    }
}
