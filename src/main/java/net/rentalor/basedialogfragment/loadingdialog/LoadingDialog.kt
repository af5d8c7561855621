/*
 * Loading dialog with a fixed size taken from dimension resources. It shows the inherited loading
 * drawable in loading_img and the text from its LoadingDialogParam in loading_text.
 */
package net.rentalor.basedialogfragment.loadingdialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R

open class LoadingDialog: AbstractLoadingDialog<LoadingDialogParam>() {
    private var loadingText: TextView? = null
    private var loadingImg: ImageView? = null

    /**
     * Width and height fall back to 0 when the fragment has no context.
     */
    override fun getDialogWidth(): Int = context?.resources?.getDimensionPixelOffset(R.dimen.px316dp) ?: 0

    override fun getDialogHeight(): Int = context?.resources?.getDimensionPixelOffset(R.dimen.px80dp) ?: 0

    open fun getLoadingText(): String = dialogParam?.loadingText ?: ""

    override fun onViewInflated(view: View) {
        // This must run first, because the parent creates the drawable that is set on the image
        // below.
        super.onViewInflated(view)

        loadingText = view.findViewById(R.id.loading_text)
        loadingImg = view.findViewById(R.id.loading_img)

        loadingImg?.setImageDrawable(getLoadingDrawable())
        loadingText?.text = getLoadingText()
    }

}
