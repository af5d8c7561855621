/*
 * Parcelable parameters for the delayed-show web dialog: the page url, its layout resource and
 * fixed DialogParam values.
 */
package com.dorvarex.velsanor.webview.fragment

import com.aivacom.tcduiai.R
import net.rentalor.basedialogfragment.DialogParam
import org.parceler.Parcel

@Parcel
class DelayShowWebDialogParam(
    @JvmField
    var url: String = ""
) : DialogParam(R.layout.webview_view_delay_show_web_dialog, -1, -1, 0f)
