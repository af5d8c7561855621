package com.dorvarex.velsanor.chatinput.ui

/** An input that holds emoticons up to a limit and tells when one more would pass it. */
interface IEmoticonEditText {

    fun setEmotionMaxNumber(max: Int, listener: OnEmotionOverflowListener?)

    interface OnEmotionOverflowListener {
        fun onOverflow(textAboutToAdd: String)
    }
}
