/*
 * Counts each finished file result, with failures (null) included, records a URI only for non-null
 * files, and then asks the shared CheckCallback whether all results have arrived.
 */
package tv.athena.share.impl

import android.net.Uri
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class CheckFileCallback(private val checkCount: Ref.IntRef,
                                 private val fileList: ArrayList<Uri>,
                                 private val checkCallback: CheckCallback) : (File?) -> Unit {
    override fun invoke(file: File?) {
        checkCount.element++
        file?.apply {
            fileList.add(Uri.fromFile(file))
        }
        checkCallback.checkAndNotify()
    }
}
