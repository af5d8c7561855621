/*
 * Holds the arguments for LoadingDialogV2. It is a Parceler type so it can travel in the
 * fragment's Bundle. content, timeout and cancelTouchOutside are read by the dialog itself, and
 * the rest go to DialogParam. @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.LayoutRes
import net.rentalor.basedialogfragment.DialogParam
import org.parceler.Parcel

@Parcel
class LoadingDialogV2Param @JvmOverloads constructor(
        @JvmField var content: String = "",
        @JvmField var timeout: Long = 0L,
        @LayoutRes layoutResource: Int = 2131427792,
        dialogWidth: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        dimAmount: Float = 0.5f,
        gravity: Int = Gravity.NO_GRAVITY,
        cancelable: Boolean = true,
        var cancelTouchOutside: Boolean = true
) : DialogParam(layoutResource, dialogWidth, dialogHeight, dimAmount, gravity, cancelable)
