// Stand-in for the Athena live SDK's activity-bar web model (not served): the reply a web page gets.
package tv.athena.live.component.business.activitybar.webview.model

/** code 0 is success. */
class ResultData<T>(var code: Int = 0) {
    var msg: String = ""
    var data: T? = null
}
