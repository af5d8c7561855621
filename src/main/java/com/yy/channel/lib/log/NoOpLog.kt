/*
 * Implements ILog with empty bodies, so every logging call is discarded; TracerBuilder uses it as
 * the default logger.
 */
package com.yy.channel.lib.log

/**
 * Declared open, so a subclass can override just the levels it needs and stay silent for the rest.
 */
open class NoOpLog : ILog {
    override fun v(tag: String, message: String) {

    }

    override fun d(tag: String, message: String) {
    }

    override fun i(tag: String, message: String) {
    }

    override fun w(tag: String, message: String) {
    }

    override fun e(tag: String, message: String, error: Throwable?) {

    }

    override fun v(tag: String, format: String, vararg args: Any) {
    }

    override fun d(tag: String, format: String, vararg args: Any) {
    }

    override fun i(tag: String, format: String, vararg args: Any) {
    }

    override fun w(tag: String, format: String, vararg args: Any) {
    }

    override fun e(tag: String, format: String, error: Throwable?, vararg args: Any) {
    }

    /**
     * The lambda is never invoked here, so building a costly message costs nothing with this
     * logger.
     */
    override fun v(tag: String, message: () -> Any) {
    }

    override fun d(tag: String, message: () -> Any) {
    }

    override fun i(tag: String, message: () -> Any) {
    }

    override fun w(tag: String, message: () -> Any) {
    }

    override fun e(tag: String, message: () -> Any, error: Throwable?) {
    }

    /**
     * Ignored, since nothing is ever written.
     */
    override fun logcatVisible(visible: Boolean) {
    }
}
