// Stand-in for the Athena remote config (not served): the config change event under the garbled name some callers use.
package tv.athena.config.manager.event

class u855a(configs: List<String>) : ConfigChangedEvent(configs) {
    fun 꿽(): List<String> = configs
}
