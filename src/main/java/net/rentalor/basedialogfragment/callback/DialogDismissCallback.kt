package net.rentalor.basedialogfragment.callback

/**
 * Marks a method of the host activity or target fragment that the dialog with this tag calls when
 * it is dismissed (BaseDialogFragment.callCallback).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DialogDismissCallback(val tag: String)
