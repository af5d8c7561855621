/*
 * Builds a new ShortVideoImpl for each IShortVideo request, ignoring the passed class.
 */
package com.duowan.voice.shortvideo

import tv.athena.core.axis.AxisProvider

class `IShortVideo$$AxisBinder` : AxisProvider<IShortVideo>{
    override fun buildAxisPoint(clazz: Class<IShortVideo>): IShortVideo {
        return ShortVideoImpl()
    }
}
