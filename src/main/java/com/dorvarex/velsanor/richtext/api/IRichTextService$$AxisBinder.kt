package com.dorvarex.velsanor.richtext.api

import com.dorvarex.velsanor.richtext.RichTextServiceImpl
import tv.athena.core.axis.AxisProvider

// Looked up by name by the Axis service locator
class `IRichTextService$$AxisBinder` : AxisProvider<IRichTextService> {
    /**
     * Each buildAxisPoint call creates a new RichTextServiceImpl instance.
     */
    override fun buildAxisPoint(c: Class<IRichTextService>): IRichTextService = RichTextServiceImpl()
    
}
