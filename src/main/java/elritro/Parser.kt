/*
 * Turns text into a Tree in one left-to-right scan. Runs of non-space characters become Compound
 * nodes, and '.' becomes Period. A character directly before '[' starts a nested Phrase, which a
 * recursive call parses up to its ']'. The shared pos field carries the position through that
 * recursion, and addCompound flushes the pending word, phoneticized if requested.
 */
package elritro

import elritro.Tree.Compound
import elritro.Tree.Period
import elritro.Tree.Phrase

class Parser(val text: String, val doPhoneticization: Boolean = false) {
    /**
     * Nested parse calls return with pos on their ']', which the caller's pos++ then steps past.
     */
    var pos = 0

    fun parse(sound: Char? = null): Tree {
        val ret = mutableListOf<Tree>()
        var curr = mutableListOf<String>()
        while (pos < text.length) {
            val c = text[pos]
            val next = if (pos + 1 < text.length) text[pos + 1] else 0.toChar()
            if (c == ',') {
                // A comma opens a new descriptor, so "ab,c" gives ["ab", "c"].
                curr.add("")
            } else if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                curr = addCompound(curr, ret)
            } else if (c == ']') {
                curr = addCompound(curr, ret)
                return Phrase(ret, sound)
            } else if (c == '.') {
                curr = addCompound(curr, ret)
                ret.add(Period)
            } else if (next == '[') {
                // The character before '[' is the sound of the nested phrase
                curr = addCompound(curr, ret)
                pos += 2
                ret.add(parse(c))
            } else {
                if (curr.size == 0) curr.add(c.toString())
                else curr[curr.size - 1] += c
            }
            pos++
        }
        curr = addCompound(curr, ret)
        return Phrase(ret, sound)
    }

    private fun addCompound(curr: MutableList<String>, ret: MutableList<Tree>): MutableList<String> {
        if (curr.size == 0) return curr
        if (doPhoneticization) for (i in curr.indices) curr[i] = phoneticize(curr[i])
        ret.add(Compound(curr))
        // A fresh list is returned because the old one now belongs to the Compound.
        return mutableListOf()
    }
}

fun phoneticize(c: Char): Char {
    return when (c) {
        'g' -> '\u0262'
        'w' -> '\u0278'
        'v' -> '\u03b2'
        'L' -> '\u026c'
        'y' -> 'j'
        'A' -> '\u0251'
        'e' -> '\u0259'
        'n' -> '\u0274'
        else -> c
    }
}

fun phoneticize(str: String): String {
    return buildString {
        for (c in str) append(phoneticize(c))
    }
}
