/*
 * Holds the text to find, its replacement and the tap action. Equality compares only normalText,
 * so entries with equal normalText count as duplicates.
 */
package com.dorvarex.velsanor.im.util.span

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class SpanEntity(
    var normalText: String,
    var highlightText: String,
    var callback: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        return normalText == (other as SpanEntity).normalText
    }
}
