/*
 * Checks that Parser builds a Tree of Phrase, Compound and Period nodes from a phrase string, and
 * that phoneticize rewrites letters, both standalone and during parsing.
 */
package elritro

import elritro.Tree.Compound
import elritro.Tree.Period
import elritro.Tree.Phrase
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull

class ParserTest {
    @Test
    fun parsesCompoundsPeriodsAndSubPhrases() {
        // Commas join descriptors into one Compound, a period becomes a Period node, and a letter
        // before brackets opens a sub-Phrase with that letter as its sound.
        val top = assertIs<Phrase>(Parser("ta,ne. k[so]").parse())
        assertNull(top.sound)
        assertEquals(3, top.children.size)
        assertEquals(listOf("ta", "ne"), assertIs<Compound>(top.children[0]).descriptors)
        assertIs<Period>(top.children[1])
        val sub = assertIs<Phrase>(top.children[2])
        assertEquals('k', sub.sound)
        assertEquals(listOf("so"), assertIs<Compound>(sub.children.single()).descriptors)
    }

    @Test
    fun phoneticizesLetters() {
        assertEquals("\u0262\u0278\u03b2\u026cj\u0251\u0259\u0274", phoneticize("gwvLyAen"))
        assertEquals("tokai", phoneticize("tokai"))
        // Phoneticization also reaches descriptors inside bracketed sub-phrases.
        val top = Parser("ga,ne s[wy]", doPhoneticization = true).parse() as Phrase
        assertEquals(listOf("\u0262a", "\u0274\u0259"), (top.children[0] as Compound).descriptors)
        val sub = (top.children[1] as Phrase).children.single() as Compound
        assertEquals(listOf("\u0278j"), sub.descriptors)
    }
}
