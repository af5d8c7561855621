package net.rentalor.basedialogfragment.loadingdialog

import net.rentalor.basedialogfragment.DialogParam
import org.parceler.Parcel

/**
 * Parameters of a loading dialog: the dialog dismisses itself after timeout ms (0: never).
 */
@Parcel
open class BaseLoadingParam @JvmOverloads constructor(@JvmField var timeout: Long = 0) : DialogParam()
