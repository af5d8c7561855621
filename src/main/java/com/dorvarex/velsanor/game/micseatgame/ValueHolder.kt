/*
 * Holds one untyped value, and getValue casts it unchecked to the requested type.
 */
package com.dorvarex.velsanor.game.micseatgame

class ValueHolder() {
    private var value: Any? = null

    fun setValue(value: Any?) {
        this.value = value
    }

    fun <T> getValue(): T? {
        value ?: return null
        return value as T
    }
}
