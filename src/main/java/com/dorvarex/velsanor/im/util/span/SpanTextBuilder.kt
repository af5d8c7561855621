/*
 * Highlights known phrases in older stored system messages and makes them clickable; when none
 * occur, it turns a bracketed URL into a link instead. The entity list is filled once, on first
 * use. buildSpanString swaps each normalText for its highlightText, then colors the first
 * occurrence of each highlightText and attaches an EntityClickSpan to it. Only when no entity
 * matched does handleBracketLinks run; it leaves a LinkClickSpan, routed through
 * RouteUrlClickListener, over the bracketed text.
 */
package com.dorvarex.velsanor.im.util.span

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.event.FlippedChatEvent
import com.dorvarex.velsanor.im.data.event.ShowGiftBarEvent
import com.dorvarex.velsanor.im.data.event.ShowWebViewDialogEvent
import com.dorvarex.velsanor.im.data.event.SpanVideoChatEvent
import com.dorvarex.velsanor.im.data.event.SweetKissMsgClickEvent
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBridge
import tv.athena.klog.api.KLog
import java.util.regex.Matcher
import java.util.regex.Pattern

@Deprecated("为了兼容旧版的入库系统消息，新版的系统消息使用的是富文本")
object SpanTextBuilder {
    /**
     * List order sets both the replacement order and the span order in buildSpanString.
     */
    private val spanEntities = mutableListOf<SpanEntity>()
    init {
        // This is the only entity whose normalText differs from its highlightText, so "%Go@" in a
        // message is rewritten to "Go >".
        val entity1 = SpanEntity("%Go@", "Go >") {
            Axis.getService(IUriService::class.java)
                    ?.handlerUri("velsanor://Profile/MeEditor?from=im")
        }
        val entity2 = SpanEntity("去充值>", "去充值>") {
            Axis.getService(IHiido::class.java)
                    ?.sendEvent("21802", "0002")
            SlyBridge.sendMessage(ShowWebViewDialogEvent())
        }
        val entity5 = SpanEntity(" 继续开通>", " 继续开通>") {
            SlyBridge.sendMessage(FlippedChatEvent(false))
        }
        val htmlSpan1 = SpanEntity(" 立即邀请>", " 立即邀请>") {
            SlyBridge.sendMessage(FlippedChatEvent(true, "1"))
        }
        val htmlSpan2 = SpanEntity("立即脱单>", "立即脱单>") {
            SlyBridge.sendMessage(FlippedChatEvent(false))
        }
        val htmlSpan3 = SpanEntity(" 马上跟TA视频>", " 马上跟TA视频>") {
            SlyBridge.sendMessage(SpanVideoChatEvent(false))
        }
        val htmlSpan4 = SpanEntity("跟她视频通话>", "跟她视频通话>") {
            SlyBridge.sendMessage(SpanVideoChatEvent(true))
        }
        val htmlSpan5 = SpanEntity("邀请对方继续开通>", "邀请对方继续开通>") {
            SlyBridge.sendMessage(FlippedChatEvent(true, "3"))
        }
        val htmlSpan6 = SpanEntity("点击看看>", "点击看看>") {
            SlyBridge.sendMessage(SweetKissMsgClickEvent())
        }
        // Entities are added in a different order from their declarations, and this add order is
        // what buildSpanString follows.
        addSpanEntity(entity1)
        addSpanEntity(entity2)
        addSpanEntity(entity5)
        addSpanEntity(htmlSpan1)
        addSpanEntity(htmlSpan2)
        addSpanEntity(htmlSpan5)
        addSpanEntity(htmlSpan3)
        addSpanEntity(htmlSpan4)
        addSpanEntity(htmlSpan6)
        // 2131690214: string resource id
        ResourceValues.getString(2131690214).also {
            // Both texts come from the same resource, so this entity only highlights. If its text
            // equals an earlier normalText, addSpanEntity drops it.
            addSpanEntity(SpanEntity(it, ResourceValues.getString(2131690214)) {
                SlyBridge.sendMessage(ShowGiftBarEvent("2"))
            })
        }
    }

    fun addSpanEntity(entity: SpanEntity) {
        if (!spanEntities.contains(entity)) {
            spanEntities.add(entity)
        }
    }

    fun buildSpanString(toBeSpanString: String): SpannableStringBuilder? {
        var toBeSpanString = toBeSpanString
        spanEntities.forEach {
            // replace rewrites every occurrence, but the span loop below marks only the first.
            if (toBeSpanString.contains(it.normalText)) {
                toBeSpanString = toBeSpanString.replace(it.normalText, it.highlightText)
            }
        }
        val spannableStr = SpannableStringBuilder(toBeSpanString)
        var shouldHandleBracket = true //是否要处理中括号中间链接
        // This is sent once per call.
        if (spannableStr.contains("去充值>")) {
            Axis.getService(IHiido::class.java)
                    ?.sendEvent("21802", "0001")
        }

        spanEntities.forEach {
            // Any match at all turns off bracket-link handling for the whole message.
            if (spannableStr.contains(it.highlightText)) {
                shouldHandleBracket = false

                // normalText and highlightText have equal lengths for every entity added in init
                // ("%Go@" and "Go >" are both 4 chars), so the color span and the click span cover
                // the same range.
                spannableStr.setSpan(ForegroundColorSpan(Color.parseColor("#FF7000")),
                        spannableStr.indexOf(it.highlightText), spannableStr.indexOf(it.highlightText) + it.normalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                spannableStr.setSpan(EntityClickSpan(it),
                        spannableStr.indexOf(it.highlightText), spannableStr.indexOf(it.highlightText) + it.highlightText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        if (shouldHandleBracket) {
            return handleBracketLinks(spannableStr)
        }
        return spannableStr
    }

    fun handleBracketLinks(spannableStr: SpannableStringBuilder): SpannableStringBuilder {
        try {
            // Matches an optional http, https or girgir scheme in any case, then "://" and URL
            // characters. The last character cannot be . , ; : ! ?, so trailing punctuation stays
            // out of the match.
            val pattern: Pattern = Pattern.compile("(?i:http|https|girgir)?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]")
            val matcher: Matcher = pattern.matcher(spannableStr)
            while (matcher.find()) {
                if (matcher.start() < matcher.end()) {
                    // Only the first "[" and the first "]" in the text are used. A URL found
                    // without both brackets gets no span.
                    if (spannableStr.contains("[") && spannableStr.contains("]")) {

                        var startIndex = spannableStr.indexOf("[") + 1
                        var content = spannableStr.subSequence(startIndex, spannableStr.indexOf(matcher.group())).toString()
                        KLog.i("handleUriRouter", "content:$content url:${matcher.group()}")

                        spannableStr.setSpan(LinkClickSpan(matcher.group(), content, RouteUrlClickListener),
                                startIndex, startIndex + content.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                        var urlStartIndex = spannableStr.indexOf(matcher.group())
                        var urlEndIndex = spannableStr.indexOf(matcher.group()) + matcher.group().length
                        spannableStr.replace(urlStartIndex, urlEndIndex, "")
                        spannableStr.replace(spannableStr.indexOf("["), spannableStr.indexOf("[") + 1, "")
                        spannableStr.replace(spannableStr.indexOf("]"), spannableStr.indexOf("]") + 1, "")
                        // The text has changed length, so the matcher restarts from the beginning
                        // on the edited builder. Each pass removes one URL and the first bracket
                        // pair.
                        matcher.reset(spannableStr)

                    }
                }
            }
        } catch (e: Throwable) {
            // Any exception is logged and the partly edited builder is returned. One example is a
            // URL that comes before "[", which makes the subSequence range invalid.
            KLog.i("handleUriRouter", "error:${e.message} spannableStr:$spannableStr")
        }

        return spannableStr
    }
}
