// Stand-in for the Athena utilities (not served): the empty-string check under the garbled name some callers use.
package tv.athena.util.u86db

object u855a {
    @JvmStatic fun 꿽(text: CharSequence?): Boolean = text == null || text.isEmpty()
}
