package net.rentalor.basedialogfragment

import net.renvetro.SLogger

/**
 * The dialog library's logger.
 */
internal object L {
    fun logger(): SLogger = net.rentalor.basedialogfragment.logger
}
