// Stand-in for the Athena preferences utility (not served): another name for the default preferences.
package tv.athena.util.pref

object Pref {
    @JvmStatic fun instance(): PrefManager? = PrefManager.getInstance()
}
