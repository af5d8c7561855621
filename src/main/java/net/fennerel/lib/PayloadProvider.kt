/*
 * Base for supplying a change payload per item pair; the default is none.
 */
package net.fennerel.lib

abstract class PayloadProvider<T>  {

    open fun payloadFor(oldItem: T, newItem: T): PayloadKey? = null
}
