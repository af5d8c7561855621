/*
 * Registered as the IRichTextService implementation. init installs the SLog binder, then
 * initializes the rich-text context with the application context. showRichText parses the XML
 * string into the text view, routing image loading and link clicks through adapters.
 */
package com.dorvarex.velsanor.richtext

import android.content.Context
import android.widget.TextView
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.richtext.api.IRichTextService
import com.ixnezo.richtextparser.richtext.RichTextContext
import com.ixnezo.richtextparser.richtext.RichTextParser
import net.renvetro.SLogManager
import tv.athena.annotation.ServiceRegister
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IRichTextService::class)
class RichTextServiceImpl : IRichTextService {
    @DebugLog
    override fun init() {
        initLogger()
        registerParser()
    }

    @DebugLog
    private fun registerParser() {
        RichTextContext.initialize(RichTextContext.RichTextConfig(RuntimeInfo.getAppContext()))
    }

    @DebugLog
    private fun initLogger() {
        /** 指定 SLog 日志工厂的具体实现 */
        SLogManager.setBinder(LoggerBinder())
    }

    /**
     * Creates new adapters on each call, binding image loads to the caller's context; each image
     * load blocks until it finishes or times out.
     */
    override fun showRichText(context: Context, textView: TextView, xmlStr: String, onClickLink: ((String) -> Unit)?) {
        RichTextParser.setRichText(textView, xmlStr, ImageLoaderAdapter(context), ClickLinkAdapter(onClickLink))
    }
}
