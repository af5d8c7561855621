// Stand-in for the Athena remote config (not served): posted on the Sly bus with the keys whose values changed.
package tv.athena.config.manager.event

open class ConfigChangedEvent(val configs: List<String>)
