/*
 * Turns text hidden as zero-width characters back into readable text. parseMorse maps each of
 * three zero-width code points to a dash, a dot or a separator, and wraps every other character in
 * separators. decode then splits the result on separators and looks up each piece in a table that
 * init builds once from the digit and letter codes plus a marker. Pieces without a match, such as
 * ordinary characters, pass through unchanged.
 */
package com.yy.channel.lib.morse

/**
 * 摩尔斯码
 */
object MorseCodec {
    private val letterCodes = listOf(
        ".-",
        "-...",
        "-.-.",
        "-..",
        ".",
        "..-.",
        "--.",
        "....",
        "..",
        ".---",
        "-.-",
        ".-..",
        "--",
        "-.",
        "---",
        ".--.",
        "--.-",
        ".-.",
        "...",
        "-",
        "..-",
        "...-",
        ".--",
        "-..-",
        "-.--",
        "--.."
    )

    private val digitCodes = listOf(
        "-----",
        ".----",
        "..---",
        "...--",
        "....-",
        ".....",
        "-....",
        "--...",
        "---..",
        "----."
    )

    /** 零宽无印刷字符 与 摩尔斯码 的对应表 */
    private val zeroWidthCodes = mapOf(
        '\u200D'.code to "-",
        '\u200C'.code to ".",
        '\u200B'.code to "/"
    )

    /** 特殊字符 ※ 的编码 */
    private var marker = "--...."

    private val decodeMap = HashMap<String, String>()

    init {
        for (index in digitCodes.indices) {
            // The digit at index i maps to its decimal string, e.g. ".----" at index 1 gives "1".
            decodeMap[digitCodes[index]] = index.toString()
        }
        for (index in letterCodes.indices) {
            // 97 is 'a', so index 0 (".-") gives "a" and index 25 ("--..") gives "z"; output is
            // always lowercase.
            decodeMap[letterCodes[index]] = (97 + index).toChar().toString()
        }
        // Six symbols long, so it cannot clash with the letter codes (at most four) or the digit
        // codes (five).
        decodeMap[marker] = "※"
    }

    /**
     * 摩尔电码 转 文本，耦合了零宽无印刷字符 与 摩尔斯码
     */
    fun decode(content: CharSequence): String {
        val morseBuilder = parseMorse(content)
        val morse = morseBuilder.toString()
        val codes = morse.split("/")
        val result = StringBuilder()
        // E.g. the code points 200C, 200D, 200B, 200D, 200C, 200C, 200C become ".-/-...", which
        // splits into ".-" and "-..." and decodes to "ab".
        for (code in codes) {
            val morseChar = decodeMap[code]
            if (morseChar != null) {
                result.append(morseChar)
            } else {
                // Empty pieces from neighbouring separators append nothing, and unmatched text is
                // kept as is.
                result.append(code)
            }
        }
        return result.toString()
    }

    /**
     * 零宽无印刷字符 转 摩尔斯码
     */
    private fun parseMorse(content: CharSequence): StringBuilder {
        val morseBuilder = StringBuilder()
        for (c in content) {
            val morse = zeroWidthCodes[c.code]
            if (morse != null) {
                morseBuilder.append(morse)
            } else {
                // Separators on both sides keep a plain character from merging with adjacent dots
                // and dashes, e.g. 'x' becomes "/x/" and splits out as its own piece.
                morseBuilder.append("/")
                morseBuilder.append(c)
                morseBuilder.append("/")
            }
        }
        return morseBuilder
    }
}
