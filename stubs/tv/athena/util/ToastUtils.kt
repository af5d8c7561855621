// Stand-in for the Athena toast utilities (not served): short toasts through ToastUtils.Toaster.
package tv.athena.util

import tv.athena.util.toast.ToastShows

object ToastUtils {
    object Toaster : ToastShows()
}
