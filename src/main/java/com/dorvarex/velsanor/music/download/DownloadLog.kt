/*
 * Shared logger for the download package's classes and callbacks.
 */
package com.dorvarex.velsanor.music.download

import net.renvetro.SLogger
import net.renvetro.SLoggerFactory

val logger: SLogger = SLoggerFactory.getLogger("DownloadApiImpl")
