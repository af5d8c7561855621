package net.rentalor.basedialogfragment.callback

/**
 * Marks a method of the host activity or target fragment that the dialog with this tag calls with
 * its own result (BaseDialogFragment.callCallback with arguments).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DialogCustomCallback(val tag: String, val type: String = "")
