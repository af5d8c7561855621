/*
 * Holds the layout, size, dim, gravity and cancelable settings for a dialog, marked for Parceler
 * so it can travel in fragment arguments.
 */
package net.rentalor.basedialogfragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import org.parceler.Parcel
import org.parceler.Parcels

/**
 * Width and height default to WRAP_CONTENT, while layoutResource, dimAmount and gravity default to
 * 0.
 */
@Parcel
open class DialogParam @JvmOverloads constructor(@LayoutRes @JvmField var layoutResource: Int = 0,
                                                 @JvmField var dialogWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                                                 @JvmField var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
                                                 @JvmField var dimAmount: Float = 0f,
                                                 @JvmField var gravity: Int = 0,
                                                 @JvmField var cancelable:Boolean = true) {

    /**
     * Wraps this instance under the key "BaseDialogFragment.dialogParam".
     */
    fun toBundle() :Bundle = bundleOf("BaseDialogFragment.dialogParam" to Parcels.wrap(this))
}
