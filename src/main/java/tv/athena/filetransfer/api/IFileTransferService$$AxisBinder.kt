/*
 * Gives the Axis service lookup a new FileTransferServiceImpl whenever it builds an
 * IFileTransferService.
 */
package tv.athena.filetransfer.api

import tv.athena.core.axis.AxisProvider
import tv.athena.filetransfer.impl.FileTransferServiceImpl

class `IFileTransferService$$AxisBinder` : AxisProvider<IFileTransferService> {
    override fun buildAxisPoint(c: Class<IFileTransferService>?): IFileTransferService {
        return FileTransferServiceImpl()
    }
}
