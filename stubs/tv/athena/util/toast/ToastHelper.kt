// Stand-in for the Athena toast utilities (not served): short toasts, another name.
package tv.athena.util.toast

object ToastHelper : ToastShows()
