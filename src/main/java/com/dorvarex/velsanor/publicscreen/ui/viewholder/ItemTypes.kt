/*
 * Holds seven integer item-type codes, 1 through 7, each exposed as a static JVM field so Java
 * callers can read it directly.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder

object ItemTypes {

    @JvmField
    val ITEM_TYPE_1 = 1
    @JvmField
    val ITEM_TYPE_2 = 2
    @JvmField
    val ITEM_TYPE_3 = 3
    @JvmField
    val ITEM_TYPE_4 = 4
    @JvmField
    val ITEM_TYPE_5 = 5
    @JvmField
    val ITEM_TYPE_6 = 6
    @JvmField
    val ITEM_TYPE_7 = 7
}
