/*
 * Launches UnbindAuthActivity with this product's login data, using product.key as the channel.
 * The callback it passes builds the toolbar: the back image runs the activity's cancel path and
 * the right-hand text runs clear-and-reload. The callback's cancel forwards to listener.onCancel
 * with this product.
 */
package tv.athena.thirdparty.impl.unbind

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyProduct

class UnbindAuthLauncher(
    val product: ThirdPartyProduct,
    private val appId: String,
    private val deviceId: String,
    private val otpTicket: String,
    private val region: String,
    private val clientSys: String,
    private val oauthUrl: String
) {
    /**
     * Must be set before the user cancels; if it is null, cancellation is not reported anywhere.
     */
    var listener : IThirdPartyListener? = null

    fun launch(activity: Activity) {
        UnbindAuthActivity.start(
            activity,
            appId,
            deviceId,
            otpTicket,
            region,
            clientSys,
            product.key,
            oauthUrl,
            object : UnbindAuthActivity.AuthToolbarCallback {
                override fun cancel() {
                    listener?.apply { onCancel(product) }
                }

                override fun onSetupToolbar(parentView: ViewGroup, backClickListener: View.OnClickListener, clearAuthClickListener: View.OnClickListener): View {
                    // Inflated with attachToRoot false because the activity adds the returned view
                    // itself, at index 0.
                    val authToolbarView = LayoutInflater.from(parentView.context).inflate(2131428235, parentView, false)
                    authToolbarView.findViewById<ImageView>(R.id.third_img_back).setOnClickListener { backClickListener.onClick(it) }
                    val titleView = authToolbarView.findViewById<TextView>(R.id.third_txt_title)
                    titleView.text = "UnBind"
                    // This listener comes from the activity and wipes cookies before reloading the
                    // unbind URL.
                    authToolbarView.findViewById<TextView>(R.id.third_txt_right).setOnClickListener(clearAuthClickListener)
                    return authToolbarView
                }
            }
        )
    }

    companion object {

    }
}
