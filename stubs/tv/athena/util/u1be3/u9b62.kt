// Stand-in for the Athena toast utilities (not served): a short toast under the garbled name some callers use.
package tv.athena.util.u1be3

import tv.athena.util.toast.ToastShows

object u9b62 : ToastShows() {
    fun 꿽(text: CharSequence?) = show(text)
}
