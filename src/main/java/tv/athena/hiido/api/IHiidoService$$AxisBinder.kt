/*
 * Supplies IHiidoService by building a new HiidoServiceImpl on every call, ignoring the class
 * argument.
 */
package tv.athena.hiido.api

import tv.athena.core.axis.AxisProvider
import tv.athena.hiido.impl.HiidoServiceImpl

class `IHiidoService$$AxisBinder` : AxisProvider<IHiidoService> {
    override fun buildAxisPoint(c: Class<IHiidoService>?): IHiidoService {
        return HiidoServiceImpl()
    }
}
