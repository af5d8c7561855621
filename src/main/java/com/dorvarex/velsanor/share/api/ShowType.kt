/*
 * Share presentation kinds, each carrying a lowercase string value.
 */
package com.dorvarex.velsanor.share.api

enum class ShowType(val value: String) {
    LINK("link"),
    IMAGE("image")
}
