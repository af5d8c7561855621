// Stand-in for the Athena toast utilities (not served): short toasts.
package tv.athena.util.toast

object ToastUtils : ToastShows()
