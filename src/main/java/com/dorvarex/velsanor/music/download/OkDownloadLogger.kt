/*
 * Routes OkDownload's internal log calls to an SLogger, ignoring the tag, mapping each level to
 * the matching method, and turning null messages into empty strings.
 */
package com.dorvarex.velsanor.music.download

import com.liulishuo.okdownload.core.Util
import net.renvetro.SLogger

class OkDownloadLogger(private val logger: SLogger) : Util.Logger {

    override fun i(tag: String?, msg: String?) {
        logger.info(msg ?: "")
    }

    override fun w(tag: String?, msg: String?) {
        logger.warn(msg ?: "")
    }

    override fun e(tag: String?, msg: String?, e: Exception?) {
        logger.error(msg ?: "", e)
    }

    override fun d(tag: String?, msg: String?) {
        logger.debug(msg ?: "")
    }

}
