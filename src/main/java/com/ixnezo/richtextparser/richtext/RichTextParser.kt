/*
 * Parses rich-text XML into a ContentNode tree through XmlObjectDecoder and renders that tree into
 * a TextView. One shared parser registers its node types when it is created. The companion helpers
 * run the parse on the view's coroutine scope, then switch to the main dispatcher to render with
 * the given image loader or builder and link listener. readContent is overridden to call
 * skipTagUntil with the tag name content.
 */
package com.ixnezo.richtextparser.richtext

import android.widget.TextView

import androidx.annotation.WorkerThread
import androidx.lifecycle.MutableLiveData

import com.ixnezo.richtextparser.framework.kt.getViewScope
import com.ixnezo.richtextparser.framework.kt.skipTagUntil
import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack
import com.ixnezo.richtextparser.richtext.node.ActionNode
import com.ixnezo.richtextparser.richtext.node.ContentNode
import com.ixnezo.richtextparser.richtext.node.IconNode
import com.ixnezo.richtextparser.richtext.node.TextNode
import com.ixnezo.richtextparser.richtext.node.TextViewNode
import com.ixnezo.richtextparser.richtext.node.VersionNode
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam
import com.ixnezo.richtextparser.xml.xmlobjdecode.XmlObjectDecoder
import com.ixnezo.richtextparser.xml.xmlobjdecode.node.XmlObjectNode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.renvetro.slog

import org.xmlpull.v1.XmlPullParser

class RichTextParser : XmlObjectDecoder() {


    /**
     * The base decoder's entry point is routed through parseRichText, which casts the decoded root
     * to ContentNode. A root of any other node type throws ClassCastException.
     */
    override fun parse(s: String): XmlObjectNode? {
        return parseRichText(s)
    }

    /**
     * Reading an element's content is handed to skipTagUntil with the content tag name.
     */
    override fun readContent(parser: XmlPullParser) {
        parser.skipTagUntil("content")
    }

    fun parseRichText(richtext: String): ContentNode? {
        return super.parse(richtext) as ContentNode?
    }

    private fun postParsedNode(scope: CoroutineScope, liveData: MutableLiveData<ContentNode?>, richtext: String) {
        scope.launch {
            liveData.postValue(super.parse(richtext) as ContentNode?)
        }
    }

    companion object {

        /**
         * Registers the six node types on the one shared instance when the companion is first
         * used. Every helper below parses through this instance.
         */
        private val instance = RichTextParser().apply {
            registerNode(ContentNode::class.java)
            registerNode(TextNode::class.java)
            registerNode(IconNode::class.java)
            registerNode(ActionNode::class.java)
            registerNode(VersionNode::class.java)
            registerNode(TextViewNode::class.java)
        }

        fun getInstance(): RichTextParser {
            return instance
        }

        /**
         * Null or empty input returns null without calling the parser. Any other input is parsed
         * on the calling thread.
         */
        @WorkerThread
        fun parseSafely(richtext: String?): ContentNode? {
            if (richtext.isNullOrEmpty()) {
                return null
            }
            return getInstance().parseRichText(richtext)
        }

        /**
         * 给组件设置文本。XmlStr支持多种tag。
         */
        fun setRichText(
            textView: TextView?,
            xmlStr: String,
            onImageLoad: IRichTextCallBack.IRichTextImageLoader?,
            onClickLink: IRichTextCallBack.IClickLink?
        ) {
            // If there is no view, or getViewScope returns null, the method returns quietly and
            // nothing is parsed.
            textView ?: return
            val scope = textView.getViewScope() ?: return
            // Parsing runs on the view scope's own dispatcher. Only rendering moves to
            // Dispatchers.Main, because rendering writes to the TextView.
            scope.launch {
                val node = parseSafely(xmlStr)
                if (node != null) {
                    withContext(Dispatchers.Main) {
                        node.renderWithOptions(textView, NodeParam(
                            imageLoader = onImageLoad,
                            onClickLink = onClickLink
                        ))
                    }
                } else {
                    // A null result, from empty input or a failed parse, is only logged. The
                    // TextView keeps its current text.
                    slog.e("RichTextParser", "parse fail xmlstr=$xmlStr")
                }
            }
        }

        /**
         * Follows the same flow as setRichText, but puts an image builder into the node parameters
         * instead of an image loader.
         */
        private fun setRichTextWithBuilder(
            textView: TextView?,
            xmlStr: String,
            onImageBuilder: IRichTextCallBack.IRichTextImageBuilder?,
            onClickLink: IRichTextCallBack.IClickLink?
        ) {
            textView ?: return
            val scope = textView.getViewScope() ?: return
            scope.launch {
                val node = parseSafely(xmlStr)
                if (node != null) {
                    withContext(Dispatchers.Main) {
                        node.renderWithOptions(textView, NodeParam(
                            onClickLink = onClickLink,
                            imageBuilder = onImageBuilder
                        ))
                    }
                } else {
                    slog.e("RichTextParser", "parse fail xmlstr=$xmlStr")
                }
            }
        }
    }
}
