package app.text.strings

internal open class CharMatcher  : StringUtilBase() {
    companion object {
        @JvmStatic
        fun charsEqual(ch1: Char, ch2: Char, ignoreCase: Boolean): Boolean {
            // Identical chars match even when ignoreCase is false.
            if (ch1 == ch2) return true
            if (!ignoreCase) return false
            // Compare the upper-case forms first, then the lower-case forms of those.
            val u1: Char = ch1.uppercaseChar()
            val u2: Char = ch2.uppercaseChar()
            if (u1 == u2) return true
            // The lower-case pass catches letters whose upper-case forms differ but share a
            // lower-case form.
            return u1.lowercaseChar() == u2.lowercaseChar()
        }
    }
}
