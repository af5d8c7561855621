/*
 * Opens the file at a path and wraps its FileInputStream as a ktor Input.
 */
package tv.athena.kmm.feedback

import io.ktor.utils.io.core.Input
import io.ktor.utils.io.streams.asInput
import java.io.File

class FileInputOpener {
    fun openInput(filePath: String): Input? {
        return File(filePath).inputStream().asInput()
    }
}
