/*
 * Declares one package-level logger and an object whose property returns that same logger.
 */
package net.fennerel.lib

import net.renvetro.SLogger
import net.renvetro.SLoggerFactory

val logger: SLogger = SLoggerFactory.getLogger("MultipleViewTypeAdapter")

object AdapterLogHolder {
    val logger: SLogger get() = net.fennerel.lib.logger
}
