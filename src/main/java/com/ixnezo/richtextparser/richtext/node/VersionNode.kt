/*
 * Models the version element. Its min and max attributes are kept as strings and written back only
 * when they differ from their defaults. The element renders no text.
 */
package com.ixnezo.richtextparser.richtext.node

import android.text.SpannableStringBuilder
import android.view.View

import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam
import com.ixnezo.richtextparser.xml.XmlEncoder

@RichTextNodeName("version")
class VersionNode: BaseRichTextNode() {
    private var minVersion:String = ""
    private var maxVersion:String = Int.MAX_VALUE.toString()

    /**
     * Names are matched exactly and case-sensitively. The private fields carry no annotation, so
     * the base reflection could not set them.
     */
    override fun setAttribute(name: String, value: String) {
        when(name){
            "min" -> minVersion = value
            "max" -> maxVersion = value
            else -> super.setAttribute(name, value)
        }
    }

    override fun encodeContent(write: XmlEncoder) {
        if(minVersion.isNotEmpty()){
            write.addAttribute("min",minVersion)
        }
        // The default max is the Int.MAX_VALUE string, which stays omitted from the output.
        if(maxVersion != Int.MAX_VALUE.toString()){
            write.addAttribute("max",maxVersion)
        }
        super.encodeContent(write)
    }

    override suspend fun toSpannableString(view: View?, nodeParam: NodeParam): SpannableStringBuilder? {
        return null
    }

}
