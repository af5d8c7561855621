package net.renvetro.composor

/**
 * The default {message} formatter: the message as given.
 */
object DefaultFormatter {
    fun formatter(): (String) -> String = { it }
}
