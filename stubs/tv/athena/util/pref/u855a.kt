// Stand-in for the Athena preferences utility (not served): the default preferences under the garbled name some callers use.
package tv.athena.util.pref

class u855a {
    companion object 꿽 {
        @JvmStatic fun 꿽(): PrefManager? = PrefManager.getInstance()
        @JvmStatic fun 胂(): PrefManager = PrefManager.getInstance()
    }
}
