/*
 * NameBuilder that returns the given name unchanged; @Keep retains it under code shrinking.
 */
package com.dorvarex.velsanor.framework.util

import androidx.annotation.Keep

@Keep
class DefaultNameBuilder : NameBuilder {
    override fun build(name: String) = name
}
