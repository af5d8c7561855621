package net.rentalor.basedialogfragment.loadingdialog

import org.parceler.Parcel

/**
 * Parameters of LoadingDialog: the text shown under the spinner.
 */
@Parcel
open class LoadingDialogParam @JvmOverloads constructor(@JvmField var loadingText: String = "", timeout: Long = 0) :
    BaseLoadingParam(timeout)
