/*
 * Converts text to title case. The first non-whitespace character after any whitespace is
 * title-cased and every other letter is lowercased, while whitespace is kept as it is. A null
 * input returns an empty string.
 */
package com.weldevik.utils

class ChangeCase {

    companion object{
        fun toTitleCase(inputString: String?): String =
            if (inputString == null) {
                ""
            } else {
                val stringBuilder = StringBuilder(inputString)
                val length = stringBuilder.length
                var flag = true
                var index = 0
                while (index < length) {
                    index++
                    val codePoint: Char = stringBuilder[index - 1]
                    // The flag is true at the start and after each whitespace character. For
                    // example, "hELLO  wORLD" becomes "Hello  World".
                    if (flag) {
                        if (!Character.isWhitespace(codePoint)) {
                            stringBuilder.setCharAt(index - 1, Character.toTitleCase(codePoint))
                            flag = false
                        }
                    } else if (Character.isWhitespace(codePoint)) {
                        flag = true
                    } else {
                        stringBuilder.setCharAt(index - 1, Character.toLowerCase(codePoint))
                    }
                }
                stringBuilder.toString()
            }
    }
}
