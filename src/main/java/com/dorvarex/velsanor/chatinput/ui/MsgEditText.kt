/*
 * Every text change passes through one watcher. It first drops mentions whose text no longer
 * matches, then reports send-enable only when the text flips between blank and non-blank.
 * addAtSpan inserts a mention plus a trailing space and marks the mention with an AtSpan. A
 * backspace with the caret right at a span's end deletes the whole mention. Either way of losing a
 * mention reports onChange(uid, true) and then onDelete(uid). A released back key is passed to the
 * keyboard listener before the IME sees it.
 */
package com.dorvarex.velsanor.chatinput.ui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The room chat input: tells when sending becomes possible (non-blank text), keeps @-mentions as
 * spans tied to a uid (deleted whole by one backspace, reported when gone), and reports the back
 * key that closes the soft keyboard.
 */
class MsgEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs), IEmoticonEditText {

    interface OnSendEnableListener {
        fun onSendEnable(enable: Boolean)
    }

    interface OnAltaSomeOneListener {
        fun onDelete(uid: Long)
        /**
         * Called with false when a mention is added and with true just before onDelete when one
         * goes.
         */
        fun onChange(uid: Long, isDeleted: Boolean): Boolean
    }

    interface OnKeyBoardDownPressed {
        fun onKeyBoardDown()
    }

    /** An @-mention of one user; its text is the mention as added. */
    private class AtSpan(val uid: Long, val text: String) : ForegroundColorSpan(Color.parseColor("#FFC75C"))

    private var sendEnableListener: OnSendEnableListener? = null
    private var altaListener: OnAltaSomeOneListener? = null
    private var keyBoardDownListener: OnKeyBoardDownPressed? = null
    private var emotionMax = 0
    private var emotionOverflowListener: IEmoticonEditText.OnEmotionOverflowListener? = null
    /**
     * The last state reported, starting false, so the first report comes with the first non-blank
     * text.
     */
    private var sendEnabled = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs before the send check, so mentions broken by this edit are reported within
                // the same change.
                dropBrokenMentions(s)
                val enable = s.isNotBlank()
                // Typing "a" into an empty field reports true once, then "b" reports nothing, and
                // clearing both reports false; whitespace alone counts as blank.
                if (enable != sendEnabled) {
                    sendEnabled = enable
                    sendEnableListener?.onSendEnable(enable)
                }
            }
        })
    }

    fun setOnSendEnableListener(listener: OnSendEnableListener?) {
        sendEnableListener = listener
    }

    fun setOnDeleteAltaSomeOneListener(listener: OnAltaSomeOneListener?) {
        altaListener = listener
    }

    fun setOnKeyBoardDownPressedListener(listener: OnKeyBoardDownPressed?) {
        keyBoardDownListener = listener
    }

    override fun setEmotionMaxNumber(max: Int, listener: IEmoticonEditText.OnEmotionOverflowListener?) {
        emotionMax = max
        emotionOverflowListener = listener
    }

    /** Whether the text holds a mention of uid. */
    fun isAdded(uid: Long): Boolean {
        val text = text ?: return false
        // Goes by spans, not text, so a typed-out name with no span does not count.
        return text.getSpans(0, text.length, AtSpan::class.java).any { it.uid == uid }
    }

    /** Inserts "prefix+name " at the caret, the mention part marked with uid. */
    fun addAtSpan(prefix: String, name: String?, uid: Long) {
        val editable = text ?: return
        // A null name leaves only the prefix, so with prefix "@" the span covers just "@".
        val mention = prefix + (name ?: "")
        // selectionStart is -1 when the field has no selection; coerced to 0, the mention then
        // goes at the start.
        val at = selectionStart.coerceAtLeast(0)
        editable.insert(at, "$mention ")
        // The span covers the mention but not the space. EXCLUSIVE_EXCLUSIVE keeps text typed at
        // either edge out of it, so its text stays equal to span.text until the mention itself is
        // edited. With the caret at 3 and mention "@Ann", the span is 3..7 and the space sits at
        // 7.
        editable.setSpan(AtSpan(uid, mention), at, at + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        altaListener?.onChange(uid, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A backspace right after a mention removes the whole mention.
        if (keyCode == KeyEvent.KEYCODE_DEL && selectionStart == selectionEnd) {
            val editable = text
            if (editable != null) {
                // Matches only a span ending exactly at the caret; with the caret after the
                // trailing space, a backspace removes just the space.
                val span = editable.getSpans(0, editable.length, AtSpan::class.java)
                    .firstOrNull { editable.getSpanEnd(it) == selectionStart }
                if (span != null) {
                    editable.delete(editable.getSpanStart(span), editable.getSpanEnd(span))
                    altaListener?.onChange(span.uid, true)
                    altaListener?.onDelete(span.uid)
                    // Consumed, so the default handling does not also delete a character.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only on ACTION_UP, so one press reports once instead of on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            keyBoardDownListener?.onKeyBoardDown()
        }
        // Still passed on, so the IME closes the keyboard as usual.
        return super.onKeyPreIme(keyCode, event)
    }

    /** A mention whose text was edited or removed is dropped and reported. */
    private fun dropBrokenMentions(s: Editable) {
        for (span in s.getSpans(0, s.length, AtSpan::class.java)) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            // start < 0 means the span was detached and end <= start means its text was deleted. A
            // mismatch means a character inside changed; deleting one n from "@Ann" leaves "@An"
            // as plain text with its span dropped.
            if (start < 0 || end <= start || s.subSequence(start, end).toString() != span.text) {
                // Removing a span changes no text, so the watcher is not called again by this
                // loop.
                s.removeSpan(span)
                altaListener?.onChange(span.uid, true)
                altaListener?.onDelete(span.uid)
            }
        }
    }
}
