/*
 * Crash service whose config() gives the crash report's settings.
 */
package tv.athena.crash.api

interface ICrashService {
    fun config(): ICrashConfig
}
